package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.UIConstants;

/**
 * ParserFactory for UINodeLists.  When these lists are used with
 * the ParserFactory lookup process, this system assumes that the parse
 * of a UINodeList corresponds to a nested parse.  (See also UIConstants)
 *
 */
public class UINodeListParserFactory implements ParserFactory, UIConstants
{
  public static UINodeListParserFactory sharedInstance()
  {
    return _sInstance;
  }

  public void registerSelf(ParserManager parserManager)
  {
    // The UINodeList class is resolved on first registration and cached in a static field; if it
    // cannot be found, the failure surfaces as NoClassDefFoundError.
    parserManager.registerFactory((uinodeListClass == null)
                                    ? (uinodeListClass = classForName("oracle.cabo.ui.collection.UINodeList"))
                                    : uinodeListClass,
                                  "http://xmlns.oracle.com/uix/ui",
                                  this);
  }

  public NodeParser getParser(ParseContext parseContext, String xmlns, String localName)
  {
    // Unlisted local names fall back to the plain UINodeListParser, so this method never returns
    // null.
    if ("insertedNodeList".equals(localName))
      return new InsertedUINodeListParser();
    if ("arrayNodeList".equals(localName))
      return new ArrayUINodeListParser();
    if ("conditionalNodeList".equals(localName))
      return new ConditionalUINodeListParser();
    if ("repeatingNodeList".equals(localName))
      return new RepeatingUINodeListParser();
    else
    {
      return new UINodeListParser();
    }
  }

  private static final UINodeListParserFactory _sInstance = new UINodeListParserFactory();
  
  static private Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ne)
    {
      // The checked lookup failure becomes an Error, since registration cannot proceed without the
      // class.
      throw new NoClassDefFoundError(ne.getMessage());
    }
  }

  static Class uinodeListClass;
}
