/*
 * Draws one cell of the tree column per row from the HGridRenderingContext of that row: a spacer
 * scaled by the node's depth, a toggle link or a spacer of equal width, a non-breaking space, then
 * the node stamp. The expandable state and both toggle destinations come from the hGrid's
 * HGridDataProxy, keyed by the current data object and a node index. Without an
 * HGridRenderingContext the cell is written empty.
 */
package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

/**
 * Renders the cell of the tree column of a row of an hGrid: indented by
 * the depth of the node, a link that collapses ("-") or expands ("+") an
 * expandable node, then the node stamp of the hGrid, rendered for the
 * node, the current data object.
 */
public class TreeNodeTableCell extends BaseTableCell
{
  /**
   * Returns true: the tree column is always rendered.
   */
  public boolean isRendered(TableRenderingContext context)
  {
    return true;
  }

  /**
   * Writes the cell.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void render(TableRenderingContext context) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    renderStyleClassAttribute(context, _STYLE_CLASS);
    // nowrap keeps the indent, toggle and stamp on one line, so the indentation stays aligned from
    // row to row.
    out.writeAttribute("nowrap", Boolean.TRUE);

    HGridRenderingContext hContext = HGridRenderingContext.get(context);
    if (hContext != null)
    {
      int depth = hContext.getDepth();
      // Depth 0 gets no spacer; depth 2 gets one 32 pixels wide (2 × 16).
      if (depth > 0)
        renderSpacer(context, depth * getSpacerWidth(), 1);

      DataObject data = context.getCurrentDataObject();
      HGridDataProxy proxy = hContext.getProxy();
      Object index = getRenderingProperty(context, NODE_INDEX_PROPERTY);
      // When the rendering property is not set to an Integer, the depth stands in as the node
      // index.
      int nodeIndex = (index instanceof Integer)
        ? ((Integer)index).intValue() : depth;
      // With no current data object, expandable stays null and the row takes the spacer branch
      // below.
      String expandable = (data == null)
        ? null : proxy.getExpandable(context, data, nodeIndex);
      // Any value other than "collapsed" or "expanded", including null, means the node gets no
      // toggle.
      boolean collapsed = _COLLAPSED.equals(expandable);
      if (collapsed || _EXPANDED.equals(expandable))
      {
        out.startElement("a");
        // A collapsed node's "+" link goes to the expand destination; an expanded node's "-" link
        // goes to the collapse destination.
        renderEncodedURIAttribute(context, "href", collapsed
          ? proxy.getExpandDestination(context, data, nodeIndex)
          : proxy.getCollapseDestination(context, data, nodeIndex));
        renderAttribute(context, "title",
                        getTranslatedString(context, collapsed ? _EXPAND_KEY
                                                               : _COLLAPSE_KEY));
        out.writeText(collapsed ? "+" : "-");
        out.endElement("a");
      }
      else
      {
        // A spacer as wide as one level stands in for the toggle, so leaf rows line up with
        // expandable ones.
        renderSpacer(context, getSpacerWidth(), 1);
      }

      out.writeText(NBSP_STRING);

      UINode stamp = hContext.getTreeNodeStamp();
      // The stamp is rendered as the table's named child "nodeStamp", once per row, for the
      // current node.
      if (stamp != null)
        renderNamedChild(context, context.getTable(), stamp, _NODE_STAMP_CHILD);
    }

    out.endElement("td");
  }

  /**
   * Returns the width in pixels that the cell is indented by for each level
   * of the tree: 16.
   */
  protected int getSpacerWidth()
  {
    return _SPACER_WIDTH;
  }

  /**
   * Rendering property holding, as an Integer, the index of the node of the
   * row among the nodes of the hGrid, from the focus root (0) in the order
   * they are rendered, which the hGrid's proxy takes.
   */
  public static final Object NODE_INDEX_PROPERTY = new Object();

  private static final int _SPACER_WIDTH = 16;
  private static final String _STYLE_CLASS = "OraTableCellText";
  private static final String _NODE_STAMP_CHILD = "nodeStamp";
  private static final String _EXPANDED = "expanded";
  private static final String _COLLAPSED = "collapsed";
  private static final String _EXPAND_KEY = "HGRID_EXPAND_ALT";
  private static final String _COLLAPSE_KEY = "HGRID_COLLAPSE_ALT";
}
