package oracle.cabo.ui.data;

/**
 * An indexed sequence of DataObjects
 */
public interface DataObjectList
{
  /**
   * Return the length of the sequence.
   */
  public int getLength();

  /**
   * Return the indexed member of the sequence.
   */
  public DataObject getItem(int index);
}
