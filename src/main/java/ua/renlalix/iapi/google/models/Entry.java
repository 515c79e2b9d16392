package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Base of the Atom entries. Fields left null are not written when an entry is sent, so a new entry
 * carries only what was set on it.
 */
public class Entry {

    private static final String RESUMABLE_CREATE_MEDIA = "http://schemas.google.com/g/2005#resumable-create-media";

    @Key("title")
    private String title;

    @Key("id")
    private String id;

    @Key("link")
    private List<Link> links;

    /**
     * Kept so that an entry sent back by PUT carries the version it was read at.
     */
    @Key("@gd:etag")
    private String etag;

    @Key("batch:id")
    private String batchId;

    @Key("batch:operation")
    private BatchOperation batchOperation;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The Atom id, a URL ending with the resource id, e.g. ".../folder%3Aabc".
     */
    public String getId() {
        return id;
    }

    public List<Link> getLinks() {
        return links;
    }

    /**
     * Null when the entry has no such link, as with an entry built locally.
     */
    public String getSelfLink() {
        return Link.find(links, "self");
    }

    public String getEditLink() {
        return Link.find(links, "edit");
    }

    /**
     * The link a folder gives for uploading new files into it.
     */
    public String getResumableUploadLink() {
        return Link.find(links, RESUMABLE_CREATE_MEDIA);
    }

    /**
     * Written as &lt;batch:id&gt; and &lt;batch:operation type="..."/&gt;.
     */
    public void setBatchParams(String id, String operation) {
        this.batchId = id;
        this.batchOperation = new BatchOperation();
        this.batchOperation.type = operation;
    }

    public static class BatchOperation {

        @Key("@type")
        private String type;
    }
}
