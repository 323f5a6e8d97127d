// Stand-in for the application-module data layer, not available from a registry:
// a list of attribute values, reached by index or by name.
package oracle.jbo;

/**
 * A list of attribute values, reached by index or by name.
 */
public interface AttributeList
{
  /**
   * Returns the value at the given index.
   */
  public Object getAttribute(int index);

  /**
   * Returns the value of the named attribute.
   */
  public Object getAttribute(String name);

  /**
   * Sets the value at the given index.
   */
  public void setAttribute(int index, Object value);

  /**
   * Sets the value of the named attribute.
   */
  public void setAttribute(String name, Object value);

  /**
   * Returns the number of attributes.
   */
  public int getAttributeCount();

  /**
   * Returns the index of the named attribute, or -1 if there is none.
   */
  public int getAttributeIndexOf(String name);
}
