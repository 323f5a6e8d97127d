package oracle.cabo.ui.data.bind;

import java.math.BigDecimal;
import java.math.BigInteger;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Binds to an addition of 1..n values.
 * Adhere's to Java automatic type promotion scheme.
 * The initialValue can provide a default starting value if need to
 * ensure that all values are of the same type or subtype of each
 * other. If not is supplied, then an Integer of 0 will be used.
 */
public class AddBoundValue implements BoundValue
{
  /**
   * Creates a new AddBoundValue that will add each result of
   * BoundValue[] to the initialValue. Typically, this BoundValue
   * will be used internally.
   * @param initialValue the initial sum that all BoundValue results
   * are added to
   * @param values the values to add
   */
  public AddBoundValue(Integer     initialValue,
                       BoundValue[] values)
  {
    if (values == null)
      throw new IllegalArgumentException();

    // Without an initial value the sum starts as Integer 0, so empty input returns Integer 0.
    _initialValue = (initialValue != null) ? initialValue :
                                             IntegerUtils.getInteger(0);
    _values = values;
  }

  /**
   * Adds the result of each BoundValue to the initial value.
   * Values that cannot be added are logged and skipped.
   */
  public Object getValue(RenderingContext env)
  {
    Number sum = _initialValue;
    BoundValue[] values = _values;

    for (int i = 0, length = values.length; i < length; i++)
    {
      try
      {
        Object currentValue = values[i].getValue(env);

        // Test if have a String, which means we have a data
        // that has not been formated in the data bean.
        if (currentValue instanceof String)
        {
          // Only whole-number text is parsed: "1.5" throws NumberFormatException, which is logged,
          // and the element is skipped.
          currentValue = IntegerUtils.getInteger(Integer.parseInt(
              (String)currentValue));
        }
        // Null results add nothing. A result that is neither String nor Number fails the cast and
        // is logged as a ClassCastException.
        if (currentValue != null)
          sum = add(sum, (Number)currentValue);
      }
      catch (NumberFormatException nfe)
      {
        // After a logged error the loop goes on with the sum so far, so one bad value does not
        // drop the others.
        env.getErrorLog().logError(new
          IllegalArgumentException("The text bound value is not a valid number"));
      }
      catch (ClassCastException ce)
      {
        env.getErrorLog().logError(new
          IllegalArgumentException("Only numbers can be added"));
      }
    }
    return sum;
  }

  private Number add(Number a,
                     Number b)
  {
    // getType reports Integer as _TYPE_NUMBER, not _TYPE_INTEGER; both reach the default Integer
    // branch.
    int aType = getType(a);
    int bType = getType(b);

    // The type codes rise with promotion rank, so the wider operand wins: Integer 2 plus Double
    // 0.5 casts 2 to Double and gives Double 2.5.
    int type = Math.max(aType, bType);

    if (aType < type)
      a = castNumber(a, type);

    if (bType < type)
      b = castNumber(b, type);

    Number sum;

    switch (type)
    {
      case _TYPE_LONG:
        sum = add((Long)a, (Long)b);
        break;
      case _TYPE_BIGINTEGER:
        sum = add((BigInteger)a, (BigInteger)b);
        break;
      case _TYPE_FLOAT:
        sum = add((Float)a, (Float)b);
        break;
      case _TYPE_DOUBLE:
        sum = add((Double)a, (Double)b);
        break;
      case _TYPE_BIGDECIMAL:
        sum = add((BigDecimal)a, (BigDecimal)b);
        break;
      // Type 0 lands here, so both operands must already be Integer.
      default:
        // The default is now an integer
        sum = add((Integer)a, (Integer)b);
        break;
    }

    return sum;
  }

  private BigDecimal add(BigDecimal a,
                         BigDecimal b)
  {
    return a.add(b);
  }


  private Double add(Double a,
                     Double b)
  {
    return new Double(a.doubleValue() + b.doubleValue());
  }

  private Float add(Float a,
                    Float b)
  {
    return new Float(a.floatValue() + b.floatValue());
  }

  private BigInteger add(BigInteger a,
                         BigInteger b)
  {
    return a.add(b);
  }

  private Long add(Long a,
                   Long b)
  {
    return new Long(a.longValue() + b.longValue());
  }

  private Integer add(Integer a,
                      Integer b)
  {
    // int addition wraps on overflow and is never promoted to Long: Integer.MAX_VALUE + 1 gives
    // Integer.MIN_VALUE.
    return IntegerUtils.getInteger(a.intValue() + b.intValue());
  }


  private int getType(Number number)
  {
    int type = _TYPE_NUMBER;
    if (number instanceof Long)
      type = _TYPE_LONG;
    else
    if (number instanceof BigInteger)
      type = _TYPE_BIGINTEGER;
    else if (number instanceof Float)
      type = _TYPE_FLOAT;
    else if (number instanceof Double)
      type = _TYPE_DOUBLE;
    else
    if (number instanceof BigDecimal)
      type = _TYPE_BIGDECIMAL;

    return type;
  }

  private Number castNumber(Number  number,
                            int     toType)
  {
    Number newNumber = number;
    switch (toType)
    {
      case _TYPE_LONG:
        if (!(newNumber instanceof Long))
          newNumber = new Long(number.longValue());
        break;
      case _TYPE_BIGINTEGER:
        // Built from the decimal text, so an Integer or Long converts exactly.
        if (!(newNumber instanceof BigInteger))
          newNumber = new BigInteger(number.toString());
        break;
      // BigInteger ranks below Float, so BigInteger plus Float converts the BigInteger with
      // floatValue.
      case _TYPE_FLOAT:
        if (!(newNumber instanceof Float))
          newNumber = new Float(number.floatValue());
        break;
      case _TYPE_DOUBLE:
        if (!(newNumber instanceof Double))
          newNumber = new Double(number.doubleValue());
        break;
      case _TYPE_BIGDECIMAL:
        // Built from toString, so Float 0.1f becomes BigDecimal 0.1 rather than its binary
        // expansion.
        if (!(newNumber instanceof BigDecimal))
          newNumber = new BigDecimal(number.toString());
        break;
        default:
        // The default is now an integer
        if (!(newNumber instanceof Integer))
          newNumber = IntegerUtils.getInteger(number.intValue());
        break;
    }
    return newNumber;
  }

  private final Integer _initialValue;
  private final BoundValue[] _values;

  /**
   * These codes act as promotion ranks; getType never returns _TYPE_INTEGER.
   */
  private static final int _TYPE_NUMBER     = 0;
  private static final int _TYPE_INTEGER    = 1;
  private static final int _TYPE_LONG       = 2;
  private static final int _TYPE_BIGINTEGER = 3;
  private static final int _TYPE_FLOAT      = 4;
  private static final int _TYPE_DOUBLE     = 5;
  private static final int _TYPE_BIGDECIMAL = 6;

}
