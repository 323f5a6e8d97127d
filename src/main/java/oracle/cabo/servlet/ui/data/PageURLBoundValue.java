/*
 * Computes a page URL at render time through the controller's page encoder, as configured through
 * its setters. getValue first settles the page: the one given to the constructor, else one derived
 * from the page being rendered and the name. It then applies the properties to a copy of that
 * page, gathers the event parameters into a Hashtable, and hands page, event and parameters to the
 * encoder. Parameter values are BoundValues evaluated on every call.
 */
package oracle.cabo.servlet.ui.data;

import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * The URL of a page, optionally with an event and its parameters.  In
 * uiXML it is the element &lt;ctrl:pageURL&gt;, whose attributes "name"
 * (relative to the page being rendered; that page if absent) and "event"
 * name the page and the event, and whose &lt;ctrl:properties&gt; and
 * &lt;ctrl:parameters&gt; hold &lt;ctrl:property&gt; and
 * &lt;ctrl:parameter&gt; elements that give the page's properties and the
 * event's parameters.
 */
public class PageURLBoundValue implements BoundValue
{
  /**
   * Creates the URL of the page being rendered, or of the page setName() names.
   */
  public PageURLBoundValue()
  {
  }

  /**
   * Creates the URL of a page.
   */
  public PageURLBoundValue(Page page)
  {
    if (page == null)
      throw new NullPointerException();

    _page = page;
  }

  /**
   * Sets the name of the page, relative to the page being rendered.
   */
  public void setName(String name)
  {
    _name = name;
  }

  /**
   * Sets the name of the event the URL sends.
   */
  public void setEvent(String event)
  {
    _event = event;
  }

  /**
   * Sets the parameters of the event.
   */
  public void setParameters(Parameter[] parameters)
  {
    _parameters = parameters;
  }

  /**
   * Sets the properties of the page.
   */
  public void setProperties(Parameter[] properties)
  {
    _properties = properties;
  }

  /**
   * Returns the URL, or null outside the controller.
   */
  public Object getValue(RenderingContext context)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // Without a BajaContext there is no page encoder, so no URL can be built.
    if (bajaContext == null)
      return null;

    Page page = _page;
    if (page == null)
    {
      // Without a name, the page being rendered, with its properties and state
      Page current = PageIncludeBoundValue.getCurrentPage(context);
      // With no current page the bare name is used (it may be null); with no name the current page
      // itself, keeping its properties; otherwise the name is resolved relative to the current
      // page.
      if (current == null)
        page = new Page(_name);
      else if (_name == null)
        page = current;
      else
        page = new Page(current, _name);
    }

    Parameter[] properties = _properties;
    if (properties != null)
    {
      // Cloning keeps these properties off the constructor's page or the current page, which stay
      // unchanged for other uses.
      page = (Page)page.clone();
      for (int i = 0; i < properties.length; i++)
      {
        String key = properties[i].getKey();
        // A null key is skipped, while a null value is still passed to setProperty.
        if (key != null)
          page.setProperty(key, properties[i].getValue(context));
      }
    }

    Dictionary parameters = null;
    Parameter[] eventParameters = _parameters;
    if (eventParameters != null)
    {
      // Hashtable rejects null keys and values, so pairs with either are dropped; a capacity of 2n
      // + 1 holds n entries under the default load factor without rehashing.
      parameters = new Hashtable(eventParameters.length * 2 + 1);
      for (int i = 0; i < eventParameters.length; i++)
      {
        String key = eventParameters[i].getKey();
        String value = eventParameters[i].getValue(context);
        if ((key != null) && (value != null))
          parameters.put(key, value);
      }
    }

    // parameters stays null when none were set, and _event may be null, asking for the page alone.
    return bajaContext.getPageEncoder().encodePageAndEvent(
             false, page, _event, parameters);
  }

  /**
   * A key and value, a property of the page or a parameter of the event.
   */
  public static class Parameter
  {
    /**
     * Creates an empty parameter.
     */
    public Parameter()
    {
    }

    /**
     * Sets the key.
     */
    public void setKey(String key)
    {
      _key = key;
    }

    /**
     * Sets the value, given as a BoundValue.
     */
    public void setValueBinding(BoundValue value)
    {
      _value = value;
    }

    /**
     * Returns the key.
     */
    public String getKey()
    {
      return _key;
    }

    /**
     * Returns the value as a String, or null.
     */
    public String getValue(RenderingContext context)
    {
      BoundValue value = _value;
      // The binding is evaluated on each call, so the same Parameter gives the current value at
      // every render; a missing binding or a null result gives null.
      Object result = (value == null) ? null : value.getValue(context);
      return (result == null) ? null : result.toString();
    }

    private String     _key;
    private BoundValue _value;
  }

  private Page        _page;
  private String      _name;
  private String      _event;
  private Parameter[] _parameters;
  private Parameter[] _properties;
}
