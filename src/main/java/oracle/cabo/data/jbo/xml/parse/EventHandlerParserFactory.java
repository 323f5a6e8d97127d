/*
 * Supplies one shared parser factory that builds EventHandler objects from bc4j-namespace
 * elements, using the map from EventHandlerTypes. When it registers with a ParserManager, it also
 * registers two helper factories, one for exampleRow elements that yield CriteriaRow objects and
 * one for exampleAttribute elements that yield CriteriaAttribute objects.
 */
package oracle.cabo.data.jbo.xml.parse;

import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.data.jbo.CriteriaAttribute;
import oracle.cabo.data.jbo.CriteriaRow;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.beans.BeanDef;
import oracle.cabo.share.xml.beans.BeanParserFactory;
import oracle.cabo.share.xml.beans.IntrospectionBeanDef;

/**
 * Parser factory that performs XML --> EventHandler construction.
 */
public class EventHandlerParserFactory extends BeanParserFactory
{
  public static EventHandlerParserFactory sharedInstance()
  {
    return _sInstance;
  }

  @Override
  public void registerSelf(ParserManager pm)
  {
    // Registers the event handler parsers first, then the two criteria factories. A fresh factory
    // of each kind is built on every call.
    super.registerSelf(pm);
    createCriteriaRowParserFactory().registerSelf(pm);
    createCriteriaAttributeParserFactory().registerSelf(pm);
  }


  private EventHandlerParserFactory(Dictionary types)
  {
    super(EventHandler.class, "http://xmlns.oracle.com/uix/bc4j", types);
  }

  /**
   * Builds a factory that maps only the exampleRow tag, producing CriteriaRow beans within the
   * bc4j namespace.
   */
  static BeanParserFactory createCriteriaRowParserFactory()
  {
    Dictionary types = new Hashtable();
    types.put("exampleRow", _EXAMPLE_ROW_TYPE);
    return new BeanParserFactory(CriteriaRow.class, "http://xmlns.oracle.com/uix/bc4j", types);
  }


  /**
   * Builds a factory that maps only the exampleAttribute tag, producing CriteriaAttribute beans
   * within the bc4j namespace.
   */
  static BeanParserFactory createCriteriaAttributeParserFactory()
  {
    Dictionary types = new Hashtable();
    types.put("exampleAttribute", _EXAMPLE_ATTRIBUTE_TYPE);
    return new BeanParserFactory(CriteriaAttribute.class, "http://xmlns.oracle.com/uix/bc4j", types);
  }

  /**
   * These static finals are set at class load, before any instance exists to call registerSelf, so
   * the create methods always see them initialized.
   */
  private static final BeanDef _EXAMPLE_ROW_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.CriteriaRow", "attributes");

  private static final BeanDef _EXAMPLE_ATTRIBUTE_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.CriteriaAttribute");

  private static final EventHandlerParserFactory _sInstance;
  
  static
  {
    Dictionary types = EventHandlerTypes.createTypeMap();
    _sInstance = new EventHandlerParserFactory(types);
  }
}
