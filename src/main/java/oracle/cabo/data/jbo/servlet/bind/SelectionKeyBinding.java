package oracle.cabo.data.jbo.servlet.bind;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventDataObject;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.jbo.Key;
import oracle.jbo.ViewObject;

/**
 * SelectionKeyBinding binds a Key value to a
 * value taken from the current selection in a DataSet.
 */
public class SelectionKeyBinding implements Binding
{
  /**
   * Binds to the set of parameters specified by _name.
   * @param name The list parameter name.
   */
  public void setName(String name)
  {
    _name = name;
  }
  
  /**
   * Returns the parameter name.
   * @return The parameter name.
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Sets the name of the key value within the selected item.
   * @param key The key name.
   */
  public void setKey(String key)
  {
    _key = key;
  }
  
  /**
   * Returns the key name.
   * @return The key name.
   */
  public String getKey()
  {
    return _key;
  }

  /**
   * Implements Binding.getValue(BindingContext)
   */
  public Object getValue(BindingContext context)
  {
    // Get the pagevent.
    PageEvent pageEvent = ServletBindingUtils.getPageEvent(context);

    // Look for the parameters.
    Key newKey = null;
    if (pageEvent != null)
    {
      // _name selects a data set from the event, its selected index picks a row, and _key selects
      // that row's key string.
      PageEventDataObject pageEventData =
        new PageEventDataObject(pageEvent);

      try
      {
        // A value that is not a DataSet fails the cast, and that error is wrapped below like any
        // other.
        DataSet strDS = (DataSet)pageEventData.selectValue(null, _name);
        int curIndex = SelectionUtils.getSelectedIndex(strDS);
        // A negative index means nothing is selected, and the result stays null.
        if (curIndex >= 0)
        {
          DataObject curRow = strDS.getItem(curIndex);
          String strKey = (String)curRow.selectValue(null, _key);
          
          ViewObject viewObject =
            ServletBindingUtils.getViewObject(context);
          
          // A missing view object or a null key string also yields null rather than an error.
          if (viewObject != null && strKey != null)
          {
            newKey = new Key(strKey, viewObject.getKeyAttributeDefs());
          }
        }
      }
      catch (Exception e)
      {
        // Every failure in the lookup or key parse surfaces unchecked as UnhandledException.
        throw new UnhandledException(e);
      }
    }

    return newKey;
  }
  
  private String _name;
  private String _key;
}
