/*
 * Extends the input model with a selected index read straight from the model.
 */
package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

/**
  Model for selectOneChoice, selectOneRadio, and inputlist.
 */
public class SelectOneModel extends InputModel
{
  public SelectOneModel(ExpressionContext ectx)
  {
    super(ectx);
  }

  /**
   * Passes through the model's selectedIndex unchanged.
   */
  public Object getSelectedIndex() throws ExplException
  {
    return parseExpression("${_model.selectedIndex}");
  }
}
