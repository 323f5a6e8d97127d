package oracle.cabo.share.data;

/**
 * An indexed list of DataObjects.
 */
public interface DataObjectList
{
  /**
   * Returns the number of items.
   */
  public int getLength();

  /**
   * Returns the item at the index, counted from 0.
   */
  public DataObject getItem(int index);
}
