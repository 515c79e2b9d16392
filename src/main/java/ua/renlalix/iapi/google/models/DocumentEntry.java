/*
 * A document entry that carries its text content and a category preset to the "document" kind.
 * Both are serialized as the Atom content and category elements.
 */
package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

public class DocumentEntry extends Entry {

    @Key("content")
    private String content;

    @Key("category")
    private DocsCategory category = DocsCategory.newKind("document");

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public DocsCategory getCategory() {
        return category;
    }

    public void setCategory(DocsCategory category) {
        this.category = category;
    }
}
