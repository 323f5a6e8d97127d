package oracle.cabo.servlet.struts.ui;

import java.util.Dictionary;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.struts.StrutsUIExtension;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.beans.BeanParserFactory;
import oracle.cabo.ui.data.BoundValue;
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
    // If the BoundValue class is missing, NoClassDefFoundError is raised during class
    // initialization.
    super(BoundValue.class, StrutsUIExtension.UIX_STRUTS_NAMESPACE, factories);
  }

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
}
