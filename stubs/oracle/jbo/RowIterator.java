// Stand-in for the application-module data layer, not available from a registry:
// moving over the rows of a row set, with a current row and a range of visible rows.
package oracle.jbo;

/**
 * Moves over the rows of a row set. It has a current row and a range: a window of rows that
 * starts at the range start and holds range size rows (all rows when the size is -1).
 */
public interface RowIterator
{
  /**
   * Makes the first row current and returns it, or null if there are no rows.
   */
  public Row first();

  /**
   * Makes the next row current and returns it, or returns null after the last row.
   */
  public Row next();

  /**
   * Makes the previous row current and returns it, or returns null before the first row.
   */
  public Row previous();

  /**
   * Makes the last row current and returns it, or null if there are no rows.
   */
  public Row last();

  /**
   * Creates a row with no values, not yet part of the rows; insertRow() adds it.
   */
  public Row createRow();

  /**
   * Inserts a created row before the current row.
   */
  public void insertRow(Row row);

  /**
   * Makes the given row current; returns false if it is not one of the rows.
   */
  public boolean setCurrentRow(Row row);

  /**
   * Returns up to maxNumOfRows rows (all if negative) with the given key.
   */
  public Row[] findByKey(Key key, int maxNumOfRows);

  /**
   * Sets the number of rows in the range (-1 for all) and returns it.
   */
  public int setRangeSize(int size);

  /**
   * Moves the range to start at the given row index and returns the new start.
   */
  public int setRangeStart(int start);

  /**
   * Returns the number of rows in the range, -1 for all.
   */
  public int getRangeSize();

  /**
   * Returns the index of the first row of the range.
   */
  public int getRangeStart();

  /**
   * Returns the rows of the range.
   */
  public Row[] getAllRowsInRange();

  /**
   * Makes the row at the given index within the range current; returns false if there is none.
   */
  public boolean setCurrentRowAtRangeIndex(int index);

  /**
   * Returns the current row, or null if there is none.
   */
  public Row getCurrentRow();

  /**
   * Returns the number of rows.
   */
  public int getRowCount();

  /**
   * Returns the number of rows in the range.
   */
  public int getRowCountInRange();

  /**
   * Returns true if there is a row after the current one.
   */
  public boolean hasNext();

  /**
   * Returns true if there is a row before the current one.
   */
  public boolean hasPrevious();
}
