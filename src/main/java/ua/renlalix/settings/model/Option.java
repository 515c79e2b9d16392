package ua.renlalix.settings.model;

/**
 * One choice of a "select" UI element: the value sent and the name shown (the spinner shows it
 * through toString). The same thing as the Russian utilities' option.
 */
public class Option extends ua.cyvazo.communalru.model.Option {
}
