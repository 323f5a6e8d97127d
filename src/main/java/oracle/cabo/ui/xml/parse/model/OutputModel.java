package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

/**
 * This exposes only the model's inputValue, as text, with no input attributes.
 */
public class OutputModel extends UIModel
{
  public OutputModel(ExpressionContext ectx)
  {
    super(ectx);
  }

  // Output text just reads thru to the inputValue
  public Object getText()  throws ExplException
  {
    return parseExpression("${_model.inputValue}");
  }
}
