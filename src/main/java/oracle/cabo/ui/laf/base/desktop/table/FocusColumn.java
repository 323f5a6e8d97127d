/*
 * Builds the HGrid column of focus links: its indexed child is an anonymous node that reads the
 * current row and data object from the HGridRenderingContext and, for expandable items, wraps the
 * look and feel's "hGridFocus" icon in an anchor. The link target comes from the grid's data
 * proxy, so this column is only meaningful while an HGridRenderingContext is the active table
 * context. The same render method is stamped once per row.
 */
package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.BaseUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.base.xhtml.table.SelectColumn;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * Column used for Focus hyperlinks for HGrid components.
 */
public class FocusColumn extends SelectColumn
{
  public FocusColumn()
  {
    super("TABLE_FOCUS_COLUMN");
  }

  @Override
  protected void addIndexedChildren()
  {
    addIndexedChild(
      new BaseUINode("http://xmlns.oracle.com/uix/ui", 
                     "focusContents")
            {
              public void render(RenderingContext context, UINode node)
                throws IOException
              {
                // make a link to navigate
                // hardcoded icon for now?
                HGridRenderingContext hgc
                  = HGridRenderingContext.get(context);
                // Despite its name, col holds the current row index, and it is passed to the proxy
                // as such.
                int col = hgc.getRowData().getCurrentRow();
                OutputMethod om = context.getOutputMethod();
                DataObject focusItem = context.getCurrentDataObject();
  
                // add the icon only if there are children (only for first level?)
                Object expandable = focusItem.selectValue(context, "expandable");

                // A link is written only when the item's "expandable" value is present and not
                // "no", and the row is not the first one; for example row 0, or an item whose
                // value is "no", renders an empty cell.
                if ((expandable != null) && !"no".equals(expandable) &&
                    (col != 0))
                {
                  om.startElement("a");
                  // Without navigation support the anchor is still written, just without an href.
                  if (BaseLafRenderer.supportsNavigation(context))
                  {
                    String source = 
                      hgc.getProxy().getFocusDestination(context,
                                                         focusItem, col);
                    om.writeAttribute("href", source);
                  }
                  
                  _renderFocusIcon(context, 
                                   BaseLafRenderer.getTranslatedString(context, "HGRID_FOCUS_ALT"));
                  
                  om.endElement("a");
                }
              }
            });
  }
  
  private void _renderFocusIcon(RenderingContext context,
                                String altText)
    throws IOException
  {
    Icon icon =
      context.getLookAndFeel().getIcon("http://xmlns.oracle.com/uix/ui",
                                       "hGridFocus");
    // If the look and feel defines no "hGridFocus" icon, the anchor is left empty rather than
    // failing.
    if (icon == null)
      return;
    XhtmlLafUtils.renderIcon(context, icon, altText, null, true);
  }
}
