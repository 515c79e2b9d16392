package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

/**
 * The gs:cell element. Rows and columns count from 1. inputValue is what is typed into the cell
 * (text, number or formula).
 */
public class Cell {

    @Key("@row")
    private int row;

    @Key("@col")
    private int col;

    @Key("@inputValue")
    private String inputValue;

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }
}
