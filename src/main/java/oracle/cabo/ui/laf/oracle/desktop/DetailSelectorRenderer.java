/*
 * Renders the detail-selector image in a table row and, when partial page rendering is supported,
 * wires it to client script instead of a plain destination. The image ID is built from the table
 * name and current row. With partial rendering, the click calls _firePCUpdateMaster with the table
 * name, destination and partial node ID, and the destination attribute is dropped. Prerender also
 * writes a per-table script variable once and assigns it on the selected row. Without a table
 * rendering context, the ID and onclick are null and no scripts are written.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.desktop.BaseDesktopUtils;
import oracle.cabo.ui.laf.base.xhtml.ImageRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

public class DetailSelectorRenderer
  extends ImageRenderer
  implements OracleIconKeyConstants
{
  /**
   * E.g. table "emp" at current row 3 gives "emp_dt_3", the same string prerender stores for that
   * row when it is selected.
   */
  protected Object getID(RenderingContext context, UINode node)
  {
    TableRenderingContext trc =
      TableRenderingContext.getTableRenderingContext(context);
    if (trc == null)
    {
      //失败
      return null;
    }

    StringBuffer buffer = new StringBuffer();
    buffer.append(trc.getTableName())
      .append("_dt_")
      .append(trc.getRowData().getCurrentRow());

    return buffer.toString();
  }

  protected Object getSource(RenderingContext context, UINode node)
  {
    // The selected row shows the current-detail icon and other rows show the select-detail icon,
    // both resolved through the colorized icon lookup.
    return BlafRenderer.getColorizedIconURI(context,
                               getSelected(context, node)
                               ? CURRENT_DETAIL_ICON_KEY
                               : SELECT_DETAIL_ICON_KEY);
  }

  protected boolean getSelected(RenderingContext context, UINode node)
  {
    Object currentTest =
      node.getAttributeValue(context, UIConstants.SELECTED_ATTR);
    // Only an explicit Boolean.TRUE counts as selected; a missing attribute leaves the row
    // unselected.
    return Boolean.TRUE.equals(currentTest);
  }

  protected Object getLongDesc(RenderingContext context, UINode node)
  {
    // no need to render longdesc
    return null;
  }

  protected Object getText(RenderingContext context, UINode node)
  {
    // no need to render alt
    return null;
  }

  protected Object getOnClick(RenderingContext context, UINode node)
  {
    if (BaseDesktopUtils.supportsPartialRendering(context))
    {
      TableRenderingContext trc =
        TableRenderingContext.getTableRenderingContext(context);
      if (trc == null)
      {
        // failure
        return null;
      }

      StringBuffer buffer = new StringBuffer();
      // E.g. "_firePCUpdateMaster(this,'emp','<destination>','<partial id>'); return false;",
      // where the trailing return false cancels the click's default action.
      buffer.append("_firePCUpdateMaster(this,'")
        .append(trc.getTableName())
        .append("','")
        .append(node.getAttributeValue(context, UIConstants.DESTINATION_ATTR))
        .append("','")
        .append(node.getAttributeValue(context, UIConstants.PARTIAL_NODE_ID_ATTR))
        .append("'); return false;");
      return buffer.toString();
    }
    return null;
  }

  protected Object getOnFocus(RenderingContext context, UINode node)
  {
    // agent application 2 handles focus like a click
    if (context.getAgent().getAgentApplication() == Agent.APPLICATION_IEXPLORER)
    {
      // Reuses the click script, so without partial rendering or outside a table this also yields
      // null.
      return getOnClick(context, node);
    }
    else
    {
      return super.getOnFocus(context, node);
    }
  }

  protected Object getDestinationAttr(RenderingContext context, UINode node)
  {
    // With partial rendering the destination reaches the server through the onclick script instead
    // of this attribute.
    if (BaseDesktopUtils.supportsPartialRendering(context))
    {
      // use onClick instead
      return null;
    }
    else
    {
      return super.getDestinationAttr(context, node);
    }
  }

  /**
   * If partial page rendering is supported, this method
   * writes a script that defines the ID for the selected detail.
   * Only writes once for table. Does a global define so it is
   * possible to know which dt icon is pressed.
   */
  protected void prerender(RenderingContext context, UINode node)
  throws IOException
  {
    if (BaseDesktopUtils.supportsPartialRendering(context))
    {
      boolean selected = getSelected(context, node);
      TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(context);
      if (trc == null)
      {
        return;
      }

      // Set a global variable to keep track of the current blue dt if any
      StringBuffer buffer = new StringBuffer();
      buffer.append(trc.getTableName())
            .append("_dt");
      // A rendering property keyed "<table>_dt" records that the declaration was written. The
      // first selector in each table sees null and writes the "var emp_dt='';" script, and later
      // rows skip it.
      Object dt = BaseLafRenderer.getRenderingProperty(context, buffer.toString());
      boolean firstDT = dt == null;
      if (firstDT)
      {
        // The key itself is stored as the value; any non-null value is enough for the check above.
        BaseLafRenderer.setRenderingProperty(context, buffer.toString(), buffer.toString());
        // Write out initialization script
        OutputMethod out = context.getOutputMethod();
        out.startElement("script");
        XhtmlLafRenderer.renderScriptTypeAttribute(context);
        out.writeRawText("var ");
        out.writeRawText(buffer.toString());
        out.writeRawText("='';");
        out.endElement("script");
      }
      // A selected row assigns its ID, e.g. emp_dt='emp_dt_3', so script can tell which selector
      // is current.
      if (selected)
      {
        OutputMethod out = context.getOutputMethod();
        out.startElement("script");
        XhtmlLafRenderer.renderScriptTypeAttribute(context);
        // Store the value of the dt pressed in a global javascript variable
        out.writeRawText(buffer.toString());
        out.writeRawText("='");
        out.writeRawText(buffer.toString());
        out.writeRawText('_');
        out.writeRawText(IntegerUtils.getString(trc.getRowData().getCurrentRow()));
        out.writeRawText("';");
        out.endElement("script");
      }
    }
    // The base prerender runs after these scripts in every case, so the script elements are
    // written ahead of its output.
    super.prerender(context, node);
  }
}
