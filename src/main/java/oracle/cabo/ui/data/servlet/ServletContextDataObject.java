/*
 * Maps String keys onto the application-wide attributes of a servlet context, shared by every
 * request. Other key types read as null and are ignored on write.
 */
package oracle.cabo.ui.data.servlet;

import javax.servlet.ServletContext;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.MutableDataObject;

public class ServletContextDataObject implements MutableDataObject
{
  public ServletContextDataObject(ServletContext servletContext)
  {
    _servletContext = servletContext;
  }
  
  public Object selectValue(RenderingContext context,
                            Object          key)
  {
    Object value = null;
    
    if (key instanceof String)
    {
      value = _servletContext.getAttribute((String)key);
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
        _servletContext.removeAttribute((String)key);
      else
        _servletContext.setAttribute((String)key, value);
    }
  }
  
  private ServletContext _servletContext;
}
