/*
 * Gives properties of an ORD media value by calling OrdPropertyBoundValueHelper.getValue
 * reflectively. The static initializer looks up that method once. If loading the helper or finding
 * the method fails for any reason, the method stays null and getValue returns null for every name,
 * so this class still loads where the helper cannot.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.share.util.UnhandledException;
import oracle.cabo.ui.RenderingContext;

/**
 * Extracts a property from a ORDDomainIOInterface instance used by attr.value.
 *
 */
public class OrdPropertyBoundValue extends BasePropertyBoundValue  
{
  public Object getValue(RenderingContext context)
  {
    return (_sGetValue != null) ? _getValue(context) : null;
  }

  private Object _getValue(RenderingContext context)
  {
    // invoke takes a null receiver because the helper method is static. Checked reflection
    // failures are rethrown unchecked, wrapped in UnhandledException.
    try
    {
      // Call the helper class's static getValue() in a way which
      // avoids referencing any ORD classes.
      return _sGetValue.invoke(null, new Object[] {this, context});
    }
    catch (IllegalAccessException ex)
    { throw new UnhandledException(ex); }
    catch (InvocationTargetException ex)
    { throw new UnhandledException(ex); }
  }

  private static Method _sGetValue;

  static
  {
    Method getValue = null;
    try
    {
      // Reflectively obtain the static getValue() method 
      final String helperClassName = "oracle.cabo.data.jbo.ui.data.bind.OrdPropertyBoundValueHelper"; 
      Class helperClass = ClassLoaderUtils.loadClass(helperClassName);

      getValue = helperClass.getMethod("getValue",
                                        new Class[] { OrdPropertyBoundValue.class, 
                                                      RenderingContext.class });  
    }
    catch (Throwable ex)
    {
      // ThreadDeath is rethrown so a thread stop is not swallowed; any other Throwable just
      // disables the lookup.
      if(ex instanceof ThreadDeath){
        throw (ThreadDeath)ex;
      }
 
      getValue = null;
    }
    finally
    {
      // Assigned in finally so the field is set on every path, to null on failure.
      _sGetValue = getValue;
    }
  }

  private static final String _HELPER_CLASS_NAME =
    "oracle.cabo.data.jbo.ui.data.bind.OrdPropertyBoundValueHelper";
}
