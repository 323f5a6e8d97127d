package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

/**
  Model for all the input components.  Holds the value of the component.
 */
public class InputModel extends UIModel
{
  public InputModel(ExpressionContext ectx)
  {
    super(ectx);
  }

  public Object getName() throws ExplException
  {
    return parseExpression("${_model.path}");
  }

  // text is a "top-level" attribute - but it should come from
  // "inputValue" property of the model!
  public Object getText() throws ExplException
  {
    return parseExpression("${_model.inputValue}");
  }

  public void setText(Object v)
  {
  }
  
  public Object getPrompt() throws ExplException
  {
    return parseExpression("${_model.label}");
  }

  public void setPrompt(Object v)
  {
  }
 
  public Object getShortDesc() throws ExplException
  {
    return parseExpression("${_model.tooltip}");
  }
  
  public void setShortDesc(Object v)
  {
  }

  /**
   * Gives 'yes' when mandatory and otherwise null, leaving required unset.
   */
  public Object getRequired() throws ExplException
  {
    return parseExpression(
      "${_ui:cond(_model.mandatory,'yes',null)}");
    }

  public void setRequired(Object v)
  {
  }

  // Writing the adapter to give "adf-style" behavior
  // in terms of updateable
  public Object getReadOnly() throws ExplException
  {
    // Read-only is the inverse of updateable. A missing updateable counts as true, so fields are
    // editable by default.
    return parseExpression("${not _ui:defaulting(_model.updateable, true)}");
  }

  public void setReadOnly(Object v)
  {
  }

  public Object getMessage() throws ExplException
  {
    return parseExpression("${_model.error.message}");
  }

  public void setMessage(Object v)
  {
  }
    
  public Object getMessageType() throws ExplException
  {
    // Gives 'error' only when the model carries an error. getAnchor below uses the same test.
    return parseExpression(
      "${_ui:cond(not empty _model.error, 'error', null)}");
  }

  public void setMessageType(Object v)
  {
  }

  public Object getAnchor() throws ExplException
  {
    // The anchor is the model path, the same value getName returns.
    return parseExpression(
      "${_ui:cond(not empty _model.error, _model.path, null)}");
  }

  public void setAnchor(Object v)
  {
  }
  
}
