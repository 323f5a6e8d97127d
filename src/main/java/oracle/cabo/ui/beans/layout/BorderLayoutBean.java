/*
 * Wraps a "borderLayout" element that keeps its content in named children, one per region. Each
 * getter and setter pair works on one child slot by a fixed name. The six outer regions are top,
 * bottom, left, right, start and end, and six more regions carry the "inner" prefix. Instance
 * methods act on the bean, and the static versions do the same on any MutableUINode. The name
 * string is the only link between a getter and its setter, so the two must match exactly.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * BEAN: borderLayout.
 * <p>
 * This layout places its content in regions around its edges.
 * <h3>Children:</h3>
 * <ul>
 * <li>top</li>
 * <li>bottom</li>
 * <li>left</li>
 * <li>right</li>
 * <li>start</li>
 * <li>end</li>
 * </ul>
 * <h3>Conditionally Used Children:</h3>
 * <ul>
 * <li>innerTop</li>
 * <li>innerBottom</li>
 * <li>innerLeft</li>
 * <li>innerRight</li>
 * <li>innerStart</li>
 * <li>innerEnd</li>
 * </ul>
 */
public class BorderLayoutBean extends MarlinBean
{
  public BorderLayoutBean()
  {
    super("borderLayout");
  }

  public final UINode getTop()
  {
    // Looks the child up with a null RenderingContext and returns the node stored under "top".
    return getNamedChild(null, "top");
  }

  public final void setTop(UINode uinode)
  {
    // Writes to the same "top" key that getTop reads, so a misspelled name on either side would
    // split them without any error.
    setNamedChild("top", uinode);
  }

  public final UINode getBottom()
  {
    return getNamedChild(null, "bottom");
  }

  public final void setBottom(UINode uinode)
  {
    setNamedChild("bottom", uinode);
  }

  public final UINode getLeft()
  {
    return getNamedChild(null, "left");
  }

  public final void setLeft(UINode uinode)
  {
    setNamedChild("left", uinode);
  }

  public final UINode getRight()
  {
    return getNamedChild(null, "right");
  }

  public final void setRight(UINode uinode)
  {
    setNamedChild("right", uinode);
  }

  /**
   * "start" and "end" are slots of their own, separate from "left" and "right", and nothing here
   * maps one onto the other.
   */
  public final UINode getStart()
  {
    return getNamedChild(null, "start");
  }

  public final void setStart(UINode uinode)
  {
    setNamedChild("start", uinode);
  }

  public final UINode getEnd()
  {
    return getNamedChild(null, "end");
  }

  public final void setEnd(UINode uinode)
  {
    setNamedChild("end", uinode);
  }

  /**
   * "innerTop" is a different key from "top", so setting one never changes the other.
   */
  public final UINode getInnerTop()
  {
    return getNamedChild(null, "innerTop");
  }

  public final void setInnerTop(UINode uinode)
  {
    setNamedChild("innerTop", uinode);
  }

  public final UINode getInnerBottom()
  {
    return getNamedChild(null, "innerBottom");
  }

  public final void setInnerBottom(UINode uinode)
  {
    setNamedChild("innerBottom", uinode);
  }

  /**
   * As with the outer regions, "innerLeft" and "innerStart" are kept apart.
   */
  public final UINode getInnerLeft()
  {
    return getNamedChild(null, "innerLeft");
  }

  public final void setInnerLeft(UINode uinode)
  {
    setNamedChild("innerLeft", uinode);
  }

  public final UINode getInnerRight()
  {
    return getNamedChild(null, "innerRight");
  }

  public final void setInnerRight(UINode uinode)
  {
    setNamedChild("innerRight", uinode);
  }

  public final UINode getInnerStart()
  {
    return getNamedChild(null, "innerStart");
  }

  public final void setInnerStart(UINode uinode)
  {
    setNamedChild("innerStart", uinode);
  }

  public final UINode getInnerEnd()
  {
    return getNamedChild(null, "innerEnd");
  }

  public final void setInnerEnd(UINode uinode)
  {
    setNamedChild("innerEnd", uinode);
  }

  /**
   * These static forms take the node as a parameter, so the same region slots can be read or set
   * on any MutableUINode, not only on a BorderLayoutBean.
   */
  public static UINode getTop(MutableUINode node)
  {
    return node.getNamedChild(null, "top");
  }

  public static void setTop(MutableUINode node, UINode value)
  {
    // Uses the same "top" key as the instance setter, so the two forms can be mixed on one node.
    node.setNamedChild("top", value);
  }

  public static UINode getBottom(MutableUINode node)
  {
    return node.getNamedChild(null, "bottom");
  }

  public static void setBottom(MutableUINode node, UINode value)
  {
    node.setNamedChild("bottom", value);
  }

  public static UINode getLeft(MutableUINode node)
  {
    return node.getNamedChild(null, "left");
  }

  public static void setLeft(MutableUINode node, UINode value)
  {
    node.setNamedChild("left", value);
  }

  public static UINode getRight(MutableUINode node)
  {
    return node.getNamedChild(null, "right");
  }

  public static void setRight(MutableUINode node, UINode value)
  {
    node.setNamedChild("right", value);
  }

  /**
   * Reads the child with a null RenderingContext, just as the instance getter does.
   */
  public static UINode getStart(MutableUINode node)
  {
    return node.getNamedChild(null, "start");
  }

  public static void setStart(MutableUINode node, UINode value)
  {
    node.setNamedChild("start", value);
  }

  public static UINode getEnd(MutableUINode node)
  {
    return node.getNamedChild(null, "end");
  }

  public static void setEnd(MutableUINode node, UINode value)
  {
    node.setNamedChild("end", value);
  }

  public static UINode getInnerTop(MutableUINode node)
  {
    return node.getNamedChild(null, "innerTop");
  }

  public static void setInnerTop(MutableUINode node, UINode value)
  {
    node.setNamedChild("innerTop", value);
  }

  public static UINode getInnerBottom(MutableUINode node)
  {
    return node.getNamedChild(null, "innerBottom");
  }

  public static void setInnerBottom(MutableUINode node, UINode value)
  {
    node.setNamedChild("innerBottom", value);
  }

  public static UINode getInnerLeft(MutableUINode node)
  {
    return node.getNamedChild(null, "innerLeft");
  }

  public static void setInnerLeft(MutableUINode node, UINode value)
  {
    node.setNamedChild("innerLeft", value);
  }

  public static UINode getInnerRight(MutableUINode node)
  {
    return node.getNamedChild(null, "innerRight");
  }

  public static void setInnerRight(MutableUINode node, UINode value)
  {
    node.setNamedChild("innerRight", value);
  }

  public static UINode getInnerStart(MutableUINode node)
  {
    return node.getNamedChild(null, "innerStart");
  }

  public static void setInnerStart(MutableUINode node, UINode value)
  {
    node.setNamedChild("innerStart", value);
  }

  public static UINode getInnerEnd(MutableUINode node)
  {
    return node.getNamedChild(null, "innerEnd");
  }

  public static void setInnerEnd(MutableUINode node, UINode value)
  {
    node.setNamedChild("innerEnd", value);
  }

  /**
   * The inheriting flag is unused; only localName reaches MarlinBean, so a subclass can render
   * under another element name.
   */
  protected BorderLayoutBean(           boolean inheriting, String localName)
  {
    super(localName);
  }
}
