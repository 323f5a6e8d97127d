package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;

/**
 * Utility EventHandler that sets the given property on the Page.
 * <p>
 * There are two possible ways in which the value of the property may be
 * specified:
 * <ol>
 * <li>
 * <code>value</code>. This simply specifies a String which is used as the
 * "new value".
 * </li>
 * <li>
 * <code>valueBinding</code>. This is a more complex binding that gets
 * resolved at requestTime. It is meant to provide more dynamic behavior.
 * This binding gets resolved in the 
 * {@link oracle.cabo.data.jbo.bind.BindingContext} which is powered up by 
 * Jbo bindings.
 * When such a binding is provided, and if it resolves to a non-null value, 
 * then it overrides any value provided for the <code>value</code> property.
 * </li>
 * </ol> 
 */
public class SetPagePropertyEventHandler
  extends BaseEventHandler
  implements JboServletConstants
{
  /**
   * Get the name of the property to be set
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Set the name of the property to be set
   */
  public void setName(String name)
  {
    _name = name;
  }

  /**
   * Gets the value to be set. This is a constant value that simply 
   * returns _value. This value is used if valueBinding resolves
   * to a null value
   */
  public String getValue()
  {
    return _value;
  }

  /**
   * Sets the value to be set. This is used if valueBinding resolves
   * to a null value
   */
  public void setValue(String value)
  {
    _value = value;
  }

  /**
   * Sets the value binding
   */
  public void setValueBinding(Binding valueBinding)
  {
    _valueBinding = valueBinding;
  }

  /**
   * Sets the property in the given Page
   */
  protected EventResult handleEventImpl(
    BajaContext bajaContext,
    Page page,
    PageEvent event) throws Throwable
  {
    // The value can be null when neither the binding nor the value property supplies one, and it
    // is passed to the page as null.
    final String value = getValue(bajaContext);
    page.setProperty(_name, value);
    return null;
  }


  /**
   * Returns the value to be set. First, valueBinding is resolved in the
   * BindingContext. This binding may overide
   * the value that is provided by calling <code>getValue()</code>
   */
  protected String getValue(BajaContext bajaContext)
  {
    String value = null;
    if ( _valueBinding != null )
    {
      // The binding resolves in the BindingContext stored under BindingContext.class. A result
      // that is not a String throws ClassCastException.
      final BindingContext bctx =       (BindingContext)bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j", BindingContext.class);
      value = (String)_valueBinding.getValue(bctx);
    }

    // If the valueBinding did not resolve to a non-null value,
    // then use the value property.
    if ( value == null )
    {
      // Only null falls back. A zero-length string from the binding is non-null, so it still
      // overrides _value.
      value = _value;
    }

    return value;
  }
  
  /**
   * The name is passed to Page.setProperty as it is, even when null.
   */
  private String _name;
  private Binding _valueBinding;
  private String _value;
}
