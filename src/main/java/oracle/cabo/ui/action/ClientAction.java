package oracle.cabo.ui.action;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.Parameter;

/**
 * Provides support for implementing client side behavior for a UINode's
 * primary ClientAction attribute.
 *
 * @see ClientActionUtils
 */
abstract public class ClientAction
{

  /**
   * Package-private script fragments that end a script block with a fixed true or false result.
   */
  static final String TRUE_RETURN_SCRIPT  = "return true;";
  static final String FALSE_RETURN_SCRIPT = "return false;";


  /**
   * Returns a script to perform the client action.
   * @param context RenderingContext for the rendering
   * @param component UINode which has its client action primary attribute set to this clientAction.
   * @param returnValue The return value of the script block written
   * @return String script performing the client action
   */
  abstract public String getScript(
    RenderingContext context,
    UINode           component,
    java.lang.Boolean      returnValue);

  /**
   * Writes anything the script from getScript depends on. The default writes nothing, so
   * subclasses without dependencies need not override it.
   */
  public void writeDependencies(
    RenderingContext context,
    UINode           component
    )
    throws IOException
  {
    // does nothing by default
  }

  /**
   * Indicates if the client action requires a trigger component like a button or
   * hyperlink. Implementers returning true will need to provide their own renderTrigger function.
   *
   * @param context RenderingContext for the rendering
   * @param component UINode which has its client action primary attribute set to this clientAction.
   * @return boolean  true if a trigger is required
   */
  public boolean isTriggerRequired(
    RenderingContext context,
    UINode           component)
  {
    // By default no trigger is needed, so the empty renderTrigger defaults are enough. A subclass
    // returning true must also override renderTrigger.
    return false ;
  }

  /**
   * Writes out a trigger (button, hyperlink, etc.) for performing the
   * client action.
   *
   * @param context RenderingContext for the rendering
   * @param component UINode which has its client action primary attribute set to this clientAction.
   * @throws IOException if an I/O error occurs during rendering
   */
  public void renderTrigger(
    RenderingContext context,
    UINode           component)
    throws IOException
  {
  }

  /**
   * Writes out a trigger (button, hyperlink, etc.) for performing the
   * client action.
   * @param context RenderingContext for the rendering
   * @param component UINode which has its client action primary attribute set to this clientAction.
   * @param params  render parameters if any for this triggering action.
   * @throws IOException if an I/O error occurs during rendering
   */
  public void renderTrigger(
    RenderingContext context,
    UINode           component,
    Object params)
    throws IOException
  {
  }



  /**
   * Gets the parameters associated with the given client action.
   *
   * @param context RenderingContext for the rendering
   * @param component UINode which has its client action primary attribute set to this clientAction.
   * @return parameters if any, otherwise null
   */
  public Parameter[] getParameters(
    RenderingContext context,
    UINode           component)
  {
    // Null, not an empty array, means no parameters, so callers must check for null.
    return null;
  }




   /**
    * Returns a boolean which determines if the ClientAction
    * should be activated on an "event" or by the implementer
    * as a "return value" from a script.
    *
    * @param context RenderingContext for the rendering
    * @param component UINode the clientAction is being rendered for
    */
  public boolean renderAsEvent(
    RenderingContext context,
    UINode           component)
  {
    // By default the action runs on an event. Subclasses return false when the script is used as a
    // return value instead.
    return true;
  }

}
