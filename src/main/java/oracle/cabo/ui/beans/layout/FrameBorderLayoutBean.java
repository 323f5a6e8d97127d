/*
 * Keeps the center frame as the named child "center", which can be reached through the bean's own
 * accessors or through the static pair on any MutableUINode.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for a frameset that lays out frames around a center frame.
 */
public class FrameBorderLayoutBean extends MarlinBean
{
  /**
   * Creates a frame border layout bean.
   */
  public FrameBorderLayoutBean()
  {
    super("frameBorderLayout");
  }

  /**
   * Returns the frame in the center.
   */
  public final UINode getCenter()
  {
    return getNamedChild(null, "center");
  }

  /**
   * Sets the frame in the center.
   */
  public final void setCenter(
    UINode center)
  {
    // The instance and static forms use the same name "center", so a node set by one is read by
    // the other.
    setNamedChild("center", center);
  }

  /**
   * Returns the frame in the center of any node.
   */
  public static UINode getCenter(
    MutableUINode node)
  {
    return node.getNamedChild(null, "center");
  }

  /**
   * Sets the frame in the center of any node.
   */
  public static void setCenter(
    MutableUINode node,
    UINode        center)
  {
    node.setNamedChild("center", center);
  }
}
