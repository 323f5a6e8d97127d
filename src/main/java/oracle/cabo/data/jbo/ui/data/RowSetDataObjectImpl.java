/*
 * Exposes a RowSet to the UI by key. Row-set keys are answered here, and every other key goes to
 * the iterator lookup in the superclass, which reads the same binding.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.jbo.DMLException;
import oracle.jbo.RowSet;

class RowSetDataObjectImpl
  extends RowSetIteratorDataObjectImpl
  implements JboUIConstants
{
  //================= Constructors ============================

  public RowSetDataObjectImpl(
    BoundValue binding)
  {
    super(binding);
  }

  //============ Implementation of DataObject ========================

  public Object selectValue(
    RenderingContext context,
    Object          key)
  {
    RowSet rowSet = getRowSet(context);

    if (rowSet == null)
      return null;

    if ("rowSet".equals(key))
      return rowSet;

    if ("name".equals(key))
    {
      return rowSet.getName();
    }

    // The row set's estimate is narrowed to an int. If estimating throws a DMLException, zero is
    // returned instead of passing the error on.
    if ("estimatedRowCount".equals(key))
    {
      try
      {
        return IntegerUtils.getInteger((int)rowSet.getEstimatedRowCount());
      }
      catch (DMLException exc)
      {
        //The count could not be determined; report zero
        return IntegerUtils.getInteger(0);
      }
    }

    // Keys not handled above, such as currentRow or hasNext, fall through to the iterator lookups.
    // A key found in both classes, such as name, is answered here first.
    return super.selectValue(context, key);
  }

  protected RowSet getRowSet(RenderingContext context)
  {
    // The bound value is cast to RowSet, so the binding must yield a RowSet or null.
    return (RowSet)getRowSetIterator(context);
  }
}
