/*
 * Maps a single selection's index to the current row's index within the range.
 */
package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

public final class SingleSelectionModel extends UIModel
{
  public SingleSelectionModel(ExpressionContext ectx)
  {
    super(ectx);
  }

  /**
   * Uses currentRowIndexInRange, an index relative to the range rather than the whole row set.
   */
  public Object getSelectedIndex() throws ExplException 
  {
    return parseExpression("${_model.currentRowIndexInRange}");
  }  
}
