package oracle.cabo.ui.debug;

import java.util.ArrayList;
import java.util.Enumeration;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.DecimalValidater;

/**
 * Stock DataObject for sample rendering: the value it returns depends on the hint of the current
 * rendering and on its row number.
 */
class SampleDataObject implements DataObject
{
  public static DataObject sharedInstance()
  {
    return _sInstances[0];
  }

  //
  // Returns a stock DataObject instance identified by the
  // (zero-based) row number passed.  This is for simulating
  // tabular data.  Rows beyond _ROW_COUNT get a new instance.
  //
  public static DataObject sharedInstance(
    int row)
  {
    // Rows 0 to 4 share one cached instance each; any higher row gets a fresh instance on every
    // call.
    if (row < _ROW_COUNT)
      return _sInstances[row];
    else
      return new SampleDataObject(row);
  }
  
  private SampleDataObject(
    int row)
  {
    _row = row;
  }

  /**
   * Return the selected value, which is usually a String, but may be another Object.
   * The value depends on the attribute hint of the current rendering context.
   * 
   * @param context The rendering context.
   * @param hint The key being selected; not used.
   * @return The value, or null.  
   */

  public Object selectValue(
    RenderingContext context, 
    Object           hint)
  {
    // The hint comes from the rendering context, not from the hint argument. With no hint set,
    // nothing is selected.
    Object rawHint = HintBoundValue.getHint(context);
    if (rawHint == null)
      return null;
    
    
    UINode componentNode = context.getRenderedAncestorNode(0);
    if (rawHint == UIConstants.TEXT_ATTR)
    {
      // The on-blur validater is checked before the on-submit one, and the first one found decides
      // the result. A validater that isn't a DecimalValidater yields null here rather than falling
      // back to sample text.
      ClientValidater onBlurPageValidater = (ClientValidater)
        componentNode.getAttributeValue(context,
                                        UIConstants.ON_BLUR_VALIDATER_ATTR);
      if (onBlurPageValidater != null)
      {
        return _getValidText(onBlurPageValidater);
      }

      ClientValidater onSubmitPageValidater = (ClientValidater)
        componentNode.getAttributeValue(context,
                                        UIConstants.ON_SUBMIT_VALIDATER_ATTR);
      if (onSubmitPageValidater != null)
      {
        return _getValidText(onSubmitPageValidater);
      }
      
      // Clamps the row to the last sample entry, so row 7 gets index 4, "Row 5".
      int textIndex = Math.min(_SAMPLE_TEXT.length - 1,
                               _row);
      return  _SAMPLE_TEXT[textIndex];
    }
    else if (rawHint == UIConstants.CHILD_DATA_ATTR ||
             rawHint == UIConstants.TABLE_DATA_ATTR ||
             rawHint == UIConstants.COLUMN_HEADER_DATA_ATTR ||
             rawHint == UIConstants.ROW_HEADER_DATA_ATTR)
    {
      return SampleDataObjectList.sharedInstance();
    }
    else if (rawHint == UIConstants.CHILD_NAME_ATTR)
    {
      String[] names = _getNames(componentNode.getChildNames(context));
      if (names == null || names.length == 0)
        return null;

      // Child names repeat across rows: with 3 names, row 7 selects names[1].
      return names[_row % names.length];
    }

    return null;
  }

  static String _getValidText(
    ClientValidater onBlurPageValidater)
  {
    if (onBlurPageValidater instanceof DecimalValidater)
    {
      return "12.34";
    }
    else
    {
      return null;
    }
  }

  static String[] _getNames(
    Enumeration e)
  {
    if (e == null)
      return null;
    
    // The row count is only an initial capacity; any number of names is collected.
    ArrayList keys = new ArrayList(_ROW_COUNT);
    while (e.hasMoreElements())
    {
      keys.add(e.nextElement());
    }

    String[] names = new String[keys.size()];
    keys.toArray(names);
    return names;
  }
  
  
  private final int _row;

  // Have 5 stock "rows" worth of data
  static private final int _ROW_COUNT = 5;  
  /**
   * The array must be created before the static block below fills it, so this declaration has to
   * stay above that block.
   */
  static private final DataObject[] _sInstances = new DataObject[_ROW_COUNT];
  static
  {
    for (int i = 0; i < _sInstances.length; i++)
      _sInstances[i] = new SampleDataObject(i);
  }
  static private final String[] _SAMPLE_TEXT = new String[]{"Sample Text", 
                                                            "Row 2", 
                                                            "Row 3", 
                                                            "Row 4", 
                                                            "Row 5"};

  
}
