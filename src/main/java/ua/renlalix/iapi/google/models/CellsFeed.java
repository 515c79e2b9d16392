package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class CellsFeed extends Feed {

    /**
     * Starts as an empty list, so a feed with no entries can be iterated at once. Empty cells are
     * not in the feed.
     */
    @Key("entry")
    private List<CellEntry> entries = new ArrayList<CellEntry>();

    public List<CellEntry> getEntries() {
        return entries;
    }
}
