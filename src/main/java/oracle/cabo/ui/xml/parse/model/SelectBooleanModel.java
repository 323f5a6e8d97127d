package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

/**
  Model for yesno and checkbox.  Holds the value of the component.
 */
public class SelectBooleanModel extends InputModel
{
  public SelectBooleanModel(ExpressionContext ectx)
  {
    super(ectx);
  }

  // No text for boolean selections
  public Object getText()
  {
    return null;
  }

  public void setText(Object v)
  {
  }

  public Object getSelectedValue() throws ExplException
  {
    // The raw inputValue, unlike getValue, which only ever gives 'true' or '1'.
    return parseExpression("${_model.inputValue}");
  }

  public void setSelectedValue(Object v)
  {
  }

  // "true" for boolean strings ("true" or "false"), "1" for everything else.
  public Object getValue() throws ExplException
  {
    // For example, inputValue 'false' gives 'true', and inputValue 'Y' gives '1'.
    return parseExpression(
      "${_ui:cond(_model.inputValue == 'true' || _model.inputValue == 'false', 'true', '1')}");
  }
}
