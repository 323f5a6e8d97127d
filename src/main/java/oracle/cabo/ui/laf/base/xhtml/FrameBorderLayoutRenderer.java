/*
 * Works out which named frame children exist, builds the rows and cols size lists from them, then
 * writes nested framesets in the same order. The column names are resolved first, because whether
 * any column frame exists decides whether the middle row is an inner frameset or the center frame
 * on its own. _getSizes and the rendering loop walk the same names arrays, so each size entry
 * lines up with a frame slot.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a frame border layout: a "frameset" of rows holding its top
 * frame, a "frameset" of columns with its left (or start), center and
 * right (or end) frames, and its bottom frame, of those it has; each frame
 * sized by its width or height, the center taking the rest; the outer
 * frameset carries the layout's onload and onunload handlers.  Its
 * alternateContent child is what browsers without frames show, in a
 * "noframes" element.
 */
public class FrameBorderLayoutRenderer extends XhtmlLafRenderer
{
  /**
   * Writes the framesets.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // On right-to-left pages the left side of the layout is its end and the right side is its
    // start.
    String left = isRightToLeft(context) ? "end" : "start";
    String right = isRightToLeft(context) ? "start" : "end";
    // Each side prefers the absolute name and falls back to the bidi name. If neither child
    // exists, the absolute name stays, and _getSizes then skips it.
    String[] columns = {_either(context, node, "left", left), "center",
                        _either(context, node, "right", right)};
    String cols = _getSizes(context, node, columns, WIDTH_ATTR);
    // A null middle row stands for the inner frameset of columns. If no column child exists, cols
    // is empty and "center" becomes a plain row, which _getSizes skips. For example, a top child
    // of height 50 plus a center child gives cols "*" and rows "50,*".
    String[] rows = {"top", (cols.length() > 0) ? null : "center", "bottom"};

    OutputMethod out = context.getOutputMethod();
    out.startElement("frameset");
    renderID(context, node);
    renderAttribute(context, node, "onload", ON_LOAD_ATTR);
    renderAttribute(context, node, "onunload", ON_UNLOAD_ATTR);
    // The rows list is written on the outer frameset before any child frame.
    out.writeAttribute("rows", _getSizes(context, node, rows, HEIGHT_ATTR));
    for (int i = 0; i < rows.length; i++)
    {
      // A non-null name is a frame child written directly as a row.
      if (rows[i] != null)
      {
        renderNamedChild(context, node, rows[i]);
        continue;
      }

      out.startElement("frameset");
      out.writeAttribute("cols", cols);
      for (int j = 0; j < columns.length; j++)
        renderNamedChild(context, node, columns[j]);
      out.endElement("frameset");
    }

    // The noframes element goes inside the outer frameset, after all frames, and only when an
    // alternateContent child exists.
    if (getNamedChild(context, node, _ALTERNATE_CONTENT) != null)
    {
      out.startElement("noframes");
      renderNamedChild(context, node, _ALTERNATE_CONTENT);
      out.endElement("noframes");
    }
    out.endElement("frameset");
  }

  // The sizes of the frames that are there: their own, or "*"
  private String _getSizes(
    RenderingContext context,
    UINode           node,
    String[]         names,
    AttributeKey     sizeKey)
  {
    // Joins one entry per present child with commas, plus "*" for each null name, which marks the
    // slot of the inner frameset.
    StringBuffer sizes = new StringBuffer();
    for (int i = 0; i < names.length; i++)
    {
      Object size = _STAR;
      if (names[i] != null)
      {
        UINode child = getNamedChild(context, node, names[i]);
        // A missing child adds no entry, so absent frames take no share of the space.
        if (child == null)
          continue;

        // The center always takes "*" and ignores any size of its own, so it gets whatever the
        // other frames leave.
        if (!"center".equals(names[i]))
        {
          Object own = child.getAttributeValue(context, sizeKey);
          if (own != null)
            size = own;
        }
      }

      // A comma goes only between entries, never first.
      if (sizes.length() > 0)
        sizes.append(',');
      sizes.append(size);
    }

    return sizes.toString();
  }

  // The first of the two named children that the layout has, or the first
  private String _either(
    RenderingContext context,
    UINode           node,
    String           name,
    String           otherName)
  {
    if (getNamedChild(context, node, name) != null)
      return name;

    // Falls back to name when neither child exists, so the caller still has a name that _getSizes
    // will skip.
    return (getNamedChild(context, node, otherName) != null) ? otherName : name;
  }

  private static final String _STAR = "*";
  private static final String _ALTERNATE_CONTENT = "alternateContent";
}
