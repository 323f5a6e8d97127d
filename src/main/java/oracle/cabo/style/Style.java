/*
 * Abstract read-only view of a set of CSS properties with text values, plus keys for values parsed
 * into objects. Implementations list the property names, return the raw text and parse on request.
 * ParsedKey objects serve as the parse keys. Each one names the text property it is derived from
 * and, since it does not override equals, is compared by identity.
 */
package oracle.cabo.style;

import java.util.Enumeration;

/**
 * A set of style properties, such as "color" or "font-size", with their
 * values as CSS text.
 */
public abstract class Style
{
  /**
   * Key of the parsed background color (a java.awt.Color), from the
   * "background-color" property.
   */
  public static final Object BACKGROUND_KEY = new ParsedKey("background-color");

  /**
   * Returns the names of the properties set.
   */
  public abstract Enumeration getPropertyNames();

  /**
   * Returns the value of a property, or null if it is not set.
   */
  public abstract String getProperty(String name);

  /**
   * Returns the value of a property parsed into an object, such as the Color
   * of BACKGROUND_KEY, or null if the property is not set.
   * @exception PropertyParseException if the value cannot be parsed
   */
  public abstract Object getParsedProperty(Object key)
    throws PropertyParseException;

  /**
   * A key of a parsed property, naming the property it is parsed from.
   */
  static final class ParsedKey
  {
    /**
     * Package-private, so parsed keys can only be created within this package.
     */
    ParsedKey(String propertyName)
    {
      _propertyName = propertyName;
    }

    String getPropertyName()
    {
      return _propertyName;
    }

    public String toString()
    {
      // Printing a key shows its property name, for example "background-color".
      return _propertyName;
    }

    private final String _propertyName;
  }
}
