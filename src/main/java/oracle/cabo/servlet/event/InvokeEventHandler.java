/*
 * Calls a configured Java method reflectively each time an event is handled. doHandleEvent
 * resolves the optional instance binding, takes parameter types from each MethodParameter's java
 * type, evaluates and coerces the parameter values to those types, looks the method up by name and
 * types, and invokes it. The return value is stored through the result binding when one is set. An
 * exception thrown by the method is unwrapped and stored through the exception binding, or
 * rethrown when there is none. MethodParameter objects are read from XML through its nested
 * ParserFactory, which maps the "parameter" element to MethodParameter.
 */
package oracle.cabo.servlet.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Dictionary;

import oracle.bali.share.collection.ArrayMap;
import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.share.expl.Coercions;
import oracle.cabo.share.util.DebugUtils;
import oracle.cabo.share.xml.beans.BeanParserFactory;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.MutableBoundValue;
import oracle.cabo.ui.data.bind.ConvertBoundValue;
import oracle.cabo.ui.xml.parse.UIBeanDef;

/**
 * Invokes a method reflectively, optionally binding the result
 * or the thrown exception.
 */
public final class InvokeEventHandler extends AbstractDataEventHandler
{
  /**
   * Always returns null as its EventResult. All effects happen through the result and exception
   * bindings.
   */
  public EventResult doHandleEvent(
          BajaContext context,
          Page page,
          PageEvent pageEvent) throws Throwable
  {
    RenderingContext rc = getRenderingContext(context);
    BoundValue instanceBound = _getInstance();
    // Without an instance binding the method is invoked on null, so it must then be static, and a
    // java type must be set for the lookup to work.
    Object     instance      = (instanceBound == null) ?
                               null: instanceBound.getValue(rc);
    // Null when no parameters are configured. Both getMethod and invoke treat a null array as zero
    // arguments.
    Class[]    parameters    = _getParameterTypes();
    // Types are computed first because each value is coerced to the type at the same index.
    Object[]   xParameters   = _getParameterValues(rc, parameters);
    // The method is looked up anew on every event rather than cached.
    Method     m             = _getMethod(instance, parameters);

    _invoke(context, rc, instance, m, xParameters);
    return null;
  }

  protected void init()
  {
    
  }

  //---------------------------------------------------------------------
  // Accessors for configuration values
  //---------------------------------------------------------------------

  public void setParameters(
    MethodParameter[] value)
  { _params = value; }

  /**
   * The method parameters.  All elements should have a JavaType
   * defined on them.
   */
  private MethodParameter[] _getParameters()
  { return _params; }

  /**
   * The binding to the method result
   */
  public void setResultBinding(
    BoundValue value)
  { _result = (MutableBoundValue) value; }

  /**
   * The result binding
   */
  private MutableBoundValue _getResult()
  { return _result; }

  /**
   * The binding to the thrown exception
   */
  public void setExceptionBinding(
    BoundValue value)
  { _exception = (MutableBoundValue) value; }

  /**
   * The exception binding
   */
  private MutableBoundValue _getException()
  { return _exception; }

  /**
   * The method name
   */
  public void setMethod(
    String value)
  { _method = value; }

  /**
   * The method name
   */
  private String _getMethod()
  { return _method; }

  /**
   * The java type
   */
  public void setJavaType(
    String value) throws ClassNotFoundException
  { _class = ClassLoaderUtils.loadClass(ConvertBoundValue.getClassName(value)); }

  /**
   * The java type
   */
  private Class _getJavaClass()
  { return _class; }


  /**
   * The object instance (optional)
   */
  public void setInstanceBinding(
    BoundValue value)
  { _instance = value; }

  /**
   * The object instance (optional)
   */
  private BoundValue _getInstance()
  { return _instance; }


  //---------------------------------------------------------------------
  // Implementation details
  //---------------------------------------------------------------------

  @SuppressWarnings("unchecked")
  private Class[] _getParameterTypes()
  {
    MethodParameter[] parameters = _getParameters();

    // A handler with no parameters resolves a no-argument method.
    if (parameters == null)
      return null;

    Class[] types = new Class[parameters.length];
    for (int i = 0; i < parameters.length; i++)
    {
      types[i] = parameters[i]._getJavaClass();
    }
    return types;
  }

