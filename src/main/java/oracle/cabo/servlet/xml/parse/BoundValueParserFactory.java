package oracle.cabo.servlet.xml.parse;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.beans.BeanParserFactory;
import oracle.cabo.ui.xml.parse.UIBeanDef;

/**
 * Parser factory for bound values in the
 * http://xmlns.oracle.com/uix/controller namespace.
 */
public class BoundValueParserFactory extends BeanParserFactory
{
  /**
   * Private; the only instance is the shared one built in the static initializer.
   */
  private BoundValueParserFactory()
  {
    super(boundValueClass != null ? boundValueClass :
          (boundValueClass = classForName("oracle.cabo.ui.data.BoundValue")),
          "http://xmlns.oracle.com/uix/controller",
          _sDefinitions);
  }

  /**
  * Registers this extension with a ParseManager.
  */
  public void registerSelf(ParserManager manager)
  {
    // The parameter factory is registered as well, so parameter and property sub-elements of
    // pageURL are parsed.
    super.registerSelf(manager);
    _sParameterFactory.registerSelf(manager);

  }

  /**
   * Returns the shared instance.
   */
  public static BoundValueParserFactory sharedInstance()
  {
    return _sInstance;
  }

  //
  // define each tag.
  //
  private static final ArrayMap _sDefinitions = new ArrayMap(1);
  private static final ArrayMap _sParameterDefinitions = new ArrayMap(2);

  private static final BeanParserFactory _sParameterFactory;

  private static final BoundValueParserFactory _sInstance;


  static Class boundValueClass;
  static Class pageURLBoundValueClass;
  static Class pageURLParameterClass;

  /**
   * Order matters: _sDefinitions must be filled before _sInstance is constructed, because the
   * constructor passes it on. _sParameterFactory must also exist before any registerSelf call.
   */
  static
  {
    _sDefinitions.put("pageURL",
      new UIBeanDef((pageURLBoundValueClass != null ? pageURLBoundValueClass :
                          (pageURLBoundValueClass = classForName("oracle.cabo.servlet.ui.data.PageURLBoundValue"))).getName()));

    // <parameter> and <property> subelements of pageURL set "value"
    UIBeanDef pageURLInfo = new UIBeanDef((pageURLParameterClass != null ?
                                           pageURLParameterClass :
                                           (pageURLParameterClass = classForName("oracle.cabo.servlet.ui.data.PageURLBoundValue$Parameter"))).getName(),
                                          "value");
    // Both element names map to the same definition, and both set the "value" property.
    _sParameterDefinitions.put("parameter",pageURLInfo);
    _sParameterDefinitions.put("property",pageURLInfo);

    // The cached Class from the definition above is reused, so the lookup is not repeated.
    _sParameterFactory = new BeanParserFactory(pageURLParameterClass != null ?
                                           pageURLParameterClass :
                                           (pageURLParameterClass = classForName("oracle.cabo.servlet.ui.data.PageURLBoundValue$Parameter")),
                                          "http://xmlns.oracle.com/uix/controller",
                                          _sParameterDefinitions);

    _sInstance = new BoundValueParserFactory();
  }


  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
