/*
 * Extends the template UI extension so that UIX parsing and rendering understand the Struts
 * namespace. One shared instance is built when the class is initialized, around a template library
 * read from xml/templates/library.uit by its own parser manager. registerSelf adds the bound-value
 * parser after the base registration. The two registration hooks each add a "form" entry before
 * delegating to the base class: a FormRenderer, and a parse type that extends the UIX form with a
 * String bean-name attribute.
 */
package oracle.cabo.servlet.struts.ui;

import java.util.Dictionary;

import oracle.cabo.servlet.struts.StrutsUIExtension;
import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.composite.TemplateLibrary;
import oracle.cabo.ui.composite.TemplateUIExtension;
import oracle.cabo.ui.xml.UINodeUtils;
import oracle.cabo.ui.xml.parse.AbstractUINodeParserFactory;
import oracle.cabo.ui.xml.parse.BaseUINodeType;
import oracle.cabo.ui.xml.parse.UINodeType;

public class StrutsTemplateUIExtension extends TemplateUIExtension
{
  public static TemplateUIExtension sharedInstance()
  {
    // Every caller gets the same instance, created once in the static initializer of _sInstance.
    return _sInstance;
  }

  public void registerSelf(ParserManager manager)
  {
    super.registerSelf(manager);
    BoundValueParserFactory.sharedInstance().registerSelf(manager);
  }

  protected void registerRendererFactory(RendererManager rf, String namespace,
                                     RendererFactoryImpl factory)
  {
    // The renderer is added before delegating, so the factory the base class receives already
    // holds the form renderer.
    factory.registerRenderer("form", new FormRenderer());

    super.registerRendererFactory(rf, namespace, factory);
  }


  protected void registerUINodeParserFactory(
                                  ParserManager pManager,
                                  String namespace,
                                  Dictionary factoryDic)
  {
    // The UIX ui-namespace form type is the supertype, so the Struts form keeps all of its
    // attributes.
    UINodeType superType =
      AbstractUINodeParserFactory.getUINodeType(null,
                                                pManager,
                                                "http://xmlns.oracle.com/uix/ui",
                                                "form");

    // Only one attribute, FormRenderer.BEAN_NAME_ATTR with String values, is added on top of the
    // inherited ones.
    factoryDic.put("form",
                   new BaseUINodeType("http://xmlns.oracle.com/uix/struts",
                                       null,
                                       new Object[]
                                       {FormRenderer.BEAN_NAME_ATTR, String.class},
                                       superType));

    // Delegating after the put means the dictionary passed up already contains the form entry.
    super.registerUINodeParserFactory(pManager, namespace, factoryDic);

  }

  private StrutsTemplateUIExtension(TemplateLibrary fLibrary)
  {
    super(fLibrary);
  }



  /**
   * return a TemplateLibrary which registers various resources.
  */
  private static TemplateLibrary _createTemplateLibrary()
  {
    ParserManager pf = UINodeUtils.createDefaultManager();
    // This manager belongs to the template library and is separate from the one given to
    // registerSelf, which is why the bound-value parser is registered here too.
    BoundValueParserFactory.sharedInstance().registerSelf(pf);

    // Also register DataProviders
    DataProviderParserFactory.sharedInstance().registerSelf(pf);

    // Resource names are resolved against StrutsUIExtension.class rather than this class.
    ClassResourceNameResolver nameResolver =
      new ClassResourceNameResolver(StrutsUIExtension.class);

    return new TemplateLibrary(nameResolver,
                               "xml/templates/library.uit",
                               pf, null, null);
  }

  /**
   * The template library is built during class initialization, so any exception thrown while
   * creating it makes the class fail to initialize.
   */
  private static final TemplateUIExtension _sInstance =
    new StrutsTemplateUIExtension(_createTemplateLibrary());
}
