/*
 * Keeps an ordered list of CSS properties in two parallel Vectors, with each name and its value at
 * the same index. setProperty is the only mutator, and it keeps both Vectors the same length.
 * getProperty reads a value by name, and getParsedProperty turns the background color into a Color
 * through CSSUtils. toString renders the pairs as inline style text. Lookups are linear scans by
 * equals.
 */
package oracle.cabo.style;

import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.style.util.CSSUtils;

/**
 * A Style whose properties are set one by one; it prints as the text of an
 * inline style attribute, "name:value;name:value".
 */
public class CSSStyle extends Style
{
  /**
   * Creates a style with no properties.
   */
  public CSSStyle()
  {
  }

  /**
   * Sets a property, keeping the order in which properties are first set; a
   * null value removes it.
   */
  public void setProperty(
    String name,
    String value)
  {
    // Setting a name that is already present updates it in place and keeps its first position. For
    // example, setting color, then margin, then color again prints "color:x;margin:y".
    int index = _names.indexOf(name);
    if (value == null)
    {
      // Removing a property that is not set does nothing. Removing at the same index from both
      // Vectors keeps names and values paired.
      if (index >= 0)
      {
        _names.removeElementAt(index);
        _values.removeElementAt(index);
      }
    }
    else if (index >= 0)
    {
      _values.setElementAt(value, index);
    }
    else
    {
      _names.addElement(name);
      _values.addElement(value);
    }
  }

  /**
   * Returns the names of the properties set, in the order they were first
   * set.
   */
  public Enumeration getPropertyNames()
  {
    // Enumerates a clone, so setting or removing properties during the enumeration does not
    // disturb it.
    return ((Vector)_names.clone()).elements();
  }

  /**
   * Returns the value of a property, or null.
   */
  public String getProperty(String name)
  {
    int index = _names.indexOf(name);
    return (index < 0) ? null : (String)_values.elementAt(index);
  }

  /**
   * Returns a parsed property: BACKGROUND_KEY gives the Color of the
   * "background-color" property; other keys give null.
   * @exception PropertyParseException if the value is not a color
   */
  public Object getParsedProperty(Object key)
    throws PropertyParseException
  {
    // Keys are compared by identity, so only the BACKGROUND_KEY object itself matches.
    if (key != BACKGROUND_KEY)
      return null;

    // The key carries its property name, here "background-color".
    String value = getProperty(((ParsedKey)key).getPropertyName());
    if (value == null)
      return null;

    // A value such as "#f80" becomes Color(255, 136, 0). A value that cannot be parsed throws
    // PropertyParseException rather than returning null.
    return CSSUtils.parseColor(value);
  }

  /**
   * Returns the properties as the text of an inline style attribute.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < _names.size(); i++)
    {
      // The separator goes only between entries, with no trailing semicolon. Two properties give
      // "color:red;padding:2px"; no properties give no text.
      if (i > 0)
        buffer.append(';');

      buffer.append(_names.elementAt(i));
      buffer.append(':');
      buffer.append(_values.elementAt(i));
    }

    return buffer.toString();
  }

  private final Vector _names = new Vector();
  private final Vector _values = new Vector();
}
