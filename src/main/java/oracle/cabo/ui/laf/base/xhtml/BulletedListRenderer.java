/*
 * Writes the rendered indexed children as list items and starts a new ul after every split items.
 * When more children are visible than the split, each ul sits in its own top-aligned cell of a
 * one-row layout table, so the lists appear as side-by-side columns. Otherwise a single ul is
 * written with no table.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a bulleted list: its rendered indexed children as the items of
 * "ul" elements; a list of more items than the split is laid out in
 * columns of that many items.
 */
public class BulletedListRenderer extends XhtmlLafRenderer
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
   * Renders the items, in columns if there are more than the split.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           list
    ) throws IOException
  {
    int count = list.getIndexedChildCount(context);
    // The split is at least 1, so a rows value of zero or less cannot make the modulo below divide
    // by zero.
    int split = Math.max(1, getSplit(context, list));
    boolean columns = (getVisibleIndexedChildCount(context, list) > split);
    OutputMethod out = context.getOutputMethod();

    if (columns)
    {
      out.startElement("table");
      renderLayoutTableAttributes(context, ZERO, null);
      out.startElement("tr");
    }

    // Counts only rendered items, so skipped children do not shift the column breaks.
    int items = 0;
    for (int i = 0; i < count; i++)
    {
      UINode child = list.getIndexedChild(context, i);
      if ((child == null) ||
          Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
        continue;

      // Example: 25 visible items with split 10 open a new list at items 0, 10 and 20, each time
      // closing the one before, which gives columns of 10, 10 and 5.
      if ((items % split) == 0)
      {
        if (items > 0)
          _endColumn(out, columns);
        if (columns)
        {
          out.startElement("td");
          out.writeAttribute("valign", "top");
        }
        out.startElement("ul");
      }

      out.startElement("li");
      renderIndexedChild(context, list, i);
      out.endElement("li");
      items++;
    }

    // With no rendered item no ul was opened, so none is closed.
    if (items > 0)
      _endColumn(out, columns);

    if (columns)
    {
      out.endElement("tr");
      out.endElement("table");
    }
  }

  /**
   * Returns the most items a column holds: the rows attribute, 10 by
   * default.
   */
  protected int getSplit(
    RenderingContext context,
    UINode           list)
  {
    return getIntAttributeValue(context, list, ROWS_ATTR, _DEFAULT_SPLIT);
  }

  private static void _endColumn(
    OutputMethod out,
    boolean      columns
    ) throws IOException
  {
    out.endElement("ul");
    if (columns)
      out.endElement("td");
  }

  private static final int _DEFAULT_SPLIT = 10;
}
