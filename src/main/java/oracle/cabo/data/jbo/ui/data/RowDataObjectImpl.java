/*
 * Answers keys about a row that a binding yields: two reserved keys, then any attribute name of
 * the row. The row is resolved again on every lookup, and subclasses may change where it comes
 * from by overriding getRow.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.data.jbo.util.KeyUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.jbo.Row;

/**
 * DataObject over a bound row: "row" gives the row, "key" its key in string
 * form, and the name of one of its attributes that attribute's value. Any
 * other key, or no row, gives null.
 */
class RowDataObjectImpl implements DataObject, JboUIConstants
{
  /**
   * Creates a data object over the row that the binding gives.
   */
  public RowDataObjectImpl(
    BoundValue binding)
  {
    _binding = binding;
  }

  /**
   * Returns the value the key selects from the row.
   */
  public Object selectValue(
    RenderingContext context,
    Object           key)
  {
    Row row = getRow(context);

    if (row == null)
      return null;

    // Reserved keys are checked first, so an attribute with the same name as ROW_KEY or KEY_KEY
    // cannot be reached through this object.
    if (ROW_KEY.equals(key))
      return row;

    if (KEY_KEY.equals(key))
      return KeyUtils.toStringFormat(row.getKey());

    if (key instanceof String)
    {
      // A negative index means the name is not an attribute of this row; the result is then null
      // rather than an error.
      int index = row.getAttributeIndexOf((String)key);
      if (index >= 0)
        return row.getAttribute(index);
    }

    return null;
  }

  /**
   * Returns the bound row, resolved on every call.
   */
  protected Row getRow(RenderingContext context)
  {
    // Overridable hook; selectValue reaches the row only through it.
    return (Row)_binding.getValue(context);
  }

  private final BoundValue _binding;
}
