/*
 * Exposes a structure definition as a data set whose items are its attribute definitions.
 * getLength and getItem both resolve the definition through the inherited getStructDef, and
 * getItem wraps the chosen attribute definition in a new attribute-definition data object via
 * getAttrDefData.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.jbo.AttributeDef;
import oracle.jbo.StructureDef;

class StructDefDataSetImpl extends StructDefDataObjectImpl
  implements DataSet, JboUIConstants
{
  public StructDefDataSetImpl(BoundValue structDef)
  {
    super(structDef);
  }

  public int getLength()
  {
    StructureDef structDef = getStructDef(null);

    // When no definition resolves, the set is empty with length 0; otherwise it has one item per
    // attribute.
    return (structDef == null)
        ? 0
        : structDef.getAttributeCount();
  }

  public DataObject getItem(int index)
  {
    StructureDef def = getStructDef(null);

    if (def == null)
      return null;

    AttributeDef attrDef = def.getAttributeDef(index);

    // A new wrapper is built on each call, so two calls with the same index return distinct
    // objects.
    return getAttrDefData(null, attrDef);
  }

  protected DataObject getAttrDefData(
    RenderingContext context,
    AttributeDef     attrDef
    )
  {
    String         prevKey = "nestedAttrDefs";
    BoundValue     attrDefDef = new FixedBoundValue(attrDef);
    BoundValue     prevBinding = new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/bc4j", prevKey);

    return new AttrDefDataObjectImpl(attrDefDef, prevBinding);
  }
}
