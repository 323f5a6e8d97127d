/*
 * Adds two key and value pairs after the ones FireAction builds for an event: the encoded name
 * "partialTargets" with the target IDs joined by single spaces, and the encoded name "partial"
 * with "true". It also reports itself as partial through isPartial.
 */
package oracle.cabo.ui.action;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A FireAction that fires its event as a partial page event, so that only
 * the target components are rendered again; the IDs of the targets are
 * sent, separated by spaces, as "partialTargets".
 */
public class FirePartialAction extends FireAction
{
  /**
   * Creates a FirePartialAction.
   */
  public FirePartialAction()
  {
  }

  /**
   * Returns the IDs of the components rendered again.
   */
  public String[] getTargets()
  {
    return _targets;
  }

  /**
   * Sets the IDs of the components rendered again.
   */
  public void setTargets(String[] targets)
  {
    _targets = targets;
  }

  String[] getKeysAndValues(RenderingContext context, UINode component)
  {
    String[] base = super.getKeysAndValues(context, component);
    // Four slots follow the inherited entries: two keys, each followed by its value.
    String[] keysAndValues = new String[base.length + 4];
    System.arraycopy(base, 0, keysAndValues, 0, base.length);

    StringBuffer targets = new StringBuffer();
    // A null target array counts as empty and gives an empty value; targets {"a", "b"} give "a b".
    for (int i = 0; (_targets != null) && (i < _targets.length); i++)
    {
      if (i > 0)
        targets.append(' ');
      targets.append(_targets[i]);
    }

    // The key names pass through the context's URL encoder, but the joined IDs and "true" are
    // stored without encoding.
    keysAndValues[base.length] =
      context.getURLEncoder().encodeParameter("partialTargets");
    keysAndValues[base.length + 1] = targets.toString();
    keysAndValues[base.length + 2] =
      context.getURLEncoder().encodeParameter("partial");
    keysAndValues[base.length + 3] = "true";
    return keysAndValues;
  }

  boolean isPartial()
  {
    return true;
  }

  private String[] _targets;
}
