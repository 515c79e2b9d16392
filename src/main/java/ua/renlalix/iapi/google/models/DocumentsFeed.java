/*
 * A parsed feed of documents in which each Atom entry element becomes a DocumentEntry. The list
 * starts empty rather than null.
 */
package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class DocumentsFeed extends Feed{

  @Key("entry")
  private List<DocumentEntry> entries = new ArrayList<DocumentEntry>();

  public List<DocumentEntry> getEntries() {
    return entries;
  }

  public void setEntries(List<DocumentEntry> entries) {
    this.entries = entries;
  }
}
