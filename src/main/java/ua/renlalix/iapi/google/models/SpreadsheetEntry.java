/*
 * A spreadsheet entry with its category preset to the spreadsheet kind and an Atom content element
 * whose source can point at the worksheets feed.
 */
package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

public class SpreadsheetEntry extends Entry{


  @Key("category")
  private SpreadsheetsCategory category = SpreadsheetsCategory.newKind("spreadsheet");

  @Key("content")
  private Content content;

  /**
   * Returns null when no link rel ends with "worksheetsfeed". The client's getWorksheets then
   * falls back to the content source.
   */
  public String getWorksheetFeedLink() {
    return Link.findByRelName(getLinks(), "worksheetsfeed");
  }

  public Content getContent() {
    return content;
  }

  public void setContent(Content content) {
    this.content = content;
  }

    public SpreadsheetsCategory getCategory() {
        return category;
    }

    public void setCategory(SpreadsheetsCategory category) {
        this.category = category;
    }
}
