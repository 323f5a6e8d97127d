/*
 * Parses expression texts with the shared data-expression and EL parsers and evaluates each result
 * as a bound value against one rendering context. _createContext builds that context: the same
 * "page" dictionary is registered under the default namespace and under _NAMESPACE, "person" is a
 * bean provider, and another Person adapter is the current data object. Each parse gets a fresh
 * nested Context, which is both prefix mapper and function mapper. It maps only "x" to _NAMESPACE
 * and resolves functions there to public methods of UIFunctions.
 */
package oracle.cabo.ui.expl;

import java.lang.reflect.Method;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;
import oracle.cabo.share.expl.Function;
import oracle.cabo.share.expl.JavaMethod;
import oracle.cabo.share.expl.NSFunctionMapper;
import oracle.cabo.share.expl.PrefixMapper;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.data.bean.BeanDataProvider;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.provider.TableDataProvider;
import oracle.cabo.ui.io.OutputMethod;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class ExpressionParsersTest
{
  @Test
  public void testDataExpressions() throws ExplException
  {
    RenderingContext context = _createContext();

    // "name@source" reads key name of data object source in the default namespace, so this gives
    // the dictionary's "Home".
    assertEquals("Home", _data("title@page", Object.class, context));
    assertEquals("Ann", _data("name@person", Object.class, context));
    // With no "@" the key is read from the current data object; asking for String turns the int 31
    // into "31".
    assertEquals("31", _data("age", String.class, context));
    // "x:page" goes through getNamespaceURI to _NAMESPACE, where the same dictionary was
    // registered, so hits is still the Integer 7.
    assertEquals(new Integer(7), _data("hits@x:page", Integer.class, context));
  }

  @Test
  public void testELExpressions() throws ExplException
  {
    RenderingContext context = _createContext();

    assertEquals("Home", _el("${uix.data.page.title}", Object.class, context));
    // With no requested type, hits 7 plus 1 comes back as the Long 8.
    assertEquals(new Long(8), _el("${uix.data.page.hits + 1}", null, context));
    // Literal text around two expressions is joined into one string; uix.current reads the current
    // Person adapter.
    assertEquals("Hi Ann, 31!",
                 _el("Hi ${uix.data.person.name}, ${uix.current.age}!",
                     Object.class, context));
    // x:cond is found by resolveFunction; hits is 7, and 7 > 5, so the second argument, 'many', is
    // the result.
    assertEquals("many",
                 _el("${x:cond(uix.data.page.hits > 5, 'many', 'few')}",
                     Object.class, context));
    // A key the dictionary lacks counts as empty, so the result is TRUE.
    assertEquals(Boolean.TRUE,
                 _el("${empty uix.data.page.missing}", Boolean.class, context));
  }

  @Test
  public void testMalformedExpressions()
  {
    try
    {
      ELExpressionParser.sharedInstance().parseExpression(
        new Context(), "${uix.data.}", Object.class);
      fail("EL expression ending in '.' parsed");
    }
    catch (ExplException e)
    {
      // expected
    }

    try
    {
      // Only "x" has a namespace, so prefix "y" makes parsing fail.
      DataExpressionParser.sharedInstance().parseExpression(
        new Context(), "title@y:page", Object.class);
      fail("data expression with an undeclared prefix parsed");
    }
    catch (ExplException e)
    {
      // expected
    }
  }

  private static Object _data(
    String           text,
    Class            type,
    RenderingContext context) throws ExplException
  {
    // The text is parsed, then the resulting bound value is evaluated against the context.
    return ((BoundValue)DataExpressionParser.sharedInstance().parseExpression(
              new Context(), text, type)).getValue(context);
  }

  private static Object _el(
    String           text,
    Class            type,
    RenderingContext context) throws ExplException
  {
    return ((BoundValue)ELExpressionParser.sharedInstance().parseExpression(
              new Context(), text, type)).getValue(context);
  }

  private static RenderingContext _createContext()
  {
    DictionaryData page = new DictionaryData();
    page.put("title", "Home");
    page.put("hits", new Integer(7));

    TableDataProvider provider = new TableDataProvider();
    provider.put("", "page", page);
    // Registered twice so both "page" and "x:page" reach the one dictionary.
    provider.put(_NAMESPACE, "page", page);
    provider.put("", "person", new BeanDataProvider(
                                 new FixedBoundValue(new Person()), false));

    // Output method and agent are null because these tests only evaluate expressions and render
    // nothing.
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

    context.addDataProvider(provider);
    // The current data object, read by "age" and by uix.current.
    context.setCurrentDataObject(BeanAdapterUtils.getAdapter(context,
                                                             new Person()));
    return context;
  }

  /**
   * A bean with two properties.
   */
  public static class Person
  {
    public String getName()
    {
      return "Ann";
    }

    public int getAge()
    {
      return 31;
    }
  }

  /**
   * Maps the prefix "x" to a namespace holding the UI functions.
   */
  private static class Context extends NSFunctionMapper
    implements ExpressionContext, PrefixMapper
  {
    public PrefixMapper getPrefixMapper()
    {
      return this;
    }

    public NSFunctionMapper getFunctionMapper()
    {
      return this;
    }

    public String getNamespaceURI(String prefix)
    {
      // Any other prefix, "y" included, has no namespace.
      return "x".equals(prefix) ? _NAMESPACE : null;
    }

    public Function resolveFunction(String namespace, String name)
    {
      // Scans every public method, inherited ones too; the first whose name matches wins, so
      // overloaded names depend on getMethods order.
      Method[] methods = UIFunctions.class.getMethods();
      for (int i = 0; i < methods.length; i++)
      {
        if (_NAMESPACE.equals(namespace) && methods[i].getName().equals(name))
          return new JavaMethod(methods[i]);
      }

      return null;
    }
  }

  /**
   * Shared by the prefix mapping, the function lookup and the second "page" registration.
   */
  private static final String _NAMESPACE = "http://xmlns.oracle.com/uix/ui";
}
