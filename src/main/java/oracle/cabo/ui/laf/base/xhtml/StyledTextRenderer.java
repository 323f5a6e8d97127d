/*
 * Renders text as a span, or as an anchor when a destination is set, with the primary client
 * action chained into onclick. getElementName and renderAttributes each read the destination
 * attribute, so the element name and the href agree. renderContent writes the text, cut to
 * truncateAt characters when that is set.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders a styled text: its text in a "span" element of its style class,
 * or, if it has a destination, in a link to it.
 */
public class StyledTextRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "a" if the text has a destination, else "span".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return (_getDestination(context, node) == null) ? "span" : "a";
  }

  /**
   * Writes what the primary client action needs, then starts the element.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The dependencies are written before super.prerender starts the element, so any markup they
    // emit lands before the span or anchor and not inside it.
    renderClientActionDependencies(context, node);
    super.prerender(context, node);
  }

  /**
   * Returns the onclick handler: the onClick attribute followed by the
   * script of the primary client action.
   */
  @Override
  protected Object getOnClick(
    RenderingContext context,
    UINode           node)
  {
    // The node's own onClick comes first in the chained handler, then the client action script.
    return getChainedClientActionScript(context, node,
                                        super.getOnClick(context, node),
                                        Boolean.FALSE);
  }

  /**
   * Writes the attributes of the element, with the destination of a link.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(context, node);
    Object destination = _getDestination(context, node);
    if (destination != null)
    {
      // The access key is written only on links; a plain span gets none.
      renderEncodedURIAttribute(context, "href", destination);
      renderAttribute(context, node, "accesskey", ACCESS_KEY_ATTR);
    }
  }

  /**
   * Writes the text, cut after truncateAt characters if that is set.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object text = getText(context, node);
    if (text == null)
      return;

    String string = text.toString();
    // Zero, the default, or a negative value turns truncation off.
    int truncateAt = getIntAttributeValue(context, node, TRUNCATE_AT_ATTR, 0);
    if ((truncateAt > 0) && (string.length() > truncateAt))
      string = string.substring(0, truncateAt) + "...";

    context.getOutputMethod().writeText(string);
  }

  private static Object _getDestination(
    RenderingContext context,
    UINode           node)
  {
    // Any non-null value turns the text into a link.
    return node.getAttributeValue(context, DESTINATION_ATTR);
  }
}
