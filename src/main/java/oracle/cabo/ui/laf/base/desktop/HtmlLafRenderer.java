/*
 * Provides the helpers that the desktop HTML renderers share, on top of the XHTML base renderer.
 * renderIndexedChildren works out the selected child once, with getResolvedSelectedIndex, and
 * passes it with the child count to the six-argument renderIndexedChild for each non-null child. A
 * subclass therefore styles a child by its selection state by overriding that one method. The
 * related-links pair must be called start then end around the links, and both write markup only in
 * screen reader mode. The browser checks compare the agent's application code, which counts as
 * unknown when the context has no agent.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * The base of the renderers that write HTML for desktop browsers: it tells
 * the browsers apart, renders the indexed children knowing which of them is
 * selected, and writes place holders and the blocks that hold related links.
 */
public class HtmlLafRenderer extends XhtmlLafRenderer implements HtmlLafConstants
{
  /**
   * Creates the renderer.
   */
  public HtmlLafRenderer()
  {
  }

  /**
   * Returns true if the agent is Netscape Navigator.
   */
  public static boolean isNetscape(RenderingContext context)
  {
    return _getAgentApplication(context) == Agent.APPLICATION_NETSCAPE;
  }

  /**
   * Returns true if the agent is Internet Explorer.
   */
  public static boolean isIE(RenderingContext context)
  {
    return _getAgentApplication(context) == Agent.APPLICATION_IEXPLORER;
  }

  /**
   * Renders the indexed children of the node, each with
   * renderIndexedChild(context, node, index, selectedAttrDefault,
   * selectedIndex, maxLength), and renderBetweenIndexedChildren() before
   * each child but the first.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderIndexedChildren(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The count includes empty slots, which the loop below skips.
    int count = node.getIndexedChildCount(context);
    if (count == 0)
      return;

    // The selection is resolved once for the whole pass rather than once for each child, so every
    // child sees the same index.
    int selectedIndex = getResolvedSelectedIndex(context, node);
    boolean first = true;
    for (int i = 0; i < count; i++)
    {
      // A null slot writes nothing and also produces no separator, so separators fall only between
      // children that are rendered.
      if (node.getIndexedChild(context, i) == null)
        continue;

      // The separator goes before every rendered child but the first, so three rendered children
      // get two separators, whatever their indices are.
      if (first)
        first = false;
      else
        renderBetweenIndexedChildren(context, node, i);

      // _NO_SELECTION is the default, so a child compares selectedIndex against -1 to learn that
      // nothing is selected. maxLength is the full slot count, including null slots.
      renderIndexedChild(context, node, i, _NO_SELECTION, selectedIndex,
                         count);
    }
  }

  /**
   * Renders the indexed child at the index, knowing the index of the
   * selected child and the number of children; this one renders it with
   * renderIndexedChild(context, node, index).
   * @param selectedAttrDefault the selected index the node has when none
   *   of its children is selected
   * @param selectedIndex the index of the selected child, or
   *   selectedAttrDefault
   * @param maxLength the number of indexed children
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderIndexedChild(
    RenderingContext context,
    UINode           node,
    int              index,
    int              selectedAttrDefault,
    int              selectedIndex,
    int              maxLength
    ) throws IOException
  {
    // This base version ignores the selection arguments. Subclasses override this method to use
    // them.
    renderIndexedChild(context, node, index);
  }

  /**
   * Returns the index of the selected indexed child of the node: its
   * selectedIndex attribute, or else the first child whose selected
   * attribute is true, or else -1.
   */
  protected int getResolvedSelectedIndex(
    RenderingContext context,
    UINode           node)
  {
    // Any value other than -1 returns at once, and it is not checked against the child count.
    int selectedIndex = getIntAttributeValue(context, node,
                                             SELECTED_INDEX_ATTR,
                                             _NO_SELECTION);
    if (selectedIndex != _NO_SELECTION)
      return selectedIndex;

    int count = node.getIndexedChildCount(context);
    // Falls back to the first selected child. For example, with child 0 unselected, slot 1 null
    // and child 2 selected, the result is 2.
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      if ((child != null) && isSelected(context, child))
        return i;
    }

    return _NO_SELECTION;
  }

  /**
   * Writes what keeps an otherwise empty table cell open: a one pixel
   * transparent image.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected static void renderPlaceHolder(
    RenderingContext context
    ) throws IOException
  {
    renderSpacer(context, 1, 1);
  }

  /**
   * Starts a block of related links; for screen readers it begins with its
   * title, the translation of the key, so that the links can be found and
   * skipped as a whole.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderRelatedLinksBlockStart(
    RenderingContext context,
    String           titleKey
    ) throws IOException
  {
    // The start and the end test the same mode, so the div they write is opened and closed as a
    // pair, or not written at all.
    if (!isScreenReaderMode(context))
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("div");
    String title = getTranslatedString(context, titleKey);
    // Without a translation, the div gets no title attribute and no hidden span.
    if (title != null)
    {
      out.writeAttribute("title", title);
      out.startElement("span");
      // The hidden label class keeps the title out of the visible page while screen readers still
      // read it.
      renderStyleClassAttribute(context, _HIDDEN_LABEL_STYLE_CLASS);
      out.writeText(title);
      out.endElement("span");
    }
  }

  /**
   * Ends the block of related links started by
   * renderRelatedLinksBlockStart().
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderRelatedLinksBlockEnd(
    RenderingContext context
    ) throws IOException
  {
    if (isScreenReaderMode(context))
      context.getOutputMethod().endElement("div");
  }

  /**
   * Returns the description of a progress indicator that shows the
   * percentage complete: the translation of "PROCESSING_ICON_FORMAT" with
   * the percentage filled in.
   */
  protected String getDeterminateAltText(
    RenderingContext context,
    String           percentStr)
  {
    String pattern = getTranslatedString(context, _PROCESSING_FORMAT_KEY);
    // Without a pattern, the bare percentage is the whole description.
    if (pattern == null)
      return percentStr;

    return formatString(context, pattern, new String[]{percentStr});
  }

  private static int _getAgentApplication(RenderingContext context)
  {
    Agent agent = context.getAgent();
    // With no agent, both isNetscape and isIE return false.
    return (agent == null) ? Agent.APPLICATION_UNKNOWN
                           : agent.getAgentApplication();
  }

  /**
   * The attribute default, and the result when no child is selected.
   */
  private static final int _NO_SELECTION = -1;

  private static final String _PROCESSING_FORMAT_KEY = "PROCESSING_ICON_FORMAT";

  // Style class of text only screen readers read
  private static final String _HIDDEN_LABEL_STYLE_CLASS = "p_OraHiddenLabel";
}
