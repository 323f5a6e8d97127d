/*
 * Resolves its name, fixed or bound, as a key on the attrDefData data object in the rendering
 * context; with no such object in scope the value is null.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Returns a property from the current attribute definition data object.
 */
public class AttrDefPropertyBoundValue extends BasePropertyBoundValue
  implements JboUIConstants
{
  public Object getValue(RenderingContext context)
  {
    DataObject def = (DataObject)
      context.getProperty("http://xmlns.oracle.com/uix/bc4j", "attrDefData");

    String key = getName(context);

    return (def != null)
        ? def.selectValue(context, key)
        : null;
  }
}