  @SuppressWarnings("unchecked")
  private Object[] _getParameterValues(
    RenderingContext rc, Class[] paramTypes)
  {
    MethodParameter[] params = _getParameters();

    if (params == null)
      return null;

    Object[] values = new Object[params.length];

    // OK, we have the parameter types. Now, convert the parameter values
    // to those types
    for (int i = 0; i < params.length; i++)
    {
      // setValueBinding stores through setValue, so plain values and bindings share this field.
      // Bindings are told apart here by instanceof and evaluated against the rendering context.
      Object value = params[i]._getValue();

      if (value instanceof BoundValue)
        value = ((BoundValue)value).getValue(rc);

      // Coercion uses the declared type, so a parameter declared "int" receives a value coerced to
      // int.
      values[i] = Coercions.coerce(value, paramTypes[i]);
    }
    return values;
  }


  @SuppressWarnings("unchecked")
  private void _invoke(
    BajaContext     context,
    RenderingContext rc,
    Object          instance,
    Method          m,
    Object[]        params) throws Throwable
  {
    // Invoke the method and bind its result or exception
    try
    {

      // Only InvocationTargetException is caught. Reflection failures such as
      // IllegalAccessException or IllegalArgumentException propagate unchanged.
      Object result = m.invoke(instance, params);
      MutableBoundValue bindResult = _getResult();

      if (bindResult != null)
      {
        bindResult.setValue(rc, result);
      }
    }
    catch (InvocationTargetException e)
    {
      // The exception thrown by the invoked method itself is taken out of its reflective wrapper
      // before it is bound or rethrown.
      Throwable t = DebugUtils.unwrap(e);
      MutableBoundValue bindResult = _getException();

      // With no exception binding, the method's own exception propagates out of doHandleEvent.
      if (bindResult == null)
        throw t;

      bindResult.setValue(rc, t);
    }
  }

  @SuppressWarnings("unchecked")
  private Method _getMethod(
    Object   instance,
    Class[]  paramTypes) throws NoSuchMethodException
  {
    // Find the method on the java class specified or the instance if the
    // java type is not specified.
    Class cls = _getJavaClass();

    // With no java type, lookup falls back to the runtime class of the instance; a null instance
    // here throws NullPointerException.
    if (cls == null)
      cls = instance.getClass();

    // getMethod finds only public methods, including inherited ones, with exactly these parameter
    // types. A parameter typed Integer will not match a method taking int.
    return cls.getMethod(_getMethod(), paramTypes);
  }


  
  //---------------------------------------------------------------------
  // MethodParameter
  //---------------------------------------------------------------------
  public static final class MethodParameter
  {
    /**
     * Accepts primitive names as well as class names; see _getClass.
     */
    public void setJavaType(
      String value) throws ClassNotFoundException
    { _class = _getClass(value); }

    public void setValue(
      Object value)
    { _value = value; }

    public void setValueBinding(
      BoundValue value)
    { setValue(value); }

    private Class _getJavaClass()
    { return _class; }

    private Object _getValue()
    { return _value; }

    private static Dictionary _getTypeMap()
    {
      ArrayMap map = new ArrayMap(1);
      // Maps the "parameter" XML element to a bean definition for MethodParameter.
      map.put("parameter", new UIBeanDef(MethodParameter.class.getName()));
      return map;
    }

    // Primitive type names are resolved directly; anything else is loaded
    private static Class _getClass(
      String value) throws ClassNotFoundException
    {
      // Primitive names are matched first because class loading cannot resolve names like "int".
      if ("boolean".equals(value))
        return boolean.class;
      if ("byte".equals(value))
        return byte.class;
      if ("char".equals(value))
        return char.class;
      if ("short".equals(value))
        return short.class;
      if ("int".equals(value))
        return int.class;
      if ("long".equals(value))
        return long.class;
      if ("float".equals(value))
        return float.class;
      if ("double".equals(value))
        return double.class;

      // Any other name goes through ConvertBoundValue's name conversion before loading; a failure
      // surfaces as ClassNotFoundException from setJavaType.
      return ClassLoaderUtils.loadClass(ConvertBoundValue.getClassName(value));
    }

    private Object _value;
    private Class _class;

    public static class ParserFactory extends BeanParserFactory
    {
      public ParserFactory()
      {
        // Elements are recognized in this namespace using the type map above.
        super(MethodParameter.class,
                "http://xmlns.oracle.com/uix/controller",
                MethodParameter._getTypeMap());
      }

    }

  }

  /**
   * Optional. When it is null, the method's return value is discarded.
   */
  private MutableBoundValue _result;
  private MutableBoundValue _exception;
  private String            _method;
  private Class             _class;
  private BoundValue        _instance;
  private MethodParameter[] _params;
}
