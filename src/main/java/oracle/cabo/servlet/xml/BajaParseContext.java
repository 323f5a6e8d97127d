/*
 * Adapts a parse to the controller's request: each BajaContext method forwards to the wrapped
 * request context when there is one. Without one, each returns null, except the LocaleContext,
 * which is a fresh default. The ErrorLog and properties come from ParseContextImpl. The static
 * helpers let parser code that holds only a ParseContext reach the request and the page being
 * parsed. getBajaContext wraps a plain ParseContext on the spot, so callers always get a
 * BajaContext back.
 */
package oracle.cabo.servlet.xml;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.servlet.url.PageDecoder;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseContextImpl;

/**
 * The ParseContext of a page parsed for a request of the controller.  It
 * knows the page being parsed, against which the names of other pages in
 * it are resolved, and it is the BajaContext of the request to the
 * parsers: the request, its locale, encoders and services are those of the
 * request's BajaContext, while properties and the ErrorLog are those of
 * the parse.  A page parsed outside a request has a BajaParseContext
 * without one, with the default LocaleContext and no request, encoders or
 * services.
 */
public class BajaParseContext extends ParseContextImpl implements BajaContext
{
  /**
   * Returns the ParseContext as a BajaContext if it is a BajaParseContext,
   * else a BajaParseContext without a request, logging to its ErrorLog.
   */
  public static BajaParseContext getBajaContext(ParseContext context)
  {
    // The same object is returned, so properties set on it by earlier parsers stay visible.
    if (context instanceof BajaParseContext)
      return (BajaParseContext)context;

    // A new wrapper is made on each call, with no request and no page. The context must not be
    // null, as its ErrorLog is read here and shared with the wrapper.
    return new BajaParseContext(null, null, context.getErrorLog());
  }

  /**
   * Returns the page being parsed, or null if the ParseContext is no
   * BajaParseContext.
   */
  public static Page getPage(ParseContext context)
  {
    // Gives null both for a plain ParseContext and for a BajaParseContext made without a page.
    if (context instanceof BajaParseContext)
      return ((BajaParseContext)context)._page;

    return null;
  }

  /**
   * Creates the ParseContext of a page parsed for a request.
   * @param context the BajaContext of the request, or null
   * @param page the page being parsed, or null
   * @param log the ErrorLog of the parse; if null, one that writes to the
   *   standard error stream
   */
  public BajaParseContext(BajaContext context, Page page, ErrorLog log)
  {
    // ParseContextImpl holds the ErrorLog and the parse's properties; this class adds the request
    // and the page.
    super(log);
    _context = context;
    _page = page;
  }

  /**
   * Returns the request's servlet request.
   */
  public HttpServletRequest getServletRequest()
  {
    return (_context == null) ? null : _context.getServletRequest();
  }

  /**
   * Returns the request's servlet response.
   */
  public HttpServletResponse getServletResponse()
  {
    return (_context == null) ? null : _context.getServletResponse();
  }

  /**
   * Returns the request's locale context, or without a request that of
   * the default locale.
   */
  public LocaleContext getLocaleContext()
  {
    // A new LocaleContext is built on every call when there is no request.
    return (_context == null) ? new LocaleContext(null)
                              : _context.getLocaleContext();
  }

  /**
   * Returns the agent of the request.
   */
  public Agent getAgent()
  {
    return (_context == null) ? null : _context.getAgent();
  }

  /**
   * Returns the request's page encoder.
   */
  public PageEncoder getPageEncoder()
  {
    return (_context == null) ? null : _context.getPageEncoder();
  }

  /**
   * Returns the request's page decoder.
   */
  public PageDecoder getPageDecoder()
  {
    return (_context == null) ? null : _context.getPageDecoder();
  }

  /**
   * Returns the StateManager of the request's session.
   */
  public StateManager getStateManager(boolean create)
  {
    return (_context == null) ? null : _context.getStateManager(create);
  }

  /**
   * Returns a service of the request's BajaContext.
   */
  public Object getService(Class serviceClass, Object qualifier)
  {
    return (_context == null) ? null
                              : _context.getService(serviceClass, qualifier);
  }

  /**
   * Does nothing: the request's BajaContext is disposed of by its owner.
   */
  public void dispose()
  {
  }

  /**
   * Null for a parse outside a request; every delegating method checks it before use.
   */
  private final BajaContext _context;
  /**
   * Not read by the instance itself; it is reached through the static getPage.
   */
  private final Page        _page;
}
