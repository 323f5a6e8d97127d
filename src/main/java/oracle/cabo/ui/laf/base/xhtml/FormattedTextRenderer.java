/*
 * Writes text that already carries markup inside a span, and takes the span's style class from the
 * node or, failing that, derives it from styleUsage.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders formatted text: its text, which holds simple HTML markup such as
 * "b", "i" and "br", written into a "span" element of the style class that
 * its styleUsage names.
 */
public class FormattedTextRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "span".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "span";
  }

  /**
   * Returns the style class of the node, or else the one its styleUsage
   * names ("OraInstructionText" for "instruction").
   */
  @Override
  protected Object getStyleClass(
    RenderingContext context,
    UINode           node)
  {
    // A style class set on the node wins over any styleUsage.
    Object styleClass = super.getStyleClass(context, node);
    if (styleClass != null)
      return styleClass;

    Object usage = node.getAttributeValue(context, STYLE_USAGE_ATTR);
    if (usage == null)
      return null;

    String name = usage.toString();
    // An empty styleUsage gives no class, which also keeps charAt(0) below from throwing.
    if (name.length() == 0)
      return null;

    // Only the first letter is capitalized, so "instruction" becomes "OraInstructionText" and
    // "footer" becomes "OraFooterText".
    return "Ora" + Character.toUpperCase(name.charAt(0)) + name.substring(1) +
           "Text";
  }

  /**
   * Writes the text with its markup.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object text = getText(context, node);
    // Written raw, not escaped, so the markup in the text reaches the page as elements; a null
    // text writes nothing.
    if (text != null)
      context.getOutputMethod().writeRawText(text.toString());
  }
}
