/*
 * The parsed worksheets feed of one spreadsheet. Each Atom entry element becomes a WorksheetEntry,
 * and the list starts empty rather than null.
 */
package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class WorksheetsFeed extends Feed {
  @Key("entry")
  private List<WorksheetEntry> entries = new ArrayList<WorksheetEntry>();

  public List<WorksheetEntry> getEntries() {
    return entries;
  }

  public void setEntries(List<WorksheetEntry> entries) {
    this.entries = entries;
  }
}
