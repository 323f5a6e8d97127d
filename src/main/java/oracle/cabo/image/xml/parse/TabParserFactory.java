package oracle.cabo.image.xml.parse;

import oracle.cabo.image.util.Tab;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;

/**
 * Return an object to parse tabs.
 */
public class TabParserFactory
  implements ParserFactory
{
  /**
   * Get the shared factory.
   */
  static public TabParserFactory sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Register for Tab objects in the given namespace.
   */
  public void registerSelf(
    final ParserManager manager,
    final String        namespaceURI)
  {
    // Registered only under Tab; the same parser also produces DestinationTab objects.
    manager.registerFactory(Tab.class,
                            namespaceURI, this);
  }

  /**
   * Return a TabParser.
   */
  public NodeParser getParser(
   final ParseContext context,
   final String     namespaceURI,
   final String     localName)
  {
    // A new parser for each element, because TabParser keeps per-element state in its fields.
    return new TabParser();
  }

  /**
   * Private; callers use sharedInstance().
   */
  private TabParserFactory()
  {
  }

  private static final TabParserFactory _sInstance = new TabParserFactory();
}
