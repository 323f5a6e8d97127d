package oracle.cabo.servlet;

import java.util.Dictionary;
import java.util.Enumeration;

import javax.servlet.http.HttpUtils;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventImpl;
import oracle.cabo.servlet.state.State;
import oracle.cabo.servlet.url.PageDecoder;
import oracle.cabo.servlet.url.PageEncoder;

/**
 * Identifies a particular state of an application, which generally means
 * which state of UI is to be rendered for the request -- although a
 * Page may include extra "state" properties for navigation history.
 * <p>A Page can be serialized as a String; see PageEncoder and
 * PageDecoder, which are used by HREF rendering and request decoding,
 * respectively. For this reason, it is best to keep the size of Page
 * properties small, where size is the length of the key+value String
 * when the latter has been URL encoded.</p>
 *
 * <p>Page names may not contain '$', and property keys may not start
 * with '$' or '~'.</p>
 */
public class Page implements Cloneable
{

  /**
   * Create a Page with the specified name.
   */
  public Page(String name)
  {
    this(name, null);
  }

  /**
   * Creates a page with the given name and initial property values.
   */
  public Page(String pageName, Dictionary initialProperties)
  {
    // A null name becomes the empty name, so pages built here always have a non-null name, which
    // equals() and hashCode() dereference.
    if (pageName == null)
      pageName = "";
    if (pageName.indexOf('$') >= 0)
      throw new IllegalArgumentException("Names cannot contain '$'");

    _name = pageName;
    if (initialProperties != null)
    {
      // Every key is checked before the map is built, so one bad key throws and no properties are
      // stored.
      Enumeration e = initialProperties.keys();
      while (e.hasMoreElements())
        _checkKey((String)e.nextElement());
      _properties = new ArrayMap(initialProperties);
    }
    // -1 marks the hash as not yet computed; property changes reset it to -1.
    _hashCode = -1;
  }

  /**
   * Creates a Page with the name resolved from a base Page.
   * @see #_resolvePath
   */
  public Page(Page base, String pageName, Dictionary initialProperties)
  {
    this(_resolvePath(base, pageName), initialProperties);
  }

  /**
   * Creates a Page with the name resolved from a base Page.
   */
  public Page(Page base, String pageName)
  {
    this(base, pageName, null);
  }

  public String getName()
  {
    return _name;
  }

  /**
   * Sets the page name.
   * <p>The name is stored as given; it is not resolved or validated.
   */
  public void setName(String pageName)
  {
    _name = pageName;
    _hashCode = -1;
  }

  /**
   * Allows resolving argument page name against base Page name.
   * @param base the page to resolve path against
   * @param pageName the path to resolve, or null to keep base name
   * @see #_resolvePath
   */
  public void setName(Page base, String pageName)
  {
    _name = _resolvePath(base, pageName);
    _hashCode = -1;
  }

  public State getState()
  {
    return _state;
  }

  /**
   * Sets the state to use when viewing this page.
   * This value is used when encoding/decoding Pages and
   * is carried over by clone() and copyIntoSelf().
   */
  public void setState(State newState)
  {
    _state = newState;
  }

  public void setProperty(String key, String value)
  {
    _checkKey(key);
    // A null value removes the key rather than storing null; the map is created only when a
    // non-null value is first stored.
    if (value == null)
    {
      if (_properties != null)
        _properties.remove(key);
    }
    else
    {
      if (_properties == null)
      _properties = new ArrayMap();
      _properties.put(key, value);
    }

    _hashCode = -1;
  }

  public String getProperty(String key)
  {
    return (_properties != null) ? (String)_properties.get(key) : null;
  }

  public void setBooleanProperty(String key, boolean value)
  {
    setProperty(key, value ? "t" : "f");
  }

  public boolean getBooleanProperty(String key, boolean defaultValue)
  {
    String value = getProperty(key);
    if (value == null)
      return defaultValue;

    // Any stored value other than "t" reads as false, including values not written by
    // setBooleanProperty; only a missing key yields defaultValue.
    return "t".equals(value);
  }

