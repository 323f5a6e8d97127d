package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;

/**
 * BoundValue implementation that contains a BoundValue that points
 * to a DataObject and optionally uses another BoundValue that
 * provides a select value for that DataObject.  If no select
 * value is provided for the DataObject, the selectValue of
 * null is assumed.
 */
public class DataObjectBoundValueAdapter implements BoundValue
{

  /**
   * Creates a new DataObjectBoundValueAdapter using the given DataObject.
   * @param dataObject the DataObject that is already bound
   * @param selectValue the data that will be used by the subclass of
   *    DataObject to render values. It is wrapped in a
   *    FixedBoundValue if not null.
   */
  public DataObjectBoundValueAdapter(
    DataObject dataObject,
    Object        selectValue)
  {
    // The conditional has type FixedBoundValue, so this calls the (DataObject, BoundValue)
    // overload. A null select value stays null rather than being wrapped.
    this(dataObject, (selectValue != null) ? new FixedBoundValue(selectValue) : null);

  }

  /**
   * Creates a new DataObjectBoundValueAdapter that will use a BoundValue to
   * provide the DataObject.
   * @param dataObjectValue the BoundValue that eventually renders a
   *    DataObject or is the DataObject itself.
   * @param selectValue the data that will be used by the subclass of
   *    DataObject to render values. It is wrapped in a
   *    FixedBoundValue if not null.
   */
  public DataObjectBoundValueAdapter(
    BoundValue dataObjectValue,
    Object        selectValue)
  {
    // This calls the (BoundValue, BoundValue) overload in the same way; a null select value stays
    // null.
    this(dataObjectValue, (selectValue != null) ? new FixedBoundValue(selectValue) : null);

  }

  /**
   * Creates a new DataObjectBoundValueAdapter using the given DataObject instance.
   * @param dataObject the DataObject that is already bound
   * @param selectValue the value to pass to the DataObject's
   *   selectValue method as the select value
   */
  public DataObjectBoundValueAdapter(
    DataObject dataObject,
    BoundValue    selectValue)
  {
    // Wrapping gives every form the same evaluation path. A null DataObject becomes
    // FixedBoundValue(null), passes the check below, and makes getValue return null.
    this(new FixedBoundValue(dataObject), selectValue);
  }

  /**
   * Creates a new DataObjectBoundValueAdapter that will use a BoundValue to
   * provide the DataObject.
   * @param dataObjectValue the BoundValue that eventually renders a
   *    DataObject or is the DataObject itself.
   * @param selectValue the data that will be used by the subclass of
   *    DataObject to render values. The select value can be another
   *    BoundValue if it is desired to use the rendered data from
   *    one DataObject to take data from a child DataObject.
   */
  public DataObjectBoundValueAdapter(
    BoundValue dataObjectValue,
    BoundValue    selectValue)
  {
    // Only the DataObject source is required; the select value may be null.
    if (dataObjectValue == null)
      throw new IllegalArgumentException();

    _dataObjectValue = dataObjectValue;
    _selectValue = selectValue;
  }

  public Object getValue(RenderingContext env)
  {
    // The source must yield a DataObject or null; any other type throws ClassCastException.
    DataObject dataObject = (DataObject)_dataObjectValue.getValue(env);
    // The select value is evaluated only when a DataObject exists, and null is passed when there
    // is no select value.
    return (dataObject != null) ?
      dataObject.selectValue(env, (_selectValue != null) ? _selectValue.getValue(env) : null)
      : null;
  }

  /**
   * Returns a recognizable String represening this object.
   * Subclasses should override this method if they want
   * to show meaningful information about themselves.
   */
  public String toString()
  {
    String selectValueText =
      (_selectValue != null) ? _selectValue.toString() : "null";

    return super.toString() + " dataObjectValue={" +
      _dataObjectValue.toString() + "} selectValue={" +
      selectValueText + "}";
  }

  private BoundValue _dataObjectValue;
  private BoundValue _selectValue;
}
