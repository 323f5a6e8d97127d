/*
 * Renders the tree node column header of an HGrid. It reads the current render stage from the
 * HGrid context and chooses among a custom stamp, a default "Name" header and blank column data
 * for the initial stage.
 */
package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.table.RenderStage;

public class TreeNodeHeaderTableCell extends ColumnHeaderTableCell
{
  @Override
  public void render(
    TableRenderingContext context
    ) throws IOException
  {
    HGridRenderingContext hContext = HGridRenderingContext.get(context);
    int stage = hContext.getRenderStage().getStage();

    UINode nodeStamp = hContext.getTreeNodeHeaderStamp();
    // A custom tree node header stamp wins at every stage and is rendered as the table's
    // "nodeStamp" named child; stages other than the two below do nothing.
    if (nodeStamp != null)
    {
      renderNamedChild(context, context.getTable(), "nodeStamp");
    }
    else if (stage == RenderStage.COLUMN_HEADER_STAGE)
    {
      renderNormalColumnHeaderCell(context, _defaultNodeStamp, null);
    }
    else if (stage == RenderStage.INITIAL_STAGE)
    {
      // In the initial stage, column data is registered with one shared empty dictionary for all
      // three data arguments.
      context.getColumnData().setColumnData(context, _EMPTY, _EMPTY, _EMPTY, false);
    }
  }

  private final UINode _defaultNodeStamp = new TextNode("Name");

  private static final DataObject _EMPTY =
    new DictionaryData();
}
