/*
 * Renders a table column whose cells each hold a link that calls _LovInputQSF with the table's
 * name and the current row index. prerender registers the LovInput script library, render logs an
 * error and draws nothing outside a table, and renderContent draws one shared link node through
 * the composite rendering path. The link is built once and cached in a static field; its click
 * script and disabled state are bound values evaluated at render time, so the same node serves
 * every row and table. Header and cell style classes and a default 1% width give the column its
 * icon-button look.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.base.xhtml.ColumnRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.base.xhtml.table.ColumnData;
import oracle.cabo.ui.laf.base.xhtml.table.RowData;

public class LovSelectColumnRenderer extends ColumnRenderer
{
   private static final BoundValue _CURRENT_TABLE_ROW_BINDING = new CurrentTableRowBoundValue();

   @Override
   protected void prerender
     (RenderingContext context,
      UINode       component
      ) throws IOException
   {
     XhtmlLafUtils.addLib(context, "LovInput");
     super.prerender(context, component);
   }

   @Override
   public void render(RenderingContext context, UINode component) throws IOException
   {
      TableRenderingContext tableContext = TableRenderingContext.getTableRenderingContext(context);

      // The row-dependent bound values read the table rendering context, so rendering stops here,
      // after logging, when there is none.
      if (tableContext == null)
      {
         context.getErrorLog().log("lovSelectColumn component may only be used inside a table component", null, 1);
         return;
      }

      super.render(context, component);
   }


   @Override
   protected void renderContent
     (RenderingContext context,
      UINode       uiNode
      ) throws IOException
   {
      UINodeRenderer.renderInCompositeContext(context,uiNode,_getRenderingUINode(context, uiNode));
   }

   @Override
   protected String getColumnHeaderStyleClass(TableRenderingContext context)
   {
      return "OraTableColumnHeaderIconButton";
   }
   

    @Override
    protected String getTableDataStyleClass
      (RenderingContext context,
       UINode       uiNode)
    {
      TableRenderingContext tableContext = _sGetTableRenderingContext(context);
      ColumnData columnData = tableContext.getColumnData();
      RowData rowData = tableContext.getRowData();
      int logicalColumn = columnData.getLogicalColumnIndex();
      String style;
      
      // Banding is checked per cell using the current row and both column indexes; a banded cell
      // gets the Band variant of the icon-button class.
      boolean isRowBanded = tableContext.getBanding().getBand
          (tableContext,
           rowData.getCurrentRow(),
           columnData.getPhysicalColumnIndex(),
           logicalColumn);

      if (isRowBanded)
      {
        style = "OraTableCellIconButtonBand";
      }
      else
      {
        style = "OraTableCellIconButton";
      }
      
      return style;
    }
   

    @Override
    protected Object getColumnWidthFromTable(TableRenderingContext context, int columnIndex)
    {

     Object tableColumnWidth = context.getColumnWidth(columnIndex);

     // Without an explicit table width the column asks for 1%, so it takes minimal width.
     if (tableColumnWidth == null)
       tableColumnWidth = "1%";

     return tableColumnWidth;
    }
   

    /**
     * Returns the subcomponent to render
     * the specified component.
     * @param component The column component to render.
     */
    protected UINode _getRenderingUINode(RenderingContext context, UINode component)
    {

      // The node is created on first use and then shared by every instance of this renderer;
      // nothing on it depends on the context or component argument.
      if (_INSTANCE == null)
      {
        _INSTANCE = _createCompositeUINode();
      }

      return _INSTANCE;
    }

    private UINode _createCompositeUINode()
    {
      MutableUINode link = createLink();
      // The link text is a translated resource looked up by key LOV_SELECT_COLUMN_TEXT when
      // rendered.
      link.setAttributeValue(UIConstants.TEXT_ATTR,
                             new LafTranslatedBoundValue("LOV_SELECT_COLUMN_TEXT"));
      return link;
    }


    protected MutableUINode createLink ()
    {
      BaseMutableUINode link = new LinkBean ();
      // The click script is rebuilt for every cell, because the bound value reads the current row
      // each time it is evaluated.
      link.setAttributeValue (UIConstants.ON_CLICK_ATTR,
          new BoundValue ()
          {
              public Object getValue (RenderingContext context)
              {
                  return _sGetLovQuickSelectScript (context);
              }

          }
      );
      // Disabled is taken from the root node's DISABLED attribute through RootAttributeBoundValue.
      link.setAttributeValue (UIConstants.DISABLED_ATTR,
          RootAttributeBoundValue.getBoundValue(UIConstants.DISABLED_ATTR)
      );
      return link;
    }

    /**
     * Return the TableRenderingContext. This is a static function.
     */
    private static TableRenderingContext _sGetTableRenderingContext(RenderingContext context)
    {
      return TableRenderingContext.getTableRenderingContext(context);
    }

    /**
     * Example: table t1 on row 3 yields _LovInputQSF('t1','3');. A table context is required, and
     * render checks for one before any content is drawn.
     */
    private static String _sGetLovQuickSelectScript
      (RenderingContext context)
    {
       TableRenderingContext table = TableRenderingContext.getTableRenderingContext(context);
       String currentVal = IntegerUtils.getString(table.getRowData().getCurrentRow());
       String tableName = table.getTableName();
       
       int len =  _START_SCRIPT.length() + 
                  tableName.length() +
                  _QUOTE_COMMA.length() +
                  currentVal.length() +
                  _END_SCRIPT.length();

       StringBuffer buf = new StringBuffer(len);

       buf.append(_START_SCRIPT);
       buf.append(tableName);
       buf.append(_QUOTE_COMMA);
       buf.append(currentVal);
       buf.append(_END_SCRIPT);

       return buf.toString();
    }

    /**
     * Bound value for the current row index; it reads the table context each time it is evaluated.
     */
    private static class CurrentTableRowBoundValue implements BoundValue
    {
       public Object getValue (RenderingContext context)
       {
          // the current row index as a string
          return IntegerUtils.getString(TableRenderingContext.getTableRenderingContext(context).getRowData()
                  .getCurrentRow());
       }
    }

    /**
     * Lazily created link node shared by all renders; see _getRenderingUINode.
     */
    private static UINode _INSTANCE;

   private static final ScriptBean _MASTER_SCRIPT_BEAN = new ScriptBean();

   private static final String _START_SCRIPT = "_LovInputQSF('";
   private static final String _END_SCRIPT = "');";

   private static final String _QUOTE_COMMA = "','";

}
