package ua.renlalix.iapi.google.models;

/**
 * Parameters of a cells feed query. Fields left null are not sent. Rows and columns count from 1
 * and the bounds are inclusive.
 */
public class CellFeedQuery {

    public Integer minRow;
    public Integer maxRow;
    public Integer minCol;
    public Integer maxCol;
    /**
     * When true, the feed also lists the empty cells of the range.
     */
    public Boolean returnEmpty;

    /**
     * Returns the text to append to the cells feed URL: "" when nothing is set, else "?" and the
     * parameters joined by "&amp;", e.g. "?min-row=2&amp;max-col=1".
     */
    public String toQueryString() {
        StringBuilder sb = new StringBuilder();
        append(sb, "min-row", minRow);
        append(sb, "max-row", maxRow);
        append(sb, "min-col", minCol);
        append(sb, "max-col", maxCol);
        append(sb, "return-empty", returnEmpty);
        return sb.toString();
    }

    private static void append(StringBuilder sb, String name, Object value) {
        if (value != null) {
            sb.append(sb.length() == 0 ? '?' : '&').append(name).append('=').append(value);
        }
    }
}
