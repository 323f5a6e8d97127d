package oracle.cabo.servlet.event;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.servlet.BajaContext;

/**
 * Encapsulates the result of an EventHandler processing a PageEvent
 * This object allows the event handler to control the pageflow processing
 * associated with processing the PageEvent.
 * <p>
 * It holds a result object and a set of custom properties.
 * To set the EventResult object in a BajaContext
 * use the setEventResult method.
 **/
public class EventResult extends Object
{
  /**
   * Stored in the BajaContext under a private key object, so only these two methods reach it.
   * Returns null until a result is set.
   */
  public static EventResult getEventResult(BajaContext context)
  {
    return (EventResult)context.getProperty("http://xmlns.oracle.com/uix/controller", _RESULT_KEY);
  }

  public static void setEventResult(
    BajaContext context,
    EventResult    result)
  {
    context.setProperty("http://xmlns.oracle.com/uix/controller", _RESULT_KEY, result);
  }

  public EventResult()
  {
    // A null result does not stop a CompoundEventHandler chain.
    this(null);
  }

  public EventResult(Object result)
  {
    _result = result;
  }

  public Object getResult() { return _result; }
  public void setResult(Object result)
  {
    _result = result;
  }

  /**
   * Returns the property value associated with this
   * event result.
   * @return null if nothing is associated with the key.
   * @see #setProperty
   **/
  public Object getProperty(Object key)
  {
    return (_properties != null) ? _properties.get(key) : null;
  }

  /**
   * Returns the property keys currently associated with
   * this EventResult, or null if no property has ever been set.
   * @see #setProperty
   **/
  public Enumeration getPropertyKeys()
  {
    return (_properties != null) ? _properties.keys() : null;
  }

  /**
   * Associates a custom property with this EventResult. Setting
   * the property value to null will cause the property to be
   * removed.
   * <p>
   * Use the {@link #getProperty}
   * method to retrieve the Property associated with the key argument.
   * @param key the property key
   * @param value the property value
   * @see #getProperty
   **/
  public void setProperty(Object key, Object value)
  {
    // The table is created lazily, so getPropertyKeys returns null until the first non-null value
    // is set. After removals it may return an empty enumeration.
    if (value == null)
    {
      if (_properties != null)
        _properties.remove(key);
    }
    else
    {
      if (_properties == null)
      {
        // Hashtable throws NullPointerException for a null key.
        _properties = new Hashtable(17);
      }
      _properties.put(key, value);
    }
  }

  private Object _result;
  private Hashtable   _properties;  
  
  private static final Object _RESULT_KEY = new Object();
}
