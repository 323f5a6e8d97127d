/*
 * Reads the attribute definition that a data provider has set in the BC4J namespace of the
 * context, so renderers need not know which provider set it.
 */
package oracle.cabo.data.jbo.ui.bind;

import oracle.cabo.data.jbo.JboConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.jbo.AttributeDef;

/**
 * Gets the objects of the data layer that the data providers put in scope
 * while a page renders.
 */
public final class UIBindingUtils implements JboConstants
{
  /**
   * Returns the attribute definition in scope, or null if there is none.
   */
  public static AttributeDef getAttributeDef(RenderingContext context)
  {
    // A ClassCastException follows if another kind of object is stored under this key.
    return (AttributeDef)context.getProperty(BC4J_NAMESPACE, ATTR_DEF_PROPERTY);
  }

  private UIBindingUtils()
  {
  }
}
