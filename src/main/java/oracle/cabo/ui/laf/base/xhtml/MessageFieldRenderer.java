/*
 * Wraps a field in a div and hands the field itself to another renderer, found by name.
 * _getFieldRenderer strips the "message" prefix from the node's local name and asks the context's
 * RendererManager for the renderer of the rest, in the same namespace. That renderer gets the same
 * node, so the inner component reads its attributes from the message node. The label, the message
 * and the tip are written around it with fixed style classes.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a component with a prompt and a message (messageTextInput,
 * messageChoice, messageCheckBox and the others whose name is "message"
 * and that of the component they show, and inlineMessage): a "div" element
 * holding its prompt as a label (marked with "*" if a value is required),
 * the component rendered by the renderer of the component it shows (an
 * inlineMessage shows its indexed children), then its message and its tip.
 */
public class MessageFieldRenderer extends XhtmlLafRenderer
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
   * Writes the style class of the node, or else "OraMessageField"; the
   * other attributes are the component's.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // super.renderAttributes is not called, so the div gets no id or handlers of its own.
    renderStyleClassAttribute(context, _STYLE_CLASS);
  }

  /**
   * Writes the prompt, the component, the message and the tip.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    Object prompt = node.getAttributeValue(context, PROMPT_ATTR);
    if (prompt != null)
    {
      out.startElement("label");
      Object id = node.getAttributeValue(context, ID_ATTR);
      // The id goes through context.transformName before it becomes "for"; with no id, the label
      // is tied to no element.
      if (id != null)
        out.writeAttribute("for", context.transformName(id.toString()));
      renderStyleClassAttribute(context, _PROMPT_STYLE_CLASS);
      // Only the exact string "yes" marks the prompt as required; Boolean.TRUE or any other value
      // adds no asterisk.
      if ("yes".equals(node.getAttributeValue(context, REQUIRED_ATTR)))
        out.writeText("* ");
      out.writeText(prompt);
      out.endElement("label");
      out.writeText(" ");
    }

    Renderer renderer = _getFieldRenderer(context, node);
    // When no renderer is found for the shown component, as for inlineMessage, the node's indexed
    // children are rendered instead.
    if (renderer == null)
      super.renderContent(context, node);
    else
      renderer.render(context, node);

    _renderText(context, node.getAttributeValue(context, MESSAGE_ATTR),
                _MESSAGE_STYLE_CLASS);
    _renderText(context, node.getAttributeValue(context, TIP_ATTR),
                _TIP_STYLE_CLASS);
  }

  // The renderer of the component shown: for "messageTextInput" that of
  // "textInput"
  private static Renderer _getFieldRenderer(
    RenderingContext context,
    UINode           node)
  {
    String name = node.getLocalName();
    // A name that does not start with "message", or is exactly "message", has no inner component;
    // "inlineMessage" takes this path.
    if (!name.startsWith(_PREFIX) || (name.length() == _PREFIX.length()))
      return null;

    RendererManager manager = context.getRendererManager();
    // Without a renderer manager the children are rendered, just as when no name matches.
    if (manager == null)
      return null;

    // Example: "messageChoice" drops its seven-character prefix and lower-cases the next letter,
    // giving "choice".
    String fieldName =
      Character.toLowerCase(name.charAt(_PREFIX.length())) +
      name.substring(_PREFIX.length() + 1);
    // A null result here also falls back to rendering the children.
    return manager.getRenderer(node.getNamespaceURI(), fieldName);
  }

  private static void _renderText(
    RenderingContext context,
    Object           text,
    String           styleClass
    ) throws IOException
  {
    // Null text writes nothing, so a field without a message or tip gets no empty divs.
    if (text == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("div");
    renderStyleClassAttribute(context, styleClass);
    out.writeText(text);
    out.endElement("div");
  }

  private static final String _PREFIX = "message";
  private static final String _STYLE_CLASS = "OraMessageField";
  private static final String _PROMPT_STYLE_CLASS = "OraPrompt";
  private static final String _MESSAGE_STYLE_CLASS = "OraInlineMessage";
  private static final String _TIP_STYLE_CLASS = "OraInlineInfo";
}
