/*
 * Holds the nodes of a parsed expression and the operator rules they share; each node's evaluate()
 * first evaluates its child nodes against the VariableResolver and then applies a static rule of
 * this class to the results. Property reads through getProperty(), Unary and Binary through
 * toBoolean(), isEmpty(), negate(), equal(), compare() and arithmetic(), and every conversion to a
 * number ends in _toNumber(). Node fields are final and set only in constructors, and the class
 * keeps no other state, so a tree can be evaluated again with another resolver.
 */
package oracle.cabo.share.expl;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The nodes of a parsed expression, and the rules of its operators.
 */
final class ELNodes
{
  // Operators
  static final int OR    = 0;
  static final int AND   = 1;
  static final int EQ    = 2;
  static final int NE    = 3;
  static final int LT    = 4;
  static final int GT    = 5;
  static final int LE    = 6;
  static final int GE    = 7;
  /**
   * PLUS through MOD are the codes arithmetic() handles; Binary passes every code other than AND,
   * OR, EQ, NE and LT through GE to arithmetic().
   */
  static final int PLUS  = 8;
  static final int MINUS = 9;
  static final int TIMES = 10;
  static final int DIV   = 11;
  static final int MOD   = 12;
  static final int NOT   = 13;
  /**
   * Unary checks only NOT and EMPTY and negates its operand for any other code, MINUS included.
   */
  static final int EMPTY = 14;

  /**
   * A fixed value.
   */
  static final class Literal extends Expression
  {
    Literal(Object value)
    {
      _value = value;
    }

    public Object evaluate(VariableResolver resolver)
    {
      return _value;
    }

    private final Object _value;
  }

  /**
   * A top-level name, looked up through the variable resolver.
   */
  static final class Variable extends Expression
  {
    Variable(String name)
    {
      _name = name;
    }

    public Object evaluate(VariableResolver resolver) throws ExplException
    {
      // With no resolver every variable reads as null, which Property then passes on as null.
      return (resolver == null) ? null : resolver.resolveVariable(_name);
    }

    private final String _name;
  }

  /**
   * <code>base.name</code> or <code>base[key]</code>.
   */
  static final class Property extends Expression
  {
    Property(Expression base, Expression key)
    {
      _base = base;
      _key  = key;
    }

    public Object evaluate(VariableResolver resolver) throws ExplException
    {
      // A null base returns null before the key is evaluated, so in a.b.c a missing a gives null
      // rather than an exception.
      Object base = _base.evaluate(resolver);
      if (base == null)
        return null;

      Object key = _key.evaluate(resolver);
      if (key == null)
        return null;

      return getProperty(base, key);
    }

    private final Expression _base;
    private final Expression _key;
  }

  /**
   * A call of a function resolved at parse time.
   */
  static final class Call extends Expression
  {
    Call(Function function, Expression[] args)
    {
      _function = function;
      _args     = args;
    }

    public Object evaluate(VariableResolver resolver) throws ExplException
    {
      // All arguments are evaluated, left to right, before the function runs; a null value is
      // passed on as null.
      Object[] values = new Object[_args.length];
      for (int i = 0; i < values.length; i++)
        values[i] = _args[i].evaluate(resolver);

      return _function.invoke(values);
    }

    private final Function     _function;
    private final Expression[] _args;
  }

  /**
   * <code>-a</code>, <code>not a</code> or <code>empty a</code>.
   */
  static final class Unary extends Expression
  {
    Unary(int op, Expression operand)
    {
      _op      = op;
      _operand = operand;
    }

    public Object evaluate(VariableResolver resolver) throws ExplException
    {
      Object value = _operand.evaluate(resolver);
      if (_op == NOT)
        return toBoolean(value) ? Boolean.FALSE : Boolean.TRUE;
      if (_op == EMPTY)
        return isEmpty(value) ? Boolean.TRUE : Boolean.FALSE;

      // Negation goes through negate(): -"3" gives Long -3, -"2.5" gives Double -2.5, and -null
      // gives Long 0.
      return negate(value);
    }

    private final int        _op;
    private final Expression _operand;
  }

  /**
   * A binary operator; <code>and</code> and <code>or</code> evaluate their
   * right side only when needed.
   */
  static final class Binary extends Expression
  {
    Binary(int op, Expression left, Expression right)
    {
      _op    = op;
      _left  = left;
      _right = right;
    }

