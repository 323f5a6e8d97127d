package oracle.cabo.ui.laf.oracle.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Only the last-child decision differs. All other breadcrumb rendering is inherited from the base
 * renderer.
 */
public class BreadCrumbsRenderer extends oracle.cabo.ui.laf.base.desktop.BreadCrumbsRenderer
{
  /**
   * Overwrites BreadCrumbs rendering property for the last
   * child. Always returns 'false' so that the last child
   * is not rendered.
   */

  protected boolean renderLastChild(RenderingContext rc, UINode breadCrumbsItem)
  {
    return false;
  }
}
