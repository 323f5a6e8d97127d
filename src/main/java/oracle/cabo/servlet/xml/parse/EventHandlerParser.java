/*
 * Builds an EventHandler from a leaf element, choosing the kind by the element's local name. A
 * "method" element binds a named method of a loaded class. An "instance" element gets a handler
 * from a public no-argument accessor, or by constructing the class itself. A "null" element gives
 * the shared null handler, and a "showFacet" element wraps a facet name. Missing attributes,
 * class-loading problems and reflection failures are logged as warnings and yield null. The
 * exception is a RuntimeException thrown inside an invoked accessor, which propagates.
 */
package oracle.cabo.servlet.xml.parse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.servlet.ServletConstants;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.MethodEventHandler;
import oracle.cabo.servlet.event.NullEventHandler;
import oracle.cabo.servlet.ui.event.ShowFacetEventHandler;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseErrorUtils;

import org.xml.sax.Attributes;

/**
 * An implementation for event handler nodes
 */
class EventHandlerParser extends LeafNodeParser
                         implements ServletConstants
{
  /**
   * Used when an "instance" element has no method attribute; it is compared by reference below, so
   * the constructor fallback applies only when this constant itself was assigned.
   */
  private static final String _DEFAULT_INSTANCE_METHOD_NAME = "sharedInstance";
  
  /**
   * @todo If this gets to much more complicated, define children dispatcher
   *       tree, either in Node or as a static associated with another class
   */
  protected Object getNodeValue(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    EventHandler eventHandler;
    
    if ("method".equals(localName))
      eventHandler = _createMethodHandler(context, attrs);
    else if ("instance".equals(localName))
      eventHandler = _createInstanceHandler(context, attrs);
    else if ("null".equals(localName))
      eventHandler = NullEventHandler.sharedInstance();
    else if ("showFacet".equals(localName))
      eventHandler = _createShowFacetHandler(context, attrs);
    else
    {
      // Unknown tags produce a logged error and a null handler instead of an exception.
      eventHandler = null;
      String rawMessage = ("No event handler found for tag:" + localName +
                           " in namespace:" + namespace);
      String message = ParseErrorUtils.getErrorMessage(
        context,
        rawMessage);
      context.getErrorLog().logMessage(message);
    }
    
    return eventHandler;
  }
  
  //===========================================================================
  // Implementation methods

  private Class _getClass(ParseContext context, Attributes attrs)
  {
    // A null class name skips loading entirely and the method falls through to return null.
    String className = getRequiredAttribute(context, attrs, "class");
    
    if (className != null)
    {
      try
      {
        return ClassLoaderUtils.loadClass(className);
      }
      catch (ClassNotFoundException exc)
      {
        logWarning(context, "Could not find class " + className);
      }
      catch (Error err)
      {
        logWarning(context, ("Could not load class " + className +
                             ": " + err));
      }
    }

    return null;
  }
  
  private EventHandler _createInstanceHandler(
    ParseContext context,
    Attributes   attrs)
  {
    Class eventHandlerClass = _getClass(context, attrs);

    // If we found the class
    if (eventHandlerClass != null)
    {
      String methodName = attrs.getValue("method");
      
      // If not explicitly set, use "static" method
      if (methodName == null)
        methodName = _DEFAULT_INSTANCE_METHOD_NAME;
        
      try
      {
        // Try the static access method first
        try
        {
          // Passing null parameter types looks up a public method taking no arguments; it is
          // invoked with a null target, so it must be static.
          Method    accessMethod = eventHandlerClass.getMethod(methodName, null);
          
          // Checking the declared return type first means the cast below cannot fail for a
          // non-null result; an accessor declared to return Object is rejected with a warning and
          // yields null.
          if (EventHandler.class.isAssignableFrom(accessMethod.getReturnType()))
          {
            return (EventHandler) accessMethod.invoke(null, (Object[]) null);
          }

          logWarning(context,
                     "Method " + methodName +
                     " does not return an EventHandler");
        }
        catch (NoSuchMethodException nsme)
        {
          // If this wasn't the default name, then we must fail.  If it was
          // the default name, then we can still use this class if it is
          // an EventHandler still
          if (methodName != _DEFAULT_INSTANCE_METHOD_NAME ||
              !EventHandler.class.isAssignableFrom(eventHandlerClass))
          {
            logWarning(
              context,
              "Could not find method " + methodName +
              " in " + eventHandlerClass.getName());
          }
          else
            return (EventHandler) eventHandlerClass.newInstance();
        }
      }
      catch (InstantiationException ie)
      {
        logWarning(context, null, ie);
      }
      catch (IllegalAccessException exc)
      {
        logWarning(context,
                   "Could not find access " + methodName +
                   " in " + eventHandlerClass.getName());
      }
      catch (IllegalArgumentException exc)
      {
        logWarning(context, null, exc);
      }
      catch (InvocationTargetException exc)
      {
        // Unwraps the accessor's own exception; runtime exceptions are rethrown as-is, while
        // checked exceptions and errors are only logged.
        Throwable t = exc.getTargetException();
        if ( t instanceof RuntimeException )
        {
          throw (RuntimeException)t;
        }
        logWarning(context, null, exc);
      }
    }

    return null;
  }


  private EventHandler _createMethodHandler(
    ParseContext context,
    Attributes   attrs)
  {
    Class eventHandlerClass = _getClass(context, attrs);

    // If we found the class
    if (eventHandlerClass != null)
    {
      // Unlike "instance", the method name is mandatory here; without it no handler is created.
      String methodName = getRequiredAttribute(context, attrs, "method");
      
      if (methodName != null)
      {
        try
        {
          // The constructor resolves the method immediately, so a bad name surfaces as
          // NoSuchMethodException and its detail message is appended to the warning.
          return new MethodEventHandler(eventHandlerClass, methodName);
        }
        catch (NoSuchMethodException exc)
        {
          String message = ("Could not find method " + methodName +
                            " in " + eventHandlerClass.getName());
          
          if (exc.getMessage() != null)
            message += ":" + exc.getMessage();
          
          logWarning(context, message);
        }
      }
    }

    return null;
  }
        
  private EventHandler _createShowFacetHandler(
    ParseContext context,
    Attributes   attrs)
  {
    // The facet name is required; when it is absent, null is returned.
    String facetName = getRequiredAttribute(context, attrs, "name");
    if (facetName != null)
    {
      return new ShowFacetEventHandler(facetName);
    }
    return null;
  }
}
