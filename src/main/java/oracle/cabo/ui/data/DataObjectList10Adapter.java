package oracle.cabo.ui.data;

/**
 * Makes a br10 DataObjectList act like a DC DataObjectList
 */
public class DataObjectList10Adapter implements DataObjectList
{
  public static DataObjectList adapt(oracle.cabo.share.data.DataObjectList domList)
  {
    if (domList == null)
      return null;
    return new DataObjectList10Adapter(domList);
  }
  
  protected DataObjectList10Adapter(oracle.cabo.share.data.DataObjectList domList)
  {
    _oldDOL = domList;
  }
   
  /**
   * Implementation of DataObjectList.getLength()
   */
  public int getLength()
  {
    return _oldDOL.getLength();
  }

  /**
   * Implementation of DataObjectList.getItem()
   */
  public DataObject getItem(int index)
  {
    // Each call builds a new adapter, so two calls for the same index return distinct wrappers; a
    // null item stays null.
    return DataObject10Adapter.adapt(getOldItem(index));
  }

  /**
   * Get the item as a br10 DataObject
   */
  protected oracle.cabo.share.data.DataObject getOldItem(int itemIndex)
  {
    // Subclasses can override this to change where items come from while getItem() still adapts
    // them.
    return _oldDOL.getItem(itemIndex);
  }
  
  private oracle.cabo.share.data.DataObjectList _oldDOL;
}
