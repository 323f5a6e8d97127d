/*
 * Parses and evaluates ${...} expressions with a minimal ExpressionParser whose parseExpression
 * hands straight to createExpression. _CONTEXT maps the prefix t to _NS and resolves t:twice to
 * the static method twice; _RESOLVER supplies the variables person and data. _eval parses with
 * Object as the expected type and evaluates at once, while _assertFails expects parsing itself to
 * throw ExplException.
 */
package oracle.cabo.share.expl;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Evaluates ${...} expressions over a map and a bean.
 */
public class ExpressionParserTest
{
  @Test
  public void testPropertyAccess() throws ExplException
  {
    assertEquals("Ann", _eval("${person.name}"));
    // A quoted key in brackets reads the map like a dot does.
    assertEquals("Ann", _eval("${data['owner'].name}"));
    // Indexes start at 0, so [1] is the second item, "b".
    assertEquals("b", _eval("${data.items[1]}"));
    // Text mixed with expressions gives a string of the parts joined in order.
    assertEquals("Hello Ann, 3 items", _eval("Hello ${person.name}, ${data.count} items"));
  }

  @Test
  public void testArithmeticAndComparison() throws ExplException
  {
    // * binds before +: 3 * 2 = 6, plus 1 gives Long 7.
    assertEquals(new Long(7), _eval("${1 + data.count * 2}"));
    // / gives a Double even for whole numbers: 3 / 2 is 1.5.
    assertEquals(new Double(1.5), _eval("${data.count / 2}"));
    assertEquals(new Long(1), _eval("${data.count mod 2}"));
    assertEquals(Boolean.TRUE, _eval("${data.count > 2 && not empty person.name}"));
    // '4' is compared as a number with 3, so == is false; items holds two strings, so empty is
    // false too.
    assertEquals(Boolean.FALSE, _eval("${data.count == '4' || empty data.items}"));
    assertEquals("few", _eval("${data.count lt 10 ? 'few' : 'many'}"));
  }

  @Test
  public void testFunctionCall() throws ExplException
  {
    // data.count is passed to twice's int parameter, giving Integer 6.
    assertEquals(new Integer(6), _eval("${t:twice(data.count)}"));
  }

  @Test
  public void testExpectedType() throws ExplException
  {
    // With Integer expected, the text "3" followed by "0" becomes 30.
    Expression e = _PARSER.createExpression(_CONTEXT, "${data.count}0",
                                            Integer.class);
    assertEquals(new Integer(30), e.evaluate(_RESOLVER));
  }

  @Test
  public void testMalformed()
  {
    _assertFails("${data.count +}");
    _assertFails("${person.name");
    // The prefix x has no namespace, so the function cannot be found and parsing fails.
    _assertFails("${x:twice(1)}");
  }

  /**
   * A function for the tests.
   */
  public static int twice(int i)
  {
    return 2 * i;
  }

  /**
   * A bean for the tests.
   */
  public static class Person
  {
    /**
     * Returns the name.
     */
    public String getName()
    {
      return "Ann";
    }
  }

  private static Object _eval(String text) throws ExplException
  {
    Expression e = (Expression)_PARSER.parseExpression(_CONTEXT, text,
                                                       Object.class);
    return e.evaluate(_RESOLVER);
  }

  private static void _assertFails(String text)
  {
    try
    {
      _PARSER.parseExpression(_CONTEXT, text, Object.class);
      fail("parsed " + text);
    }
    catch (ExplException e)
    {
      // expected
    }
  }

  /**
   * Only the name and parseExpression are supplied; createExpression comes from ExpressionParser.
   */
  private static final ExpressionParser _PARSER = new ExpressionParser()
  {
    public String getName()
    {
      return "test";
    }

    public Object parseExpression(
      ExpressionContext context,
      String            expression,
      Class             expectedType) throws ExplException
    {
      return createExpression(context, expression, expectedType);
    }
  };

  private static final String _NS = "urn:test";

  private static final ExpressionContext _CONTEXT = new ExpressionContext()
  {
    public PrefixMapper getPrefixMapper()
    {
      return new PrefixMapper()
      {
        public String getNamespaceURI(String prefix)
        {
          // Only "t" maps to a namespace; every other prefix gets null.
          return "t".equals(prefix) ? _NS : null;
        }
      };
    }

    public NSFunctionMapper getFunctionMapper()
    {
      return new NSFunctionMapper()
      {
        public Function resolveFunction(String namespace, String name)
        {
          try
          {
            // Only twice in _NS resolves; any other function gives null.
            if (_NS.equals(namespace) && "twice".equals(name))
              return new JavaMethod(ExpressionParserTest.class.getMethod(
                                      name, new Class[]{Integer.TYPE}));
          }
          catch (NoSuchMethodException e)
          {
            // A missing twice method is turned into an unchecked exception.
            throw new IllegalStateException(e);
          }
          return null;
        }
      };
    }
  };

  private static final VariableResolver _RESOLVER = new VariableResolver()
  {
    public Object resolveVariable(String name)
    {
      if ("person".equals(name))
        return new Person();

      if ("data".equals(name))
      {
        // A fresh map is built on every lookup, so evaluations cannot change each other's data.
        Map data = new HashMap();
        data.put("count", new Integer(3));
        data.put("owner", new Person());
        data.put("items", new String[]{"a", "b"});
        return data;
      }

      // Any other variable name resolves to null.
      return null;
    }
  };
}
