package oracle.cabo.ui.data.tree;

import java.util.Arrays;

/**
 * Basic management of ints and lists of ints.
 * Optimized to reduce costly array accesses and array copies.
 */
final class IntArray
{
  /**
   * Construct an IntArray with the specified capacity.
   */
  public IntArray(int capacity)
  {
    // Slots at _size and beyond are unused capacity. Only indices below _size hold elements.
    _array = new int[capacity]; 
  }
  
  /**
   * Returns the size of the array.
   */
  public int size()
  {
    return _size;
  }
  
  // REMOVE  
  /**
   * Remove a range from the array. The range is defined by fromIndex(inclusive) and
   * toIndex(exclusive)
   */
  public final void removeRange(int fromIndex, int toIndex)
  {
    // Removal is a replacement with an empty fragment; passing this with the range 0..0 inserts
    // nothing.
    replaceRange(fromIndex, toIndex, this, 0, 0);
  }
  
  /**
   * Replace the range with a fragment from other IntArray
   * The range is defined by fromIndex(inclusive) and toIndex(exclusive)
   * The fragment from the other IntArray is defined by startIndex(inclusive)
   * and endIndex(exclusive)
   * This operation use System.arraycopy().  Array copies are
   * much faster than accessing individual elements.
   * @param fromIndex starting point at which to replace items in array
   * @param toIndex ending point in array
   * @param other IntArray containing the new content
   * @param startIndex starting point in other IntArray containing the new content
   * @param endIndex ending point in other IntArray containing the new content
   */  
  public void replaceRange(int fromIndex, int toIndex, IntArray other,
                           int startIndex, int endIndex)
  {
    // toIndex may equal _size, so a zero-length range at the end is allowed. Inverted ranges
    // throw.
    if (fromIndex < 0 || fromIndex > toIndex || _size < toIndex)
    {
      throw new IndexOutOfBoundsException("fromIndex:" + fromIndex + " toIndex:" + 
                                        toIndex + " size:" + _size);
    }                                                    
    
    if (startIndex < 0 || startIndex > endIndex  || other._size < endIndex)
    {
      throw new IndexOutOfBoundsException("startIndex:" + startIndex + " endIndex:" + 
                                        endIndex + " size:" + other._size);
    }                                                    


    // Example: with size 10, replacing [2,5) with 4 items gives 10 + 4 - 3 = 11.
    int rangeToRemove = toIndex - fromIndex;
    int rangeToInsert = endIndex - startIndex;
    int newSize = _size + rangeToInsert - rangeToRemove;
    
    // Capacity is grown before any shifting. The tail is then moved before the new fragment is
    // copied in, so the fragment cannot overwrite elements that have not moved yet.
    ensureCapacity(newSize);
    
    // Copy old top chunk of array to new index
    System.arraycopy(_array, toIndex, _array, fromIndex + rangeToInsert, _size - toIndex);
    
    // Copy new chunk to midsection
    System.arraycopy(other._array, startIndex, _array, fromIndex, rangeToInsert);
    
    _size = newSize;
  }  
  
  /**
    * Returns the element at the specified position in this array.
    */
    
  public int get(int i)
  {
    // Only the upper bound is checked. A negative index fails on the array access itself.
    if (i < _size)      
      return _array[i];
    else
      throw new IndexOutOfBoundsException("index:" + i + " size:" + _size);
  }
  
  public void set(int index, int item)
  {
    if (_size <= index)
      throw new IndexOutOfBoundsException("index:" + index + " size:" + _size);

    _array[index] = item;
  }

  // ADD
  /**
    * Appends the specified element to the end of this array.
    */
  public int add(int item)
  {
    int newSize = _size + 1;
    ensureCapacity(newSize);
    
    int indexToReturn = _size;

    _array[indexToReturn] = item;
    
    _size = newSize;
    
    return indexToReturn;
  }

  /**
    * Inserts itemCount copies of item starting at index index.
    */
  public void add(int index, int item, int itemCount)
  {
    // index == _size is allowed and appends itemCount copies at the end.
    if (_size < index)
      throw new IndexOutOfBoundsException("index:" + index + " size:" + _size);


    int newSize = _size + itemCount;
    
    ensureCapacity(newSize);

    // Split the old array to make room for individual elements
    System.arraycopy(_array, index, _array, index + itemCount, _size - index);
    
    
    // By now there's an empty space in the middle of the array
    // Fill it
	Arrays.fill(_array, index, index + itemCount, item );
    
    _size = newSize;
  }  

  
    /**
    * Grows the capacity of the IntArray to the minimum if necessary to 
    * accomodate greater capacity.
    */
  public final void ensureCapacity(int minCapacity)
  {
    // If internal array is smaller, grow it to twice the minimum capacity
    if (_array.length < minCapacity)
    {
      // Grows to twice the requested minimum, so needing 11 slots gives a capacity of 22. Existing
      // elements up to _size are copied across.
      int newCapacity = minCapacity << 1;
      int[] copy = new int[newCapacity];

      System.arraycopy(_array,0,copy,0,_size);
      
      _array = copy;
    }
  }

  /**
   * After adding large amounts of data, usually one trims the storage to size to free
   * up some extra space.
   */
  public void trimToSize()
  {
    // Shrink the internal if necessary
    if (_array.length > _size)
    {

        // After trimming, the next add must reallocate.
        int[] copy = new int[_size];

        System.arraycopy(_array,0,copy,0,_size);

        _array = copy;
    }
  }

  /**
   * Packages up the contents of the IntArray.
   */
  public String toString()
  {
    if (_size > 0)
    {
        // Each element is followed by a comma, and the last comma is replaced by ']'. For example,
        // 1, 2 and 3 give "[1,2,3]".
        StringBuffer sb = new StringBuffer(_size << 1);
        
        sb.append('[');
        
        for (int i = 0; i< _size; i++)
          sb.append(_array[i]).append(',');
        
        sb.setCharAt(sb.length() - 1, ']');
        
        return sb.toString();
    }
    return "[]" ;
  }

  // Variables  
  private int[] _array;
  private int   _size = 0;  
}
