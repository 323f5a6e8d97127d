package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

/**
  Model for uix:selectItem.
 */
public class SelectItemModel extends UIModel
{
  public SelectItemModel(ExpressionContext ectx)
  {
    super(ectx);
  }

  public Object getText() throws ExplException
  {
    // The label comes from the model's prompt; the value is the index below.
    return parseExpression("${_model.prompt}");
  }

  // The model has an integer, and we want to be able to match values,
  // so we return the index
  public Object getValue() throws ExplException
  {
    return parseExpression("${_model.index}");
  }
}
