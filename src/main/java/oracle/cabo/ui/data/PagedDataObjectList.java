package oracle.cabo.ui.data;

/**
 * A DataObjectList which presents a smaller sized version of a list with a starting index
 */
public class PagedDataObjectList implements DataObjectList
{
  /**
   * Construct a PagedDataObjectList with the given list, block size, and Start Index.
   */
  public PagedDataObjectList(DataObjectList mainList, int blockSize, int startIndex)
  {
      
    if (mainList == null)
      throw new IllegalArgumentException();
    if (blockSize <= 0)
      throw new IllegalArgumentException();
    if (startIndex < 0)
      throw new IllegalArgumentException();
    
    // The main list is kept by reference, and the length is recomputed on every call, so the page
    // follows changes to the list.
    _mainList = mainList;
    _blockSize = blockSize;
    _startIndex = startIndex;
  }
   
  /**
   * Implementation of DataObjectList.getLength().
   */
  public int getLength()
  {
    // A list of 25 items with block 10 and start 20 has 5 left, so the length is 5; with start 30
    // it is 0.
    int remaining = _mainList.getLength() - _startIndex;
    if (remaining < _blockSize)
    {
      if (remaining <= 0)
        return 0;
      else
        return remaining;
    }
    else
    {
      return _blockSize;
    }
  }
  
  /**
   * Implementation of DataObjectList.getItem().
   */
  public DataObject getItem(int index)
  {
    // The index is not checked against the page length; it is offset by the start index, and the
    // main list enforces its own bounds.
    return _mainList.getItem(_startIndex + index);
  }
  
  
  private DataObjectList _mainList;
  private int _blockSize;
  private int _startIndex;
}
