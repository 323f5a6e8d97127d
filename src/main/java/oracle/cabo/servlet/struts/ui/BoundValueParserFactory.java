package oracle.cabo.servlet.struts.ui;

import java.util.Dictionary;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.struts.StrutsUIExtension;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.beans.BeanParserFactory;
import oracle.cabo.ui.xml.parse.UIBeanDef;

/**
 * Package private ParserFactory implementation that creates
 * parsers that generate BoundValue
 * beans.
 */
class BoundValueParserFactory 
  extends BeanParserFactory
{
  public static BoundValueParserFactory sharedInstance()
  {  return _sInstance; }
  
  @Override
  public void registerSelf(ParserManager parserManager)
  {
    super.registerSelf(parserManager);
  }
  
  private BoundValueParserFactory (Dictionary factories)
  {
    // The BoundValue class is resolved once and cached in a static field. If it is missing,
    // NoClassDefFoundError is raised during class initialization.
    super(boundValueClass == null? boundValueClass = classForName("oracle.cabo.ui.data.BoundValue"): boundValueClass, StrutsUIExtension.UIX_STRUTS_NAMESPACE, factories);
  }

  static Class boundValueClass;
  // Create the static factory instance.
  static
  {
    // Maps the element name formBean to FormBeanBoundValue beans in the Struts namespace.
    Dictionary factories = new ArrayMap();
    factories.put("formBean", 
                  new UIBeanDef("oracle.cabo.servlet.struts.ui.FormBeanBoundValue"));
    _sInstance = new BoundValueParserFactory(factories);    
  }

  private static final BoundValueParserFactory _sInstance;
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
