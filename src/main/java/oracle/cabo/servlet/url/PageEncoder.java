package oracle.cabo.servlet.url;

import java.util.Dictionary;

import oracle.cabo.servlet.Page;
import oracle.cabo.share.url.URLEncoder;

/**
 * Turns pages, and the events sent to them, into the strings and URLs that
 * links and forms carry; the matching PageDecoder reads them back.  As a
 * URLEncoder it also rewrites the URLs that rendering writes.
 * @see PageDecoder
 */
public interface PageEncoder extends URLEncoder
{
  /**
   * Returns a page (its name, properties and state) as a string that
   * PageDecoder.decodePage() turns back into the page.
   */
  public String encodePage(Page page);

  /**
   * Returns the URL that requests a page.
   */
  public String encodePageURL(Page page);

  /**
   * Returns the URL that requests a page and sends it an event.
   * @param encodeURL if true, the URL is also passed through encodeURL(),
   *   so that it carries the session where the environment needs it
   * @param page the page
   * @param eventName the name of the event, or null for none
   * @param parameters further parameters of the event, from names to a
   *   String or a String[], or null
   */
  public String encodePageAndEvent(
    boolean    encodeURL,
    Page       page,
    String     eventName,
    Dictionary parameters);
}
