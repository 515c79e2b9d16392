package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

/**
 * Atom content given by reference. src is the URL of the content, e.g. a spreadsheet's
 * worksheets feed.
 */
public class Content {

    @Key("@src")
    private String src;

    public String getSrc() {
        return src;
    }
}
