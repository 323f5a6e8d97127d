/*
 * Converts values by target type. coerce() maps a primitive type to its wrapper and dispatches
 * through _coerce() to the matching to...() helper or to _toNumber(). It then turns a null result
 * back into the primitive's zero value. Values already of the type pass through unchanged, Strings
 * are trimmed and parsed, and failures surface as IllegalArgumentException or its subclass
 * NumberFormatException. The class holds no state and cannot be instantiated.
 */
package oracle.cabo.share.expl;

import java.awt.Color;

import oracle.cabo.share.xml.XMLUtils;

/**
 * Converts values to the types that attributes, bean properties and
 * function parameters ask for.
 */
public final class Coercions
{
  /**
   * Converts a value to the given type; the value was read in the given
   * expression context.
   * @throws IllegalArgumentException if the value cannot be converted
   */
  public static Object coerce(
    ExpressionContext context,
    Object            value,
    Class             type)
  {
    // The context is not used, so the result is always the same as coerce(value, type).
    return coerce(value, type);
  }

  /**
   * Converts a value to the given type. A null type or Object leaves the
   * value as it is; null stays null, except for a primitive type, which
   * gets false, zero or the zero character.
   * @throws IllegalArgumentException if the value cannot be converted
   */
  public static Object coerce(Object value, Class type)
  {
    if ((type == null) || (type == Object.class))
      return value;

    // For int.class, for example, "42" is converted as for Integer.class and gives Integer 42.
    Class objectType = type.isPrimitive() ? _getWrapper(type) : type;
    Object result = _coerce(value, objectType);

    // Blank text also ends here: for int, "  " gives null from _toNumber and then Integer 0.
    if ((result == null) && type.isPrimitive())
      return _getPrimitiveDefault(objectType);

    return result;
  }

  /**
   * Converts a value to a Boolean: a String gives TRUE only for "true" in
   * any letter case; null gives null.
   * @throws IllegalArgumentException for any other type
   */
  public static Boolean toBoolean(Object value)
  {
    if ((value == null) || (value instanceof Boolean))
      return (Boolean)value;

    if (value instanceof String)
      return Boolean.valueOf(((String)value).trim());

    throw _cannotConvert(value, Boolean.class);
  }

  /**
   * Converts a value to a Character: a String gives its first character,
   * a Number the character with that code; null and the empty String give
   * null.
   * @throws IllegalArgumentException for any other type
   */
  public static Character toCharacter(Object value)
  {
    if ((value == null) || (value instanceof Character))
      return (Character)value;

    if (value instanceof String)
    {
      String s = (String)value;
      return (s.length() == 0) ? null : new Character(s.charAt(0));
    }

    if (value instanceof Number)
      return new Character((char)((Number)value).intValue());

    throw _cannotConvert(value, Character.class);
  }

  /**
   * Converts a value to an Integer: a Number keeps its int value, a String
   * is parsed; null and blank text give null.
   * @throws NumberFormatException if the value is not a number
   */
  public static Integer toInteger(Object value)
  {
    return (Integer)_toNumber(value, Integer.class);
  }

  /**
   * Converts a value to a Color: a String must be "#RRGGBB" or "#RGB" in
   * hexadecimal; null gives null.
   * @throws IllegalArgumentException if the value is not a color
   */
  public static Color toColor(Object value)
  {
    if ((value == null) || (value instanceof Color))
      return (Color)value;

    if (value instanceof String)
    {
      String s = ((String)value).trim();
      if ((s.length() > 1) && (s.charAt(0) == '#'))
      {
        String hex = s.substring(1);
        // "#RGB" doubles each digit, as in CSS
        if (hex.length() == 3)
        {
          hex = new StringBuffer(6).
                  append(hex.charAt(0)).append(hex.charAt(0)).
                  append(hex.charAt(1)).append(hex.charAt(1)).
                  append(hex.charAt(2)).append(hex.charAt(2)).toString();
        }

        // Any other length falls through to the error below, e.g. "#12345"; non-hex digits such as
        // "#gg0000" make parseInt throw NumberFormatException.
        if (hex.length() == 6)
          return new Color(Integer.parseInt(hex, 16));
      }

      throw new IllegalArgumentException("\"" + s + "\" is not a color;" +
                                         " use #RRGGBB or #RGB");
    }

    throw _cannotConvert(value, Color.class);
  }

  private Coercions()
  {
  }

