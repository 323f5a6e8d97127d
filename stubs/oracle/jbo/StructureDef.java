// Stand-in for the application-module data layer, not available from a registry:
// the definition of a structure of attributes.
package oracle.jbo;

/**
 * The definition of a structure: its attributes in order.
 */
public interface StructureDef
{
  /**
   * Returns the definition of the named attribute, or null if there is none.
   */
  public AttributeDef findAttributeDef(String name);

  /**
   * Returns the definitions of all attributes, in order.
   */
  public AttributeDef[] getAttributeDefs();

  /**
   * Returns the number of attributes.
   */
  public int getAttributeCount();

  /**
   * Returns the definition of the attribute at the given index.
   */
  public AttributeDef getAttributeDef(int index);
}
