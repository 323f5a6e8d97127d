// Stand-in for the application-module data layer, not available from a registry:
// criteria for finding rows by example.
package oracle.jbo;

/**
 * Criteria for finding rows by example: a row matches if it matches any of the criteria rows.
 */
public interface ViewCriteria
{
  /**
   * Creates an empty criteria row, not yet part of the criteria.
   */
  public ViewCriteriaRow createViewCriteriaRow();

  /**
   * Adds a criteria row.
   */
  public void insertRow(ViewCriteriaRow row);
}
