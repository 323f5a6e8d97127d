package oracle.cabo.data.jbo.ui.data.bind;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;

/**
 * The purpose of this BoundValue is to retrieve the validation data
 * stored under a particular key from the contextual validation data.
 * The key to be accessed is typically the class name.
 */
public class ValidationDataBoundValue implements BoundValue, JboUIConstants
{
  /**
   * Returns the key for loading the validation data.  Typically the 
   * class name.
   */
  public String getKey()
  {
    return _key;
  }

  /**
   * Sets the key for loading the validation data.  Typically the 
   * class name.
   */
  public void setKey(String key)
  {
    _key = key;
  }

  /**
   * Sets a binding for the key; its value takes precedence over
   * the key set with setKey() when it is not null.
   */
  public void setKeyBinding(BoundValue keyBinding)
  {
    _keyBinding = keyBinding;
  }

  /**
   * Retrieve the DataObject named by the given key.
   */
  public Object getValue(RenderingContext arg)
  {
    // The key is resolved before the data lookup, so the key binding is evaluated even when no
    // validation data exists.
    String key = getKey(arg);

    DataObject dataObject = (DataObject)_VALIDATION_DATA.getValue(arg);
    // A null key from getKey() is passed to selectValue unchanged.
    return (dataObject !=  null) ? dataObject.selectValue(arg, key) : null;
  }

  /**
   * The binding wins only when it yields a non-null value; otherwise the key from setKey() is
   * used. A binding that returns a non-String throws ClassCastException here.
   */
  protected String getKey(RenderingContext arg)
  {
    String key = null;
    if (_keyBinding != null)
      key = (String)_keyBinding.getValue(arg);
    if (key == null)
      key = _key;
    return key;
  }

  private String _key;
  private BoundValue _keyBinding;

  // Bound value for the contextual validation data
  private static final BoundValue _VALIDATION_DATA =
    new DataBoundValue("http://xmlns.oracle.com/uix/bc4j",
                       "validationData",
                       null);
}
