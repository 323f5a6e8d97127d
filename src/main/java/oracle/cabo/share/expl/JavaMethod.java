/*
 * Wraps a reflected static method as an expression Function. The constructor records the parameter
 * types once. Each invoke checks the argument count, converts every argument to its parameter
 * type, and calls the method with no target object, turning every failure into an ExplException.
 */
package oracle.cabo.share.expl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A Function that calls a public static Java method, converting each
 * argument to the type of its parameter.
 */
public class JavaMethod implements Function
{
  /**
   * Creates a JavaMethod for a public static method.
   */
  public JavaMethod(Method method)
  {
    // Non-static methods are rejected up front because invoke always passes null as the target.
    if (!Modifier.isStatic(method.getModifiers()))
      throw new IllegalArgumentException(method + " is not static");

    _method = method;
    _types  = method.getParameterTypes();
  }

  /**
   * Calls the method with the arguments, each converted by Coercions to
   * its parameter's type.
   */
  public Object invoke(Object[] args) throws ExplException
  {
    // A null argument array counts as zero arguments, so it matches only a method with no
    // parameters.
    int count = (args == null) ? 0 : args.length;
    if (count != _types.length)
    {
      throw new ExplException("Function " + _method.getName() + " takes " +
                              _types.length + " arguments, not " + count);
    }

    Object[] values = new Object[count];
    for (int i = 0; i < count; i++)
    {
      try
      {
        // A conversion failure caught as IllegalArgumentException is rethrown with the argument's
        // 1-based position, so a failure at index 2 is reported as "Argument 3".
        values[i] = Coercions.coerce(args[i], _types[i]);
      }
      catch (IllegalArgumentException e)
      {
        throw new ExplException("Argument " + (i + 1) + " of function " +
                                _method.getName() + ": " + e.getMessage(),
                                e);
      }
    }

    try
    {
      return _method.invoke(null, values);
    }
    catch (InvocationTargetException e)
    {
      // The exception thrown inside the method is unwrapped, so the message and the cause name it
      // instead of the reflection wrapper.
      Throwable cause = e.getTargetException();
      throw new ExplException("Function " + _method.getName() +
                              " failed: " + cause, cause);
    }
    catch (IllegalAccessException e)
    {
      throw new ExplException("Function " + _method.getName() +
                              " cannot be called: " + e.getMessage(), e);
    }
  }

  private final Method  _method;
  private final Class[] _types;
}
