/*
 * Wraps an "include" element whose NODE_ATTR attribute holds the content to include, either as a
 * UINode or as a binding. Instance methods read and write that attribute on the bean itself, and
 * the static methods do the same on any MutableUINode. Every setter writes the same key, so the
 * last call decides what is stored. IncludeNodeProxy uses the attribute as included content only
 * when it evaluates to a UINode.
 */
package oracle.cabo.ui.beans.include;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * BEAN: IncludeBean.
 * <p>
 * The include element allows us to include a piece of content defined elsewhere.
 */
public class IncludeBean extends MarlinBean
{
  public IncludeBean()
  {
    super("include");
  }

  public final UINode getNode()
  {
    // The cast throws ClassCastException if the stored value, as returned here, is not a UINode.
    return (UINode) getAttributeValue(UIConstants.NODE_ATTR);
  }

  public final void setNode(UINode node)
  {
    setAttributeValue(UIConstants.NODE_ATTR, node);
  }

  public final void setNodeBinding(final BoundValue value)
  {
    setAttributeValue(UIConstants.NODE_ATTR, value);
  }

  public final void setNodeBinding(Object path)
  {
    // Builds a DataBoundValue from the path alone, while the three-argument overload also passes
    // model and version.
    setAttributeValue(UIConstants.NODE_ATTR, new DataBoundValue(path));
  }

  public final void setNodeBinding(
    String model,
    String modelVersion,
    Object path)
  {
    setAttributeValue(UIConstants.NODE_ATTR, new DataBoundValue(model, modelVersion, path));
  }

  public static UINode getNode(MutableUINode node)
  {
    // Reads with a null RenderingContext, unlike IncludeNodeProxy, which passes the current one.
    return (UINode) node.getAttributeValue(null, UIConstants.NODE_ATTR);
  }

  public static void setNode(MutableUINode node, UINode value)
  {
    node.setAttributeValue(UIConstants.NODE_ATTR,
                           value);
  }

  public static void setNodeBinding(MutableUINode node, final BoundValue value)
  {
    node.setAttributeValue(UIConstants.NODE_ATTR, value);
  }

  public static void setNodeBinding(MutableUINode node, Object path)
  {
    node.setAttributeValue(UIConstants.NODE_ATTR, new DataBoundValue(path));
  }

  public static void setNodeBinding(
    MutableUINode node,
    String model,
    String modelVersion,
    Object path)
  {
    node.setAttributeValue(UIConstants.NODE_ATTR, new DataBoundValue(model, modelVersion, path));
  }

  /**
   * The inheriting flag is ignored; only localName reaches MarlinBean.
   */
  protected IncludeBean(boolean inheriting,
                            String localName)
  {
    super(localName);
  }
}
