/*
 * Stores the header title as the text attribute and leaves the content in the indexed children;
 * the static pair reads and writes the same attribute on any MutableUINode.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for a header: a title text over the content held in its indexed
 * children.
 */
public class HeaderBean extends MarlinBean
{
  /**
   * Creates a header bean.
   */
  public HeaderBean()
  {
    super("header");
  }

  /**
   * Returns the text of the header.
   */
  public final String getText()
  {
    // An unset title reads as null, because resolveString is given no default here.
    return resolveString(getAttributeValue(TEXT_ATTR));
  }

  /**
   * Sets the text of the header.
   */
  public final void setText(
    String text)
  {
    setAttributeValue(TEXT_ATTR, text);
  }

  /**
   * Returns the header text of any node.
   */
  public static String getText(
    MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, TEXT_ATTR));
  }

  /**
   * Sets the header text of any node.
   */
  public static void setText(
    MutableUINode node,
    String        text)
  {
    node.setAttributeValue(TEXT_ATTR, text);
  }

  /**
   * Creates a subclass bean of the given local name; the flag only tells
   * this constructor apart from the public one.
   */
  protected HeaderBean(
    boolean ignored,
    String  localName)
  {
    // Subclasses pass their own local name here, which keeps the text accessors under a different
    // element.
    super(localName);
  }
}
