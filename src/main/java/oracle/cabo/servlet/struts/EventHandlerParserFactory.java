package oracle.cabo.servlet.struts;

import java.util.Dictionary;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.beans.BeanParserFactory;
import oracle.cabo.share.xml.beans.IntrospectionBeanDef;

/**
 * Package private ParserFactory implementation that creates
 * parsers that generate EventHandler
 * beans.
 */
class EventHandlerParserFactory 
  extends BeanParserFactory
{
  public static EventHandlerParserFactory sharedInstance()
  {  return _sInstance; }
  
  @Override
  public void registerSelf(ParserManager parserManager)
  {
    super.registerSelf(parserManager);
  }
  
  private EventHandlerParserFactory (Dictionary factories)
  {
    // The EventHandler class is resolved once and cached in a static field. If it is missing,
    // NoClassDefFoundError is raised during class initialization.
    super(eventHandlerClass == null? eventHandlerClass = classForName("oracle.cabo.servlet.event.EventHandler"): eventHandlerClass, StrutsUIExtension.UIX_STRUTS_NAMESPACE, factories);
  }

  static Class eventHandlerClass;
  // Create the static factory instance.
  static
  {
    // Maps the element name action to ActionEventHandler beans in the Struts namespace.
    Dictionary factories = new ArrayMap();
    factories.put("action", 
                  new IntrospectionBeanDef("oracle.cabo.servlet.struts.event.ActionEventHandler"));
    _sInstance = new EventHandlerParserFactory(factories);    
  }

  private static final EventHandlerParserFactory _sInstance;
  /**
   * Converts a fully-qualified-name to the corresponding Class, throwing 
   * a NoClassDefFound if the class doesn't exist.
   */
  static Class classForName(
    String className
    ) 
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // The checked exception becomes an Error so it can escape the static initializer and
      // constructor.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