  public Dictionary getProperties()
  {
    // The copy keeps callers from altering this page's map. The result is null if no property was
    // ever stored, but an empty Dictionary after clearProperties().
    return (_properties == null)
      ? null
      : (Dictionary)_properties.clone();
  }

  /**
   * Sets the value of a page-valued property to be serialized as a String,
   * based on the specificed PageEncoder.
   * @see #getPropertyAsPage
   * @see #setPropertyAsEvent
   */
  public void setPropertyAsPage(
    String key,
    Page page,
    PageEncoder encoder)
  {
    setProperty(key, encoder.encodePage(page));
  }

  /**
   * Sets the value of an event-valued property, serialized as the
   * event's query string; a null event removes the property.
   * @see #setPropertyAsPage
   * @see #getPropertyAsEvent
   */
  public void setPropertyAsEvent(
    String key,
    PageEvent event)
  {
    setProperty(key, (event == null) ? null : event.toQueryString());
  }

  /**
   * Gets the value of a page-valued property based on the specified decoder.
   * The decoder must support decoding, in order to reconstitute a full Page
   * value.
   * @see #setPropertyAsPage
   * @see #getPropertyAsEvent
   */
  public Page getPropertyAsPage(
    String key,
    PageDecoder decoder)
  {
    String value = getProperty(key);
    return (value == null) ? null : decoder.decodePage(value);
  }

  /**
   * Gets the value of an event-valued property, with the first argument
   * specifying the navigation context for creating the event. Note that
   * we're not using a PageEncoder or PageDecoder here;
   * event-valued properties use query-string encoding regardless of the
   * configuration.
   * @see #setPropertyAsEvent
   * @see #getPropertyAsPage
   */
  public PageEvent getPropertyAsEvent(
    Page base,
    String key)
  {
    String value = getProperty(key);
    if (value == null)
      return null;

    // The stored string must be a query string such as "go=1&x=2"; a string with no '=' yields
    // null. The text before the first '=' ("go") is passed along with the parsed parameters.
    int index = value.indexOf('=');

    if (index < 0)
      return null;

    Dictionary params
      = HttpUtils.parseQueryString(value);

    return new PageEventImpl(base, params, value.substring(0, index));
  }

  public void clearProperties()
  {
    if (_properties != null)
    {
      _properties.clear();
      _hashCode = -1;
    }
  }

  /**
   * Returns the fully-resolved name of this Page, as produced
   * by the given PageEncoder.
   */
  public String getFullName(PageEncoder encoder)
  {
    return encoder.encodePage(this);
  }

  /**
   * Clone this Page.
   */
  public Object clone()
  {
    try
    {
      // super.clone() copies fields shallowly. The property map is cloned so both pages can change
      // properties independently; the State object stays shared.
      Page newPage = (Page)super.clone();

      if (_properties != null)
        newPage._properties = (ArrayMap)_properties.clone();

      return newPage;
    }
    catch (CloneNotSupportedException ce)
    {
      // Cannot happen, because Page implements Cloneable.
      throw new InternalError();
    }
  }

  /**
   * Copy the contents of another Page into this one.
   * After this call, this.equals(copied)
   */
  public void copyIntoSelf(Page copied)
  {
    // Copy the name...
    _name = copied._name;

    // Copy the properties...
    ArrayMap copiedProps = copied._properties;
    if (_properties == null)
    {
      if (copiedProps != null)
        _properties = (ArrayMap)copiedProps.clone();
    }
    else if (copiedProps == null)
    {
      _properties = null;
    }
    else
    {
      _properties.clear();
      _properties.addAll(copiedProps);
    }

    // Copy the internal properties...
    _state = copied._state;

    _hashCode = -1;
  }

