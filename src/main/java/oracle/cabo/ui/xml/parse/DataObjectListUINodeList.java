package oracle.cabo.ui.xml.parse;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Extend from a UINodeList so that this can be used as part of a nested
 * expression.  In this case, treat the UINodeList under the DataObjectList
 * as a pattern that repeats with every DataObject. So if the
 * UINodeList had 3 elements and the DataObjectList had 5 elements, then
 * this class would have 15 elements.
 */
abstract class DataObjectListUINodeList  extends WalkableUINodeList
{
  /**
   * Create a wrapper UINodeList using the specified boundValue.  The boundValue
   * must resolve into a DataObjectList.
   * @param baseList the wrapped UINodeList.
   * @param boundData the BoundValue that resolves into a DataObjectList.  This
   * must not be null.
   * @throws NullPointerException when boundData is null.
   */
  public DataObjectListUINodeList(UINodeList baseList, BoundValue boundData)
  {
    super(baseList);

    if (boundData == null)
      throw new NullPointerException();

    _boundData = boundData;
  }

  /**
   * Get the size of the list by multiplying the number of DataObject objects
   * times the size of the base list.
   */
  public int size(RenderingContext context)
  {
    DataObjectList dol = getDataObjectList(context);
    if (dol == null)
      return 0;
    // For example, 5 data objects times 3 base nodes gives 15 entries. A null list counts as
    // empty.
    return dol.getLength()*super.size(context);
  }

  /**
   * Create a walker using the given DataObject as data.
   */
  protected abstract Walker getWalker(
    RenderingContext context,
    DataObject       data);

  protected UINode getBaseUINode(RenderingContext context, int index)
  {
    int baseSize = super.size(context);
    // Indices cycle through the base list: with base size 3, index 7 uses base node 1.
    return super.getBaseUINode(context, (index % baseSize));
  }

  // Gets the DataObject at index/baseSize and creates a walker for it
  protected Walker getWalker(RenderingContext context, int index)
  {
    DataObjectList dol = getDataObjectList(context);

    if (dol == null)
      throw new IndexOutOfBoundsException();

    int baseSize = super.size(context);
    // Bounds are checked against the product, so an index past the data throws instead of asking
    // the list for a missing item.
    if ((index < 0) ||
        (index >= (dol.getLength()*baseSize)))
      throw new IndexOutOfBoundsException();

    // Integer division picks the data object: with base size 3, index 7 uses data object 2. A null
    // item yields no walker.
    DataObject dataObject = dol.getItem(index / baseSize);
    if (dataObject == null)
      return null;

    return getWalker(context, dataObject);
  }

  protected DataObjectList getDataObjectList(RenderingContext context)
  {
    // Try to get the current value - note that the cached value can be
    // null (if no dataProvider has been installed), in which case
    // the default value to getLocalProperty() is never returned
    Object o = context.getLocalProperty(0, this, _sNOT_SET_OBJECT);
    if (o != _sNOT_SET_OBJECT)
      return (DataObjectList)o;

    // Cache is empty - create the value!
    DataObjectList dol = (DataObjectList)_boundData.getValue(context);
    // Install this value into the rendering context
    context.setLocalProperty(this, dol);
    return dol;
  }

  // Bindings return null if they have not been set yet; we
  // support that, and thus cannot store that value as a property
  // in RenderingContext, since that value looks like an unregistered
  // property
  private static final Object _sNOT_SET_OBJECT = new Object();

  /**
   * Never null; the constructor rejects null.
   */
  private BoundValue _boundData;
}
