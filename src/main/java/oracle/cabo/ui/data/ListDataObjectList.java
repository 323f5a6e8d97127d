/*
 * Keeps DataObjects in a List, either a fresh ArrayList or a caller's Vector, and serves them by
 * index through DataObjectList, alongside add, remove, clear and search helpers.
 */
package oracle.cabo.ui.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * An implementation of DataObjectList that is backed by a List
 */
public class ListDataObjectList implements DataObjectList
{
  public ListDataObjectList()
  {
    _list = new ArrayList();
  }
  
  public ListDataObjectList(int initialCapacity)
  {
    _list = new ArrayList(initialCapacity);
  }
  
  public ListDataObjectList(Vector vector)
  {
    // The vector is stored as is, so changes the caller makes to it show up here, and changes made
    // here show up in it.
    _list = vector;
  }
   
  public void addItem(DataObject obj)
  {
    _list.add(obj);
  }
  
  public DataObject removeItem(int index)
  {
    return (DataObject)_list.remove(index);
  }
  
  public void clear()
  {
    _list.clear();
  }
  
  public int indexOf(Object o)
  {
    return _list.indexOf(o);
  }
  
  public Object[] toArray(Object[] array)
  {
    return _list.toArray(array);
  }
   
  //-----------------------------------------------------------------------------
  // DataObjectList Implementation 
  //-----------------------------------------------------------------------------
   
  // DataObjectList.getItem()
  public DataObject getItem(int index)
  {
    // An index outside zero to getLength() minus one throws from the List's get.
    return (DataObject)_list.get(index);
  }
  
  // DataObjectList.getLength()
  public int getLength()
  {
    return _list.size();
  }
  
  private final List _list;
}
