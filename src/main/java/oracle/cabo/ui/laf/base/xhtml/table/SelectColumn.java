/*
 * Builds a table column whose cells hold the row's selection control, a checkbox or radio button.
 * The constructor passes a header text key to SpecialColumn, then addIndexedChildren adds a data
 * scope around the "tableSelection" node. For each row that scope's current data is the selection
 * data item for the row being rendered, read through TableRenderingContext and its RowData. The
 * column's id is bound to the selection's id only while the editable facet is set.
 */
package oracle.cabo.ui.laf.base.xhtml.table;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

/**
 * A column that holds a checkbox or a radio button, depending upon the type
 * of table selection.
 *
 */
public class SelectColumn  extends SpecialColumn
{

  public SelectColumn()
  {
    // The header text key is handed to SpecialColumn, which wraps it in a LafTranslatedBoundValue
    // for the column header.
    this("TABLE_SELECT_COLUMN");
  }

  protected SelectColumn(String text)
  {
    super(text);
    // Children are added only after SpecialColumn has set the header, the formats and the width
    // lookup.
    addIndexedChildren();
  }

  /**
   * Overrides SpecialColumn.getColumnDataFormat
   */
  @Override
  protected final Object getColumnDataFormat(RenderingContext context)
  {
    return "iconButtonFormat";
  }

  protected void addIndexedChildren()
  {
    BaseMutableUINode scope = new DataScopeBean();
    scope.setAttributeValue(UIConstants.CURRENT_DATA_ATTR,
                            new BoundValue()
                            {
                              @Override
                              public Object getValue(RenderingContext context)
                              {
                                // This is evaluated on each render, so the value follows whichever
                                // row the table renderer has set as current.
                                TableRenderingContext trc =
                                  TableRenderingContext.getTableRenderingContext(context);
                                DataObjectList data = trc.getSelectionData();
                                int i = trc.getRowData().getCurrentRow();
                                // When there is no selection data, or the row is past its end, the
                                // scope gets null; for example, row 5 with 3 items gives null.
                                return (data != null && i < data.getLength())
                                         ? data.getItem(i)
                                         : null;
                              };
                            });
    // The selection node is stamped inside the scope, so it sees the current row's item as its
    // current data.
    scope.addIndexedChild(ContextPoppingUINode.getUINode("tableSelection"));
    addIndexedChild(scope);

    // When the editable facet is set, use the selection's id as the
    // id of this column.
    setAttributeValue(UIConstants.ID_ATTR,
                      new BoundValue()
                      {
                        @Override
                        public Object getValue(RenderingContext context)
                        {
                          // Without the editable facet the id is null, so the column gets no id.
                          if (BaseLafUtils.isEditableFacetSet(context))
                          {
                            return TableRenderingContext
                                     .getTableRenderingContext(context)
                                     .getSelection()
                                     .getAttributeValue(context, UIConstants.ID_ATTR);
                          }
                          else
                          {
                            return null;
                          }
                        }
                      });
  }
}
