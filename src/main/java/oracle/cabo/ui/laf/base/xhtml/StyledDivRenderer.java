/*
 * Gives subclasses a div whose style class falls back to one they supply, and a helper that wraps
 * a named child in a div of its own. Subclasses implement getDefaultStyleClass, and getStyleClass
 * consults it only when the node sets no style class.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Base of the renderers of components that are a "div" element of the
 * node's style class, or else of the default style class that the subclass
 * gives.
 */
public abstract class StyledDivRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "div".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "div";
  }

  /**
   * Returns the style class of the node, or else the default one.
   */
  @Override
  protected Object getStyleClass(
    RenderingContext context,
    UINode           node)
  {
    Object styleClass = super.getStyleClass(context, node);
    // Only a null style class falls back to the default.
    return (styleClass != null)
             ? styleClass
             : getDefaultStyleClass(context, node);
  }

  /**
   * Returns the style class of the element when the node sets none.
   */
  protected abstract Object getDefaultStyleClass(
    RenderingContext context,
    UINode           node);

  /**
   * Renders the named child, if there is one, in a "div" element.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderNamedChildInDiv(
    RenderingContext context,
    UINode           node,
    String           childName
    ) throws IOException
  {
    UINode child = getNamedChild(context, node, childName);
    // A missing child produces no empty div.
    if (child == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("div");
    // The child already fetched is passed along, so it is not looked up a second time.
    renderNamedChild(context, node, child, childName);
    out.endElement("div");
  }
}
