/*
 * Builds bean parsers for controller-namespace bound values: a pageURL element becomes a
 * PageURLBoundValue, and a second factory turns its parameter and property children into
 * PageURLBoundValue.Parameter beans.
 */
package oracle.cabo.servlet.xml.parse;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.ui.data.PageURLBoundValue;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.beans.BeanParserFactory;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.xml.parse.UIBeanDef;

/**
 * Parser factory for bound values in the
 * http://xmlns.oracle.com/uix/controller namespace.
 */
public class BoundValueParserFactory extends BeanParserFactory
{
  /**
   * Private, so sharedInstance() is the only way to get one.
   */
  private BoundValueParserFactory()
  {
    super(BoundValue.class,
          "http://xmlns.oracle.com/uix/controller",
          _sDefinitions);
  }

  /**
  * Registers this extension with a ParseManager.
  */
  public void registerSelf(ParserManager manager)
  {
    super.registerSelf(manager);
    // Without this, parameter and property elements nested in pageURL would have no factory in the
    // same manager.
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


  static
  {
    _sDefinitions.put("pageURL",
      new UIBeanDef(PageURLBoundValue.class.getName()));

    // <parameter> and <property> subelements of pageURL set "value"
    UIBeanDef pageURLInfo = new UIBeanDef(PageURLBoundValue.Parameter.class.getName(),
                                          "value");
    // Both tag names share one definition object, so the two tags parse alike.
    _sParameterDefinitions.put("parameter",pageURLInfo);
    _sParameterDefinitions.put("property",pageURLInfo);

    _sParameterFactory = new BeanParserFactory(PageURLBoundValue.Parameter.class,
                                          "http://xmlns.oracle.com/uix/controller",
                                          _sParameterDefinitions);

    // Built last because the constructor hands _sDefinitions to its superclass, and the pageURL
    // entry has been added by now.
    _sInstance = new BoundValueParserFactory();
  }
}
