// Stand-in for the application-module data layer, not available from a registry:
// one row of a view object.
package oracle.jbo;

/**
 * One row of a view object.
 */
public interface Row extends AttributeList, XMLInterface
{
  /**
   * Returns the key that identifies the row.
   */
  public Key getKey();

  /**
   * Returns the definition of the row's attributes.
   */
  public StructureDef getStructureDef();

  /**
   * Checks the row's values, throwing a JboException if a mandatory value is missing.
   */
  public void validate();

  /**
   * Makes sure the row's committed copy still exists, throwing a JboException if not.
   */
  public void lock();

  /**
   * Discards the row's changes since the last commit.
   */
  public void refresh(int refreshType);

  /**
   * Removes the row from its view object.
   */
  public void remove();

  /**
   * Returns true if the attribute at the given index may be changed.
   */
  public boolean isAttributeUpdateable(int index);
}
