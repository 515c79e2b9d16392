package ua.renlalix.wu.model;

/**
 * A region or state of the recipient's country (wu_regions): the same as a cash-transfer region,
 * of which only the id and name are filled here.
 */
public class Region extends ua.renlalix.pm.model.Region {
}
