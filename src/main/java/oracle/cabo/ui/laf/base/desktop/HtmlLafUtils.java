package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * Helpers of the renderers that write HTML for desktop browsers, and the
 * base of the classes that register desktop looks and feels.
 */
public class HtmlLafUtils extends XhtmlLafUtils implements HtmlLafConstants
{
  /**
   * For subclasses holding more helpers.
   */
  protected HtmlLafUtils()
  {
  }
}
