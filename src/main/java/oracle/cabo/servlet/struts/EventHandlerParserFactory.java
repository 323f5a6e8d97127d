package oracle.cabo.servlet.struts;

import java.util.Dictionary;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.event.EventHandler;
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
    // If the EventHandler class is missing, NoClassDefFoundError is raised during class
    // initialization.
    super(EventHandler.class, StrutsUIExtension.UIX_STRUTS_NAMESPACE, factories);
  }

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
}
