// Stand-in for the application-module data layer, not available from a registry:
// conversion, comparison and copying of attribute values.
package oracle.jbo;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Converts attribute values between types, and compares and copies them.
 */
final class Values
{
  /**
   * Parses text as a value of the given type; an empty text is null for any type but String.
   */
  static Object parse(String text, Class type)
  {
    if (text == null)
      return null;
    if ((type == null) || (type == String.class) || (type == Object.class))
      return text;

    String trimmed = text.trim();
    if (trimmed.length() == 0)
      return null;

    try
    {
      if (type == Integer.class)
        return Integer.valueOf(trimmed);
      if (type == Long.class)
        return Long.valueOf(trimmed);
      if (type == Short.class)
        return Short.valueOf(trimmed);
      if (type == Byte.class)
        return Byte.valueOf(trimmed);
      if (type == BigDecimal.class)
        return new BigDecimal(trimmed);
      if (type == BigInteger.class)
        return new BigInteger(trimmed);
      if (type == Double.class)
        return Double.valueOf(trimmed);
      if (type == Float.class)
        return Float.valueOf(trimmed);
      if (type == Boolean.class)
      {
        if ("true".equalsIgnoreCase(trimmed) || "1".equals(trimmed))
          return Boolean.TRUE;
        if ("false".equalsIgnoreCase(trimmed) || "0".equals(trimmed))
          return Boolean.FALSE;
        throw new IllegalArgumentException(trimmed);
      }
      if (type == java.sql.Date.class)
      {
        // A timestamp's text is accepted too, keeping its day
        if (trimmed.length() > 10)
          return new java.sql.Date(Timestamp.valueOf(trimmed).getTime());
        return java.sql.Date.valueOf(trimmed);
      }
      if (type == Timestamp.class)
      {
        if (trimmed.length() == 10)
          return new Timestamp(java.sql.Date.valueOf(trimmed).getTime());
        return Timestamp.valueOf(trimmed);
      }
      if (type == Time.class)
        return Time.valueOf(trimmed);
      if ((type == Date.class))
        return new Date(Timestamp.valueOf(trimmed).getTime());
    }
    catch (IllegalArgumentException e)
    {
      // NumberFormatException is an IllegalArgumentException too
      throw new JboException("Cannot read \"" + text + "\" as " + _typeName(type));
    }

    throw new JboException("Cannot read \"" + text + "\" as " + _typeName(type));
  }

  /**
   * Converts a value to the given type: strings are parsed, numbers and dates converted; a value
   * that cannot be converted throws a JboException.
   */
  static Object coerce(Object value, Class type)
  {
    if ((value == null) || (type == null) || type.isInstance(value))
      return value;

    if (value instanceof String)
      return parse((String)value, type);

    if (type == String.class)
      return value.toString();

    if (value instanceof Number)
    {
      BigDecimal number = _toBigDecimal((Number)value);
      try
      {
        if (type == Integer.class)
          return Integer.valueOf(number.intValueExact());
        if (type == Long.class)
          return Long.valueOf(number.longValueExact());
        if (type == Short.class)
          return Short.valueOf(number.shortValueExact());
        if (type == Byte.class)
          return Byte.valueOf(number.byteValueExact());
        if (type == BigDecimal.class)
          return number;
        if (type == BigInteger.class)
          return number.toBigIntegerExact();
        if (type == Double.class)
          return Double.valueOf(number.doubleValue());
        if (type == Float.class)
          return Float.valueOf(number.floatValue());
      }
      catch (ArithmeticException e)
      {
        throw new JboException("Cannot convert " + value + " to " + _typeName(type));
      }
    }

    if (value instanceof Date)
    {
      long time = ((Date)value).getTime();
      if (type == Timestamp.class)
        return new Timestamp(time);
      if (type == java.sql.Date.class)
        return new java.sql.Date(time);
      if (type == Time.class)
        return new Time(time);
      if (type == Date.class)
        return new Date(time);
    }

    throw new JboException("Cannot convert a value of type " + _typeName(value.getClass()) +
                           " to " + _typeName(type));
  }

  /**
   * Compares two non-null values: numbers by value, dates by time, other values of one class by
   * their natural order, and anything else by text.
   */
  static int compare(Object a, Object b)
  {
    if ((a instanceof Number) && (b instanceof Number))
      return _toBigDecimal((Number)a).compareTo(_toBigDecimal((Number)b));

    if ((a instanceof Date) && (b instanceof Date))
    {
      long ta = ((Date)a).getTime();
      long tb = ((Date)b).getTime();
      return (ta < tb) ? -1 : ((ta == tb) ? 0 : 1);
    }

    if ((a instanceof Comparable) && (a.getClass() == b.getClass()))
      return ((Comparable)a).compareTo(b);

    return a.toString().compareTo(b.toString());
  }

  /**
   * Returns true if both values are null, or both are equal by compare().
   */
  static boolean same(Object a, Object b)
  {
    if ((a == null) || (b == null))
      return (a == b);
    if (a.equals(b))
      return true;
    return (compare(a, b) == 0);
  }

  /**
   * Returns a hash code consistent with same() for values of one type.
   */
  static int hash(Object value)
  {
    if (value == null)
      return 0;
    if (value instanceof Number)
      return _toBigDecimal((Number)value).stripTrailingZeros().hashCode();
    if (value instanceof Date)
      return Long.valueOf(((Date)value).getTime()).hashCode();
    return value.hashCode();
  }

  /**
   * Returns the text of a value that parse() reads back, or null for null.
   */
  static String format(Object value)
  {
    if (value == null)
      return null;
    if (value instanceof BigDecimal)
      return ((BigDecimal)value).toPlainString();
    return value.toString();
  }

  /**
   * Returns a copy of a value that has a public clone() method (dates, media), else the value.
   */
  static Object copy(Object value)
  {
    if (!(value instanceof Cloneable))
      return value;

    try
    {
      Method clone = value.getClass().getMethod("clone");
      // The public method may be declared by a class that is not public
      clone.setAccessible(true);
      return clone.invoke(value);
    }
    catch (Exception e)
    {
      return value;
    }
  }

  private static BigDecimal _toBigDecimal(Number number)
  {
    if (number instanceof BigDecimal)
      return (BigDecimal)number;
    if (number instanceof BigInteger)
      return new BigDecimal((BigInteger)number);
    if ((number instanceof Double) || (number instanceof Float))
      return new BigDecimal(number.toString());
    return BigDecimal.valueOf(number.longValue());
  }

  private static String _typeName(Class type)
  {
    String name = type.getName();
    return name.substring(name.lastIndexOf('.') + 1);
  }

  private Values()
  {
  }
}
