/*
 * Responds to an event by building a new Page, named by the configured name and made from the
 * current page, then setting properties on it that are computed from the event. Each property is
 * registered through one of three add methods, which wrap it in a Get: a fixed string, a named
 * request parameter, or the selected row of a named selection data set. handleEvent evaluates
 * every registered Get against the event and skips null results. When redirect is on, it then
 * replaces the page with the one RedirectUtils returns. The property map is shared by every call
 * to handleEvent.
 */
package oracle.cabo.servlet.event;

import java.util.HashMap;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.FlattenedDataSet;

/**
 * Creates a new page.
 */
public class GoEventHandler
  implements EventHandler 
{ 
  public String getName()
  {
    return _name;
  }

  public void setName(
    String name)
  {
    _name = name;
  }


  public boolean isRedirect()
  {
    return _redirect;
  }

  public void setRedirect(
    boolean redirect)
  {
    _redirect = redirect;
  }


  public void addProperty(
    String name,
    String value)
  {
    // Static throws NullPointerException for a null value, so a missing literal fails when it is
    // added, not when an event arrives.
    _addProperty(name, new Static(value));
  }

  public void addParameterProperty(
    String name,
    String param)
  {
    // The parameter is looked up in the event each time an event is handled, not when it is
    // registered.
    _addProperty(name, new Param(param));
  }

  public void addSelectionProperty(
    String name,
    String selection,
    String key)
  {
    // A null key makes the property hold the selected index itself rather than a value from the
    // selected row.
    _addProperty(name, new Selection(selection, key));
  }


  public EventResult handleEvent(
    BajaContext context,
    Page        page,
    PageEvent   event)
  {
    Page newPage = new Page(page, _name);
    
    // iterate through properties, if any
    if (_properties != null)
    {
      for (String name : _properties.keySet())
      {
        Get getter = _properties.get(name);
        
        // A getter returning null leaves the property unset on the new page. For example, a
        // parameter absent from the request is skipped.
        String value = getter.get(event);
        
        if (value != null)
          newPage.setProperty(name, value);
      }
    }
    
    // The redirect runs after all properties are set, so the redirect page is derived from the
    // fully populated page.
    if (_redirect)
      newPage = RedirectUtils.getRedirectPage(context, newPage);
    
    return new EventResult(newPage);
  }
  
  
  private void _addProperty(
    String name,
    Get    get)
  {
    // The map is created on first add, which is why handleEvent checks for null. Adding the same
    // name twice replaces the earlier getter.
    if (_properties == null)
      _properties = new HashMap<String,Get>();

    _properties.put(name, get);
  }
  
  
  private static class Static implements Get
  {
    public Static(
      String value)
    {
      if (value == null)
        throw new NullPointerException();
      
      _value = value;
    }

    public String get(PageEvent event)
    {
      return _value;
    }
    
    
    private String _value;
  }


  private static class Param implements Get
  {
    public Param(
      String param)
    {
      if (param == null)
        throw new NullPointerException();
      
      _key = param;
    }

    public String get(PageEvent event)
    {
      // A null event yields null, so the property is skipped rather than failing.
      if (event == null)
        return null;
      
      return event.getParameter(_key);
    }
    
    
    private String _key;
  }

  
  private static class Selection implements Get
  {
    public Selection(
      String name, 
      String key)
    {
      if (name == null)
        throw new NullPointerException();
      
      _name = name;
      _key  = key;
    }

    public String get(PageEvent event)
    {
      if (event == null)
        return null;

      FlattenedDataSet set = new PageEventFlattenedDataSet(event, _name);

      int selectedIndex = SelectionUtils.getSelectedIndex(set);
      
      // Any index outside 0 to length-1, such as a negative index, means no usable selection and
      // gives null.
      if ((selectedIndex < 0) ||
          (selectedIndex >= set.getLength()))
        return null;
        
      // With no key the index becomes the string: a selected index of 2 yields "2".
      if (_key == null)
        return IntegerUtils.getString(selectedIndex);
        
      DataObject item = set.getItem(selectedIndex);
        
      // The selected row's value for the key must be a String, or this cast throws
      // ClassCastException.
      return (String) item.selectValue(null, _key);
    }
    
    
    private String _name;
    private String _key;
  }

  
  /**
   * Strategy used by handleEvent to compute one property value from an event; a null result means
   * "do not set".
   */
  interface Get
  {
    public String get(PageEvent event);
  }
  

  private String              _name;
  private boolean             _redirect;
  private HashMap<String,Get> _properties;
}
