/*
 * Exposes a form value whose value is the model's inputValue and whose name is read from the
 * model's _attrName property.
 */
package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

public class FormValueModel extends UIModel
{
  public FormValueModel(ExpressionContext ectx)
  {
    super(ectx);
  }
  
  public Object getValue() throws ExplException
  {
    return parseExpression("${_model.inputValue}");
  }

  // The name comes from the "_attrName" attribute of the model, if any
  public Object getName() throws ExplException
  {
    // NAME_KEY is joined into the expression, giving
    // ${_ui:defaulting(_model._attrName,'MyValue')}, so the literal 'MyValue' is passed as the
    // fallback name.
    return parseExpression(
      "${_ui:defaulting(_model." + NAME_KEY + ",'MyValue')}");
  }
  
  /**
   * Ignores its argument, so the name is computed from the expression on every read.
   */
  public void setName(Object name)
  {
  }

  static public final Object NAME_KEY = "_attrName";
}
