/*
 * Resolves its name, fixed or bound, as a key on the rowData data object in the rendering context,
 * and returns null when no row data is in scope.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Returns a property from the current row data object.
 */
public class RowPropertyBoundValue extends BasePropertyBoundValue
  implements JboUIConstants
{
  public Object getValue(RenderingContext context)
  {
    DataObject row = (DataObject)
      context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowData");

    String key = getName(context);

    return (row != null)
        ? row.selectValue(context, key)
        : null;
  }
}
