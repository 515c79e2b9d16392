package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

public class CellEntry extends Entry {

    @Key("gs:cell")
    private Cell cell;

    /**
     * The value the cell shows, held as plain text.
     */
    @Key("content")
    private String content;

    public Cell getCell() {
        return cell;
    }

    public void setCell(Cell cell) {
        this.cell = cell;
    }

    public String getContent() {
        return content;
    }

    /**
     * The address used in cell URLs, e.g. "R2C4" for row 2, column 4. Null when no cell is set.
     */
    public String getCellAddress() {
        if (cell == null) {
            return null;
        }
        return "R" + cell.getRow() + "C" + cell.getCol();
    }
}
