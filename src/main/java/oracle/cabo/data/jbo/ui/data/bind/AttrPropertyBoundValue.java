/*
 * Resolves its name, fixed or bound, as a key on the attrData data object in the rendering
 * context, and gives null when no such object is in scope.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Returns a property from the current attribute data object.
 */
public class AttrPropertyBoundValue extends BasePropertyBoundValue
  implements JboUIConstants
{
  public Object getValue(RenderingContext context)
  {
    DataObject attr = (DataObject)
      context.getProperty("http://xmlns.oracle.com/uix/bc4j", "attrData");

    String key = getName(context);

    return (attr != null)
        ? attr.selectValue(context, key)
        : null;
  }
}
