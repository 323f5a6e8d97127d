package oracle.cabo.data.jbo.servlet.bind;

import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.servlet.event.PageEvent;

/**
 * <code>ParameterBinding</code> binds a String value to the value of a 
 * parameter passed to a page from a previous page.
 * 
 */
public class ParameterBinding implements Binding
{

  /**
   * Binds to a page parameter of the specified name.
   * @param name the name of the page parameter.
   */
  public void setName(String name)
  {
    _name = name;
  }
  
  /**
   * Gets the name of the page parameter.
   * @return the name of the page parameter.
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Implementing Binding.getValue(BindingContext)
   */
  public Object getValue(BindingContext context)
  {
    // Returns null when no page event is in the context.
    PageEvent pageEvent = 
      ServletBindingUtils.getPageEvent(context);
    // A parameter value that is not a String fails the cast with ClassCastException.
    return (pageEvent != null) ? 
      pageEvent.getParameter(_name) : 
      null;
  }
  
  private String _name;
}
