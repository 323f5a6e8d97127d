package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

/**
 * A cell in the row of a table.
 */
public interface TableCell
{
  /**
   * Writes this cell's output through the given table context.
   */
  public void render(
    TableRenderingContext context
    ) throws IOException;

  /**
   * Return true if the cell should be rendered.
   */
  public boolean isRendered(
    TableRenderingContext context);
}
