/*
 * Plugs the BC4J data support into the UI framework. Each registerSelf method hands off to a
 * template extension, and the parser overload also registers the BC4J data-provider, bound-value,
 * event-handler and parser-extension factories with the caller's manager. Because the template
 * extension is an instance field, every new instance loads the bundled template library again
 * through createTemplateExtension.
 */
package oracle.cabo.data.jbo.ui;

import oracle.cabo.data.jbo.JboConstants;
import oracle.cabo.data.jbo.xml.parse.BoundValueParserFactory;
import oracle.cabo.data.jbo.xml.parse.DataProviderParserFactory;
import oracle.cabo.data.jbo.xml.parse.EventHandlerParserFactory;
import oracle.cabo.data.jbo.xml.parse.JboParserExtension;
import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.share.xml.DefaultXMLProvider;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.composite.TemplateLibrary;
import oracle.cabo.ui.composite.TemplateUIExtension;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.xml.UINodeUtils;

/**
 * JboUIExtension
 */
public class JboUIExtension implements UIExtension
{
  // --------------------------------- UIExtension support methods

  /**
   * Registers the template extension and the BC4J parser factories.
   */
  public void registerSelf(ParserManager parserMgr)
  {
    // The templates are registered first, and the four shared BC4J parser factories follow on the
    // same manager.
    _templateUIExtension.registerSelf(parserMgr);
    DataProviderParserFactory.sharedInstance().registerSelf(parserMgr);
    BoundValueParserFactory.sharedInstance().registerSelf(parserMgr);
    EventHandlerParserFactory.sharedInstance().registerSelf(parserMgr);
    JboParserExtension.sharedInstance().registerSelf(parserMgr);
  }

  /**
   * Registers the template extension with the look and feel.
   */
  public void registerSelf(LookAndFeel lookAndFeel)
  {
    // Only the templates need look-and-feel registration; the parser factories play no part here.
    _templateUIExtension.registerSelf(lookAndFeel);
  }

  // --------------------------------- Other methods
  /**
   * Creates the template extension from the bundled template library.
   */
  private static final UIExtension createTemplateExtension()
  {
    // The library path is resolved as a class resource relative to JboConstants, so the templates
    // are read from the packaged classes.
    ClassResourceNameResolver resolver     = new ClassResourceNameResolver(JboConstants.class);
    String                 libraryFileName = "xml/templates/library.uit";
    // The templates are parsed with a separate default manager that knows only the bound-value and
    // data-provider factories. Template parsing therefore does not depend on which manager a
    // caller later passes to registerSelf.
    ParserManager          parserManager   = UINodeUtils.createDefaultManager();
    BoundValueParserFactory.sharedInstance().registerSelf(parserManager);
    DataProviderParserFactory.sharedInstance().registerSelf(parserManager);
    DefaultXMLProvider     xmlProvider     = new DefaultXMLProvider();
    // Errors found while the library is parsed are recorded in this fresh log rather than thrown.
    BaseErrorLog           errorLog        = new BaseErrorLog();
    TemplateLibrary        library         = new TemplateLibrary(resolver,
                                                                 libraryFileName,
                                                                 parserManager,
                                                                 xmlProvider,
                                                                 errorLog);

    return new TemplateUIExtension(library);
  }

  // --------------------------------- Fields

  private final UIExtension _templateUIExtension = createTemplateExtension();
}
