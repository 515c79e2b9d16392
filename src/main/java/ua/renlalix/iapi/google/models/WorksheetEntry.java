package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

public class WorksheetEntry extends Entry {

    /**
     * Null until read from a feed or set, so a new entry does not send a count of 0.
     */
    @Key("gs:rowCount")
    private Integer rowCount;

    /**
     * Not read by the app, but kept so that a worksheet sent back by PUT keeps its width.
     */
    @Key("gs:colCount")
    private Integer colCount;

    /**
     * The link whose rel ends with "cellsfeed". It has no trailing "/".
     */
    public String getCellsFeedLink() {
        return Link.findByRelName(getLinks(), "cellsfeed");
    }

    /**
     * 0 when the count is unknown.
     */
    public int getRowCount() {
        return rowCount == null ? 0 : rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
