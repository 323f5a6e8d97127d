/*
 * Builds a sortable column header from the model's attributeName, using it for the label lookup,
 * the value and the sort order.
 */
package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

/**
An intermediate model for Sortable headers.
 */
public class SortableHeaderModel extends UIModel
{
  public SortableHeaderModel(ExpressionContext ectx)
  {
    super(ectx);
  }

  public Object getText()  throws ExplException
  {
    // Looks up the ADF model's labels map by attributeName, so the header text is that attribute's
    // label.
    return parseExpression("${_model.adfModel.labels[_model.attributeName]}");
  }

  public void setText(Object v)
  {
  }
  
  public Object getValue()  throws ExplException
  {
    return parseExpression("${_model.attributeName}");
  }

  public Object getSortable() throws ExplException
  {
    // Passes the iterator binding and attributeName to ctrl:getSortOrder. The setter below ignores
    // its argument.
    return parseExpression("${ctrl:getSortOrder(_model.adfModel.DCIteratorBinding,_model.attributeName)}");
  }

  public void setSortable(Object v)
  {
  }
}
