package oracle.cabo.ui.xml.parse;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.MutableBoundValue;

/**
 * Implementation of UINodeList that adjusts a MutableBoundValue
 * on each step of the underlying UINodeList.
 */
class RepeatingUINodeList extends DataObjectListUINodeList
{
  public RepeatingUINodeList(
    UINodeList          children,
    BoundValue          data,
    MutableBoundValue   currency)
  {
    super(children, data);

    _currency = currency;
  }

  /**
   * For each data object, the walker makes it the currency for the walk and then restores the
   * earlier value.
   */
  protected Walker getWalker(RenderingContext arc, DataObject currency)
  {
    return new MutableBoundValueWalker(_currency, _LOCAL_KEY, currency);
  }

  private MutableBoundValue _currency;

  // Local key used in the rendering context for saving the
  // previous value of the currency
  private static final Object _LOCAL_KEY = new Object();
}
