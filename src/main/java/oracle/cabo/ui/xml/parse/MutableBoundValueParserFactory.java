package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.data.MutableBoundValue;

/**
 * Internal ParserFactory that is used to create MutableBoundValue
 * parsers.
 */
class MutableBoundValueParserFactory implements ParserFactory
{
  /**
   * getParser keeps no state, so this one instance can serve every registration.
   */
  public static MutableBoundValueParserFactory sharedInstance()
  {
    return _sInstance;
  }

  public MutableBoundValueParserFactory()
  {
  }

  public void registerSelf(ParserManager manager)
  {
    // The factory registers under the MutableBoundValue type in the UIX UI namespace.
    manager.registerFactory(MutableBoundValue.class,
                            "http://xmlns.oracle.com/uix/ui",
                            this);
  }

  public NodeParser getParser(ParseContext context,
                              String       ns,
                              String       tag)
  {
    // Every tag gets a fresh parser; the parser itself decides which tags it accepts.
    return new MutableBoundValueParser();
  }

  private static final MutableBoundValueParserFactory _sInstance =
   new MutableBoundValueParserFactory();

}
