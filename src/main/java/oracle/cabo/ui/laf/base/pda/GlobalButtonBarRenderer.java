package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renders separators between its items - a | (pipe).
 */
public class GlobalButtonBarRenderer extends XhtmlLafRenderer
{
  
  /**
   * Renders out the text between the indexed children.
   * This text consists of a pipe with a non-breaking space
   * on each side.
   */
  @Override
  protected void renderBetweenIndexedChildren(RenderingContext arc
                                          , UINode node
                                      )
  throws IOException
  {
    // Called only between indexed children, so no separator comes before the first item or after
    // the last.
    OutputMethod om = arc.getOutputMethod();
    om.writeText(_SEPARATOR);
  }
  
  @Override
  protected String getElementName(RenderingContext arc, UINode node)
  {
    return "span";
  }
  
  /**
   * The non-breaking spaces keep the pipe on the same line as its neighbours.
   */
  private static final String _SEPARATOR = "\u00a0|\u00a0";
}
