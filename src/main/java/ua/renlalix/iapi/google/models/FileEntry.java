/*
 * A file entry whose category defaults to the "file" kind unless setCategory replaces it before
 * the entry is serialized.
 */
package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

public class FileEntry extends Entry {

  @Key("category")
    private DocsCategory category = DocsCategory.newKind("file");

    public DocsCategory getCategory() {
        return category;
    }

    public void setCategory(DocsCategory category) {
        this.category = category;
    }
}
