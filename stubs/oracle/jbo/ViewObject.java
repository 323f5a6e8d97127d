// Stand-in for the application-module data layer, not available from a registry:
// a query over the rows of one view definition.
package oracle.jbo;

/**
 * A view object: a query, with a where clause, an order and criteria, over the rows of a view
 * definition. It is its own default row set and the structure of its rows.
 */
public interface ViewObject extends RowSet, StructureDef, ComponentObject
{
  /**
   * Returns the definitions of the attributes that make up a row's key.
   */
  public AttributeDef[] getKeyAttributeDefs();

  /**
   * Returns the order by clause, or null if there is none.
   */
  public String getOrderByClause();

  /**
   * Sets the order by clause, a comma separated list of attribute or column names, each with an
   * optional ASC or DESC; it is used by the next query.
   */
  public void setOrderByClause(String clause);

  /**
   * Marks the query results stale, so the next row access runs the query again.
   */
  public void clearCache();

  /**
   * Creates empty criteria for finding rows of this view object by example.
   */
  public ViewCriteria createViewCriteria();

  /**
   * Restricts the rows of the next query to those matching the criteria; null lifts the
   * restriction. The query runs again at the next row access.
   */
  public void applyViewCriteria(ViewCriteria criteria);

  /**
   * Returns the application module that holds this view object.
   */
  public ApplicationModule getApplicationModule();

  /**
   * Returns the named row set of this view object, or null if there is none; a null name gives
   * the view object itself, its default row set.
   */
  public RowSet findRowSet(String name);

  /**
   * Creates a named row set over this view object's query.
   */
  public RowSet createRowSet(String name);
}
