/*
 * Maps String keys onto the attributes of a single servlet request, which last only as long as
 * that request. Other key types read as null and are ignored on write.
 */
package oracle.cabo.ui.data.servlet;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.MutableDataObject;

public class ServletRequestDataObject implements MutableDataObject
{
  public ServletRequestDataObject(ServletRequest servletRequest)
  {
    _servletRequest = servletRequest;
  }
  
  public Object selectValue(RenderingContext context,
                            Object          key)
  {
    Object value = null;
    
    if (key instanceof String)
    {
      value = _servletRequest.getAttribute((String)key);
    }

    return value;
  }

  public void updateValue(RenderingContext context,
                          Object          key,
                          Object          value)
  {
    if (key instanceof String)
    {
      // Writing null removes the attribute, so a later read returns null just as it would for a
      // key never set.
      if (value == null)
        _servletRequest.removeAttribute((String)key);
      else
        _servletRequest.setAttribute((String)key, value);
    }
  }
  
  private ServletRequest _servletRequest;
}
