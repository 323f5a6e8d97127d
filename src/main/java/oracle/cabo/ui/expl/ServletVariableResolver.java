/*
 * Resolves expression variables against a servlet request in the manner of JSP expressions. A name
 * goes first to the UIVariableResolver base, then to the table of implicit-object names, and
 * finally to the attributes of the page, request, session and application scopes, in that order.
 * Each implicit object except pageContext is a Scope: a Map view whose kind index selects a branch
 * in _get for single lookups and in _keys for enumeration. _NAMES, the kind constants and both
 * switches share one numbering, so their orders must agree. Every lookup reads the live request;
 * nothing is cached.
 */
package oracle.cabo.ui.expl;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import oracle.cabo.share.expl.ExplException;

/**
 * A UIVariableResolver that also resolves the implicit objects of JSP
 * expressions (<code>param</code>, <code>paramValues</code>,
 * <code>header</code>, <code>headerValues</code>, <code>cookie</code>,
 * <code>initParam</code>, <code>pageContext</code>,
 * <code>pageScope</code>, <code>requestScope</code>,
 * <code>sessionScope</code>, <code>applicationScope</code>) and, for any
 * other name, the attribute of that name in the page, request, session or
 * application scope.
 */
public class ServletVariableResolver extends UIVariableResolver
{
  /**
   * Creates a resolver for a JSP page.
   */
  public ServletVariableResolver(PageContext pageContext)
  {
    // The page's request is cast to HttpServletRequest, so a page served over a non-HTTP request
    // fails here with ClassCastException.
    this((HttpServletRequest)pageContext.getRequest(),
         pageContext.getServletContext(),
         pageContext);
  }

  /**
   * Creates a resolver for a request to a servlet; the configuration may be
   * null.
   */
  public ServletVariableResolver(
    HttpServletRequest request,
    ServletConfig      config)
  {
    // Without a configuration, the servlet context comes from the request. The page context stays
    // null, so pageScope is empty and pageContext resolves to null.
    this(request,
         (config != null) ? config.getServletContext()
                          : request.getServletContext(),
         null);
  }

  private ServletVariableResolver(
    HttpServletRequest request,
    ServletContext     servletContext,
    PageContext        pageContext)
  {
    _request        = request;
    _servletContext = servletContext;
    _pageContext    = pageContext;
  }

  /**
   * Returns the implicit object or the scoped attribute of the name, or
   * null.
   */
  public Object resolveVariable(String name) throws ExplException
  {
    // The base resolver is asked first, so "uix" wins over any scoped attribute of that name.
    Object value = super.resolveVariable(name);
    if (value != null)
      return value;

    // Because _NAMES is indexed by kind, a match at index i builds a Scope of that kind; "header"
    // matches index 2 and gives a Scope of _HEADER. Index _PAGE_CONTEXT returns the page context
    // itself instead.
    for (int i = 0; i < _NAMES.length; i++)
    {
      if (_NAMES[i].equals(name))
        return (i == _PAGE_CONTEXT) ? _pageContext : new Scope(i);
    }

    // Only kinds 6 to 9, the four scopes, are searched, narrowest first. A request attribute
    // therefore hides a session or application attribute with the same name.
    for (int i = _PAGE_SCOPE; i <= _APPLICATION_SCOPE; i++)
    {
      value = _get(i, name);
      if (value != null)
        return value;
    }

    return null;
  }

  /**
   * Returns the value of a request parameter, for <code>param</code>.
   */
  protected Object getParameter(String name)
  {
    // Both param kinds reach the request through these overridable methods, so overriding them
    // changes param and paramValues together.
    return _request.getParameter(name);
  }

  /**
   * Returns the values of a request parameter, for
   * <code>paramValues</code>.
   */
  protected Object getParameterValues(String name)
  {
    return _request.getParameterValues(name);
  }

