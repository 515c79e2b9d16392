/*
 * Builds a category with the fixed spreadsheet-kind scheme and a term formed by appending the
 * given kind, for example "spreadsheet", to the docs kind prefix.
 */
package ua.renlalix.iapi.google.models;

public class SpreadsheetsCategory  extends Category {
     public static SpreadsheetsCategory newKind(String kind) {
        SpreadsheetsCategory c = new SpreadsheetsCategory();
        c.scheme = "http://schemas.google.com/spreadsheets/2006#kind";
        c.term = "http://schemas.google.com/docs/2007#" + kind;
        return c;
    }
}
