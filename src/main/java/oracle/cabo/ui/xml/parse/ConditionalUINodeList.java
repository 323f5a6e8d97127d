/*
 * Chooses one of two UINodeLists on each render by evaluating a BoundValue condition, and supplies
 * the chosen list as the delegate for the UINodeListProxy base through getUINodeList. The
 * condition and both lists are fixed at construction.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.collection.UINodeListProxy;
import oracle.cabo.ui.data.BoundValue;

/**
 * List implementation which performs conditional calculation for
 * UINode/UINode list delegation
 */
class ConditionalUINodeList extends UINodeListProxy 
{
  
  public ConditionalUINodeList(
    BoundValue condition, 
    UINodeList success, 
    UINodeList failure
    )
  {
    // All three parts are required; a null in any of them fails construction at once rather than
    // at render time.
    if ((condition == null) || (success == null) || (failure == null))
      throw new NullPointerException();

    _condition = condition;
    _success = success;
    _failure = failure;
  }

  @Override
  public UINode removeUINode(
    int index
    )
  {
    // Removal is rejected for every index.
    UnsupportedOperationException uoe = 
      new UnsupportedOperationException();
    throw uoe;
  }

  @Override
  public void clearUINodes()
  {
    // Clearing is rejected as well.
    UnsupportedOperationException uoe = 
      new UnsupportedOperationException();
    throw uoe;
  }

  @Override
  protected UINodeList getUINodeList(RenderingContext context)
  {
    // The condition must resolve to a Boolean or null, otherwise the cast throws; null or FALSE
    // selects the failure list.
    Boolean doSuccess = (Boolean) _condition.getValue(context);
    return (Boolean.TRUE.equals(doSuccess))?
      _success:
      _failure;
  }

  private BoundValue _condition;
  private UINodeList _success;
  private UINodeList _failure;
}
