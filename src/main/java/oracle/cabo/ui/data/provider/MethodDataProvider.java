package oracle.cabo.ui.data.provider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.share.util.DebugUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

/**
 * MethodDataProvider simplifies the implementation of a DataProvider
 * in cases where that data is resolved by a method call on a single
 * object or instance of Class.  The underlying method should:
 * <ul>
 * <li>Be accessible from the constructor of this class
 * (use a public method on a public object!)</li>
 * <li>be non-static unless a Class is being used</li>
 * <li>Return a value accepted by
 * BeanAdapterUtils.getAdapter()</li>
 * <li>Follow the signature of {@link DataProvider} getDataObject()
 * (including arguments and return type)</li>
 * </ul>
**/
public class MethodDataProvider
  implements DataProvider
{
  public MethodDataProvider(Class sourceType,
                            String methodName)
    throws NoSuchMethodException
  {
    // The cast sends the Class to the general constructor. There, the instanceof test selects
    // static-method mode on that class, not methods of java.lang.Class itself.
    this((Object)sourceType, methodName);
  }

  public MethodDataProvider(Object sourceObject,
                            String methodName)
    throws NoSuchMethodException
  {
    Class sourceType;

    if (sourceObject instanceof Class)
    {
      _instance = null;
      sourceType = (Class)sourceObject;
    }
    else
    {
      _instance = sourceObject;
      sourceType = sourceObject.getClass();
    }

    try
    {
      // getMethod finds only public methods, with parameters exactly (RenderingContext, String,
      // String).
      _method = sourceType.getMethod(methodName, _sParameterTypes);
    }
    catch (NoSuchMethodException e)
    {
      DebugUtils.throwNoSuchMethodException(sourceType, methodName, _sParameterTypes, e);
    }
    catch (LinkageError e)
    {
      // Linkage problems during lookup are reported as NoSuchMethodException, so callers handle
      // one checked exception type.
      throw new NoSuchMethodException(e.toString());
    }

    // If instance is null, then only static methods work from this interface
    if ((_instance == null) &&
        (!Modifier.isStatic(_method.getModifiers())))
    {
      throw new NoSuchMethodException("Method "+methodName+" is not static.");
    }
  }

  /**
   * Implements the getDataObject() call by invoking the underlying method.
   **/
  public DataObject getDataObject(RenderingContext context,
                                  String           uri,
                                  String           localName)
  {
    Throwable t = null;

    try
    {
      // The lookup arguments are passed through unchanged in the method's parameter order.
      Object result = _method.invoke(_instance, new Object[] {context, uri, localName});

      return BeanAdapterUtils.getAdapter(context, result);
    }
    catch (InvocationTargetException ite)
    {
      // The invocation wrapper is unwrapped, so callers see the method's own exception.
      t = ite.getTargetException();
    }
    catch (Throwable e)
    {
      t = e;
    }

    // Unchecked throwables are rethrown as-is. Checked ones, such as IllegalAccessException, are
    // wrapped in UnhandledException.
    if (t instanceof RuntimeException)
      throw (RuntimeException)t;
    else if (t instanceof Error)
      throw (Error)t;
    else
      throw new UnhandledException(t);
  }

  public void init(RenderingContext context)
  {
  }

  public void cleanup(RenderingContext context)
  {
  }

  private Object  _instance;
  private Method  _method;

  private static final Class[] _sParameterTypes =
    {
      RenderingContext.class,
      String.class,
      String.class
    };
}
