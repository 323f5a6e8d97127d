package oracle.cabo.servlet.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.share.util.DebugUtils;

/**
 * <code>MethodEventHandler</code>
 * provides a mapping from a method
 * with a particular signature onto the <code>EventHandler</code>
 * interface.
 * Given a method in the form:
 * <code>public static EventResult foo(BajaContext, Page, PageEvent)</code>
 * or
 * <code>public EventResult foo(BajaContext, Page, PageEvent)</code>
 * <code>MethodEventHandler</code> ensures that method is found
 * and performs a dispatch.
 * <p>
 */
public class MethodEventHandler implements EventHandler
{
  /**
   * Create a mapping from <code>EventHandler</code>
   * to <code>instance.methodName</code>.
   * If the method is not an instance method
   * it may also be static.
   * The method must return <code>EventResult</code>.
   * Exceptions are thrown if there is any problem linking to the method.
   * @see BajaContext
   * @see Page
   * @see PageEvent
   * @see EventResult
   * @see Method
   * @param instance  an instance that contains an
   *                  <code>EventResult foo(BajaContext,Page,PageEvent)</code>
   *                  method.
   * @param methodName the name of the method in the instance.
   *                  The signature of this method must match items above.
   * @see BajaContext
   * @see Page
   * @see PageEvent
   * @see EventResult
   * @exception NoSuchMethodException  if method does not exists or has bad signature.
   */
  public MethodEventHandler(Object instance, String methodName)
              throws NoSuchMethodException
  {
    Class instClass;
    // A Class argument means static dispatch, so no instance is kept.
    if (instance instanceof Class)
    {
      instClass = (Class)instance;
      _instance = null;
    }
    else
    {
      // A null instance fails here with NullPointerException.
      instClass = instance.getClass();
      _instance = instance;
    }

    try
    {
      // The lookup finds only a public method whose parameters are exactly (BajaContext, Page,
      // PageEvent).
      _method = instClass.getMethod(methodName, _sParameterTypes);
    }
    catch (NoSuchMethodException e)
    {
      // The resulting exception names the class, the method name and the expected signature.
      DebugUtils.throwNoSuchMethodException(instClass,
                                            methodName,
                                            _sParameterTypes,
                                            e);
    }
    catch (LinkageError e)
    {
      // A LinkageError raised during lookup is converted, so callers only need to handle
      // NoSuchMethodException.
      throw new NoSuchMethodException(e.toString());
    }

    // check the return type
    if (_method.getReturnType() != EventResult.class)
    {
      throw new NoSuchMethodException("Bad return type");
    }

    // Without an instance only a static method can be invoked. With an instance, either a static
    // or an instance method is accepted.
    if (_instance == null && !Modifier.isStatic(_method.getModifiers()))
    {
      throw new NoSuchMethodException("Method " + methodName + " is not static.");
    }
  }

  /**
   * Create a mapping from <code>EventHandler</code>
   * to <code>instance.methodName</code>.
   * If the method is not an instance method
   * it may also be static.
   * The method must return <code>EventResult</code>.
   * Exceptions are thrown if there is any problem linking to the method.
   * @see BajaContext
   * @see Page
   * @see PageEvent
   * @see EventResult
   * @see Method
   * @param instClass  the class of which the method is a member
   * @param methodName the name of the method in the instance.
   *                  The signature of this method must match items above.
   * @see BajaContext
   * @see Page
   * @see PageEvent
   * @see EventResult
   * @exception NoSuchMethodException  if method does not exists or has bad signature.
   */
  public MethodEventHandler(Class instClass, String methodName)
              throws NoSuchMethodException
  {
    // The cast selects the Object constructor instead of recursing into this one.
    this((Object)instClass, methodName);
  }

  /**
   * Handle an event by dispatching the method invocation reflectively.
   * Exceptions thrown from the method are unpacked and thrown from
   * this method.
   * @see EventHandler
   * @see BajaContext
   * @see Page
   * @see PageEvent
   * @see EventResult
   * @param context the server context object.
   * @param page the UI page state before event is fired.
   * @param event the user event.
   * @return a EventResult result describing the resulting
   *       EventResult.  This may be null.
   */
  public EventResult handleEvent(BajaContext context,
                                   Page page,
                                   PageEvent event) throws Throwable
  {
    try
    {
      // For a static method the null _instance is ignored by Method.invoke.
      return (EventResult)_method.invoke(_instance,
                                           new Object[]{context,
                                                        page,
                                                        event});
    }
    catch (InvocationTargetException e)
    {
      // Callers see the handler method's own exception rather than the reflection wrapper.
      throw DebugUtils.unwrap(e);
    }
  }

  private Object _instance;
  private Method _method;
  private static final Class[] _sParameterTypes = {BajaContext.class, Page.class, PageEvent.class};



}
