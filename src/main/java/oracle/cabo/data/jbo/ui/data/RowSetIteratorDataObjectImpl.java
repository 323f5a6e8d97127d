/*
 * Exposes a RowSetIterator's state to the UI by key. Each selectValue call fetches the iterator
 * from the binding again, so the answers follow whatever the binding yields in the given context.
 * Subclasses reuse this lookup through getRowSetIterator and check their own keys before
 * delegating here.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.jbo.RowSetIterator;

class RowSetIteratorDataObjectImpl
  implements DataObject, JboUIConstants
{
  //================= Constructors ============================

  public RowSetIteratorDataObjectImpl(
    BoundValue binding)
  {
    _binding = binding;
  }

  //============ Implementation of DataObject ========================

  public Object selectValue(
    RenderingContext context,
    Object          key)
  {
    RowSetIterator rowSetIterator = getRowSetIterator(context);

    // With no iterator, every key maps to null, including rowSetIterator itself.
    if (rowSetIterator == null)
      return null;

    if ("rowSetIterator".equals(key))
      return rowSetIterator;

    if ("name".equals(key))
    {
      return rowSetIterator.getName();
    }

    if ("currentRow".equals(key))
      return rowSetIterator.getCurrentRow();

    // Range start and range size describe the window of rows currently exposed, while rowCount
    // covers the whole set. Each number is boxed through a shared utility.
    if ("rangeStart".equals(key))
      return IntegerUtils.getInteger(rowSetIterator.getRangeStart());

    if ("rangeSize".equals(key))
      return IntegerUtils.getInteger(rowSetIterator.getRangeSize());

    if ("rowCount".equals(key))
      return IntegerUtils.getInteger(rowSetIterator.getRowCount());

    // The hasNext and hasPrevious answers are boxed into Booleans so they can be returned as
    // objects.
    if ("hasNext".equals(key))
      return BooleanUtils.getBoolean(rowSetIterator.hasNext());

    if ("hasPrevious".equals(key))
      return BooleanUtils.getBoolean(rowSetIterator.hasPrevious());

    // Unknown keys give null, which is also the final answer for subclasses that delegate keys
    // they do not handle.
    return null;
  }

  //======== Protected Methods ===========================

  protected RowSetIterator getRowSetIterator(RenderingContext context)
  {
    return (RowSetIterator)_binding.getValue(context);
  }

  //=================== Private (final) variables ===================

  private final BoundValue _binding;
}
