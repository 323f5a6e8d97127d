// Stand-in for the application-module data layer, not available from a registry:
// a value made of named attributes.
package oracle.jbo.domain;

import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.StructureDef;

/**
 * A value made of attributes, as its structure definition lists them; subclasses give the
 * definition.
 */
public class Struct implements AttributeList, DomainInterface
{
  /**
   * Creates a struct of the given structure, with no values.
   */
  protected Struct(StructureDef structureDef)
  {
    _structureDef = structureDef;
    _values = new Object[structureDef.getAttributeCount()];
  }

  /**
   * Returns the structure definition.
   */
  public StructureDef getStructureDef()
  {
    return _structureDef;
  }

  /**
   * Returns the value at the given index.
   */
  public Object getAttribute(int index)
  {
    return _values[index];
  }

  /**
   * Returns the value of the named attribute.
   */
  public Object getAttribute(String name)
  {
    return _values[_indexOf(name)];
  }

  /**
   * Sets the value at the given index.
   */
  public void setAttribute(int index, Object value)
  {
    _values[index] = value;
  }

  /**
   * Sets the value of the named attribute.
   */
  public void setAttribute(String name, Object value)
  {
    _values[_indexOf(name)] = value;
  }

  /**
   * Returns the number of attributes.
   */
  public int getAttributeCount()
  {
    return _values.length;
  }

  /**
   * Returns the index of the named attribute, or -1 if there is none.
   */
  public int getAttributeIndexOf(String name)
  {
    AttributeDef def = _structureDef.findAttributeDef(name);
    return (def == null) ? -1 : def.getIndex();
  }

  private int _indexOf(String name)
  {
    int index = getAttributeIndexOf(name);
    if (index < 0)
      throw new JboException("No attribute " + name + " in the struct");
    return index;
  }

  private final StructureDef _structureDef;
  private final Object[]     _values;
}
