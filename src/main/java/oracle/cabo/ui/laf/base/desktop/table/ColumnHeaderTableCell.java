package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.TableRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.table.ColumnData;

/**
 * Column headers. Renders both header cell and header cell content
 */
public class ColumnHeaderTableCell extends HeaderTableCell
{
  /**
   * Returns true if this is rendered at all.
   */
  public boolean isRendered(TableRenderingContext context)
  {
    // Every column gets a header cell; whether anything shows inside it depends on the header
    // stamp.
    return true;
  }

  @Override
  public void render(TableRenderingContext context) throws IOException
  {
    ColumnData     cc = context.getColumnData();
    int              logicalIndex =  cc.getLogicalColumnIndex();
    int              col = cc.getPhysicalColumnIndex();
    // The header stamp is found by logical index, while width and nowrap use the physical index.
    UINode           header = context.getActualColumnHeaderStamp(logicalIndex);

    Object         width = cc.getWidth(col);
    renderNormalColumnHeaderCell(context, header, width);
  }

  /**
   * Header code which handles columnheader roles by rendering TH 
   * tags.
   * @param width is the width if known that was set on the
   * attributeset via "width" and which we probably want on the TH.
   */
  protected void renderNormalColumnHeaderCell(
    TableRenderingContext context,
    UINode              header,
    Object              width) throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    ColumnData cc = context.getColumnData();
    int physCol = cc.getPhysicalColumnIndex();

    // Generate an id for the cell if in explicit header ID mode:
    String id = null;
    // In explicit header ID mode the new id is stored for the physical column, so data cells in
    // that column can refer to it.
    if (context.isExplicitHeaderIDMode())
    {
      id = BaseLafUtils.generateUniqueID(context);
      cc.setHeaderID(physCol, id);
      cc.setHeaderIDs(physCol, id);
    }

    if (XhtmlLafRenderer.structureSatisfiesRole(context, header,
                                                XhtmlLafConstants.TABLE_HEADER_ROLE))
    {
      // The current header ID is set only while the custom header renders, then cleared so later
      // cells don't pick it up.
      cc.setCurrentHeaderID(id);
      header.render(context);
      cc.setCurrentHeaderID(null);
    }
    else
    {
      om.startElement("th");
      // Outside explicit header ID mode, id is null here.
      renderID(context, id, false);

      renderRowColSpan(context, true);
      String headerClass = TableRenderer.getHeaderFormatClass(context, true);
      BaseLafUtils.pushStyleAttrs(context, headerClass, null);
      renderTableHeaderCellAttributes(context, 
                                      header, cc.getHeaderNoWrap(physCol),
                                      true, false, headerClass, width);

      // A null header still produces an empty TH, so the header row keeps one cell per column.
      if (header != null)
        header.render(context);
      // Matches the push made just before the header attributes were written.
      BaseLafUtils.popStyleAttrs(context);
      om.endElement("th");
    }
  }
}
