/*
 * Supplies parsers for Template elements in the UI namespace. registerSelf binds the factory to
 * Template.class there, and getParser maps the local names templateImport, templateLibrary and
 * templateDefinition to their parsers.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.composite.Template;

public class TemplateParserFactory implements ParserFactory
{
  public static TemplateParserFactory sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Registers the ParserFactory with the ParserManager.
   */
  public void registerSelf(ParserManager manager)
  {
    manager.registerFactory(Template.class, "http://xmlns.oracle.com/uix/ui", this);
  }

  public NodeParser getParser(
    ParseContext context,
    String        checkNamespace,
    String        checkLocalName)
  {
    NodeParser returnValue;

    // Each call builds a new parser because these parsers keep per-element state in fields; any
    // other local name gives null.
    if (checkLocalName.equals("templateImport"))
    {
      returnValue = new TemplateImportParser();
    }
    else if (checkLocalName.equals("templateLibrary"))
    {
      returnValue = new TemplateLibraryParser();
    }
    else if (checkLocalName.equals("templateDefinition"))
    {
      returnValue = new TemplateDefinitionParser();
    }
    else
      returnValue = null;

    return returnValue;
  }

  private static final TemplateParserFactory _sInstance =
    new TemplateParserFactory()
  ;
}
