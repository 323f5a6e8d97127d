/*
 * Checks that FastMessageFormat fills numbered placeholders, turns a doubled quote into one,
 * leaves quoted braces as they are, and prints a placeholder with no argument unchanged.
 */
package oracle.cabo.share.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FastMessageFormatTest
{
  @Test
  public void testQuotesAndPlaceholders()
  {
    FastMessageFormat format =
      new FastMessageFormat("{1} o''clock '{0}' {0}{2}");

    assertEquals("5 o'clock {0} May{2}",
                 format.format(new Object[] { "May", "5" }));
  }
}
