/*
 * Chooses between two values by a test, and evaluates only the chosen one when it is a BoundValue.
 */
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A BoundValue that gives one value when a test is Boolean.TRUE and another
 * otherwise; a value that is a BoundValue is evaluated.
 */
public class IfBoundValue implements BoundValue
{
  /**
   * Creates an IfBoundValue.
   */
  public IfBoundValue(BoundValue test, Object ifTrue, Object ifFalse)
  {
    if (test == null)
      throw new IllegalArgumentException();

    _test    = test;
    _ifTrue  = ifTrue;
    _ifFalse = ifFalse;
  }

  /**
   * Returns the value chosen by the test.
   */
  public Object getValue(RenderingContext context)
  {
    // Only Boolean.TRUE selects ifTrue; null, Boolean.FALSE and the String "true" all select
    // ifFalse.
    Object value = Boolean.TRUE.equals(_test.getValue(context))
                     ? _ifTrue : _ifFalse;
    if (value instanceof BoundValue)
      return ((BoundValue)value).getValue(context);

    return value;
  }

  private final BoundValue _test;
  private final Object     _ifTrue;
  private final Object     _ifFalse;
}