    public Object evaluate(VariableResolver resolver) throws ExplException
    {
      Object left = _left.evaluate(resolver);

      if ((_op == AND) || (_op == OR))
      {
        // For AND the right side is evaluated only when the left is true, and for OR only when it
        // is false; otherwise b already holds the answer, false for AND and true for OR.
        boolean b = toBoolean(left);
        if ((_op == AND) ? b : !b)
          b = toBoolean(_right.evaluate(resolver));
        return b ? Boolean.TRUE : Boolean.FALSE;
      }

      // Both sides of every other operator are evaluated before it is applied.
      Object right = _right.evaluate(resolver);
      switch (_op)
      {
        case EQ:
          return equal(left, right) ? Boolean.TRUE : Boolean.FALSE;
        case NE:
          return equal(left, right) ? Boolean.FALSE : Boolean.TRUE;
        case LT:
        case GT:
        case LE:
        case GE:
          return compare(_op, left, right) ? Boolean.TRUE : Boolean.FALSE;
        default:
          return arithmetic(_op, left, right);
      }
    }

    private final int        _op;
    private final Expression _left;
    private final Expression _right;
  }

  /**
   * <code>test ? a : b</code>.
   */
  static final class Conditional extends Expression
  {
    Conditional(Expression test, Expression whenTrue, Expression whenFalse)
    {
      _test      = test;
      _whenTrue  = whenTrue;
      _whenFalse = whenFalse;
    }

    public Object evaluate(VariableResolver resolver) throws ExplException
    {
      // Only the branch the test picks is evaluated.
      return toBoolean(_test.evaluate(resolver))
               ? _whenTrue.evaluate(resolver)
               : _whenFalse.evaluate(resolver);
    }

    private final Expression _test;
    private final Expression _whenTrue;
    private final Expression _whenFalse;
  }

  /**
   * Text mixed with expressions; the parts are joined as Strings, with
   * null giving the empty String.
   */
  static final class Composite extends Expression
  {
    Composite(Expression[] parts)
    {
      _parts = parts;
    }

    public Object evaluate(VariableResolver resolver) throws ExplException
    {
      // The result is a String even with a single part: parts "Hi ", a null value and "!" give "Hi
      // !".
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < _parts.length; i++)
      {
        Object value = _parts[i].evaluate(resolver);
        if (value != null)
          buffer.append(value);
      }

      return buffer.toString();
    }

