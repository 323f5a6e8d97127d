/*
 * Turns the data provider elements named method, instance, bundle and sample into DataProvider
 * objects, and returns null for any other element name. getNodeValue picks the builder by local
 * name. The method and instance builders both resolve their class through _getClass from the
 * required "class" attribute. Problems such as a missing class or method, a wrong return type or a
 * failed constructor are logged as warnings and leave the result null. The one exception is a
 * RuntimeException thrown by an invoked factory method, which propagates to the caller.
 */
package oracle.cabo.ui.xml.parse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.provider.BundleDataProvider;
import oracle.cabo.ui.data.provider.MethodDataProvider;
import oracle.cabo.ui.debug.SampleDataProvider;

import org.xml.sax.Attributes;

/**
 * Parser which understands how to create DataProvider instances
 */
class DataProviderParser
  extends LeafNodeParser
{
  /**
   * Returns null when the element name matches none of the four branches, or when the chosen
   * builder fails and logs a warning.
   */
  @Override
  protected Object getNodeValue(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   atts)
  {
    DataProvider dataProvider = null;

    if ("method".equals(localName))
    {
      dataProvider = _createMethodProvider(context, atts);
    }
    else if ("instance".equals(localName))
    {
      dataProvider = _createInstanceProvider(context, atts);
    }
    else if ("bundle".equals(localName))
    {
      String bundleClassName = atts.getValue("class");

      // Without a class attribute, a warning is logged and no bundle provider is created.
      if (bundleClassName == null)
      {
        logWarning(context,
                   "<bundle> element missing required attribute");
      }
      else
      {
        dataProvider = BundleDataProvider.getDataProvider(bundleClassName);
      }
    }
    else if ("sample".equals(localName))
    {
      // The same shared sample provider is returned for every sample element. Hint parsing is
      // switched on in the parse context, not on the provider.
      dataProvider = SampleDataProvider.sharedInstance();
      // This takes care of parsing the hints on the content so,
      // the hints should not appear on the same node as the <sample>
      // element.
      SampleDataProvider.enableHintParsing(context);
    }

    return dataProvider;
  }


  /**
   * Builds a provider from a public no-argument method, "sharedInstance" unless the "method"
   * attribute names another. The method is invoked with a null target, so it is called as static.
   * If the default method does not exist but the class itself implements DataProvider, the class's
   * no-argument constructor is used instead.
   */
  private DataProvider _createInstanceProvider(
    ParseContext context,
    Attributes   atts)
  {
    DataProvider dataProvider = null;

    Class instanceClass = _getClass(context, atts);

    if (instanceClass != null)
    {

      String methodName = atts.getValue("method");
      // A missing attribute falls back to the constant, so the identity comparison in the
      // NoSuchMethodException handler matches in that case.
      if (methodName == null)
        methodName = _DEFAULT_INSTANCE_METHOD_NAME;

      try
      {
        try
        {
          // Make sure the method is public and returns a DataProvider.
          Method method = instanceClass.getMethod(methodName,
                                                  (Class[]) null);

          // The return type is checked before invoking, so a method returning some other type is
          // never called and only a warning results.
          if (DataProvider.class.isAssignableFrom(method.getReturnType()))
          {
            dataProvider = (DataProvider)method.invoke(null, // static method
                                                       (Object[])null);
          }
          else
          {
            logWarning(context,
                       "Method " + methodName + " does not return an DataProvider");
          }
        }
        catch (NoSuchMethodException nsme)
        {
          // For the default method, make a special case for the case where the
          // class itself is a DataProvider.
          if ((methodName == _DEFAULT_INSTANCE_METHOD_NAME) &&
              DataProvider.class.isAssignableFrom(instanceClass))
          {
            // This fallback requires a no-argument constructor the caller can access. Otherwise
            // InstantiationException or IllegalAccessException is caught below and logged.
            dataProvider = (DataProvider)instanceClass.newInstance();
          }
          else
          {
            logWarning(context,
                   "Could not find method " + methodName +
                   " in " + instanceClass.getName());
          }
        }
      }
      catch (InstantiationException ie)
      {
        logWarning(context, null, ie);
      }
      catch (IllegalAccessException iae)
      {
        logWarning(context, "Could not find access " + methodName + " in " + instanceClass.getName());
      }
      catch (IllegalArgumentException iae)
      {
        logWarning(context, null, iae);
      }
      catch (InvocationTargetException ite)
      {
        // Rethrow runtime exception, otherwise it's a non-recoverable
        // problem so log it
        Throwable t = ite.getTargetException();

        // Unchecked exceptions from the factory method pass through unchanged. A checked exception
        // is logged, wrapped in the InvocationTargetException, and the result stays null.
        if (t instanceof RuntimeException)
          throw (RuntimeException)t;

        logWarning(context, null, ite);
      }
    }

    return dataProvider;
  }

  /**
   * Both "class" and "method" are required. The MethodDataProvider constructor looks the method
   * up, so a bad name surfaces there as NoSuchMethodException.
   */
  private DataProvider _createMethodProvider(
    ParseContext context,
    Attributes   atts)
  {
    DataProvider dataProvider = null;

    Class methodClass = _getClass(context, atts);

    if (methodClass != null)
    {
      String methodName =
        getRequiredAttribute(context, atts, "method");
      if (methodName != null)
      {
        try
        {
          dataProvider = new MethodDataProvider(methodClass, methodName);
        }
        catch (NoSuchMethodException nsme)
        {
          String warning = "Could not find method " + methodName +
                           " in " + methodClass.getName();
          String message = nsme.getMessage();
          if (message != null)
          {
            // The exception detail is appended after a colon, for example "Could not find method
            // getRows in com.example.Data:" followed by the exception message. When the message is
            // null it is left off.
            warning = warning + ":" + message;
          }
          logWarning(context, warning);
        }
      }
    }

    return dataProvider;
  }

  /**
   * Returns null if the class attribute is absent or the class cannot be loaded, and callers then
   * skip building a provider.
   */
  private Class _getClass(ParseContext context, Attributes atts)
  {
    Class      builtinClass = null;
    String className = getRequiredAttribute(context, atts, "class");
    if (className != null)
    {
      try
      {
        builtinClass =  ClassLoaderUtils.loadClass(className);
      }
      catch (ClassNotFoundException nsme)
      {
         logWarning(context,
             "Could not find class " + className);
      }
      catch (Error err)
      {
        logWarning(context,
            "Could not load class " + className +": "+err);
      }
    }
    return builtinClass;
  }

  /**
   * Used when the instance element has no "method" attribute, and checked by reference in the
   * fallback branch.
   */
  private static final String _DEFAULT_INSTANCE_METHOD_NAME =
    "sharedInstance";
}
