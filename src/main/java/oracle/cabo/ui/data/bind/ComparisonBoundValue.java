/*
 * Evaluates a comparison of two bound values to a Boolean. _compare maps the pair to exactly one
 * outcome bit, and getValue answers TRUE when that bit is in the requested comparison mask, so
 * combined constants such as less-than-or-equals are plain bitwise ORs. Numbers are compared
 * through BigDecimal. Other values are compared by compareTo when one's class is an instance of
 * the other's, and anything else only by equals.
 */
package oracle.cabo.ui.data.bind;

import java.math.BigDecimal;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A BoundValue that compares two values and gives a Boolean. The comparison
 * is a set of outcome bits: COMPARISON_EQUALS, COMPARISON_LESS_THAN and
 * COMPARISON_GREATER_THAN, and the bit of values that are not equal and
 * cannot be ordered, such as a value and null; the complement of a
 * comparison is its negation, so COMPARISON_NOT_EQUALS is -2. Numbers
 * compare by value, other values of one Comparable type by compareTo.
 */
public class ComparisonBoundValue implements BoundValue
{
  /** The values are equal, or both null. */
  public static final int COMPARISON_EQUALS = 1;

  /** The left value is less than the right one. */
  public static final int COMPARISON_LESS_THAN = 2;

  /** The left value is greater than the right one. */
  public static final int COMPARISON_GREATER_THAN = 4;

  /** The values are not equal. */
  public static final int COMPARISON_NOT_EQUALS = ~COMPARISON_EQUALS;

  /** The left value is less than or equal to the right one. */
  public static final int COMPARISON_LESS_THAN_OR_EQUALS =
    COMPARISON_LESS_THAN | COMPARISON_EQUALS;

  /** The left value is greater than or equal to the right one. */
  public static final int COMPARISON_GREATER_THAN_OR_EQUALS =
    COMPARISON_GREATER_THAN | COMPARISON_EQUALS;

  /**
   * Creates a ComparisonBoundValue; the right value is evaluated if it is a
   * BoundValue.
   */
  public ComparisonBoundValue(int comparison, BoundValue left, Object right)
  {
    if (left == null)
      throw new IllegalArgumentException();

    _comparison = comparison;
    _left       = left;
    _right      = right;
  }

  /**
   * Returns Boolean.TRUE if the outcome of comparing the values is one of
   * the comparison's bits.
   */
  public Object getValue(RenderingContext context)
  {
    Object right = (_right instanceof BoundValue)
                     ? ((BoundValue)_right).getValue(context)
                     : _right;
    int outcome = _compare(_left.getValue(context), right);
    // For example, 3 against "x" gives _UNORDERED (8). COMPARISON_NOT_EQUALS (-2, every bit except
    // 1) contains 8 and gives TRUE, while COMPARISON_LESS_THAN (2) gives FALSE.
    return ((_comparison & outcome) != 0) ? Boolean.TRUE : Boolean.FALSE;
  }

  private static int _compare(Object left, Object right)
  {
    // Two nulls are equal; a null against a value cannot be ordered.
    if ((left == null) || (right == null))
      return (left == right) ? COMPARISON_EQUALS : _UNORDERED;

    int result;
    if ((left instanceof Number) && (right instanceof Number))
    {
      result = _compareNumbers((Number)left, (Number)right);
    }
    else if ((left instanceof Comparable) &&
             (left.getClass().isInstance(right) ||
              right.getClass().isInstance(left)))
    {
      // The class test keeps compareTo from being called across unrelated types, such as a String
      // with a Date, where it would throw ClassCastException.
      result = ((Comparable)left).compareTo(right);
    }
    else
    {
      return left.equals(right) ? COMPARISON_EQUALS : _UNORDERED;
    }

    if (result == 0)
      return COMPARISON_EQUALS;

    return (result < 0) ? COMPARISON_LESS_THAN : COMPARISON_GREATER_THAN;
  }

  private static int _compareNumbers(Number left, Number right)
  {
    try
    {
      // Comparing the decimal text makes Integer 1 equal to Double 1.0, and avoids the precision
      // lost when a large Long is converted to double.
      return new BigDecimal(left.toString()).compareTo(
               new BigDecimal(right.toString()));
    }
    catch (NumberFormatException e)
    {
      // NaN and infinities
      return Double.compare(left.doubleValue(), right.doubleValue());
    }
  }

  private final int        _comparison;
  private final BoundValue _left;
  private final Object     _right;

  // Outcome of values that are not equal and cannot be ordered
  private static final int _UNORDERED = 8;
}
