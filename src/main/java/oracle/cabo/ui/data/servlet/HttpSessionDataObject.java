/*
 * Exposes an HTTP session's attributes as a mutable data object with String keys, where any other
 * key reads as null and is ignored on write. The session is either fixed at construction or
 * fetched from the request on each call.
 */
package oracle.cabo.ui.data.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.MutableDataObject;

public class HttpSessionDataObject implements MutableDataObject
{
  public HttpSessionDataObject(HttpServletRequest httpRequest)
  {
    if (httpRequest == null)
      throw new IllegalArgumentException();
    _httpRequest = httpRequest;
  }

  public HttpSessionDataObject(HttpSession httpSession)
  {
    if (httpSession == null)
      throw new IllegalArgumentException();
    _httpSession = httpSession;
  }
  
  public Object selectValue(RenderingContext context,
                            Object          key)
  {
    Object value = null;
    
    if (key instanceof String)
    {
      // Passing false keeps a read from creating a session; if the request has none yet, the
      // lookup yields null and so does the read.
      HttpSession session = _getHttpSession(/*forCreate=*/false); 
      if (session == null)
        return null;
        
      String keyVal = (String)key;
      value = session.getValue(keyVal);
    }

    return value;
  }

  public void updateValue(RenderingContext context,
                          Object          key,
                          Object          value)
  {
    if (key instanceof String)
    {
      // Passing true lets the request create a session, so a write made before any session exists
      // still has one to store into.
      HttpSession session = _getHttpSession(/*forCreate=*/true); 
      String keyVal = (String)key;
      // A null value removes the key rather than storing null.
      if (value == null)
        session.removeValue(keyVal);
      else
        session.putValue(keyVal, value);
    }
  }

  private HttpSession _getHttpSession(boolean forCreate)
  {
    if (_httpSession != null)
      return _httpSession;
      
    return _httpRequest.getSession(forCreate); 
  }
  
  private HttpSession _httpSession;
  private HttpServletRequest _httpRequest;
}
