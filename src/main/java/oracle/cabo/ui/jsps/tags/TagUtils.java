/*
 * Static helpers shared by the JSP tags: walking up past foreign tags to the nearest framework
 * tag, finding the envelope that receives finished nodes, mapping scope names to PageContext
 * constants, and logging errors. The envelope is looked for among the enclosing framework tags
 * first, and in a request attribute only when no framework tag encloses the caller. That attribute
 * lets a page hand its envelope to a page it includes. setUINodeEnvelopeTag returns the previous
 * value so that a caller can put it back afterwards.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.error.ServletErrorLog;
import oracle.cabo.ui.RenderingContext;

/**
 * Helpers shared by the tags: finding the enclosing tags of the framework,
 * the scope names of the tags' attributes, and reporting errors.
 */
class TagUtils
{
  /**
   * Returns the nearest enclosing tag that is a UIXTag, skipping other tags
   * in between; null if there is none.
   */
  static Tag getUIXTagParent(Tag tag)
  {
    Tag parent = tag.getParent();
    // Tags of other libraries between two framework tags are skipped, so nesting inside them does
    // not hide the framework parent; the loop stops at null once it passes the top of the page.
    while ((parent != null) && !(parent instanceof UIXTag))
      parent = parent.getParent();

    return parent;
  }

  /**
   * Returns the envelope that takes the finished nodes of a tag: the nearest
   * enclosing UINodeEnvelopeTag; for a tag with no enclosing tag of the
   * framework, the envelope of the page that includes this one, if any.
   */
  static UINodeEnvelopeTag getUINodeEnvelopeTag(
    PageContext pageContext,
    Tag         tag)
  {
    Tag parent = getUIXTagParent(tag);
    // With no enclosing framework tag, the caller is at the top of its page, so the only envelope
    // left is one stored in the request by an including page; null if none was stored.
    if (parent == null)
      return (UINodeEnvelopeTag)
        pageContext.getAttribute(_ENVELOPE_KEY, PageContext.REQUEST_SCOPE);

    // Moves only through framework tags by way of getUIXTagParent, and ends with null when none of
    // the framework tags above is an envelope.
    while ((parent != null) && !(parent instanceof UINodeEnvelopeTag))
      parent = getUIXTagParent(parent);

    return (UINodeEnvelopeTag)parent;
  }

  /**
   * Sets the envelope that the top-level nodes of included pages go to,
   * kept with the request; null removes it.  Returns the one set before.
   */
  static UINodeEnvelopeTag setUINodeEnvelopeTag(
    PageContext       pageContext,
    UINodeEnvelopeTag envelope)
  {
    UINodeEnvelopeTag old = (UINodeEnvelopeTag)
      pageContext.getAttribute(_ENVELOPE_KEY, PageContext.REQUEST_SCOPE);

    // A null envelope calls removeAttribute instead of setting a null value, so a later
    // getUINodeEnvelopeTag at the top of a page finds nothing and returns null.
    if (envelope == null)
      pageContext.removeAttribute(_ENVELOPE_KEY, PageContext.REQUEST_SCOPE);
    else
      pageContext.setAttribute(_ENVELOPE_KEY, envelope,
                               PageContext.REQUEST_SCOPE);

    return old;
  }

  /**
   * Returns the PageContext scope of a scope name: "request", "session" or
   * "application"; the page scope for any other name or null.
   */
  static int getScope(String scope)
  {
    // Matching is exact and case sensitive, e.g. "Request" falls through to page scope; a null
    // name also gets page scope, because the literal is the receiver of equals.
    if ("request".equals(scope))
      return PageContext.REQUEST_SCOPE;
    if ("session".equals(scope))
      return PageContext.SESSION_SCOPE;
    if ("application".equals(scope))
      return PageContext.APPLICATION_SCOPE;

    return PageContext.PAGE_SCOPE;
  }

  /**
   * Logs an error of a page.
   */
  static void reportError(
    PageContext pageContext,
    String      message)
  {
    reportError(pageContext, message, null);
  }

  /**
   * Logs an error of a page and its exception, to the error log of the
   * page's rendering context or, before there is one, of the servlet
   * context.
   */
  static void reportError(
    PageContext pageContext,
    String      message,
    Throwable   t)
  {
    RenderingContext context =
      RenderingContextTag.__getRenderingContext(pageContext, false);

    // When no rendering context is returned, a log is built from the servlet context on each call,
    // so errors are still logged before any rendering context exists.
    ErrorLog log = (context != null)
      ? context.getErrorLog()
      : ServletErrorLog.createErrorLog(pageContext.getServletContext());

    // t is null when the two-argument overload was used.
    log.log(message, t, 0);
  }

  /**
   * Private so that no instance is ever made; every member is static.
   */
  private TagUtils()
  {
  }

  /**
   * Request attribute name under which the getter and setter above pass the envelope between
   * including and included pages.
   */
  private static final String _ENVELOPE_KEY = "__uixNodeEnvelopeTag";
}
