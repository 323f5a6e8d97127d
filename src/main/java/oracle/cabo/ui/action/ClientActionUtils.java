package oracle.cabo.ui.action;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.Parameter;

/**
 * Utilities used for providing support for client action behavior.
 */
public class ClientActionUtils
{


  /**
   * Gets the primary client action attribute for the given node.
   *
   * @param context - RenderingContext for the current request.
   * @param node - UINode for which the primary client action is queried.
   * @return ClientAction
   */
  public static ClientAction getPrimaryClientAction(
    RenderingContext context,
    UINode           node)
  {
    // The cast throws ClassCastException if the attribute holds anything other than a
    // ClientAction; a null value passes through as null.
    return (ClientAction)node.getAttributeValue(context,
                                                UIConstants.PRIMARY_CLIENT_ACTION_ATTR);

  }


  /**
   * Appends parameters on to a url.
   */
  public static String appendURLParameters(
    RenderingContext context,
    String           url,
    Parameter[]      parameters)
  {
    // Delegates to ActionUtils so both classes build parameterized URLs the same way.
    return ActionUtils.appendURLParameters(
      context,
      url,
      parameters);
  }

}
