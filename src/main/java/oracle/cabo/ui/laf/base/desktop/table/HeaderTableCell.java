package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.table.ColumnData;

public abstract class HeaderTableCell extends HtmlLafRenderer implements TableCell
{
  @Override
  public abstract void render(TableRenderingContext context) throws IOException;

  public abstract boolean isRendered(TableRenderingContext context);

  protected void renderSpecialHeaderCell(
    TableRenderingContext context,
    DataObject            row,
    UINode              header,
    // interesting question whether we need this rather 
    // than looking at it at the context level
    boolean             noWrap,
    boolean             isColumnHeader,
    String              text,
    String              width
    ) throws IOException
  {
    // This overload writes the TH with no id.
    renderSpecialHeaderCell(context, row, header, noWrap, isColumnHeader, text, width, null);
     
  } 

  protected void renderSpecialHeaderCell(
    TableRenderingContext context,
    DataObject            row,
    UINode              header,
    // interesting question whether we need this rather 
    // than looking at it at the context level
    boolean             noWrap,
    boolean             isColumnHeader,
    String              text,
    String              width,
    String              specialId
    ) throws IOException
  {
    // Now render header.  Replace the current data object with the
    // given row for the time being.
    DataObject currentDataObject = context.setCurrentDataObject(row);
    
    // The row is swapped into the context so the header stamp resolves data against it. It is
    // restored before returning.
    UINode           table = context.getTable();
    OutputMethod om = context.getOutputMethod();
    om.startElement("th");
    om.writeAttribute("id", specialId);
    String headerClass = TableRenderer.getHeaderFormatClass(context,
                                                            isColumnHeader);
    BaseLafUtils.pushStyleAttrs(context, headerClass, null);

    renderTableHeaderCellAttributes(context,
                                    header, noWrap,
                                    isColumnHeader, false, headerClass,
                                    width);
    // With neither header nor text, an empty TH is still written to keep the row's cell count.
    if (header != null || text != null)
    {
      // This is a reference comparison: only the NBSP_STRING constant itself suppresses content,
      // while an equal string from elsewhere is written as text.
      if (text != BaseLafConstants.NBSP_STRING)
      {
        if (text != null)
        {
          om.writeText(text);
        }
        else
        {
          // The header renders through the table's named stamp, chosen by whether this is a column
          // or a row header.
          renderNamedChild(context, table, header,
                           isColumnHeader ? "columnHeaderStamp" :
                           "rowHeaderStamp");
        }
      }
    }

    BaseLafUtils.popStyleAttrs(context);
    om.endElement("th");
    // Restores the data object saved on entry, after the TH is closed.
    context.setCurrentDataObject(currentDataObject);
  }

  /**
   * Part of the rich stamping model: the TH tag doing double duty
   * for row and column header cells' STYLE and colspan 
   * attributes.
   * @param isColumnHeader is true if (as in most cases) the calling
   *   code is rendering a column header.
   * @param extraNoWrap: if true, we want to render "nowrap" no matter what.
   * For detail headers.
   */
  public static void renderTableHeaderCellAttributes(
    TableRenderingContext context,
    UINode header,
    boolean noWrap,
    boolean isColumnHeader,
    boolean extraNoWrap,
    Object  styleClass,
    Object  aligns
  ) throws IOException
  {
    // A null context writes nothing.
    if (context == null)
      return;

    // extraNoWrap forces nowrap even when noWrap is false.
    CellUtils.renderHeaderAttrs(context, context, header, aligns, 
                                noWrap || extraNoWrap,
                                isColumnHeader);
                                
    // extraNoWrap also affects which border style is picked.
    String borderClass = CellUtils.getHeaderBorderStyle(context, 
                                                        isColumnHeader, 
                                                        extraNoWrap);
    
    XhtmlLafRenderer.renderStyleClassAttributes(context,
                               new Object[] { styleClass, borderClass });

    // The span is written last, after the style class attributes.
    renderRowColSpan(context, isColumnHeader);
  }
  
  protected static void renderRowColSpan(
    TableRenderingContext context, 
    boolean isColumnHeader
    )
    throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    ColumnData cc = context.getColumnData();
    int physCol = cc.getPhysicalColumnIndex();

    // Column headers span the header rows; row headers span the current row's span.
    if(isColumnHeader)
      CellUtils.renderSpan(context, true, cc.getHeaderRowSpan());
    else
      CellUtils.renderSpan(context, true, context.getRowData().getCurrentRowSpan());
  }
}
