package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Implementation of DataObject which handles API calls for PageEvent.
 * PageEvent implementations support only parameters, which constitute
 * their first order state.
 */
public class PageEventDataObject
  implements DataObject
{
  /**
   * Creates a PageEventDataObject 
   */
  public PageEventDataObject(PageEvent event)
  {
    // Defaults to single-value semantics, using getParameter.
    this(event, false);
  }


  /**
   * Creates a PageEventDataObject 
   * @param multipleValues Uses multiple value
   *                       semantics with 
   *                       {@link oracle.cabo.servlet.event.PageEvent#getParameterValues}
   */
  public PageEventDataObject(PageEvent event, boolean multipleValues)
  {
    _pageEvent = event;
    _multipleValues = multipleValues;
  }

  @Override
  public Object selectValue(RenderingContext context,
                            Object key)
  {
    Object object;

    if (key == null)
      return null;
    
    // Any key type is accepted and looked up by its toString(); a null key yields null.
    String name = key.toString();

    object = getParameterValue(_pageEvent, name, _multipleValues);

    // With no direct parameter, a flattened data set is returned, but only when its length is
    // above zero. Otherwise the result is null.
    if (object == null)
    {
      if (PageEventFlattenedDataSet.getDataSetLength(_pageEvent, name) > 0)
          object = new PageEventFlattenedDataSet(_pageEvent, name);
    }

    return object;
  }


  /**
   * Utility method that extracts a parameter value (or values)
   * from a PageEvent.   Handles cases where
   * parameters report all empty values.
   */
  public static Object getParameterValue(
    PageEvent pageEvent,
    String    name,
    boolean   multipleValues)
  {
    Object object = null;
    if (multipleValues)
    {
      object = pageEvent.getParameterValues(name);
    }
    else
    {
      object = pageEvent.getParameter(name);
    }

    // For example, {} and {null, "x"} both count as absent and become null, while {"", "x"} is
    // kept.
    if (_isNullParameterValue(object))
    {
      object = null;
    }

    return object;
  }

  
  /**
   * Determine whether a parameter value indicates a value
   * which should be ignored.
   */
  private static boolean _isNullParameterValue(Object object)
  {
    // No object is always a null parameter
    if (object == null)
      return true;
    
    // An empty array or an array with the first item being null
    // is also considered to be a null parameter
    if (object instanceof String[])
    {
      String[] values = (String[])object;
      if (values.length == 0 || values[0] == null)
      {
        return true;
      }
    }

    // Everything else is cool
    return false;
  }

  private PageEvent _pageEvent;
  private boolean _multipleValues;
}
