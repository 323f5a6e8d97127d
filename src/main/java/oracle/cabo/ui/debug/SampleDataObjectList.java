/*
 * Supplies one shared list whose length is always five and whose items come from
 * SampleDataObject.sharedInstance(index), so indices 0 to 4 return the five stock row objects.
 */
package oracle.cabo.ui.debug;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

class SampleDataObjectList implements DataObjectList
{
  static public DataObjectList sharedInstance()
  {
    return _sInstance;
  }

  private SampleDataObjectList()
  {
  
  }
  
  public int getLength()
  {
    return _FIXED_LENGTH;
  }

  public DataObject getItem(
    int index)
  {
    return SampleDataObject.sharedInstance(index);
  }

  static private final DataObjectList _sInstance = new SampleDataObjectList();

  // For testing we make the length of a SampleDataObjectList 
  // always five.
  static private final int _FIXED_LENGTH = 5;
}
