/*
 * Stands in for the iterator's current row and asks for it again on every access, so it follows
 * the cursor as it moves.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.RowProxy;
import oracle.cabo.ui.data.BoundValue;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;

/**
 * A row that stands for the current row of an iterator, whichever row that
 * is at the time of each call.
 */
public class CurrencyRow extends RowProxy
{
  /**
   * Creates a row over the current row of the iterator the binding gives; the
   * binding is evaluated without a rendering context.
   */
  public CurrencyRow(BoundValue rowIteratorBinding)
  {
    _rowIteratorBinding = rowIteratorBinding;
  }

  /**
   * Returns the iterator's current row, or null if there is no iterator or no
   * current row.
   */
  protected Row getRow()
  {
    // The binding is evaluated without a context, so it must be one that needs none, such as a
    // fixed value.
    RowIterator iterator = (RowIterator)_rowIteratorBinding.getValue(null);
    // Null when there is no iterator or no current row; how RowProxy treats that case is up to the
    // superclass.
    return (iterator != null) ? iterator.getCurrentRow() : null;
  }

  private final BoundValue _rowIteratorBinding;
}
