// Stand-in for the application-module data layer, not available from a registry:
// the rows that a view object's query yields, with named iterators over them.
package oracle.jbo;

/**
 * The rows a view object's query yields. A row set is its own default iterator.
 */
public interface RowSet extends RowSetIterator
{
  /**
   * Returns the number of rows the query yields, running it if it has not run yet.
   */
  public long getEstimatedRowCount();

  /**
   * Runs the query again; no row is current afterwards and the ranges start at 0.
   */
  public void executeQuery();

  /**
   * Returns true if the query has run since it was last changed.
   */
  public boolean isExecuted();

  /**
   * When set, the iterators of this row set cannot move back to a previous row.
   */
  public void setForwardOnly(boolean forwardOnly);

  /**
   * Returns the named iterator over this row set, or null if there is none; a null name gives
   * the row set itself, its default iterator.
   */
  public RowSetIterator findRowSetIterator(String name);

  /**
   * Creates a named iterator over this row set.
   */
  public RowSetIterator createRowSetIterator(String name);

  /**
   * Returns the view object whose rows these are.
   */
  public ViewObject getViewObject();
}
