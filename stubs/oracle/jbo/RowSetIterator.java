// Stand-in for the application-module data layer, not available from a registry:
// a named iterator over a row set.
package oracle.jbo;

/**
 * A named iterator over the rows of a row set, with its own current row and range.
 */
public interface RowSetIterator extends RowIterator
{
  /**
   * Returns the iterator's name.
   */
  public String getName();

  /**
   * Returns the row set the iterator moves over.
   */
  public RowSet getRowSet();
}
