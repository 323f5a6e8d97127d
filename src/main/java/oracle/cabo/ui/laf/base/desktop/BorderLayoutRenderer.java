package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Desktop Renderer for BorderLayout.  Difference between
 * this and the shared BorderLayoutRenderer is that the marginIndent
 * defaults to be a different value for the base and the desktop.
 */
public class BorderLayoutRenderer 
  extends oracle.cabo.ui.laf.base.xhtml.BorderLayoutRenderer
{
  /**
   * Desktop override of the margin indent; it ignores both arguments.
   */
  @Override
  protected int getDefaultMarginIndent(RenderingContext context, 
                                       UINode          node)
  {
    // Always 2 here; the two constants below it are not read by this method.
    return _MARGIN_INDENT;
  }
  
  // Our default indent in most browsers
  private static final int _BASE_MARGIN_INDENT = 12;
  // Our default indent in IE
  private static final int _IE_DEFAULT_MARGIN = 10;
  // Default margin indent for the desktop
  private static final int _MARGIN_INDENT = 2;
}
