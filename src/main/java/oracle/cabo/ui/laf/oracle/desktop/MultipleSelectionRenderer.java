package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer for MultipleSelection
 */
public final class MultipleSelectionRenderer
  extends oracle.cabo.ui.laf.base.xhtml.MultipleSelectionRenderer
{
  /**
   * Renders the selection content of the table control bar.
   */
  protected void renderTableControlBarContent(
    RenderingContext arc,
    UINode           node
    ) throws IOException
  {
    // The selection part of the control bar is delegated entirely to TableUtils.
    TableUtils.renderControlBarSelectionContent(
                              arc,
                              node);
  }

}
