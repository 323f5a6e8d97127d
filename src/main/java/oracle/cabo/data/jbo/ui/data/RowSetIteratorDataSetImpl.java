/*
 * Presents the rows in an iterator's current range as a DataSet. getLength counts those rows.
 * getItem moves the iterator's current row to the requested index, then returns one shared row
 * data object built on the same binding. Because the same object is returned for every index, only
 * the iterator's current row distinguishes one item from another.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.jbo.RowIterator;

class RowSetIteratorDataSetImpl
  extends RowSetIteratorDataObjectImpl
  implements DataSet, JboUIConstants
{
  //================= Constructors ============================

  public RowSetIteratorDataSetImpl(
    BoundValue binding)
  {
    super(binding);
    // Built once per data set, so getItem allocates nothing per row.
    _currencyRowData = new CurrencyRowData(binding);
  }

  //============ Implementation of DataSet ========================

  public int getLength()
  {
    // No rendering context is available here, so the binding is read with null.
    RowIterator rowIter = getRowSetIterator(null);

    if (rowIter == null)
      return 0;
    else
    {
      try
      {
        return rowIter.getRowCountInRange();
      }
      catch (NullPointerException npe)
      {
        //getRowCountInRange() can fail with a NullPointerException;
        // treat the range as empty
        return 0;
      }
    }
  }

  public DataObject getItem(
    int index)
  {
    RowIterator iter = getRowSetIterator(null);

    if (iter == null)
      return null;

    // The index is counted from the start of the current range, not from the start of the whole
    // row set.
    iter.setCurrentRowAtRangeIndex(index);

    return _currencyRowData;
  }

  //=================== Nested Classes ====================

  private static class CurrencyRowData extends RowDataObjectImpl
  {
    public CurrencyRowData(BoundValue binding)
    {
      super(new FixedBoundValue(new CurrencyRow(binding)));
    }
  }

  //================= Private variables ======================

  private final DataObject _currencyRowData;
}
