/*
 * Reads and writes a keyed value of a DataObject found through the rendering context. getValue and
 * setValue find the DataObject the same way: by name if one was given, and otherwise the current
 * one. Both turn the select into a key before selecting or updating. Read failures go through
 * handleException, which logs them so the binding gives null; write failures reach the caller.
 */
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A BoundValue that selects a value from a DataObject: either the one the
 * data providers give for a namespace and name, or the current DataObject.
 * A null select gives the DataObject itself; a BoundValue select is
 * evaluated to get the key.  Setting it updates the key of a
 * MutableDataObject.
 */
public class DataBoundValue implements MutableBoundValue
{
  /**
   * Creates a DataBoundValue selecting from the current DataObject.
   */
  public DataBoundValue(Object select)
  {
    this(null, null, select);
  }

  /**
   * Creates a DataBoundValue selecting from the DataObject with the given
   * namespace and name.
   */
  public DataBoundValue(String namespaceURI, String name, Object select)
  {
    _namespaceURI = namespaceURI;
    _name         = name;
    _select       = select;
  }

  /**
   * Returns the selected value, or null if there is no DataObject or key.
   */
  public Object getValue(RenderingContext context)
  {
    try
    {
      // A null name picks the current DataObject even when a namespace was given.
      DataObject data = (_name == null)
                          ? context.getCurrentDataObject()
                          : context.getDataObject(_namespaceURI, _name);
      if ((data == null) || (_select == null))
        return data;

      // For example, a select of "title" gives data.selectValue(context, "title"). A BoundValue
      // select is evaluated first, and a null key gives null.
      Object key = (_select instanceof BoundValue)
                     ? ((BoundValue)_select).getValue(context)
                     : _select;
      return (key == null) ? null : data.selectValue(context, key);
    }
    catch (RuntimeException e)
    {
      handleException(context, e);
      return null;
    }
  }

  /**
   * Sets the selected key of the DataObject to the value.
   * @exception IllegalArgumentException if there is no key or the DataObject
   * is not a MutableDataObject
   */
  public void setValue(RenderingContext context, Object value)
  {
    // Unlike getValue, nothing here is inside a try, so failures of the lookup or the update reach
    // the caller.
    DataObject data = (_name == null)
                        ? context.getCurrentDataObject()
                        : context.getDataObject(_namespaceURI, _name);
    Object key = (_select instanceof BoundValue)
                   ? ((BoundValue)_select).getValue(context)
                   : _select;
    if ((key == null) || !(data instanceof MutableDataObject))
      throw new IllegalArgumentException("Cannot set " + key + " in " + data);

    ((MutableDataObject)data).updateValue(context, key, value);
  }

  /**
   * Returns the key selected from the DataObject.
   */
  public Object getSelect()
  {
    return _select;
  }

  /**
   * Logs a failure of a data binding to the context's error log, so that
   * the binding gives null and the page still renders.
   */
  public static void handleException(
    RenderingContext context,
    RuntimeException exception)
  {
    // With no context there is no error log, so the exception is rethrown and the caller's null
    // return is never reached.
    if (context == null)
      throw exception;

    context.getErrorLog().log("Data binding failed", exception, 0);
  }

  private final String _namespaceURI;
  private final String _name;
  private final Object _select;
}
