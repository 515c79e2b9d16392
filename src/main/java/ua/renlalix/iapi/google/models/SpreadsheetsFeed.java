/*
 * The parsed result of the client's root request. Each Atom entry element becomes a
 * SpreadsheetEntry, and the list starts empty rather than null.
 */
package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class SpreadsheetsFeed extends Feed{
  @Key("entry")
  private List<SpreadsheetEntry> entries = new ArrayList<SpreadsheetEntry>();

  public List<SpreadsheetEntry> getEntries() {
    return entries;
  }

  public void setEntries(List<SpreadsheetEntry> entries) {
    this.entries = entries;
  }
}
