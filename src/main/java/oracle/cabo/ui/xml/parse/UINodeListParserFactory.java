package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.collection.UINodeList;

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
    parserManager.registerFactory(UINodeList.class,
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
}
