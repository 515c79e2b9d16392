/*
 * Maps an Atom link element's rel and href attributes. Both lookups return the href of the first
 * matching link, or null when the list is null or nothing matches.
 */
package ua.renlalix.iapi.google.models;

import com.google.api.client.util.Key;

import java.util.List;

public class Link {

  @Key("@rel")
  private String rel;
  @Key("@href")
  private String href;

  /**
   * Needs an exact rel match, and rel itself must not be null.
   */
  public static String find(List<Link> links, String rel) {
    if (links != null) {
      for (Link link : links) {
        if (rel.equals(link.rel)) {
          return link.href;
        }
      }
    }
    return null;
  }

  /**
   * Matches any rel that ends with the given text and skips links with no rel.
   */
  public static String findByRelName(List<Link> links, String rel) {
    if (links != null) {
      for (Link link : links) {
        if (link.rel != null && link.rel.endsWith(rel)) {
          return link.href;
        }
      }
    }
    return null;
  }
}
