package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/** 
 * An abstract class which simplifies encapsulating a DataObjectList within
 * a more name/value-based approach.
 *
 * This class uses String-Parameter names to simplify access.  
 * The subclass must implement:
 *
 *   getParameter() & createChildren()
 *
 */
public abstract class FlattenedDataSet implements DataSet
{

  /**
   * Create a new FlattenedDataSet
   */
  public FlattenedDataSet(String name)
  {
    _dataSetName = name;
    // -1 marks the length as not yet computed; getLength() computes it once and caches it, so
    // later parameter changes do not alter it.
    _length = -1; // Don't know yet!
  }
  
 
  /**
   * Creates a flattened name (ie. r0:foo)
   */
  public static String getFlattenedName(String setName, String colName)
  {
    // With no set name the column name is used bare: (null, "foo") gives "foo", while ("r0",
    // "foo") gives "r0:foo".
    if (setName == null)
      return colName;
      
    // Only a capacity hint: both names plus one separator.
    int length = colName.length() + setName.length() + 1;
    StringBuffer buffer = new StringBuffer(length);
    buffer.append(setName); 
    buffer.append(SEPARATOR);
    buffer.append(colName);
    return new String(buffer);
  }
  
  /**
   * Creates a flattened name with an index (r0:foo:2) 
   * or no index (foo2)
   */
  public static String getFlattenedName(String setName, 
                                        int index,
                                        String colName)
  {
    //Append the col-name and index only 
    if (setName == null)
    {
      // Without a set name the index is appended with no separator: (null, 2, "foo") gives "foo2".
      StringBuffer sb = new StringBuffer();
      sb.append(colName);
      sb.append(index);
      
      return sb.toString(); 
    }   
   
    //Construct full flattened row:col name.             
    int length = colName.length() + setName.length() + 5;
    // The extra 5 leaves room for two separators and a three-digit index; longer indexes just grow
    // the buffer. ("r0", 2, "foo") gives "r0:foo:2".
    StringBuffer buffer = new StringBuffer(length);
    buffer.append(setName); 
    buffer.append(SEPARATOR);
    buffer.append(colName);
    buffer.append(SEPARATOR);
    buffer.append(index);
    return new String(buffer);
  }
  
  
  /**
   * Gets the flattened DataSet length key (ie. r0:length)
   */
  public static String getLengthKey(String setName)
  {
    // For example "r0" gives "r0:length"; a null set name gives just "length".
    return getFlattenedName(setName, LENGTH_KEY);
  }
  
 
  // Implementation of DataObject.selectValue()
  public Object selectValue(RenderingContext arc, Object reference)
  {
    // Handle null reference
    if (reference == null)
      return null;

    // Otherwise coerce reference to string and try calling getParameter()
    String paramName = getFlattenedName(_dataSetName,reference.toString());
    Object value = getParameter(paramName);
    // A plain parameter is returned directly and so shadows a nested set of the same name.
    if (value == null)
    {
      // Check for a length value so we can create System Children.
      String lengthKey = getLengthKey(paramName);
      // A nested set is recognised by a "<name>:length" parameter: reference "items" in set "r0"
      // looks up "r0:items", then "r0:items:length".
      if (getParameter(lengthKey) != null)
        value = createChildren(paramName);
    }
    return value;
  }

  
  // Implementation of DataObjectList.getLength()
  public int getLength()
  {    
    // Lazily compute the length
    if (_length == -1)
    {
      // A missing, empty or non-numeric length counts as 0 rows.
      String rowLength = getParameter(getLengthKey(_dataSetName));
      _length = getDataSetLength(rowLength);
    }
    
    return _length;
  }
  
  // Implementation of DataObjectList.getItem()
  public DataObject getItem(int index)
  {
    // Bounds are checked against the cached length; each call returns a new row object.
    if ((index < 0) || (index >= getLength())) 
      throw new IndexOutOfBoundsException();
    return new _Row(index);
  }

  
  /** 
   * Gets the desired parameter.
   */
  protected abstract String getParameter(String paramName);
  
  /** 
   * Creates the child DataSet for the given name.
   */
  protected abstract DataSet createChildren(String tempName);
  
  /**
   * Gets the dataset name for this flattened dataset.
   */
  protected final String getDataSetName()
  {
    return _dataSetName;
  }
  
  // Helper to turn the stringified length into an integer length.
  protected static int getDataSetLength(String strLength) 
  {  
    int rowLength = 0;    
    if (strLength != null && strLength.length() > 0)
    {    
      try
      {
       rowLength = Integer.parseInt(strLength);
      }
      catch (NumberFormatException nfe)
      {
        // Nothing to do, our default value is 0
      }        
    }
    return rowLength;
  }   
  

  // Represents a row in the flattened dataset.
  private class _Row implements DataObject
  {
    public _Row(int row)
    {
      _row = row;
    }
    
    public Object selectValue(RenderingContext arc, Object reference)
    { 
      // Handle null reference
      if (reference == null)
        return null;

      // Otherwise coerce reference to string and try calling getParameter()
      String name = getFlattenedName(_dataSetName, _row, reference.toString());
      // Set "r0", row 2 and reference "foo" look up "r0:foo:2", and for a nested set
      // "r0:foo:2:length".
      Object value = getParameter(name);
      if (value == null)
      {
        // Check for a length value so we can create System Children.
        String lengthKey = getLengthKey(name);
        if (getParameter(lengthKey) != null)
          value = createChildren(name);
      }
      return value;      
    }
    
    private int _row;
  }

  String _dataSetName;
  
  private int _length;

  // Separates the pieces of the flattened name.
  private static final char SEPARATOR = ':';
  
  // A Reference to the length key of the DataSet.
  private static final String LENGTH_KEY = "length";
}
