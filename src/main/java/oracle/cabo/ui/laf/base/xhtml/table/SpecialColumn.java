package oracle.cabo.ui.laf.base.xhtml.table;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.BoundTextNode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.desktop.table.HGridRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.ColumnRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

/**
 * A special column in a table or viewer.  Looks like a regular column,
 * except it adds a different semantic to the table or viewer.  For example,
 * it may render an expansion control for hierarchical data in a table.
 *
 */
public class SpecialColumn extends ColumnBean
{

  /**
   * text is a translation key used for the header. The formats set here keep the header and cells
   * on one line and the column narrow.
   */
  public SpecialColumn(String text)
  {
    setNamedChild("columnHeader",
                  new BoundTextNode(new LafTranslatedBoundValue(text)));
    // make the header of this column nowrap
    setAttributeValue(UIConstants.COLUMN_HEADER_FORMAT_ATTR, TableStyle.getNoWrapFormat());

    // For IE: keep the header in a single line
    setAttributeValue(ColumnRenderer.HEADER_INLINE_STYLE_ATTR,
                     new BoundValue()
                     {
                       
                       public Object getValue(RenderingContext context)
                       {
                         // Only IE gets this inline style. Other browsers get null.
                         return HtmlLafRenderer.isIE(context) ? "word-break:keep-all" : null;
                       }
                     });

    // Column format that answers only "cellNoWrapFormat", "columnDataFormat" and "width". Any
    // other key gives null.
    setAttributeValue(UIConstants.COLUMN_FORMAT_ATTR,
                      new DataObject()
                      {
                        
                        public Object selectValue(RenderingContext context, Object key)
                        {
                          // Keys are compared by identity, so only the same interned String
                          // instances match. An equal but distinct string falls through to null.
                          if ("cellNoWrapFormat" == key)
                          {
                            // make the cells of this column nowrap
                            return getCellNoWrapFormat(context);
                          }
                          else if ("columnDataFormat" == key)
                          {
                            return getColumnDataFormat(context);
                          }
                          // don't want the width of the select column to grow
                          else if ("width" == key)
                          {
                            return _getWidth(context);

                          }
                          return null;
                        }
                      });
  }

  /**
   * Hook for subclasses. The default null adds no cell nowrap format.
   */
  protected Object getCellNoWrapFormat(RenderingContext context)
  {
    return null;
  }

  /**
   * Hook for subclasses. The default null adds no column data format.
   */
  protected Object getColumnDataFormat(RenderingContext context)
  {
    return null;
  }
  
  /**
   * Netscape gets "1%" only when the table has a width or a selection, and null otherwise.
   * Elsewhere the width is "1%", except IE inside an HGrid, which gets "1".
   */
  private Object _getWidth(RenderingContext context)
  {
    TableRenderingContext trc =
      TableRenderingContext.getTableRenderingContext(context);

    if (HtmlLafRenderer.isNetscape(context))
    {
      if (trc.getTableWidth() != null || trc.getSelection() != null)
      {
        return "1%";
      }
      else
      {
        return null;
      }
    }
    else
    {
      // For a horizontal grid, IE gets a width of "1"
      if (HGridRenderingContext.get(trc) != null)
      {
        return HtmlLafRenderer.isIE(context) ? "1" : "1%";
      }
      else
      {
        // default is the same as Mozilla
        return "1%";
      }
    }
  }
}
