/*
 * Keeps the node drawn between the stacked children as the named child "separator", apart from the
 * indexed children that are stacked; the instance and static accessors share that name.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean that lays out its indexed children one above the other, with the
 * named child "separator", if any, between them.
 */
public class StackLayoutBean extends MarlinBean
{
  /**
   * Creates a stack layout bean.
   */
  public StackLayoutBean()
  {
    super("stackLayout");
  }

  /**
   * Returns the node rendered between the children.
   */
  public final UINode getSeparator()
  {
    return getNamedChild(null, "separator");
  }

  /**
   * Sets the node rendered between the children.
   */
  public final void setSeparator(
    UINode separator)
  {
    // The separator is held in a named-child slot, apart from the indexed children being stacked.
    setNamedChild("separator", separator);
  }

  /**
   * Returns the separator of any node.
   */
  public static UINode getSeparator(
    MutableUINode node)
  {
    return node.getNamedChild(null, "separator");
  }

  /**
   * Sets the separator of any node.
   */
  public static void setSeparator(
    MutableUINode node,
    UINode        separator)
  {
    node.setNamedChild("separator", separator);
  }

  /**
   * Creates a subclass bean of the given local name; the flag only tells
   * this constructor apart from the public one.
   */
  protected StackLayoutBean(
    boolean ignored,
    String  localName)
  {
    // A subclass that passes its own local name keeps the separator accessors under a different
    // element.
    super(localName);
  }
}