  /**
   * Indicates whether some other object is "equal to" this one.
   * This implementation returns "true" if the Page names are identical,
   * the States are equal (or both null) and the property lists are equal.
   */
  public boolean equals(Object obj)
  {
    if (obj == this)
      return true;

    if (!(obj instanceof Page))
      return false;

    Page page = (Page)obj;
    String    otherName = page.getName();

    if (!otherName.equals(getName()))
      return false;

    // The States match if they are the same object (including both null)
    // or if they are equal:
    State thisState = this._state;
    State otherState = page._state;
    if (thisState != otherState)
    {
      if ((thisState == null) || !thisState.equals(otherState))
        return false;
    }

    // Dictionary doesn't have an equals(), but ArrayMap does:
    ArrayMap thisMap = this._properties;
    ArrayMap otherMap = page._properties;
    if (thisMap == null)
      return (otherMap == null);

    return thisMap.equals(otherMap);
  }

  /**
   * Returns a hashcode for this Page.
   * This is the hashcode for the Pagename, plus the hashcode for the
   * ArrayMap. Note that the state is not used to calculate this value.
   */
  public int hashCode()
  {
    // An int is read and written whole, so the unlocked check sees either -1 or a finished value.
    // State is excluded, yet pages equal under equals() still hash alike, since equality requires
    // equal names and properties.
    if (_hashCode == -1)
    {
      synchronized (this)
      {
        if (_hashCode == -1)
        {
          int hashCode = _name.hashCode();
          if (_properties != null)
            hashCode += _properties.hashCode();
          _hashCode = hashCode;
        }
      }
    }

    return _hashCode;
  }

  /**
   * Returns a String description.
   * A Page is represented as the page name followed by 0 or more
   * comma-separated key-value pairs.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("Page[name=");
    buffer.append(_name);

    State state = _state;
    if (state != null)
      buffer.append(",state=" + state.getID());

    ArrayMap properties = _properties;
    if ((properties != null) && !properties.isEmpty())
    {
      Enumeration names = properties.keys();
      while (names.hasMoreElements())
      {
        Object name = names.nextElement();
        Object value = properties.get(name);
        buffer.append(',');
        buffer.append(PageBrokerHandler.__unicodeEscape(name.toString()));
        buffer.append('=');
        buffer.append(PageBrokerHandler.__unicodeEscape(value.toString()));
      }
    }

    buffer.append("]");

    return new String(buffer);
  }

  /**
   * Returns a path resolved against the name of the base page.
   * @param base the page to resolve against
   * @param name the path to resolve; null returns the base name, and
   *        a leading "/" makes it absolute
   */
  private static String _resolvePath(Page base, String name)
  {
    String basename = base.getName();

    if (name == null)
      return basename;
    else if (name.startsWith("/"))
      return name.substring(1);

    // For base "a/b/c": "d" gives "a/b/d", "../d" gives "a/d", and "/x/y" gives "x/y". A base name
    // with no '/' returns the name unchanged, any "../" included.
    int slash = basename.lastIndexOf('/');
    if (slash < 0)
      return name;

    // Each leading "../" is stripped off the name, moving the
    //  cut-off point one level up in the base name.
    while (name.startsWith("../"))
    {
      // If there are more "../" than the base has levels, the rest of the name is returned with
      // its leftover "../". For example, base "a/b" with "../../c" gives "../c".
      if (slash < 0)
      {
        return name;
      }
      slash = basename.lastIndexOf('/', slash-1);
      name = name.substring(3);
    }

    // slash+1 keeps the base directory's trailing '/'. When slash is -1 nothing is kept, so base
    // "a/b" with "../c" gives "c".
    StringBuffer buf = new StringBuffer(slash+1+name.length());
    buf.append(basename.substring(0,slash+1));
    buf.append(name);

    return buf.toString();
  }

  private static void _checkKey(String key)
  {
    // An empty key passes; only a leading '$' or '~' is rejected.
    if (key == null)
      throw new IllegalArgumentException("Null key");
    else if ((key.length() > 0) && ((key.charAt(0) == '$') || (key.charAt(0) == '~')))
      throw new IllegalArgumentException("Key cannot start with '$' or '~'");
  }

  private int      _hashCode; // The calculated hashcode.
  private String   _name;     // The Page identifier
  private ArrayMap _properties;
  private State    _state;
}
