/*
 * A folder entry with its category preset to the "folder" kind. The one-argument constructor also
 * sets the title, while the no-argument one leaves it unset.
 */
package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

public class FolderEntry extends Entry {
    
    @Key("category")
    private DocsCategory category = DocsCategory.newKind("folder");

    public FolderEntry(String title) {
        super();
        setTitle(title);
    }
    
    public FolderEntry(){
        super();
    }

    public DocsCategory getCategory() {
        return category;
    }

    public void setCategory(DocsCategory category) {
        this.category = category;
    }

}
