package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Utility methods to help with rendering XHTML for tables.
 * LAF UI developers who need to implement their own versions of
 * the control bar should use the static methods on this class.
 */
public class TableUtils extends oracle.cabo.ui.laf.base.xhtml.TableUtils 
                        implements  UIConstants
{

  /**
   * Render the contents of the either selectAll or selectNone cell
   * in a table control bar.
   * @param context the rendering context
   * @param selector the UINode that represents the table selector.
   */
  public static void renderControlBarSelectionContent(
    RenderingContext context, 
    UINode selector
    )
    throws IOException
  {
    oracle.cabo.ui.laf.base.xhtml.TableUtils.renderControlBarSelectionContent(
                       context, selector, _SELECTION_RENDERER);
  }
  
  /**
   * Lays out a selector as a one-row table: a no-wrap label cell, then one cell per child. The
   * cell opened last in prerender is closed by postrender.
   */
  private static final class SelectorChildrenRenderer 
                             extends BlafRenderer
  {
    protected void prerender(RenderingContext context, 
                             UINode           ui) throws IOException
    {
      super.prerender(context, ui);
      Object text = ui.getAttributeValue(context, UIConstants.TEXT_ATTR);
      
      // A missing label becomes a non-breaking space, so the label cell is never empty.
      if (text == null)
        text = BaseLafConstants.NBSP_STRING;


      OutputMethod out = context.getOutputMethod(); 
      out.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", null);
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("nowrap", Boolean.TRUE);
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraTableControlBarText"); 

      out.writeText(text);
      
      // Lay out the text and button such that there is a tiny gap
      // between them.
      renderSpacer(context, 3, 1);
      out.endElement("td");
  
      // This cell is left open for the first child. postrender closes it together with the row and
      // table, so the two methods must stay paired.
      out.startElement("td");
      _renderChildCellAttributes(context);
    }
  
    protected void postrender(RenderingContext context, 
                             UINode           ui) throws IOException
    {
      OutputMethod out = context.getOutputMethod(); 
      out.endElement("td");
      out.endElement("tr");
      out.endElement("table");
      super.postrender(context, ui);
    }
  
    /* Start a new cell between two children.*/
    protected void renderBetweenIndexedChildren(
            RenderingContext context, 
            UINode           ui) 
       throws IOException
    {
      OutputMethod out = context.getOutputMethod();
      out.endElement("td");
      out.startElement("td"); 
      _renderChildCellAttributes(context);
      // Each cell opened between children carries rowspan 2. The first child's cell, opened in
      // prerender, does not.
      out.writeAttribute("rowspan","2");
    }
    
    private void _renderChildCellAttributes(
      RenderingContext context) throws IOException
    {
      OutputMethod out = context.getOutputMethod();
      // Center the child vertically
      out.writeAttribute("valign", "middle");
      out.writeAttribute("nowrap", Boolean.TRUE);
    }
  }
  
  /**
   * Static helpers only; not instantiated.
   */
  private TableUtils()
  {
		// Do nothing.
	}

  /**
   * One shared instance serves every call, so the renderer must keep no per-render fields.
   */
  private static final Renderer _SELECTION_RENDERER = 
      new SelectorChildrenRenderer();
} // TableUtils
