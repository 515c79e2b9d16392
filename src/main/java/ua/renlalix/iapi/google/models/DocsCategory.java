package ua.renlalix.iapi.google.models;

public class DocsCategory extends Category {

    /**
     * The kind is appended after "#" under the docs schema. For example, "folder" gives the term
     * "http://schemas.google.com/docs/2007#folder".
     */
    public static DocsCategory newKind(String kind) {
        DocsCategory c = new DocsCategory();
        c.scheme = "http://schemas.google.com/g/2005#kind";
        c.term = "http://schemas.google.com/docs/2007#" + kind;
        return c;
    }
}
