/*
 * Models a submit button with no name, a fixed value and a disabled state taken from the model's
 * enabled flag.
 */
package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

/**
  Model for uix:commandButton.
 */
public final class SubmitButtonModel extends UIModel
{
  public SubmitButtonModel(ExpressionContext ectx)
  {
    super(ectx);
  }

  // The button has no name
  public Object getName() 
  {
    return null;
  }

  public Object getDisabled()  throws ExplException    
  {
    // Negates enabled, so enabled true yields disabled false.
    return parseExpression("${!_model.enabled}");
  }
  
  public void setDisabled(Object v)
  {
  }
  
  public Object getValue()
  {
    // The same constant value is returned on every call, whatever the model holds.
    return "_";
  }
}
