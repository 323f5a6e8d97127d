/*
 * Writes a node's text, its preText, its indexed children with betweenText in each gap, and its
 * postText, in that order. Every one of these texts goes out as raw markup with no escaping.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders raw text: its text written into the page as it is, unescaped,
 * then its preText, its indexed children with its betweenText between
 * them, and its postText, also unescaped.
 */
public class RawTextRenderer extends XhtmlLafRenderer
{
  /**
   * Writes the texts and the children.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    _writeRaw(context, getText(context, node));
    _writeRaw(context, node.getAttributeValue(context, PRE_TEXT_ATTR));
    // The inherited rendering writes the children, which places them between preText and postText.
    super.renderContent(context, node);
    _writeRaw(context, node.getAttributeValue(context, POST_TEXT_ATTR));
  }

  /**
   * Writes the betweenText.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    _writeRaw(context, node.getAttributeValue(context, BETWEEN_TEXT_ATTR));
  }

  private static void _writeRaw(
    RenderingContext context,
    Object           text
    ) throws IOException
  {
    if (text != null)
    {
      OutputMethod out = context.getOutputMethod();
      // Any object is written through toString without escaping, so markup in it reaches the page
      // as markup; a null writes nothing.
      out.writeRawText(text.toString());
    }
  }
}
