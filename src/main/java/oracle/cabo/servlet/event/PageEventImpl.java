package oracle.cabo.servlet.event;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.NoSuchElementException;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.Page;
import oracle.cabo.share.data.ServletRequestParameters;
import oracle.cabo.share.url.EncoderUtils;

/**
 * <code>oracle.cabo.servlet.event.PageEventImpl</code>
 * Implements <code>PageEvent</code>.
 * <p>
 */
public class PageEventImpl extends EventObject implements PageEvent
{
  /**
   * Constructor.
   * Uses the parameters of a servlet request.
   * @param source the source object.  If this is null,
   * then create a dummy source of <code>new Page(null)</code>.
   */
  public PageEventImpl(Page            source,
                       HttpServletRequest request,
                       String          nameKey)
  {
    // EventObject rejects a null source with IllegalArgumentException, so a placeholder Page is
    // used instead.
    super((source == null ? (new Page(null)) : source));
    _params = ServletRequestParameters.createRequestDictionary(request);
    _nameKey = nameKey;
  }

  /**
   * Constructor.
   * @param source the source object.  If this is null,
   * then create a dummy source of <code>new Page(null)</code>.
   * @param request a Dictionary of key to String or
   * <code>String[]</code>.
   */
  public PageEventImpl(Page        source,
                       Dictionary   request,
                       String      nameKey)
  {
    super((source == null ? (new Page(null)) : source));
    _params = ServletRequestParameters.createRequestDictionary(request);
    _nameKey = nameKey;
  }


  /**
   * Return the name of the action.
   * If the action parameter was
   * an empty string, this will return null.
   */
  public String getName()
  {
    String name = getParameter(_nameKey);

    // An empty name becomes null, so callers need to test only for null.
    return ("".equals(name)) ? null : name;
  }

  /**
   * Return the named parameter.
   * @param name the name of the parameter to retrieve
   * @return the value of the parameter
   */
  public String getParameter(String name)
  {
    Object value = _params.get(name);
    // For a multi-valued parameter only the first value is returned.
    if (value instanceof String[])
      return ((String[])value)[0];
    return (String)value;
  }

  /**
   * Return all (multiple) values associated with the named parameter.
   * @param name the name of the parameter to retrieve
   * @return the values of the parameter.
   */
  public String[] getParameterValues(String name)
  {
    Object value = _params.get(name);
    if (value == null)
      return null;

    // clone the object to permit safe modification.
    if (value instanceof String[])
      return ((String[])value).clone();
      
    return new String[]{(String)value};
  }

  public Enumeration getParameterNames()
  {
    // all parameter names except the event name key
    return new SkipEvent(_params.keys(), _nameKey);
  }

  /**
   * Return the relative URL representing this page event.
   * @return the relative URL string without the question mark.
   */
  public String toQueryString()
  {
    StringBuffer query = new StringBuffer(100);
    // The name key always comes first, even when the name is null. For example, key "event", name
    // "save" and parameter a=1 give "event=save&a=1".
    query.append(_nameKey);
    query.append('=');
    String name = getName();
    if (name != null)
      query.append(name);

    Enumeration parameterNames = getParameterNames();
    while (parameterNames.hasMoreElements())
    {
      String key = (String)parameterNames.nextElement();
      String[] values = getParameterValues(key);
      // Each value of a multi-valued parameter produces its own key=value pair.
      for (int i=0; i<values.length; i++)
      {
        query.append("&");
        query.append(EncoderUtils.encodeUIXQueryParameter(key));
        query.append("=");
        query.append(EncoderUtils.encodeUIXQueryParameter(values[i]));
      }
    }
    return query.toString();
  }

  /**
   * Return a string representation of the event.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer("PageEvent[name=");
    sb.append(getName());

    Enumeration parameterNames = getParameterNames();
    while (parameterNames.hasMoreElements())
    {
      sb.append(',');
      String parameterName = (String)parameterNames.nextElement();
      sb.append(parameterName);
      sb.append('=');
      // Only the first value of each parameter is shown.
      sb.append(getParameter(parameterName));
    }
    
    sb.append(']');
    return new String(sb);
  }


  /** Enumeration which takes a field from a root enumeration and chops it out of the list of elements!
   */
  private static class SkipEvent implements Enumeration
  {
    /**
     * The first element is fetched eagerly, so hasMoreElements only has to test _next.
     */
    public SkipEvent(Enumeration base, String omit)
    { _base = base; _omit = omit; _advance(); }
    public boolean hasMoreElements()
    { return _next != null; }

    public Object nextElement()
    {
      if (_next == null)
        throw new NoSuchElementException();

      Object ret = _next;
      _advance();
      return ret;
    }

    private void _advance()
    {
      // A null base behaves as an empty enumeration.
      if (_base != null)
        do
        {
          if (!_base.hasMoreElements())
          {
            _next = null;
            return; // terminate loop ..
          }
          // Elements equal to _omit are skipped. A null _next marks the end, so _omit must be
          // non-null while elements remain.
          _next = _base.nextElement();
        }
        while (_omit.equals(_next));
      else
        _next = null;
    }

    private Enumeration _base;
    private Object _next;
    private String _omit; // string to omit
  }

  private String _nameKey;
  /**
   * Each value is either a String or a String[].
   */
  private Dictionary _params; // flattened key->value/key->values.
}
