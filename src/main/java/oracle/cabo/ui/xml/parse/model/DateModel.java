/*
 * Adapts an input model for dates: the inherited text is replaced by null, and the value is the
 * model's inputValue passed through _ui:toDate.
 */
package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

public final class DateModel extends InputModel
{
  public DateModel(ExpressionContext ectx)
  {
    super(ectx);
  }
  
  /**
   * Returns null on every call, so no text is taken from the model's inputValue.
   */
  @Override
  public Object getText()
  {
    return null;
  }

  public Object getValue() throws ExplException
  {
    // We convert ourselves into an internal-normal value.
    return parseExpression("${_ui:toDate(_model.inputValue)}");
  }
}
