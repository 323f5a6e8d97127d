package oracle.cabo.servlet.xml.parse;

import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.ui.UINodePageDescription;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;

/**
 * A PageDescriptionFactory can be registered for the UIX Controller namespace.
 */
public class PageDescriptionFactory implements ParserFactory
{
  //---------------------------------------------------------------------------
  // Constructors

  public PageDescriptionFactory()
  {
  }


  //---------------------------------------------------------------------------
  // ParserFactory methods

  public void registerSelf(ParserManager manager)
  {
    // Both types are registered for the controller namespace, which MarlinPageDescriptionFactory
    // refuses to take.
    manager.registerFactory(PageDescription.class, "http://xmlns.oracle.com/uix/controller", this);
    manager.registerFactory(UINodePageDescription.class, "http://xmlns.oracle.com/uix/controller", this);
  }

  /**
   * Always returns a PageDescriptionParser.
   *
   * @todo Change this to use the ui-node tag by default
   */
  public NodeParser getParser(ParseContext context,
                              String       namespace,
                              String       localName)
  {
    // A new parser for every element, whatever its namespace or name, so no parser state is shared
    // between elements.
    return new PageDescriptionParser();
  }
}
