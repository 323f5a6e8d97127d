/*
 * Renders a table's single-selection control and lets the table's render stage decide what is
 * written. It needs a TableRenderingContext reached from the rendering context, and writes nothing
 * outside a table. In the data stage each row gets an input whose value is the current row index,
 * so the form submits the chosen row under the table's name. At any other stage the control bar
 * text and children are rendered instead. getInputType and isRowSelected are package-level hooks,
 * so a subclass in this package can change the input type or the selection rule while reusing the
 * row writer.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.table.RenderStage;

/**
 * Renders the single selection of a table: in each data row, the radio
 * button that selects the row, named "tableName:selected" with the row
 * index as its value (checked if the row is the selectedIndex or the
 * selection is selected there), and elsewhere, in the control bar of the
 * table, its text and its indexed children.
 */
public class SingleSelectionRenderer extends XhtmlLafRenderer
{
  /**
   * Renders the radio button of the row or the control bar content.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // A selection that is not rendered writes nothing at any stage.
    if (!isRendered(context, node))
      return;

    TableRenderingContext table =
      TableRenderingContext.getTableRenderingContext(context);
    // Without a table context there is no row or table name to use, so nothing is written.
    if (table == null)
      return;

    if (table.getRenderStage().getStage() == RenderStage.DATA_STAGE)
    {
      // The row read here decides the checked state; _renderRowSelector reads the current row
      // again for the value attribute, so the two agree.
      int row = table.getRowData().getCurrentRow();
      renderClientActionDependencies(context, node);
      // getInputType is called for each row, which lets a subclass swap in another input type.
      _renderRowSelector(context, node, table, getInputType(),
                         isRowSelected(context, node, row));
    }
    else
    {
      renderTableControlBarContent(context, node);
    }
  }

  /**
   * Renders what the selection shows in the control bar of its table: its
   * text and its indexed children.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderTableControlBarContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The text goes in a span with the control bar text style class; a null text writes no span,
    // but the children still render.
    Object text = getText(context, node);
    if (text != null)
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("span");
      renderStyleClassAttribute(context, "OraTableControlBarText");
      out.writeText(text);
      out.endElement("span");
    }

    renderIndexedChildren(context, node);
  }

  /**
   * Returns the type of the input element of a row: "radio".
   */
  String getInputType()
  {
    return "radio";
  }

  /**
   * Returns true if the row is selected: it is the selection's
   * selectedIndex, or the selection is selected in the row.
   */
  boolean isRowSelected(
    RenderingContext context,
    UINode           node,
    int              row)
  {
    // Compared as strings, so a selectedIndex of 2 or "2" selects row 2.
    Object selectedIndex = node.getAttributeValue(context, SELECTED_INDEX_ATTR);
    if ((selectedIndex != null) &&
        selectedIndex.toString().equals(String.valueOf(row)))
      return true;

    // When the index doesn't match, isSelected decides; if it is true for the node, the button of
    // every row is checked.
    return isSelected(context, node);
  }

  /**
   * Writes the input element that selects the current row of the table.
   * @exception IOException if an I/O error occurs during rendering
   */
  private static void _renderRowSelector(
    RenderingContext      context,
    UINode                node,
    TableRenderingContext table,
    String                type,
    boolean               selected
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("input");
    out.writeAttribute("type", type);
    // Every row gets the same name, the table name plus ":selected", so the radio buttons of one
    // table form a single group; for a table "emp" the field is "emp:selected".
    out.writeAttribute("name", table.getTableName() + ":selected");
    // The value is the current row index as a string, for example "4" when the current row is 4,
    // so the submitted value identifies the row.
    out.writeAttribute("value",
                       String.valueOf(table.getRowData().getCurrentRow()));
    if (selected)
      out.writeAttribute("checked", Boolean.TRUE);
    if (isDisabled(context, node))
      out.writeAttribute("disabled", Boolean.TRUE);
    renderAttribute(context, "title",
                    node.getAttributeValue(context, SHORT_DESC_ATTR));
    // The node's onClick attribute is read directly and comes before the client action script in
    // the chained handler.
    renderAttribute(context, "onclick",
                    getChainedClientActionScript(
                      context, node,
                      node.getAttributeValue(context, ON_CLICK_ATTR), null));
    out.endElement("input");
  }
}