    private final Expression[] _parts;
  }

  /**
   * Converts the value of another expression to a type.
   */
  static final class Typed extends Expression
  {
    Typed(Expression inner, Class type)
    {
      _inner = inner;
      _type  = type;
    }

    public Object evaluate(VariableResolver resolver) throws ExplException
    {
      Object value = _inner.evaluate(resolver);
      try
      {
        // An IllegalArgumentException from Coercions becomes an ExplException with the same
        // message and the original as its cause.
        return Coercions.coerce(value, _type);
      }
      catch (IllegalArgumentException e)
      {
        throw new ExplException(e.getMessage(), e);
      }
    }

    private final Expression _inner;
    private final Class      _type;
  }

  /**
   * Reads a property: a Map entry, a List or array item, or a bean
   * property.
   */
  static Object getProperty(Object base, Object key) throws ExplException
  {
    // The key goes to the Map unconverted, so a Long key and a String key look up different
    // entries.
    if (base instanceof Map)
      return ((Map)base).get(key);

    if ((base instanceof List) || base.getClass().isArray())
    {
      // The key is made a long and then narrowed to int: 2, 2.9 and "2.9" all give index 2, while
      // a non-numeric String throws an ExplException.
      int index = (int)_toLong(key);
      int length = (base instanceof List)
                     ? ((List)base).size()
                     : Array.getLength(base);
      // An index outside the list or array, such as 3 or -1 for three items, gives null rather
      // than an exception.
      if ((index < 0) || (index >= length))
        return null;

      return (base instanceof List)
               ? ((List)base).get(index)
               : Array.get(base, index);
    }

    // Any other base is read as a bean: the key's String form is matched against the introspected
    // property names, and the first match supplies the read method.
    String name = key.toString();
    Method reader = null;
    try
    {
      PropertyDescriptor[] descriptors =
        Introspector.getBeanInfo(base.getClass()).getPropertyDescriptors();
      for (int i = 0; i < descriptors.length; i++)
      {
        if (name.equals(descriptors[i].getName()))
        {
          reader = descriptors[i].getReadMethod();
          break;
        }
      }
    }
    catch (IntrospectionException e)
    {
      throw new ExplException("Cannot read the properties of " +
                              base.getClass().getName(), e);
    }

    // The read method can be declared in a class that is not public, so the same method is looked
    // up again on a public class or interface it overrides.
    if (reader != null)
      reader = _getPublicMethod(reader.getDeclaringClass(), reader);

    // Reached both when no property has the name and when the property has no read method.
    if (reader == null)
    {
      throw new ExplException("No readable property \"" + name + "\" on " +
                              base.getClass().getName());
    }

    try
    {
      return reader.invoke(base, (Object[])null);
    }
    catch (InvocationTargetException e)
    {
      // The getter's own exception, not the reflection wrapper, is reported and kept as the cause.
      Throwable cause = e.getTargetException();
      throw new ExplException("Reading property \"" + name + "\" failed: " +
                              cause, cause);
    }
    catch (IllegalAccessException e)
    {
      throw new ExplException("Cannot read property \"" + name + "\"", e);
    }
  }

  /**
   * Converts a value to a boolean for a logical operator: null gives
   * false, a String is true only if it is "true".
   */
  static boolean toBoolean(Object value) throws ExplException
  {
    try
    {
      // Only a result equal to Boolean.TRUE counts as true; a failed conversion becomes an
      // ExplException.
      return Boolean.TRUE.equals(Coercions.toBoolean(value));
    }
    catch (IllegalArgumentException e)
    {
      throw new ExplException(e.getMessage(), e);
    }
  }

  /**
   * Returns true for null, an empty String, array, Collection or Map.
   */
  static boolean isEmpty(Object value)
  {
    if (value == null)
      return true;
    if (value instanceof String)
      return ((String)value).length() == 0;
    if (value instanceof Collection)
      return ((Collection)value).isEmpty();
    if (value instanceof Map)
      return ((Map)value).isEmpty();
    // Arrays of any component type, primitives included, are measured through Array.getLength;
    // objects of other kinds are never empty.
    if (value.getClass().isArray())
      return Array.getLength(value) == 0;

    return false;
  }

  /**
   * Applies +, -, *, / or %. Two nulls give 0; division and any floating
   * operand give a Double, otherwise the result is a Long.
   */
  static Object arithmetic(int op, Object a, Object b) throws ExplException
  {
    // Two nulls give Long 0 whatever the operator, DIV included; a single null counts as 0, so
    // null + 5 gives Long 5.
    if ((a == null) && (b == null))
      return new Long(0);

    // DIV always takes this branch: 7 / 2 gives Double 3.5, and 5 / 0 gives Double infinity rather
    // than an exception; a String containing '.', 'e' or 'E' also counts as floating.
    if ((op == DIV) || _isFloating(a) || _isFloating(b))
    {
      double x = _toDouble(a);
      double y = _toDouble(b);
      switch (op)
      {
        case PLUS:  return new Double(x + y);
        case MINUS: return new Double(x - y);
        case TIMES: return new Double(x * y);
        case DIV:   return new Double(x / y);
        // Only MOD reaches the default here: 5.5 % 2 gives Double 1.5.
        default:    return new Double(x % y);
      }
    }

    long x = _toLong(a);
    long y = _toLong(b);
    switch (op)
    {
      // Long results wrap around on overflow, as Java long arithmetic does.
      case PLUS:  return new Long(x + y);
      case MINUS: return new Long(x - y);
      case TIMES: return new Long(x * y);
      // Only MOD reaches this default, since DIV is handled in the floating branch; 7 % 3 gives
      // Long 1.
      default:
        if (y == 0)
          throw new ExplException("Division by zero: " + x + " % 0");
        return new Long(x % y);
    }
  }

  /**
   * Negates a number; null gives 0.
   */
  static Object negate(Object value) throws ExplException
  {
    if (_isFloating(value))
      return new Double(-_toDouble(value));

    return new Long(-_toLong(value));
  }

  /**
   * Tests two values for equality after converting them to a common type:
   * numbers by value, then Booleans, then Strings.
   */
  static boolean equal(Object a, Object b) throws ExplException
  {
    // Identity covers two nulls, which are equal.
    if (a == b)
      return true;
    if ((a == null) || (b == null))
      return false;

    // Floating numbers are checked first, so 1 == 1.0 is compared as doubles and is true; a
    // Character counts as integral, so 'A' == 65 is true.
    if (_isFloatingNumber(a) || _isFloatingNumber(b))
      return _toDouble(a) == _toDouble(b);
    if (_isIntegral(a) || _isIntegral(b))
      return _toLong(a) == _toLong(b);
    // A Boolean is compared with the other value made boolean, so Boolean.TRUE == "true" tests
    // both through toBoolean().
    if ((a instanceof Boolean) || (b instanceof Boolean))
      return toBoolean(a) == toBoolean(b);
    if ((a instanceof String) || (b instanceof String))
      return a.toString().equals(b.toString());

    return a.equals(b);
  }

  /**
   * Applies &lt;, &gt;, &lt;= or &gt;=; a null operand gives false.
   */
  static boolean compare(int op, Object a, Object b) throws ExplException
  {
    // Unlike equal(), two nulls are not treated alike: null <= null is false.
    if ((a == null) || (b == null))
      return false;

    int result;
    if (_isFloatingNumber(a) || _isFloatingNumber(b))
    {
      double x = _toDouble(a);
      double y = _toDouble(b);
      result = (x < y) ? -1 : ((x > y) ? 1 : 0);
    }
    else if (_isIntegral(a) || _isIntegral(b))
    {
      long x = _toLong(a);
      long y = _toLong(b);
      result = (x < y) ? -1 : ((x > y) ? 1 : 0);
    }
    else if ((a instanceof String) || (b instanceof String))
    {
      // Strings compare by character codes, so "10" < "9" is true.
      result = a.toString().compareTo(b.toString());
    }
    else if (a instanceof Comparable)
    {
      try
      {
        // A Comparable that rejects the other value's type throws ClassCastException, reported as
        // an ExplException.
        result = ((Comparable)a).compareTo(b);
      }
      catch (ClassCastException e)
      {
        throw _cannotCompare(a, b);
      }
    }
    else
    {
      throw _cannotCompare(a, b);
    }

    switch (op)
    {
      case LT: return result < 0;
      case GT: return result > 0;
      case LE: return result <= 0;
      // GE is the code left for the default.
      default: return result >= 0;
    }
  }

  /**
   * Only static members and nested node classes are used, so no instance is ever made.
   */
  private ELNodes()
  {
  }

  // Returns a method of a public class or interface that the reader
  // overrides, since a method of a private class cannot be invoked
  private static Method _getPublicMethod(Class cls, Method method)
  {
    // The search ends past the root of the superclass chain; the order is the class itself if
    // public, then its interfaces depth first, then its superclass.
    if (cls == null)
      return null;

    if (Modifier.isPublic(cls.getModifiers()))
    {
      try
      {
        // getMethod() finds public methods inherited from supertypes as well, and a missing one
        // ends the search with null.
        return cls.getMethod(method.getName(), method.getParameterTypes());
      }
      catch (NoSuchMethodException e)
      {
        return null;
      }
    }

    Class[] interfaces = cls.getInterfaces();
    for (int i = 0; i < interfaces.length; i++)
    {
      Method m = _getPublicMethod(interfaces[i], method);
      if (m != null)
        return m;
    }

    return _getPublicMethod(cls.getSuperclass(), method);
  }

  private static boolean _isFloatingNumber(Object value)
  {
    return (value instanceof Double) ||
           (value instanceof Float) ||
           (value instanceof BigDecimal);
  }

  private static boolean _isFloating(Object value)
  {
    // A String is floating when it contains '.', 'e' or 'E': "1e3" is floating, "3" is not.
    if (value instanceof String)
    {
      String s = (String)value;
      return (s.indexOf('.') >= 0) ||
             (s.indexOf('e') >= 0) ||
             (s.indexOf('E') >= 0);
    }

    return _isFloatingNumber(value);
  }

  private static boolean _isIntegral(Object value)
  {
    // A Character counts as integral, so 'a' + 1 gives Long 98 through its character code.
    return ((value instanceof Number) && !_isFloatingNumber(value)) ||
           (value instanceof Character);
  }

  private static double _toDouble(Object value) throws ExplException
  {
    if (value instanceof Number)
      return ((Number)value).doubleValue();

    return _toNumber(value).doubleValue();
  }

  private static long _toLong(Object value) throws ExplException
  {
    if (value instanceof Number)
      return ((Number)value).longValue();

    // Doubles are truncated toward zero here: "2.9" gives 2 and -2.9 gives -2.
    return _toNumber(value).longValue();
  }

  // null and "" give 0, a Character its code, other Strings are parsed
  private static Number _toNumber(Object value) throws ExplException
  {
    if (value == null)
      return new Long(0);
    if (value instanceof Number)
      return (Number)value;
    if (value instanceof Character)
      return new Long(((Character)value).charValue());

    if (value instanceof String)
    {
      // Surrounding spaces are dropped, so " 42 " gives 42, and a blank String gives 0.
      String s = ((String)value).trim();
      if (s.length() == 0)
        return new Long(0);

      try
      {
        return _isFloating(s) ? (Number)Double.valueOf(s)
                              : (Number)Long.valueOf(s);
      }
      catch (NumberFormatException e)
      {
        throw new ExplException("\"" + s + "\" is not a number", e);
      }
    }

    // Any other type, such as a Boolean or a bean, cannot be used as a number.
    throw new ExplException("A " + value.getClass().getName() +
                            " is not a number: " + value);
  }

  private static ExplException _cannotCompare(Object a, Object b)
  {
    return new ExplException("Cannot compare " + a.getClass().getName() +
                             " with " + b.getClass().getName());
  }
}
