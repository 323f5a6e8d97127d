/*
 * Wraps a bound RowSet as both a keyed data object and a list of rows. selectValue reads the row
 * set from the binding on each call and answers a fixed set of keys. getLength and getItem read
 * the row set with a null context and work on the rows in its current range. When the binding
 * yields no row set, every lookup returns null or zero.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;

class RowSetDataSetImpl implements DataSet, JboUIConstants
{
  //================= Constructors ============================

  public RowSetDataSetImpl(
    BoundValue binding)
  {
    _binding = binding;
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

    if ("currentRow".equals(key))
      return rowSet.getCurrentRow();

    if ("defaultRow".equals(key))
    {
      // The default row is created once per context, then cached in the context under a key owned
      // by this instance, so later lookups in the same context reuse it instead of creating
      // another row.
      Row defaultRow = (Row)context.getProperty("http://xmlns.oracle.com/uix/bc4j", _DEFAULT_ROW_KEY);
      
      if (defaultRow == null)
      {
        defaultRow = rowSet.createRow();
        context.setProperty("http://xmlns.oracle.com/uix/bc4j", _DEFAULT_ROW_KEY, defaultRow);
      }

      return defaultRow;
    }

    if ("estimatedRowCount".equals(key))
    {
      // The estimate is narrowed to an int before boxing, and any failure while estimating is
      // passed on to the caller.
      return IntegerUtils.getInteger((int)rowSet.getEstimatedRowCount());
    }

    if ("rangeStart".equals(key))
      return IntegerUtils.getInteger(rowSet.getRangeStart());

    if ("rangeSize".equals(key))
      return IntegerUtils.getInteger(rowSet.getRangeSize());

    if ("rowCount".equals(key))
      return IntegerUtils.getInteger(rowSet.getRowCount());

    // Any key not listed above, including iterator keys such as hasNext, gives null here, because
    // this class has no superclass lookup to fall back on.
    return null;
  }

  //============ Implementation of DataSet ========================

  public int getLength()
  {
    // DataSet methods receive no rendering context, so the binding is read with null.
    RowIterator rowIter = getRowSet(null);

    if (rowIter == null)
      return 0;
    else
      return rowIter.getRowCountInRange();
  }
  
  public DataObject getItem(
    int index)
  {
    RowIterator iter = getRowSet(null);

    if (iter == null)
      return null;

    // Makes the row at this index of the current range the iterator's current row.
    iter.setCurrentRowAtRangeIndex(index);
    
    return null;
  }

  //=================== Protected methods ==========================

  protected RowSet getRowSet(RenderingContext context)
  {
    return (RowSet)_binding.getValue(context);
  }

  //================== Private (final) variables ===================

  private final BoundValue _binding;

  /**
   * The key is an instance field, so two data sets sharing one context cache separate default
   * rows.
   */
  private final Object _DEFAULT_ROW_KEY = new Object();

}
