package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

/**
 * Atom category. Subclasses fill scheme and term in their newKind factories.
 */
public class Category {

    @Key("@scheme")
    protected String scheme;

    @Key("@term")
    protected String term;
}