  // Returns the value of a key in one of the maps
  private Object _get(int kind, String key)
  {
    switch (kind)
    {
      case _PARAM:
        return getParameter(key);
      case _PARAM_VALUES:
        return getParameterValues(key);
      case _HEADER:
        return _request.getHeader(key);
      case _HEADER_VALUES:
        Enumeration e = _request.getHeaders(key);
        // A null or empty enumeration gives null rather than an empty array, so a missing header
        // reads as absent.
        return ((e == null) || !e.hasMoreElements())
                 ? null : Collections.list(e).toArray(new String[0]);
      case _COOKIE:
        // The Cookie object itself is returned, not its value. When several cookies share a name,
        // the first one in the array wins.
        Cookie[] cookies = _request.getCookies();
        for (int i = 0; (cookies != null) && (i < cookies.length); i++)
        {
          if (cookies[i].getName().equals(key))
            return cookies[i];
        }
        return null;
      case _INIT_PARAM:
        return (_servletContext == null)
                 ? null : _servletContext.getInitParameter(key);
      case _PAGE_SCOPE:
        return (_pageContext == null) ? null : _pageContext.getAttribute(key);
      case _REQUEST_SCOPE:
        return _request.getAttribute(key);
      case _SESSION_SCOPE:
        // getSession(false) never creates a session, so reading sessionScope does not start one.
        HttpSession session = _request.getSession(false);
        return (session == null) ? null : session.getAttribute(key);
      default:
        // The default branch serves _APPLICATION_SCOPE, the last kind that reaches _get.
        return (_servletContext == null)
                 ? null : _servletContext.getAttribute(key);
    }
  }

  // Returns the keys of one of the maps
  private Enumeration _keys(int kind)
  {
    switch (kind)
    {
      case _PARAM:
      case _PARAM_VALUES:
        // param and paramValues enumerate the same parameter names, and both header kinds the same
        // header names.
        return _request.getParameterNames();
      case _HEADER:
      case _HEADER_VALUES:
        return _request.getHeaderNames();
      case _COOKIE:
        Cookie[] cookies = _request.getCookies();
        // Collecting names in a map lists a cookie name once even when several cookies share it.
        Map names = new HashMap();
        for (int i = 0; (cookies != null) && (i < cookies.length); i++)
          names.put(cookies[i].getName(), cookies[i]);
        return Collections.enumeration(names.keySet());
      case _INIT_PARAM:
        return (_servletContext == null)
                 ? null : _servletContext.getInitParameterNames();
      case _PAGE_SCOPE:
        return (_pageContext == null)
                 ? null
                 : _pageContext.getAttributeNamesInScope(
                                  PageContext.PAGE_SCOPE);
      case _REQUEST_SCOPE:
        return _request.getAttributeNames();
      case _SESSION_SCOPE:
        HttpSession session = _request.getSession(false);
        return (session == null) ? null : session.getAttributeNames();
      default:
        return (_servletContext == null)
                 ? null : _servletContext.getAttributeNames();
    }
  }

  /**
   * One of the implicit maps.
   */
  private final class Scope extends AbstractMap
  {
    Scope(int kind)
    {
      _kind = kind;
    }

    public Object get(Object key)
    {
      // A key is looked up by its toString text, so a non-String key finds the entry with the same
      // text.
      return (key == null) ? null : _get(_kind, key.toString());
    }

    public Set entrySet()
    {
      // A fresh snapshot is built on every call by enumerating the keys and looking each one up,
      // so size and iteration cost one lookup per key. A kind with no key source, such as a
      // missing session or page context, gives an empty set. Changes made to the snapshot never
      // reach the request.
      Map entries = new HashMap();
      Enumeration keys = _keys(_kind);
      while ((keys != null) && keys.hasMoreElements())
      {
        String key = (String)keys.nextElement();
        entries.put(key, _get(_kind, key));
      }

      return entries.entrySet();
    }

    private final int _kind;
  }

  /**
   * _servletContext and _pageContext may be null, and every use of them checks for that; _request
   * is used without a check.
   */
  private final HttpServletRequest _request;
  private final ServletContext     _servletContext;
  private final PageContext        _pageContext;

  // The names of the implicit objects, indexed by kind
  private static final String[] _NAMES =
  {
    "param", "paramValues", "header", "headerValues", "cookie", "initParam",
    "pageScope", "requestScope", "sessionScope", "applicationScope",
    "pageContext"
  };

  /**
   * Each value indexes _NAMES and selects the matching branch of _get and _keys. _PAGE_SCOPE
   * through _APPLICATION_SCOPE must stay consecutive, because resolveVariable loops over that
   * range.
   */
  private static final int _PARAM             = 0;
  private static final int _PARAM_VALUES      = 1;
  private static final int _HEADER            = 2;
  private static final int _HEADER_VALUES     = 3;
  private static final int _COOKIE            = 4;
  private static final int _INIT_PARAM        = 5;
  private static final int _PAGE_SCOPE        = 6;
  private static final int _REQUEST_SCOPE     = 7;
  private static final int _SESSION_SCOPE     = 8;
  private static final int _APPLICATION_SCOPE = 9;
  private static final int _PAGE_CONTEXT      = 10;
}
