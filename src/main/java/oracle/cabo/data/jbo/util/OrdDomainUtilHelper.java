package oracle.cabo.data.jbo.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.share.util.UnhandledException;
import oracle.jbo.AttributeDef;

/**
 * This class provides a hook into checking whether or not
 * an attribute is an ORD domain type.
 */
public class OrdDomainUtilHelper
{
  // Use reflection to grab the "isOrdDomainType" method
  // from OrdDomainUtil ONLY if available.
  private static Method _sIsOrdDomainType;
  /**
   * The lookup runs once per class load. If the class or method cannot be loaded, every later
   * check returns false.
   */
  static 
  {
    try
    {
      Class clazz = ClassLoaderUtils.loadClass("oracle.ord.im.OrdDomainUtil");
      _sIsOrdDomainType = clazz.getMethod("isOrdDomainType", 
                                          new Class[] {AttributeDef.class});
    }
    catch (ThreadDeath ex)
    {
      // Rethrown so that catching Throwable below does not swallow thread termination.
      throw ex;
    }
    catch (Throwable ex)
    {
      _sIsOrdDomainType = null;
    }
  }

  public static boolean isOrdDomainType(AttributeDef def)
  {
    // Without ORD support, no attribute is treated as an ORD domain type.
    if (_sIsOrdDomainType == null)
      return false;
    try
    {
      // The method is static, so the target is null. An exception it throws arrives as
      // InvocationTargetException and is rethrown unchecked.
      return ((Boolean)_sIsOrdDomainType.invoke(null, new Object[] {def})).booleanValue();
    }
    catch (IllegalAccessException ex)
    {
      throw new UnhandledException(ex);
    }
    catch (InvocationTargetException ex)
    {
      throw new UnhandledException(ex);
    }
  }
  
  private OrdDomainUtilHelper()
  {
  }
}
