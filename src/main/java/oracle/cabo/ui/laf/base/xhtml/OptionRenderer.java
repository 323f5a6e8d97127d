package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders an option outside a choice: an "option" element with its value,
 * holding its text, selected if its selected attribute is true.
 */
public class OptionRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "option".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "option";
  }

  /**
   * Writes the value and whether the option is selected or disabled.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(context, node);
    OutputMethod out = context.getOutputMethod();
    renderAttribute(context, "value", node.getAttributeValue(context, VALUE_ATTR));
    if (isSelected(context, node))
      out.writeAttribute("selected", Boolean.TRUE);
    if (isDisabled(context, node))
      out.writeAttribute("disabled", Boolean.TRUE);
  }

  /**
   * Writes the text of the option.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object text = getText(context, node);
    if (text != null)
      context.getOutputMethod().writeText(text);
  }
}
