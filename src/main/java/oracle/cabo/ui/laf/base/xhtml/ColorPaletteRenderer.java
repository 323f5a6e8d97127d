/*
 * Writes a div holding an optional prompt and a table of clickable color cells. renderContent
 * chooses the colors and the row width, wraps the cells into rows, and asks getColorScript for
 * each cell's script. _toHex supplies the #rrggbb form used alike for the cell title, its
 * background and the script argument. Subclasses change what a click does, or remove the links, by
 * overriding getColorScript.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.awt.Color;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a color palette (colorPalette, colorPicker): a table of one cell
 * of each color of its colorData (an array of java.awt.Color; null is
 * transparent), as many in a row as its width says (8 by default), each
 * titled with the color in the form #RRGGBB; without colorData, the 216
 * colors of the web palette, 18 a row.  A cell holds a link that runs the
 * script getColorScript() gives for its color, if any: by default, that of
 * a palette with an ID sets the color of the color field registered under
 * that ID in _cfBus (see ColorFieldRenderer).  A colorPicker starts with
 * its prompt.
 */
public class ColorPaletteRenderer extends XhtmlLafRenderer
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
   * Writes the prompt and the table of colors.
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
      out.startElement("div");
      out.writeText(prompt);
      out.endElement("div");
    }

    Object data = node.getAttributeValue(context, COLOR_DATA_ATTR);
    // Anything but a Color[] (null or another type) falls back to the web palette, and the
    // identity test on the next line detects that case.
    Color[] colors = (data instanceof Color[]) ? (Color[])data : _WEB_COLORS;
    // The default width is 18 for the web palette (216 / 18 = 12 rows) and 8 otherwise; Math.max
    // turns a zero or negative width into 1, since i % 0 would throw ArithmeticException.
    int width = Math.max(1, getIntAttributeValue(
                              context, node, WIDTH_ATTR,
                              (colors == _WEB_COLORS) ? 18 : _DEFAULT_WIDTH));
    out.startElement("table");
    renderLayoutTableAttributes(context, "1", null);
    for (int i = 0; i < colors.length; i++)
    {
      // A row opens at every multiple of width; an empty colors array writes a table with no rows.
      if (i % width == 0)
        out.startElement("tr");

      String color = _toHex(colors[i]);
      out.startElement("td");
      out.writeAttribute("width", "11");
      out.writeAttribute("height", "11");
      out.writeAttribute("title", (color == null) ? "transparent" : color);
      // A transparent cell gets a title but no background style.
      if (color != null)
        out.writeAttribute("style", "background-color:" + color);
      String script = getColorScript(context, node, color);
      if (script != null)
      {
        out.startElement("a");
        out.writeAttribute("href", "#");
        out.writeAttribute("onclick", script);
        out.writeAttribute("style", "display:block;width:11px;height:11px");
        out.endElement("a");
      }
      out.endElement("td");

      // A row closes after the last cell of its width or after the last color, so a short final
      // row is closed too: 10 colors at width 8 give rows of cells 0 to 7 and 8 to 9.
      if ((i % width == width - 1) || (i == colors.length - 1))
        out.endElement("tr");
    }

    out.endElement("table");
  }

  /**
   * Returns the script that a cell of the color, #RRGGBB or null for
   * transparent, runs when chosen, or null for a cell without a link; this
   * one, where scripts run, hands the color of a palette with an ID to the
   * color field of that palette ID with the script function _cfsel(id,
   * color).
   */
  protected String getColorScript(
    RenderingContext context,
    UINode           node,
    String           color)
  {
    Object id = node.getAttributeValue(context, ID_ATTR);
    // Without an ID, or where scripting is unsupported, no link is written and the cell is plain.
    if ((id == null) || !supportsScripting(context))
      return null;

    // The ID is escaped for the single-quoted JS string; the color comes from _toHex and is passed
    // as the JS literal null when transparent.
    return "return _cfsel('" + XhtmlLafUtils.escapeJS(id.toString()) + "'," +
           ((color == null) ? "null" : "'" + color + "'") + ")";
  }

  // #RRGGBB, or null for no color
  private static String _toHex(Color color)
  {
    if (color == null)
      return null;

    // The same padding is used as in ColorFieldRenderer: a short hex string is prefixed with
    // enough of "#000000" to make seven characters.
    String hex = Integer.toHexString(color.getRGB() & 0xffffff);
    return "#000000".substring(0, 7 - hex.length()) + hex;
  }

  private static final int _DEFAULT_WIDTH = 8;

  // The web palette: each of red, green and blue 0, 0x33, ... 0xff
  private static final Color[] _WEB_COLORS = new Color[216];
  static
  {
    // Red changes slowest and blue fastest: for i = 43, red is 43 / 36 = 1, green is 43 / 6 % 6 =
    // 1 and blue is 43 % 6 = 1, giving Color(0x33, 0x33, 0x33).
    for (int i = 0; i < 216; i++)
      _WEB_COLORS[i] = new Color((i / 36) * 0x33, (i / 6 % 6) * 0x33,
                                 (i % 6) * 0x33);
  }
}
