/*
 * Renders a styled div whose inline style falls back to one built from the width attribute, and
 * which writes an optional title div ahead of the children the superclass renders. getInlineStyle
 * builds a width style only when no explicit inline style is set, so an explicit style always wins
 * and the width is then ignored. renderContent writes the title before calling the superclass, so
 * the title always precedes the indexed children.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a content container: a "div" element of its width holding its
 * text as a title and then its indexed children.
 */
public class ContentContainerRenderer extends StyledDivRenderer
{
  /**
   * Returns "OraContentContainer".
   */
  @Override
  protected Object getDefaultStyleClass(
    RenderingContext context,
    UINode           node)
  {
    return _STYLE_CLASS;
  }

  /**
   * Returns the inline style of the node, or else one setting its width.
   */
  @Override
  protected Object getInlineStyle(
    RenderingContext context,
    UINode           node)
  {
    Object style = super.getInlineStyle(context, node);
    Object width = node.getAttributeValue(context, WIDTH_ATTR);
    // An explicit inline style is returned unchanged even when a width is also set; with neither
    // of them the result is null.
    if ((style != null) || (width == null))
      return style;

    String value = width.toString();
    // A width ending in a digit gets a pixel unit: 300 becomes "width:300px", while "50%" or
    // "10em" pass through as "width:50%" and "width:10em".
    if (Character.isDigit(value.charAt(value.length() - 1)))
      value = value + "px";

    return "width:" + value;
  }

  /**
   * Writes the title, then the indexed children.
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
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("div");
      renderStyleClassAttribute(context, _TITLE_STYLE_CLASS);
      out.writeText(text);
      out.endElement("div");
    }

    // The superclass writes the indexed children after the title div.
    super.renderContent(context, node);
  }

  private static final String _STYLE_CLASS = "OraContentContainer";
  private static final String _TITLE_STYLE_CLASS = "OraContentContainerHeader";
}
