/*
 * Checks, with JUnit, that this package's validaters accept and reject strings as the locale of a
 * rendering context requires, and that they write the expected client-side script. Most tests
 * build a bare context with _createContext and call validate(). That call is expected to return
 * null for input it accepts and a non-null result for input it rejects. The last test instead
 * starts a TestServer, fetches a page and searches its HTML for the form script that the page's
 * field produces.
 */
package oracle.cabo.ui.validate;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import oracle.cabo.servlet.TestServer;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.io.OutputMethod;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ValidatersTest
{
  @Test
  public void testDate() throws ParseException
  {
    RenderingContext context = _createContext(Locale.US);
    DateValidater pattern = new DateValidater("yyyy-MM-dd");
    // 2004 is a leap year, so February 29 exists and must parse.
    Date date = (Date)pattern.parseString("2004-02-29",
                                          context.getLocaleContext());
    // A Date is an instant, so its day of the month depends on the zone it is viewed in. It is
    // read here in the locale context's zone rather than the JVM default.
    Calendar calendar = Calendar.getInstance(
                          context.getLocaleContext().getTimeZone());
    calendar.setTime(date);

    assertEquals(29, calendar.get(Calendar.DAY_OF_MONTH));
    assertEquals("2004-02-29",
                 pattern.formatObject(date, context.getLocaleContext()));
    // 2003 is not a leap year, so February 29 must be rejected rather than rolled over into March.
    assertNotNull(pattern.validate(context, "2003-02-29"));
    // Trailing characters after a complete date must also be rejected, so the whole string has to
    // match the pattern.
    assertNotNull(pattern.validate(context, "2004-02-29x"));

    DateValidater style = new DateValidater(-1, DateFormat.SHORT);
    // Under Locale.US the SHORT style gives the pattern M/d/yy, which the client script check
    // below confirms, so "2/29/04" fits it.
    assertNull(style.validate(context, "2/29/04"));
    assertNotNull(style.validate(context, "29.2.2004"));
    // Only the start of the script is compared, so whatever follows the format's construction may
    // change without breaking the test.
    assertTrue(style.getClientValidation(context, null)
                 .startsWith("new SimpleDateFormat('M/d/yy')"));
  }

  @Test
  public void testDecimal() throws ParseException
  {
    // In the German locale '.' groups thousands and ',' separates the decimals, so "1.234,5" means
    // 1234.5.
    RenderingContext context = _createContext(Locale.GERMANY);
    DecimalValidater validater = new DecimalValidater();
    validater.setMaxScale(2);
    validater.setMaxValue(10000);

    // BigDecimal.equals also compares scale, so the parsed value must have scale 1 exactly:
    // 1234.50 would fail.
    assertEquals(new BigDecimal("1234.5"),
                 validater.parseString("1.234,5", context.getLocaleContext()));
    // Only a maximum is set, so a negative value passes.
    assertNull(validater.validate(context, "-3"));
    // In German "1,234" is 1.234, which has three decimal places and so exceeds the maximum scale
    // of 2.
    assertNotNull(validater.validate(context, "1,234"));
    // In German "20.000" is twenty thousand, which is above the maximum of 10000.
    assertNotNull(validater.validate(context, "20.000"));
    assertNotNull(validater.validate(context, "12a"));
  }

  @Test
  public void testRegExp()
  {
    RenderingContext context = _createContext(Locale.US);
    RegExpValidater validater = new RegExpValidater("[A-Z]{2}\\d+");

    assertNull(validater.validate(context, "AB12"));
    // The trailing "x" is rejected, so the whole string must match the expression, not just a
    // prefix of it.
    assertNotNull(validater.validate(context, "AB12x"));
    // The emitted script escapes the backslash again for a JavaScript string literal. The
    // expression's single "\d" therefore appears in the script as "\\d", which Java source writes
    // with four backslashes.
    assertEquals("new RegExpFormat('[A-Z]{2}\\\\d+').validate(%value%)",
                 validater.getClientValidation(context, null));
  }

  @Test
  public void testWMLPattern()
  {
    RenderingContext context = _createContext(Locale.US);
    // Any number of digits after a letter
    WMLPatternValidater validater = new WMLPatternValidater("A*N");

    assertNull(validater.validate(context, "B12"));
    // The trailing "x" is not a digit, so "B12x" breaks the "A*N" pattern.
    assertNotNull(validater.validate(context, "B12x"));
  }

  @Test
  public void testByteLengths() throws UnsupportedEncodingException
  {
    RenderingContext context = _createContext(Locale.US);
    // ISO-8859-1 uses one byte per character. The three umlauts take 3 bytes, within the limit of
    // 3, while "abcd" takes 4.
    ByteLengthValidater latin = new ByteLengthValidater(3, "ISO-8859-1");
    Utf8LengthValidater utf8 = new Utf8LengthValidater(3);

    assertNull(latin.validate(context, "\u00e4\u00f6\u00fc"));
    assertNotNull(latin.validate(context, "abcd"));
    // In UTF-8 "a" takes 1 byte and "ä" takes 2, so the total is 3 and fits the limit of 3.
    assertNull(utf8.validate(context, "a\u00e4"));
    ParseException[] errors = utf8.validate(context, "\u00e4\u00f6");
    // The offset is a character index, not a byte index. "ä" ends at byte 2 and "ö" at byte 4, so
    // the limit of 3 is first passed by the character at index 1.
    assertEquals(1, errors[0].getErrorOffset());
  }

  @Test
  public void testMessageFieldInPage() throws Exception
  {
    TestServer server = TestServer.start(ValidatersTest.class);
    String html;
    try
    {
      html = server.getPage("/test/field.uix");
    }
    finally
    {
      // Stopping in the finally block shuts the server down even when the page fetch throws.
      server.stop();
    }

    // The form's script checks the field's decimal and that it is not empty
    assertTrue(html, html.contains("e=f.elements['qty'];if(e){v=e.value;" +
                                   "if(v!=''){m=new DecimalFormat("));
    assertTrue(html, html.contains("e=f.elements['qty'];if(e){v=e.value;" +
                                   "{m=new NonEmptyFormat().validate(v);"));
    // The label is expected to render with an asterisk before its text.
    assertTrue(html, html.contains(">* Quantity</label>"));
  }

  /**
   * Returns a context with only a locale set; its output method and agent are null. Only validater
   * code that needs neither output nor a browser description can run on it.
   */
  private static RenderingContext _createContext(Locale locale)
  {
    RootRenderingContext context = new RootRenderingContext()
    {
      public OutputMethod getOutputMethod()
      {
        return null;
      }

      public Agent getAgent()
      {
        return null;
      }
    };

    context.setLocaleContext(new LocaleContext(locale));
    return context;
  }
}
