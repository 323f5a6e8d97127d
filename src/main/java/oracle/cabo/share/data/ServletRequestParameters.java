/*
 * Exposes request parameters in two ways. Wrapping a ServletRequest reads through it on each
 * getParameter() call. Both createRequestDictionary() methods instead build a new Hashtable
 * normalized by _putValues(), where a single value is a String and several values are an array.
 */
package oracle.cabo.share.data;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletRequest;

/**
 * The RequestParameters of a servlet request.
 */
public class ServletRequestParameters implements RequestParameters
{
  /**
   * Returns the parameters of the request as a new Dictionary from each name
   * to its value: a String for a parameter with one value, a String[] for
   * one with several.
   */
  public static Dictionary createRequestDictionary(ServletRequest request)
  {
    Hashtable parameters = new Hashtable();
    // A null request gives an empty table that can still be modified, not null.
    if (request == null)
      return parameters;

    Enumeration names = request.getParameterNames();
    while (names.hasMoreElements())
    {
      String name = (String)names.nextElement();
      _putValues(parameters, name, request.getParameterValues(name));
    }

    return parameters;
  }

  /**
   * Returns a copy of a Dictionary from names to a String or a String[],
   * flattened as for a request: a one-element array becomes its String.
   */
  public static Dictionary createRequestDictionary(Dictionary request)
  {
    Hashtable parameters = new Hashtable();
    if (request == null)
      return parameters;

    Enumeration keys = request.keys();
    while (keys.hasMoreElements())
    {
      Object key = keys.nextElement();
      Object value = request.get(key);
      // Any other non-null value is copied as it stands; null values are skipped because a
      // Hashtable cannot hold them.
      if (value instanceof String[])
        _putValues(parameters, key, (String[])value);
      else if (value != null)
        parameters.put(key, value);
    }

    return parameters;
  }

  /**
   * Creates the parameters of the request.
   */
  public ServletRequestParameters(ServletRequest request)
  {
    // getParameter() reads through to this request on every call, so it must not be null.
    _request = request;
  }

  /**
   * Returns the first value of the named request parameter, or null.
   */
  public String getParameter(String name)
  {
    return _request.getParameter(name);
  }

  // Puts a String for one value, a copy of the array for several, nothing
  // for none (or a missing first value).
  private static void _putValues(Hashtable parameters, Object key, String[] values)
  {
    if ((values == null) || (values.length == 0) || (values[0] == null))
      return;

    if (values.length == 1)
      parameters.put(key, values[0]);
    else
      parameters.put(key, values.clone());
  }

  private final ServletRequest _request;
}
