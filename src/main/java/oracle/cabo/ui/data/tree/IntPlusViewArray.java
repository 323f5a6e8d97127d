package oracle.cabo.ui.data.tree;

/**
 * Basic management of 2 ints and lists of 2 ints.
 * Optimized to reduce costly array accesses and array copies.
 */
final class IntPlusViewArray
{
  /**
   * Construct an IntPlusViewArray with the specified capacity.
   */
  public IntPlusViewArray(int capacity)
  {
    // Stamps and views are parallel arrays of equal length. Every mutator below applies the same
    // operation to both, stamps first.
    _ints = new IntArray(capacity);
    _views = new IntArray(capacity);
  }

  /**
   * Returns the size of the dataArray.
   */
  public int size()
  {
    return _ints.size();
  }

  public int viewSize()
  {
    return _views.size();
  }
  
  // REMOVE  
  /**
   * Remove a range from the array. The range is defined by fromIndex(inclusive) and
   * toIndex(exclusive)
   */
  public final void removeRange(int fromIndex, int toIndex)
  {
    _ints.removeRange(fromIndex, toIndex);
    // Both arrays have the same size, so the views call sees the same bounds the stamps call
    // accepted.
    _views.removeRange(fromIndex, toIndex);
  }
  
  /**
   * The internal arrays are exposed so another instance can copy from them. Resizing one directly
   * would break the equal-length rule.
   */
  protected IntArray getIntArray()
  {
    return _ints;
  }
  
  protected IntArray getViewArray()
  {
    return _views;
  }
  
  /**
   * Replace the range with a fragment from other IntPlusViewArray
   * The range is defined by fromIndex(inclusive) and toIndex(exclusive)
   * The fragment from the other IntPlusViewArray is defined by startIndex(inclusive)
   * and endIndex(exclusive)
   * This operation use System.arraycopy().  Array copies are
   * much faster than accessing individual elements.
   * @param fromIndex starting point at which to replace items in array
   * @param toIndex ending point in array
   * @param other IntPlusViewArray containing the new content
   * @param startIndex starting point in other IntArray containing the new content
   * @param endIndex ending point in other IntArray containing the new content
   */
  public void replaceRange(int fromIndex, int toIndex, IntPlusViewArray other, int startIndex, int endIndex)
  {   

    _ints.replaceRange(fromIndex, toIndex,
                       other.getIntArray(), startIndex, endIndex);

    _views.replaceRange(fromIndex, toIndex,
                       other.getViewArray(), startIndex, endIndex);
  }

  /**
   * For convenience, and for compatibility with the old IntArray,
   * this returns the stamp value.
   */
  public int get(int index)
  {    
    return getInt(index);
  }
  
  /**
   * Returns the stamp at the specified position of the dataArray 
   */
  public int getInt(int index)
  {
    return _ints.get(index);
  }
  
  /**
   * Returns the view at the specified position of the dataArray 
   */
  public int getView(int index)
  {
    return _views.get(index);
  }

  /**
   * For convenience, and for compatibility with the old IntArray,
   * this sets the stamp value.
   */
  public void set(int index, int stamp)
  {
    setInt(index, stamp);
  }
  
  /**
   * Sets the stamp value at the specified position of the dataArray 
   */
  public void setInt(int index, int stamp)
  {
    _ints.set(index, stamp);
  }  
 
  /**
   * Sets the view value at the specified position of the dataArray 
   */
  public void setView(int index, int view)
  {
    _views.set(index, view);
  } 
  
  // ADD
  /**
    * For convenience, and for compatibility with the old IntArray,
    * this adds a stamp value with a view of 0.
    */
  public int add(int stamp)
  {
    // A stamp added this way always gets a view of 0.
    return add(stamp, 0);
  }
  
  /**
    * Appends the specified element to the end of this dataArray.
    */
  public int add(int stamp, int view)
  {
    _ints.add(stamp);  
    // Both arrays have the same length, so the index returned for the view is also the stamp's
    // index.
    return _views.add(view);  
  }  

  /**
    * Inserts itemCount copies of stamp, with a view of 0, starting at index index.
    */
  public void add(int index, int stamp, int itemCount)
  {
    add(index, stamp, 0, itemCount);
  }
    
  /**
    * Inserts itemCount copies of stamp and view starting at index index.
    * 
    */
  public void add(int index, int stamp, int view, int itemCount)
  {
    _ints.add(index, stamp, itemCount);
    _views.add(index, view, itemCount);
  }  
  
  /**
   * Grows the capacity of the IntPlusViewArray to the minimum if necessary to 
   * accomodate greater capacity.
   */
  public final void ensureCapacity(int minCapacity)
  {
    _ints.ensureCapacity(minCapacity);  
    _views.ensureCapacity(minCapacity);    
  }

  /**
   * After adding large amounts of data, usually one trims the storage to size to free
   * up some extra space.
   */
  public void trimToSize()
  {
     _ints.trimToSize();
     _views.trimToSize();     
  }

  /**
   * Packages up the contents of the IntPlusViewArray.
   * Views greater than zero are shown in parentheses after their ints.
   */
  public String toString()
  {
    int size = size();

    if (size > 0)      {
        
        // The initial buffer size is a guess; the buffer grows as needed.
        StringBuffer sb = new StringBuffer( size * 5  );
        
        sb.append( '[' );
        
        for (int i = 0; i< size; i++ )
        {
          sb.append( getInt(i) );

          // Only positive views are shown. For example, stamp 7 with view 2 prints "7(2)", and
          // stamp 7 with view 0 prints "7".
          if (getView(i) > 0)
          {
            sb.append('(');
            sb.append(getView(i));
            sb.append(')');            
          }
          
          sb.append(',');            
        }
        
        sb.setCharAt( sb.length() -1, ']' );
        
        return sb.toString();        
    }
    return "[]" ;
  }
  
  // Variables
  private IntArray _ints;  
  private IntArray _views;
}
