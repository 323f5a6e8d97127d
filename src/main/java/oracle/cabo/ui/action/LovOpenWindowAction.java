/*
 * Builds the client script that opens the list-of-values window by filling a LovOpenWindow from
 * the component's attributes and asking it for the script, and tells callers that a trigger is
 * always needed.
 */
package oracle.cabo.ui.action;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.desktop.LovOpenWindow;

/**
 * A client action that opens the list-of-values window of the component,
 * set up from the component's attributes; it needs a trigger, such as a
 * button, beside the component.
 */
public class LovOpenWindowAction extends ClientAction
{
  /**
   * Creates a LovOpenWindowAction.
   */
  public LovOpenWindowAction()
  {
  }

  /**
   * Returns the script that opens the window, followed by a return
   * statement when a return value is given.
   */
  public String getScript(
    RenderingContext context,
    UINode           component,
    Boolean          returnValue)
  {
    LovOpenWindow window = new LovOpenWindow();
    // Fields are copied from this component before the script is requested; a fresh window object
    // on each call keeps one component's values out of another's script.
    window.setFieldsFromNode(context, component);
    window.setAction(true);
    String script = window.getOLWScript(context, (String)null, true, false);
    if (returnValue == null)
      return script;

    // Only a non-null return value adds a return script, so Boolean.FALSE appends
    // FALSE_RETURN_SCRIPT after the opening script.
    return script + (returnValue.booleanValue() ? TRUE_RETURN_SCRIPT
                                                : FALSE_RETURN_SCRIPT);
  }

  /**
   * Returns true: the window is opened from a trigger.
   */
  public boolean isTriggerRequired(
    RenderingContext context,
    UINode           component)
  {
    return true;
  }
}
