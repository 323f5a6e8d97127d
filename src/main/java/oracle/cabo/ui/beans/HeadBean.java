/*
 * Represents a head element that carries just a title attribute, set either as a literal string or
 * as a resource bundle lookup, with matching static utilities for any MutableUINode.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * Bean for the <CODE>head</CODE> element.
 */
public class HeadBean extends MarlinBean
{
  public HeadBean()
  {
    super("head");
  }

  public final String getTitle()
  {
    return resolveString(getAttributeValue(UIConstants.TITLE_ATTR));
  }

  public final void setTitle(
    String s
    )
  {
    setAttributeValue(UIConstants.TITLE_ATTR, s);
  }

  public final void setTranslatableTitle(
    String path,
    String key
    )
  {
    // Both title setters write the same attribute, so a bundle lookup set here replaces a literal
    // title and vice versa.
    setAttributeValue(UIConstants.TITLE_ATTR,
                      new BundleBoundValue(path, key));
  }

  public static String getTitle(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.TITLE_ATTR));
  }

  public static void setTitle(
    MutableUINode node,
    String text
    )
  {
    node.setAttributeValue(UIConstants.TITLE_ATTR, text);
  }

  public static void setTranslatableTitle(
    MutableUINode node,
    String path,
    String key
    )
  {
    node.setAttributeValue(UIConstants.TITLE_ATTR,
                           new BundleBoundValue(path, key));
  }


  protected HeadBean(boolean foo, String namespace)
  {
    // Uses the given string as the local name instead of head.
    super(namespace);
  }

}
