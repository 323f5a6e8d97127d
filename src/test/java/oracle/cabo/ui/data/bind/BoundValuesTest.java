/*
 * Evaluates the bound value operators over data served by a TableDataProvider. The context
 * resolves a DataBoundValue by asking its providers for the data object named order and selecting
 * one key in it. One test combines if, not, comparison, concatenation and conversion over values
 * that are present. The other shows that a missing key or a missing data object yields null, and
 * how each operator treats that null.
 */
package oracle.cabo.ui.data.bind;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.provider.TableDataProvider;
import oracle.cabo.ui.io.OutputMethod;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BoundValuesTest
{
  @Test
  public void testOperatorsOverProvidedData()
  {
    Context context = _createContext();
    BoundValue count = new DataBoundValue("", "order", "count");
    BoundValue express = new DataBoundValue("", "order", "express");

    assertEquals("fast", new IfBoundValue(express, "fast",
                                          new FixedBoundValue("slow"))
                           .getValue(context));
    assertEquals(Boolean.FALSE, new NotBoundValue(express).getValue(context));
    // The Integer 3 compares by number against a Long, so the types need not match.
    assertEquals(Boolean.TRUE, new ComparisonBoundValue(
                   ComparisonBoundValue.COMPARISON_GREATER_THAN, count,
                   new Long(2)).getValue(context));
    // 3 and 3.0 compare as equal, so NOT_EQUALS gives FALSE.
    assertEquals(Boolean.FALSE, new ComparisonBoundValue(
                   ComparisonBoundValue.COMPARISON_NOT_EQUALS, count,
                   new Double(3.0)).getValue(context));
    // NULL_VALUE stands in for null, and 3 differs from it.
    assertEquals(Boolean.TRUE, new ComparisonBoundValue(
                   ComparisonBoundValue.COMPARISON_NOT_EQUALS, count,
                   FixedBoundValue.NULL_VALUE).getValue(context));
    // Each part is turned into text and joined: "3", " x ", "Tea".
    assertEquals("3 x Tea", new ConcatBoundValue(new BoundValue[]
                   { count, new FixedBoundValue(" x "),
                     new DataBoundValue("", "order", "item") })
                   .getValue(context));
    // The type name "int" makes the string "42" an Integer.
    assertEquals(new Integer(42), new ConvertBoundValue(
                   new DataBoundValue("", "order", "code"), "int")
                   .getValue(context));
  }

  @Test
  public void testMissingKeyAndData()
  {
    Context context = _createContext();
    BoundValue missing = new DataBoundValue("", "order", "discount");

    // The order data has no discount key.
    assertNull(missing.getValue(context));
    assertNull(new DataBoundValue("", "nothing", "count").getValue(context));
    // A null condition picks the else branch.
    assertEquals("none", new IfBoundValue(missing, "some", "none")
                           .getValue(context));
    // NOT of null gives TRUE.
    assertEquals(Boolean.TRUE, new NotBoundValue(missing).getValue(context));
    // A null value equals a null operand.
    assertEquals(Boolean.TRUE, new ComparisonBoundValue(
                   ComparisonBoundValue.COMPARISON_EQUALS, missing,
                   null).getValue(context));
  }

  private static Context _createContext()
  {
    DictionaryData order = new DictionaryData();
    order.put("count", new Integer(3));
    order.put("express", Boolean.TRUE);
    order.put("item", "Tea");
    order.put("code", "42");

    TableDataProvider provider = new TableDataProvider();
    // Stored under the empty namespace and the name order, the pair every DataBoundValue here asks
    // for.
    provider.put("", "order", order);

    Context context = new Context();
    context.addDataProvider(provider);
    return context;
  }

  static class Context extends RootRenderingContext
  {
    public OutputMethod getOutputMethod()
    {
      return null;
    }

    public Agent getAgent()
    {
      return null;
    }
  }
}
