/*
 * Adapts the single-selection renderer to multiple selection by switching the input to a check box
 * and choosing each row's checked state from the selection node rather than from the row.
 */
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders the multiple selection of a table: in each data row, the check
 * box that selects the row, named "tableName:selected" with the row index
 * as its value (checked if the selection is selected there), and
 * elsewhere, in the control bar of the table, its text and its indexed
 * children.
 */
public class MultipleSelectionRenderer extends SingleSelectionRenderer
{
  /**
   * Returns "checkbox".
   */
  @Override
  String getInputType()
  {
    return "checkbox";
  }

  /**
   * Returns true if the selection is selected in the row.
   */
  @Override
  boolean isRowSelected(
    RenderingContext context,
    UINode           node,
    int              row)
  {
    // The row index is ignored, so every row's box is checked or none is, depending only on the
    // node.
    return isSelected(context, node);
  }
}
