package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class FoldersFeed extends Feed {

    /**
     * Starts as an empty list, so a feed with no entries can be iterated at once.
     */
    @Key("entry")
    private List<FolderEntry> entries = new ArrayList<FolderEntry>();

    public List<FolderEntry> getEntries() {
        return entries;
    }
}
