/*
 * Reuses the xhtml border layout rendering but always reports that no side nodes are present.
 */
package oracle.cabo.ui.laf.base.pda;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer for BorderLayout
 */
public class BorderLayoutRenderer
  extends oracle.cabo.ui.laf.base.xhtml.BorderLayoutRenderer
{
  @Override
  protected boolean hasSideNodes(RenderingContext arc, UINode node)
  {
    return false;
  }

}
