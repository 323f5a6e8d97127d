/*
 * Finds a named attribute definition in the structure definition in scope and makes it current
 * while its subtree renders. Nested providers extend a path of definitions: each one reads the
 * enclosing path, appends its own definition, and pushes the longer path for providers below it.
 * It also pushes a data object fixed to this definition and the enclosing path. cleanup pops the
 * three entries in reverse order.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.jbo.AttributeDef;
import oracle.jbo.StructureDef;

/**
 * Provider that looks up a named attribute definition of the structure
 * definition in scope and pushes it, the path of nested definitions that ends
 * with it and a data object over it into the context from init until cleanup.
 */
public class AttrDefDataProvider extends BaseNamedObjectDataProvider
  implements JboUIConstants
{
  /**
   * Finds the attribute definition and pushes it; what cannot be found is
   * logged and pushed as null, so that cleanup always has entries to pop.
   */
  public void init(RenderingContext context)
  {
    StructureDef structDef = (StructureDef)
      context.getProperty(BC4J_NAMESPACE, STRUCT_DEF_PROPERTY);
    if (structDef == null)
      log(context, "No StructureDef is in scope.");

    String name = getName(context);
    if (name == null)
      log(context, "No attribute name specified.");

    // The enclosing path pushed by an outer provider of this kind, or null at the outermost level.
    AttributeDef[] prevAttrDefs = (AttributeDef[])
      context.getProperty(BC4J_NAMESPACE, NESTED_ATTR_DEFS_PROPERTY);

    AttributeDef   attrDef = null;
    AttributeDef[] nestedAttrDefs = null;
    if ((structDef != null) && (name != null))
    {
      attrDef = structDef.findAttributeDef(name);
      if (attrDef == null)
      {
        log(context, "AttributeDef for " + name + " not found.");
      }
      else
      {
        // Copying into a new array leaves the enclosing provider's array unchanged. Example: an
        // enclosing path of length 2 gives a new array of length 3, with this definition at index
        // 2.
        int count = (prevAttrDefs != null) ? prevAttrDefs.length : 0;
        nestedAttrDefs = new AttributeDef[count + 1];
        if (prevAttrDefs != null)
          System.arraycopy(prevAttrDefs, 0, nestedAttrDefs, 0, count);
        nestedAttrDefs[count] = attrDef;
      }
    }

    RenderingContextUtils.pushProperty(context, BC4J_NAMESPACE, ATTR_DEF_PROPERTY,
                                       _ATTR_DEF_LOCAL_PROPERTY, attrDef);
    // Null when the lookup failed, so nested providers start a fresh path rather than extending a
    // broken one.
    RenderingContextUtils.pushProperty(context, BC4J_NAMESPACE, NESTED_ATTR_DEFS_PROPERTY,
                                       _NESTED_ATTR_DEFS_LOCAL_PROPERTY, nestedAttrDefs);
    // Fixed values capture this rendering's definition and path. The enclosing path is passed, not
    // the extended one, because the full name appends this definition itself.
    RenderingContextUtils.pushProperty(
      context, BC4J_NAMESPACE, ATTR_DEF_DATA_PROPERTY, _ATTR_DEF_DATA_LOCAL_PROPERTY,
      new AttrDefDataObjectImpl(new FixedBoundValue(attrDef),
                                new FixedBoundValue(prevAttrDefs)));
  }

  /**
   * Pops what init pushed, in reverse order.
   */
  public void cleanup(RenderingContext context)
  {
    RenderingContextUtils.popProperty(context, BC4J_NAMESPACE, ATTR_DEF_DATA_PROPERTY,
                                      _ATTR_DEF_DATA_LOCAL_PROPERTY);
    RenderingContextUtils.popProperty(context, BC4J_NAMESPACE, NESTED_ATTR_DEFS_PROPERTY,
                                      _NESTED_ATTR_DEFS_LOCAL_PROPERTY);
    RenderingContextUtils.popProperty(context, BC4J_NAMESPACE, ATTR_DEF_PROPERTY,
                                      _ATTR_DEF_LOCAL_PROPERTY);
  }

  /**
   * Returns the data object over the attribute definition in scope, whatever
   * the namespace and name.
   */
  public DataObject getDataObject(RenderingContext context, String namespace, String name)
  {
    // Returns the data object pushed by the innermost active provider of this kind; namespace and
    // name are ignored.
    return (DataObject)context.getProperty(BC4J_NAMESPACE, ATTR_DEF_DATA_PROPERTY);
  }

  private static final Object _ATTR_DEF_LOCAL_PROPERTY = new Object();
  private static final Object _NESTED_ATTR_DEFS_LOCAL_PROPERTY = new Object();
  private static final Object _ATTR_DEF_DATA_LOCAL_PROPERTY = new Object();
}
