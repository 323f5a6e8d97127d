/*
 * Desktop breadcrumbs override that renders the final crumb every time.
 */
package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Desktop Renderer for BreadCrumbs.
 */
public class BreadCrumbsRenderer 
 extends oracle.cabo.ui.laf.base.xhtml.BreadCrumbsRenderer
{
  protected boolean renderLastChild(
    RenderingContext context, 
    UINode node) 
  {
    // Unconditional true: the last child is never skipped.
    return true;
  }
}
