/*
 * Calls the Coercions conversions directly with text, numbers and null and checks the value, the
 * type chosen and the exception thrown when text cannot be converted.
 */
package oracle.cabo.share.expl;

import java.awt.Color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Checks the conversions that attributes, bound values and method
 * parameters rely on.
 */
public class CoercionsTest
{
  @Test
  public void testToBoolean()
  {
    // Case is ignored, and "no" counts as false.
    assertEquals(Boolean.TRUE, Coercions.toBoolean("True"));
    assertEquals(Boolean.FALSE, Coercions.toBoolean("no"));
    assertNull(Coercions.toBoolean(null));
  }

  @Test
  public void testToCharacter()
  {
    assertEquals(new Character('a'), Coercions.toCharacter("abc"));
    // The first character is taken; empty text gives null.
    assertNull(Coercions.toCharacter(""));
  }

  @Test
  public void testToInteger()
  {
    // Text is trimmed before parsing, and 4.7 becomes 4 by dropping the fraction.
    assertEquals(new Integer(12), Coercions.toInteger(" 12 "));
    assertEquals(new Integer(4), Coercions.toInteger(new Double(4.7)));
    try
    {
      Coercions.toInteger("twelve");
      fail();
    }
    catch (NumberFormatException e)
    {
      // expected: ToIntegerBoundValue logs this one
    }
  }

  @Test
  public void testToColor()
  {
    assertEquals(new Color(0xFF8000), Coercions.toColor("#ff8000"));
    // The three-digit form doubles each digit: #123 becomes #112233.
    assertEquals(new Color(0x112233), Coercions.toColor("#123"));
    try
    {
      Coercions.toColor("#nothex");
      fail();
    }
    catch (IllegalArgumentException e)
    {
      // expected: DataObjectParser keeps the text
    }
  }

  @Test
  public void testCoerce()
  {
    assertEquals(new Integer(5), Coercions.coerce("5", Integer.TYPE));
    // null becomes 0 for a primitive type but stays null for the wrapper type.
    assertEquals(new Integer(0), Coercions.coerce(null, Integer.TYPE));
    assertNull(Coercions.coerce(null, Integer.class));
    // In the three-argument form the text "true" is used when the value is null.
    assertEquals(Boolean.TRUE, Coercions.coerce(null, "true", Boolean.class));
    // For Number, whole-number text gives a Long and text with a fraction a Double.
    assertEquals(new Long(7), Coercions.coerce("7", Number.class));
    assertEquals(new Double(2.5), Coercions.coerce("2.5", Number.class));
    assertEquals("3", Coercions.coerce(new Integer(3), String.class));
    // Text naming a class is loaded as that Class.
    assertEquals(String.class, Coercions.coerce("java.lang.String", Class.class));
    try
    {
      // A type without a conversion throws IllegalArgumentException.
      Coercions.coerce("x", java.util.Date.class);
      fail();
    }
    catch (IllegalArgumentException e)
    {
      // expected: BaseUINodeType logs the failure
    }
  }
}
