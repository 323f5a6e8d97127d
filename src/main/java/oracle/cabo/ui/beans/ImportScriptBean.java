/*
 * Represents an importScript node whose only attribute is an array of names. Names can be set as a
 * whole array or as one string, which is wrapped in a one-element array, and the static utilities
 * do the same to any MutableUINode.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

public class ImportScriptBean extends BaseMutableUINode
{
  public ImportScriptBean()
  {
    super("http://xmlns.oracle.com/uix/ui",
          "importScript");
  }

  public final String[] getNames()
  {
    return (String []) getAttributeValue(UIConstants.NAMES_ATTR);
  }

  public final void setNames(
    String [] names
    )
  {
    setAttributeValue(UIConstants.NAMES_ATTR, names);
  }

  public final void setNames(
    String names
    )
  {
    // Stores the String as a one-element array, in the attribute the array setter also
    // uses.
    setAttributeValue(UIConstants.NAMES_ATTR,
                      (names == null) ? null : new String[] { names });
  }

  // ---- ImportScriptBean Utilities

  public static String [] getNames(
    MutableUINode node
    )
  {
    return (String []) node.getAttributeValue(null, UIConstants.NAMES_ATTR);
  }

  public static void setNames(
    MutableUINode node,
    String [] names
    )
  {
    node.setAttributeValue(UIConstants.NAMES_ATTR, names);
  }

  public static void setNames(
    MutableUINode node,
    String names
    )
  {
    // Static twin of the one-string setter: a null name clears the attribute by storing null, not
    // an array holding null.
    node.setAttributeValue(UIConstants.NAMES_ATTR,
                           (names == null) ? null : new String[] { names });
  }

  protected ImportScriptBean(boolean foo, String namespace)
  {
    // Keeps the UI namespace URI and takes the string as the local name.
    super("http://xmlns.oracle.com/uix/ui", namespace);
  }

}
