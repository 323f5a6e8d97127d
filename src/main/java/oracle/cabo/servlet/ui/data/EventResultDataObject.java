/*
 * Exposes an EventResult's properties to rendering through the DataObject interface, reading and
 * writing the result itself so updates are seen by whoever else holds it.
 */
package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.MutableDataObject;

/**
 * A DataObject over the properties of an EventResult, through which the
 * page shows what its event handlers returned.
 */
public class EventResultDataObject implements MutableDataObject
{
  /**
   * Creates a DataObject over the properties of the result.
   */
  public EventResultDataObject(EventResult result)
  {
    // Rejecting null here makes a missing result fail at construction rather than on the first
    // read.
    if (result == null)
      throw new NullPointerException();

    _result = result;
  }

  /**
   * Returns the property of the result under the key, or null.
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    // A null key answers null without consulting the result.
    if (key == null)
      return null;

    return _result.getProperty(key);
  }

  /**
   * Sets the property of the result under the key; null removes it.
   */
  public void updateValue(RenderingContext context, Object key, Object value)
  {
    _result.setProperty(key, value);
  }

  private final EventResult _result;
}
