/*
 * Renders a disclosure link that switches a section between shown and hidden. The outer div
 * carries only the node's ID. The other attributes go on the prompt element opened and closed by
 * renderPromptStart and renderPromptEnd, which choose the same element from the same flags. Inside
 * the prompt sits one link to the node's destination; both its text and its title depend on the
 * disclosed state. The children are written after the prompt, and only in the disclosed state.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a hideShow: a "div" element of its ID holding its prompt, a link
 * to its destination (which discloses or hides the contents) whose text is
 * its disclosedText or undisclosedText (by default the translations of
 * HIDE_SHOW_DISCLOSED and HIDE_SHOW_UNDISCLOSED), and, when it is
 * disclosed, its indexed children.
 */
public class HideShowRenderer extends HtmlLafRenderer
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
   * Writes the ID; the other attributes go on the prompt.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Rendering only the ID here stops the ID from appearing on both the div and the prompt, since
    // the prompt gets every attribute except the ID.
    renderID(context, node);
  }

  /**
   * Writes the prompt, then the children if the hideShow is disclosed.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Only Boolean.TRUE counts as disclosed; a missing value, a String "true" or any other object
    // leaves the section undisclosed.
    boolean disclosed =
      Boolean.TRUE.equals(node.getAttributeValue(context, DISCLOSED_ATTR));

    // Here the prompt is neither a title, inline nor in a header, so it becomes a div.
    renderPromptStart(context, node, false, false, false);

    Object text = node.getAttributeValue(context, disclosed
                                                    ? _DISCLOSED_TEXT_ATTR
                                                    : _UNDISCLOSED_TEXT_ATTR);
    // The node's own text takes precedence; the translated default is used only when that
    // attribute is unset.
    if (text == null)
      text = getTranslatedString(context, disclosed ? _DISCLOSED_KEY
                                                    : _UNDISCLOSED_KEY);

    OutputMethod out = context.getOutputMethod();
    out.startElement("a");
    Object destination = node.getAttributeValue(context, DESTINATION_ATTR);
    // The link always points to the same destination; the destination decides what switching the
    // state does.
    renderEncodedURIAttribute(context, "href", destination);
    // The title describes the current state from its own translation key, separately from the link
    // text.
    renderAttribute(context, "title",
                    getTranslatedString(context, disclosed ? _DISCLOSED_ALT_KEY
                                                           : _UNDISCLOSED_ALT_KEY));
    // If there is neither an attribute nor a translation, the link is written with no text.
    if (text != null)
      out.writeText(text);
    out.endElement("a");

    renderPromptEnd(context, node, false, false, false);

    // The parent class renders the indexed children inside the div after the prompt.
    if (disclosed)
      super.renderContent(context, node);
  }

  /**
   * Starts the element of the prompt: a "span" when inline or in a
   * header, else a "div", with the attributes of the node but its ID.
   * @param isTitle true if the prompt is the title of what it shows
   * @param inline true if the prompt is part of a line of text
   * @param inHeader true if the prompt is in a header
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderPromptStart(
    RenderingContext context,
    UINode           node,
    boolean          isTitle,
    boolean          inline,
    boolean          inHeader
    ) throws IOException
  {
    // Subclasses can pass other flags; the same flags must reach renderPromptEnd so that the
    // element opened here is the one closed there.
    context.getOutputMethod().startElement((inline || inHeader) ? "span"
                                                                : "div");
    renderAttributesExceptID(context, node);
  }

  /**
   * Ends the element that renderPromptStart() started.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderPromptEnd(
    RenderingContext context,
    UINode           node,
    boolean          isTitle,
    boolean          inline,
    boolean          inHeader
    ) throws IOException
  {
    // Chooses the element by the same rule as renderPromptStart, so that matching flags close the
    // element that was opened.
    context.getOutputMethod().endElement((inline || inHeader) ? "span"
                                                              : "div");
  }

  private static final AttributeKey _DISCLOSED_TEXT_ATTR =
    AttributeKey.getAttributeKey("disclosedText");
  private static final AttributeKey _UNDISCLOSED_TEXT_ATTR =
    AttributeKey.getAttributeKey("undisclosedText");

  private static final String _DISCLOSED_KEY = "HIDE_SHOW_DISCLOSED";
  private static final String _UNDISCLOSED_KEY = "HIDE_SHOW_UNDISCLOSED";
  private static final String _DISCLOSED_ALT_KEY = "HIDE_SHOW_DISCLOSED_ALT";
  private static final String _UNDISCLOSED_ALT_KEY = "HIDE_SHOW_UNDISCLOSED_ALT";
}
