/*
 * Writes a trail of crumb links from the indexed children. A first pass finds the last rendered
 * child, and if renderLastChild() is false the trail ends one rendered crumb earlier. A second
 * pass writes each rendered child up to that index, with a separator before every crumb but the
 * first. Through LinkUtils it marks only the final crumb as selected, and it restores the earlier
 * selected state afterwards.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders bread crumbs: the links of its indexed children, separated by
 * "&gt;" (or one per line if the orientation is "vertical"); the last
 * crumb, the current page, is rendered only if renderLastChild() says so,
 * and then as selected.
 */
public class BreadCrumbsRenderer extends XhtmlLafRenderer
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
   * Renders the crumbs and the separators between them.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    int count = node.getIndexedChildCount(context);
    // Children that are null or have rendered set to false are skipped; last stays -1 if none is
    // rendered, and then nothing is written.
    int last = -1;
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      if ((child != null) &&
          !Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
        last = i;
    }

    // Example: children 0 to 3 with child 3 not rendered give last 2; with renderLastChild() false
    // it becomes 1, so only crumbs 0 and 1 appear.
    if ((last >= 0) && !renderLastChild(context, node))
      last = _previous(context, node, last);

    boolean vertical =
      "vertical".equals(node.getAttributeValue(context, ORIENTATION_ATTR));
    // Saved here so the per-crumb selected flag set in the loop does not outlive this node.
    boolean selected = LinkUtils.isSelected(context);
    OutputMethod out = context.getOutputMethod();
    boolean first = true;

    for (int i = 0; i <= last; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      if ((child == null) ||
          Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
        continue;

      if (!first)
      {
        if (vertical)
          out.startElement("br");
        else
          out.writeText(_SEPARATOR);
        if (vertical)
          out.endElement("br");
      }
      first = false;

      LinkUtils.setSelected(context, (i == last) && renderLastChild(context, node));
      renderIndexedChild(context, node, i);
    }

    LinkUtils.setSelected(context, selected);
  }

  /**
   * Returns true if the last crumb, the current page, is rendered; this one
   * returns true.
   */
  protected boolean renderLastChild(
    RenderingContext context,
    UINode           node)
  {
    return true;
  }

  // Returns the index of the rendered child before the index, or -1
  private static int _previous(
    RenderingContext context,
    UINode           node,
    int              index)
  {
    for (int i = index - 1; i >= 0; i--)
    {
      UINode child = node.getIndexedChild(context, i);
      if ((child != null) &&
          !Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
        return i;
    }

    return -1;
  }

  /**
   * Non-breaking spaces keep the greater-than sign on the same line as the crumbs on either side.
   */
  private static final String _SEPARATOR = "\u00a0>\u00a0";
}