  private static Object _coerce(Object value, Class type)
  {
    // isInstance lets subtypes pass through; since primitive types were already wrapped, an
    // Integer given for int is returned as it is.
    if ((value == null) || type.isInstance(value))
      return value;

    // Every object has toString(), so this branch never fails.
    if (type == String.class)
      return value.toString();
    if (type == Boolean.class)
      return toBoolean(value);
    if (type == Character.class)
      return toCharacter(value);
    if (Number.class.isAssignableFrom(type))
      return _toNumber(value, type);
    if (type == Color.class)
      return toColor(value);
    // Only text can name a class; any other value falls through to the error below.
    if ((type == Class.class) && (value instanceof String))
      return _toClass((String)value);
    // A list of names, such as the IDs of partial targets, is written
    // separated by whitespace
    if ((type == String[].class) && (value instanceof String))
      return XMLUtils.parseNameTokens((String)value);

    throw _cannotConvert(value, type);
  }

  // Converts to Number, Integer, Long, Short, Byte, Double or Float
  private static Number _toNumber(Object value, Class type)
  {
    if ((value == null) || type.isInstance(value))
      return (Number)value;

    // A Character becomes its code first, so 'A' converted to Integer gives 65.
    if (value instanceof Character)
      value = new Integer(((Character)value).charValue());

    if (value instanceof Number)
    {
      Number n = (Number)value;
      // For Number, only a Character gets this far, because any Number already passed the instance
      // check, and it becomes an Integer.
      if ((type == Integer.class) || (type == Number.class))
        return new Integer(n.intValue());
      if (type == Long.class)
        return new Long(n.longValue());
      if (type == Short.class)
        return new Short(n.shortValue());
      // Narrowing keeps the low bits, so Integer 300 converted to Byte gives 44.
      if (type == Byte.class)
        return new Byte(n.byteValue());
      if (type == Double.class)
        return new Double(n.doubleValue());
      if (type == Float.class)
        return new Float(n.floatValue());
    }
    else if (value instanceof String)
    {
      String s = ((String)value).trim();
      if (s.length() == 0)
        return null;

      if (type == Number.class)
      {
        // Text with a point or exponent is a Double, other text a Long
        if ((s.indexOf('.') >= 0) ||
            (s.indexOf('e') >= 0) ||
            (s.indexOf('E') >= 0))
          return Double.valueOf(s);
        // For example, "1.5" and "1e3" give Doubles, and "12" gives Long 12.
        return Long.valueOf(s);
      }
      if (type == Integer.class)
        return Integer.valueOf(s);
      if (type == Long.class)
        return Long.valueOf(s);
      if (type == Short.class)
        return Short.valueOf(s);
      if (type == Byte.class)
        return Byte.valueOf(s);
      if (type == Double.class)
        return Double.valueOf(s);
      if (type == Float.class)
        return Float.valueOf(s);
    }

    // Reached for other value types, such as a Boolean asked for as an Integer; value cannot be
    // null here because null returned at the start.
    throw new NumberFormatException("Cannot convert " + value + " (" +
                                    value.getClass().getName() + ") to " +
                                    type.getName());
  }

  private static Class _toClass(String name)
  {
    name = name.trim();
    // The thread's context loader is tried first and initializes the class; if it is null or
    // fails, Class.forName(name) uses the loader of Coercions.
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    try
    {
      if (loader != null)
      {
        try
        {
          return Class.forName(name, true, loader);
        }
        catch (ClassNotFoundException e)
        {
          // fall back to this class's own loader
        }
      }

      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new IllegalArgumentException("Class not found: " + name);
    }
  }

  private static Class _getWrapper(Class primitive)
  {
    if (primitive == Boolean.TYPE)
      return Boolean.class;
    if (primitive == Character.TYPE)
      return Character.class;
    if (primitive == Integer.TYPE)
      return Integer.class;
    if (primitive == Long.TYPE)
      return Long.class;
    if (primitive == Short.TYPE)
      return Short.class;
    if (primitive == Byte.TYPE)
      return Byte.class;
    if (primitive == Double.TYPE)
      return Double.class;
    if (primitive == Float.TYPE)
      return Float.class;

    // void.class is the only primitive type not listed above, so asking for it fails here.
    throw new IllegalArgumentException("No value has type " + primitive);
  }

  private static Object _getPrimitiveDefault(Class wrapper)
  {
    if (wrapper == Boolean.class)
      return Boolean.FALSE;
    if (wrapper == Character.class)
      return new Character((char)0);

    // The remaining wrappers all get 0 through _toNumber; e.g. Double gives 0.0.
    return _toNumber(new Integer(0), wrapper);
  }

  private static IllegalArgumentException _cannotConvert(
    Object value,
    Class  type)
  {
    // value is never null here, because every caller returns early for null input.
    return new IllegalArgumentException("Cannot convert " + value + " (" +
                                        value.getClass().getName() +
                                        ") to " + type.getName());
  }
}
