/*
 * Holds the entries sent in one batch request. addEntry stamps each entry with its batch id and
 * operation, such as UPDATE, and keeps them in the order added.
 */
package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class Batch extends Feed {

    public final static String UPDATE = "update";

    @Key("entry")
    private List<Entry> entries = new ArrayList();

    public void addEntry(Entry entry, String id, String operaion) {
        entry.setBatchParams(id, operaion);
        entries.add(entry);
    }

    public List<Entry> getEntries() {
        return entries;
    }
}
