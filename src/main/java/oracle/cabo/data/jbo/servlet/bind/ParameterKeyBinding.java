package oracle.cabo.data.jbo.servlet.bind;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.Key;
import oracle.jbo.ViewObject;

/**
 * ParameterKeyBinding binds a Key value to a
 * value taken from a previous page.
 */
public class ParameterKeyBinding implements Binding
{
  /**
   * Binds to the parameter name to the given key.
   * @param name The name of the parameter on the previous page.
   */
  public void setName(String name)
  {
    _name = name;
  }
  
  /**
   * Returns the parameter name.
   * @return The parameter name.
   */
  public String getName()
  {
    return _name;
  }
  
  
  /**
   * Implementating Binding.getValue(BindingContext)
   */
  public Object getValue(BindingContext context)
  {
    // Returns null unless a page event, a view object and a value for the named parameter are all
    // present.
    PageEvent pageEvent = 
      ServletBindingUtils.getPageEvent(context);
    ViewObject viewObject =
      ServletBindingUtils.getViewObject(context);

    String strKey = (pageEvent != null) ? 
      pageEvent.getParameter(_name) : 
      null;
            
    Key newKey = null;
    if (viewObject != null && strKey != null)
    {
      try
      {
        // The string is parsed against the view object's key attributes. Any failure is rethrown
        // unchecked as UnhandledException.
        newKey = new Key(strKey, viewObject.getKeyAttributeDefs());
      }
      catch (Exception e)
      {
        throw new UnhandledException(e);
      }
    }
    
    return newKey;
  }
  
  private String _name;
}
