/*
 * Adapts a table to the model's row range: the rows come from rangeSet, and the paging values come
 * from the row iterator and the estimated row count.
 */
package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

public final class TableModel extends GridModel
{
  public TableModel(ExpressionContext ectx)
  {
    super(ectx);
  }

  public Object getTableData() throws ExplException  
  {
    return parseExpression("${_model.rangeSet}");
  }

  public Object getMaxValue() throws ExplException
  {
    // The maximum is an estimate, taken as is from estimatedRowCount.
    return parseExpression("${_model.estimatedRowCount}");
  }

  public Object getValue() throws ExplException
  {
    // Adds one to rangeStart: a rangeStart of 0 yields 1, and 20 yields 21.
    return parseExpression("${1 + _model.rowIterator.rangeStart}");
  }
  
  public Object getBlockSize() throws ExplException
  {
    // The block size equals the iterator's rangeSize.
    return parseExpression("${_model.rowIterator.rangeSize}");
  }
}
