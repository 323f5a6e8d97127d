package oracle.cabo.servlet.xml.parse;

import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.ui.UINodePageDescription;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.UINode;

/**
 * A MarlinPageDescriptionFactory just dispatches to the standard
 * ui-node factory, but with a different root namespace.  This can 
 * only be used for nodes that understand both the root namespace 
 * AND the controller namespace!
 */
public class MarlinPageDescriptionFactory implements ParserFactory
{
  //---------------------------------------------------------------------------
  // Static variables
  static private MarlinPageDescriptionFactory _sMarlinFactory =
    new MarlinPageDescriptionFactory("http://xmlns.oracle.com/uix/ui");
  /**
   * Shared instances for the UIX UI and HTML root namespaces.
   */
  static private MarlinPageDescriptionFactory _sHTMLFactory =
    new MarlinPageDescriptionFactory(
      "http://www.w3.org/TR/REC-html40");


  //---------------------------------------------------------------------------
  // Static methods
  static public MarlinPageDescriptionFactory getMarlinFactory()
  {
    return _sMarlinFactory;
  }

  static public MarlinPageDescriptionFactory getHTMLFactory()
  {
    return _sHTMLFactory;
  }


  //---------------------------------------------------------------------------
  // Constructors

  public MarlinPageDescriptionFactory(String nameSpace)
  {
    // The controller namespace is refused because PageDescriptionFactory registers the same two
    // types under it.
    if ("http://xmlns.oracle.com/uix/controller".equals(nameSpace))
    {
      throw new IllegalArgumentException();
    }

    _namespace = nameSpace;
  }


  //---------------------------------------------------------------------------
  // ParserFactory methods

  public void registerSelf(ParserManager manager)
  {
    // Registered under both types, so a lookup for either one in this namespace reaches this
    // factory.
    manager.registerFactory(PageDescription.class, _namespace, this);
    manager.registerFactory(UINodePageDescription.class, _namespace, this);
  }

  /**
   * Return the appropriate factory
   */
  public NodeParser getParser(ParseContext context,
                              String       namespace,
                              String       localName)
  {
    // We don't care what the namespace was -- always use the UINode parser.
    return context.getParser(UINode.class, namespace, localName);
  }


  //---------------------------------------------------------------------------
  // Private variables
  private String                       _namespace;
}
