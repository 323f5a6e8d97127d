/*
 * A single-selection renderer whose table control bar content comes from
 * TableUtils.renderControlBarSelectionContent rather than the inherited rendering.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class SingleSelectionRenderer
      extends oracle.cabo.ui.laf.base.xhtml.SingleSelectionRenderer
{

  @Override
  protected void renderTableControlBarContent(RenderingContext arc,
                                              UINode node) throws IOException
  {
    TableUtils.renderControlBarSelectionContent(arc, node);
  }

}
