package oracle.cabo.servlet.url;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;

/**
 * Reads the requested page and event out of a request, and pages out of
 * the strings a PageEncoder made of them.
 * @see PageEncoder
 */
public interface PageDecoder
{
  /**
   * Returns the page the request asks for.
   */
  public Page decodeRequestedPage();

  /**
   * Returns the event the request sends to the requested page, or null if
   * the request carries no parameters.
   */
  public PageEvent decodeRequestedPageEvent();

  /**
   * Returns the page a string of PageEncoder.encodePage() stands for, or
   * null if the string is null.
   */
  public Page decodePage(String encodedPage);

  /**
   * Returns the character encoding of the request's parameters, or null if
   * it is not known.
   */
  public String getRequestCharacterEncoding();
}
