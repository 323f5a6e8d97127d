// Stand-in for the application-module data layer, not available from a registry:
// one example row of view criteria.
package oracle.jbo;

/**
 * One example row: a row matches it if its values match every attribute set here.
 */
public interface ViewCriteriaRow
{
  /**
   * When set, string values of the rows are compared in upper case.
   */
  public void setUpperColumns(boolean upper);

  /**
   * Sets the condition for an attribute. A string may start with an operator (=, &lt;&gt;, !=,
   * &lt;, &gt;, &lt;=, &gt;=, LIKE) followed by a value, which may be quoted ('O''Neil') or NULL;
   * without an operator a value holding % or * is a LIKE pattern and any other value must be
   * equal. A value that is not a string must be equal, and null sets no condition.
   */
  public void setAttribute(String name, Object value);
}
