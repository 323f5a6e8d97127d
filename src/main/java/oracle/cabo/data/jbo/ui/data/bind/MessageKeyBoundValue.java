/*
 * Produces a message key for the current attribute: the fullName of the attrDefData data object.
 * It is read only when both a row and an attribute definition are in the rendering context. A
 * missing row is logged and gives null; a missing definition gives null without logging.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.data.bind.NestedBoundValue;
import oracle.jbo.AttributeDef;
import oracle.jbo.Row;

public class MessageKeyBoundValue implements BoundValue, JboUIConstants {
  public Object getValue(RenderingContext context) {
    Row    row     = (Row)        context.getProperty("http://xmlns.oracle.com/uix/bc4j", "row");
    if (row == null) {
      _log(context, "No row is in scope");
      return null;
    }

    AttributeDef attrDef = (AttributeDef)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "attrDef");
    if (attrDef == null) {
      return null;
    }
    return (String) _FULL_ATTR_DEF_NAME.getValue(context);
  }
  
  /**
   * The class holds no instance state, so one shared instance serves all callers.
   */
  public static final BoundValue sharedInstance()
  {
    return _sInstance;
  }
  
  private static void _log(RenderingContext context, String message) {
    context.getErrorLog().log(message,
                              null,
                              2);
  }

  private static final BoundValue _sInstance = new MessageKeyBoundValue();

  /**
   * Selects fullName from whatever attrDefData the context holds at evaluation time.
   */
  private static final BoundValue _FULL_ATTR_DEF_NAME =
    new NestedBoundValue("fullName",
                         new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/bc4j", "attrDefData"));
}
