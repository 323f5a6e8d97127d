/*
 * Static readers and writers for render property Dictionaries, shared by the renderers and the
 * cache so that both apply the same defaults. Missing booleans take the caller's default, text
 * antialiasing defaults to on, and the reading direction falls back from the properties to the
 * locale. The class also interns fonts and turns key hash codes into text that is safe in file
 * names.
 */
package oracle.cabo.image.cache;

import java.awt.Color;
import java.awt.Font;
import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.style.util.FontProxy;

/**
 * Helpers for reading and writing the render properties of images.
 */
public class CacheUtils
{
  /**
   * The one color that all fully transparent colors stand for.
   */
  public static final Color TRANSPARENT_COLOR = new Color(0, 0, 0, 0);

  /**
   * Returns the font under the key as a shared FontProxy (a java.awt.Font
   * is turned into one), or null.
   */
  public static FontProxy getSharedFont(
    Dictionary properties,
    Object     key)
  {
    Object value = properties.get(key);
    FontProxy font;
    // A java.awt.Font is reduced to its name, style and size, so Fonts that match in those three
    // map to one shared FontProxy.
    if (value instanceof FontProxy)
      font = (FontProxy)value;
    else if (value instanceof Font)
      font = new FontProxy(((Font)value).getName(),
                           ((Font)value).getStyle(),
                           ((Font)value).getSize());
    else
      return null;

    // The first equal font stored becomes the shared one, and entries are never removed.
    synchronized (_sFonts)
    {
      FontProxy shared = (FontProxy)_sFonts.get(font);
      if (shared == null)
      {
        _sFonts.put(font, font);
        shared = font;
      }

      return shared;
    }
  }

  /**
   * Returns the Boolean under the key, or the default if there is none.
   */
  public static boolean getBoolean(
    Dictionary properties,
    Object     key,
    boolean    defaultValue)
  {
    Object value = (properties == null) ? null : properties.get(key);
    return (value instanceof Boolean) ? ((Boolean)value).booleanValue() : defaultValue;
  }

  /**
   * Stores a boolean under the key.
   */
  public static void putBoolean(
    Dictionary properties,
    Object     key,
    boolean    value)
  {
    // Always stores one of the shared Boolean constants, never null.
    properties.put(key, value ? Boolean.TRUE : Boolean.FALSE);
  }

  /**
   * Returns whether text is to be antialiased; it is unless TEXT_ANTIALIAS_KEY
   * says otherwise.
   */
  public static boolean isTextAntialiased(Dictionary properties)
  {
    return getBoolean(properties, ImageConstants.TEXT_ANTIALIAS_KEY, true);
  }

  /**
   * Returns the reading direction of the properties' DIRECTION_KEY, else that
   * of the context's locale; 1 (left-to-right) if neither gives one.
   */
  public static int getReadingDirection(
    ImageContext context,
    Dictionary   properties)
  {
    Object direction = (properties == null) ?
                         null : properties.get(ImageConstants.DIRECTION_KEY);
    // A DIRECTION_KEY value that is not an Integer is ignored rather than rejected.
    if (direction instanceof Integer)
      return ((Integer)direction).intValue();

    if ((context != null) && (context.getLocaleContext() != null))
      return context.getLocaleContext().getReadingDirection();

    return 1;
  }

  /**
   * Returns the number in six characters of the base 64 digits A-Z, a-z,
   * 0-9, '-' and '_', which may all be used in file names and URIs.
   */
  public static String base64Encode(int value)
  {
    // Six digits of six bits hold 36 bits, more than an int has, so the unsigned shift leaves only
    // two bits for the first digit: -1 encodes as "D_____" and 1 as "AAAAAB".
    char[] digits = new char[6];
    for (int i = digits.length - 1; i >= 0; i--)
    {
      digits[i] = _BASE64_DIGITS.charAt(value & 0x3f);
      value >>>= 6;
    }

    return new String(digits);
  }

  private CacheUtils()
  {
  }

  /**
   * FontProxy -> the shared FontProxy equal to it
   */
  private static final Hashtable _sFonts = new Hashtable();

  private static final String _BASE64_DIGITS =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
}
