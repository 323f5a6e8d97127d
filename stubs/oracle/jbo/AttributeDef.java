// Stand-in for the application-module data layer, not available from a registry:
// the definition of one attribute of a row structure.
package oracle.jbo;

/**
 * The definition of one attribute of a structure.
 */
public interface AttributeDef
{
  /**
   * Returns the position of the attribute in its structure, counting from 0.
   */
  public int getIndex();

  /**
   * Returns the attribute name.
   */
  public String getName();

  /**
   * Returns the java.sql.Types code of the attribute.
   */
  public int getSQLType();

  /**
   * Returns the class of the attribute's values.
   */
  public Class getJavaType();

  /**
   * Returns true if a row must have a value for this attribute.
   */
  public boolean isMandatory();

  /**
   * Returns the name that stands for this attribute in where and order by clauses.
   */
  public String getColumnNameForQuery();

  /**
   * Returns the display hints of the attribute.
   */
  public AttributeHints getUIHelper();
}
