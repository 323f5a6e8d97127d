/*
 * Writes the paging row beneath a block of an hGrid's children: one cell that spans the grid and
 * is indented by the children's depth, holding a previous link, a separator and a next link. All
 * state is fixed by the constructor. isRendered lets the table drop the cell when neither link
 * applies. render indents with a spacer, then asks the hGrid's proxy for each link's destination
 * for the current data object.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.desktop.table.HGridRenderingContext;
import oracle.cabo.ui.laf.base.desktop.table.TableCell;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

/**
 * The cell of a navigation row of an hGrid, below a block of the children
 * of the current data object: indented to the depth of the children as the
 * tree column indents them, it links, with the arrows of the navigation
 * bar, to the previous and the next block of children, the destinations of
 * the events "previous" and "next" of the hGrid's proxy.
 */
public class HGridNavCell extends HtmlLafRenderer implements TableCell
{
  /**
   * Creates the cell.
   * @param renderStart true if there are children before the block shown
   * @param renderEnd true if there are children after the block shown
   * @param windowEnd the number of children shown up to the end of the
   *   block, as text
   * @param leftButtons the depth of the children, which the cell is
   *   indented by
   */
  public HGridNavCell(
    boolean renderStart,
    boolean renderEnd,
    String  windowEnd,
    int     leftButtons)
  {
    // The fields are final, so a cell describes exactly one navigation row.
    _renderStart = renderStart;
    _renderEnd = renderEnd;
    _windowEnd = windowEnd;
    _leftButtons = leftButtons;
  }

  /**
   * Returns true if there is a block before or after the one shown.
   */
  public boolean isRendered(TableRenderingContext context)
  {
    // With neither a block before nor a block after, there is nothing to page to, and the table
    // can skip the cell.
    return _renderStart || _renderEnd;
  }

  /**
   * Writes the cell, across all the columns of the hGrid.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void render(TableRenderingContext context) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    renderStyleClassAttribute(context, _CELL_STYLE_CLASS);
    // The span is one more than the indexed child count; for example, four indexed columns give
    // colspan 5.
    out.writeAttribute("colspan",
                       getInteger(context.getTable().getIndexedChildCount(
                                    context) + 1));
    out.writeAttribute("nowrap", Boolean.TRUE);
    // The indent is the depth times the hide-show icon width, one pixel high; for example, an icon
    // width of 16 at depth 2 gives a 32-pixel spacer. parseInt throws if the width is not numeric.
    if (_leftButtons > 0)
      renderSpacer(context,
                   _leftButtons * Integer.parseInt(HideShowUtils.getIconWidth()),
                   1);

    // The context may be null, and _renderLink then passes a null destination.
    HGridRenderingContext hContext = HGridRenderingContext.get(context);
    if (_renderStart)
      _renderLink(context, hContext, true);

    // The separator appears only between two links, never next to a lone link.
    if (_renderStart && _renderEnd)
      out.writeText(_SEPARATOR);

    if (_renderEnd)
      _renderLink(context, hContext, false);

    out.endElement("td");
  }

  // Renders the link to the previous or the next block: its arrow before
  // or after its text
  private void _renderLink(
    TableRenderingContext context,
    HGridRenderingContext hContext,
    boolean               previous
    ) throws IOException
  {
    // The proxy is given a depth one less than the indent; for example, children indented by 1 ask
    // for the event at depth 0.
    String destination = (hContext == null)
      ? null
      : hContext.getProxy().getEventDestination(
          context, previous ? _PREVIOUS_EVENT : _NEXT_EVENT,
          context.getCurrentDataObject(), _leftButtons - 1);

    Object text = getTranslatedValue(context, previous ? _PREVIOUS_KEY
                                                       : _NEXT_KEY);
    String iconURI = getIconURI(context, previous
                                  ? BaseIconKeyConstants.NAVIGATION_BAR_PREV_ICON_KEY
                                  : BaseIconKeyConstants.NAVIGATION_BAR_NEXT_ICON_KEY);

    OutputMethod out = context.getOutputMethod();
    out.startElement("a");
    renderStyleClassAttribute(context, _LINK_STYLE_CLASS);
    renderEncodedURIAttribute(context, "href", destination);
    // The title shows the count of children up to the end of the block.
    renderAttribute(context, "title", _windowEnd);
    // The arrow goes before the text for "previous" and after it for "next", so both point outward
    // from the pair.
    if (previous)
      NavigationBarRenderer.renderArrowIcon(context, iconURI, text);

    out.writeText(text);
    if (!previous)
      NavigationBarRenderer.renderArrowIcon(context, iconURI, text);

    out.endElement("a");
  }

  /**
   * These four hold the constructor's values for the cell's lifetime.
   */
  private final boolean _renderStart;
  private final boolean _renderEnd;
  private final String  _windowEnd;
  private final int     _leftButtons;

  /**
   * This is written between the two links only when both are shown.
   */
  private static final String _SEPARATOR = " | ";
  private static final String _CELL_STYLE_CLASS = "OraTableCellText";
  private static final String _LINK_STYLE_CLASS = "OraLink";
  private static final String _PREVIOUS_EVENT = "previous";
  private static final String _NEXT_EVENT = "next";
  private static final String _PREVIOUS_KEY = "NAVBAR_PREVIOUS_ROWS_TEXT";
  private static final String _NEXT_KEY = "NAVBAR_MORE_ROWS_TEXT";
}
