package oracle.cabo.data.jbo.servlet.bind;

import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.util.KeyUtils;

/**
 * StringKeyBinding binds the key of the current row to its String format.
 * 
 */
public class StringKeyBinding implements Binding
{

  /**
   * Implement Binding.getValue(BindingContext)
   */
  public Object getValue(BindingContext context)
  {
    // Needs a row in the context; with none, the getKey call throws NullPointerException.
    return KeyUtils.toStringFormat(ServletBindingUtils.getRow(context).getKey());
  }    
}
