package oracle.cabo.data.jbo.servlet.bind;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.servlet.Page;
import oracle.jbo.Key;
import oracle.jbo.ViewObject;

/**
 * PropertyKeyBinding binds a JBO key to a property value at one page to 
 * a key at this page.
 * 
 */
public class PropertyKeyBinding implements Binding
{
  /**
   * Binds the properties value on this page to a key using 
   * the given name.
   * @param name The property name
   */
  public void setName(String name)
  {
    _name = name;
  }
  
  /**
   * Returns the binding's property name.
   * @return The property name.
   */
  public String getName()
  {
    return _name;
  }
  
  /**
   * Implementation of Binding.getValue(BindingContext)
   */
  public Object getValue(BindingContext context)
  {
    // Same as ParameterKeyBinding, but the key string comes from a property of the page, not from
    // a page event parameter.
    Page page = ServletBindingUtils.getPage(context);
    ViewObject viewObject = ServletBindingUtils.getViewObject(context);
    
    String strKey = (page != null) ? 
      page.getProperty(_name) : 
      null;

    Key newKey = null;
    if (viewObject != null && strKey != null)
    {
      try
      {
        // A key string that does not parse against the view object's key attributes is rethrown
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
