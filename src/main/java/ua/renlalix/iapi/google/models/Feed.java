package ua.renlalix.iapi.google.models;

/**
 * Base of the Atom feeds. Each subclass declares its own "entry" list with the entry type it
 * holds.
 */
public class Feed {
}
