/*
 * Base for table and tree models, fixing the alternate text and partial render mode to constants
 * that setters cannot change.
 */
package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExpressionContext;

/**
  Model for tables or trees.
 */
public abstract class GridModel extends UIModel
{
  protected GridModel(ExpressionContext ectx)
  {
    super(ectx);
  }
  
  public Object getAlternateText()
   {
    return "No Records Found";
  }
  
  /**
   * Both setters discard the argument, so these getters return their constants on every call.
   */
  public void setAlternateText(Object v)
  {
  }

  public Object getPartialRenderMode()
  {
    return "self";
  }
  
  public void setPartialRenderMode(Object v)
  {
  }
}
