/*
 * Maps element names in the UI namespace to parsers that build BoundValue objects. registerSelf
 * installs this factory with a ParserManager and chains the mutable bound-value factory. After
 * that, getParser picks a parser class from the local name alone and creates a fresh instance on
 * each call.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.data.BoundValue;

public class BoundValueParserFactory implements ParserFactory
{
  static public BoundValueParserFactory sharedInstance()
    { return _sInstance; }


  public void registerSelf(ParserManager pm)
  {
    // Claims BoundValue parsing for the UI namespace on the given manager.
    pm.registerFactory(BoundValue.class,
                       "http://xmlns.oracle.com/uix/ui",
                       this);

    // Registered on the same manager, so both factories are in place after one registerSelf call.
    MutableBoundValueParserFactory.sharedInstance().registerSelf(pm);
  }


  public NodeParser getParser(
    ParseContext pc,
    String       namespaceURI,
    String       localName
    )
  {
    // Only the local name is compared; namespaceURI and the parse context are ignored. The names
    // and, or and not share LogicalBoundValueParser, and any unlisted name falls back to
    // SimpleBoundValueParser, so a parser is always returned and never null.
    if ("dataObject".equals(localName))
      return new DataObjectBoundValueParser();
    else if ("concat".equals(localName))
      return new ConcatBoundValueParser();
    else if ("messageFormat".equals(localName))
      return new MessageFormatBoundValueParser();
    else if ("dateFormat".equals(localName))
      return new DateFormatBoundValueParser();
    else if ("add".equals(localName))
      return new AddBoundValueParser();
    else if ("ancestorAttribute".equals(localName))
      return new AncestorAttributeBoundValueParser();
    else if ("if".equals(localName))
      return new IfBoundValueParser();
    else if ("and".equals(localName))
      return new LogicalBoundValueParser();
    else if ("or".equals(localName))
      return new LogicalBoundValueParser();
    else if ("not".equals(localName))
      return new LogicalBoundValueParser();
    else if ("defaulting".equals(localName))
      return new DefaultingBoundValueParser();
    else if ("comparison".equals(localName))
      return new ComparisonBoundValueParser();
    else if ("format".equals(localName))
      return new FormattingBoundValueParser();
    else if ("parse".equals(localName))
      return new ParsingBoundValueParser();
    else if ("fixed".equals(localName))
      return new FixedBoundValueParser();
    else if ("mailto".equals(localName))
      return new MailToBoundValueParser();
    else if ("agent".equals(localName))
      return new AgentBoundValueParser();
    else if ("truncate".equals(localName))
      return new TruncateBoundValueParser();
    else if ("convert".equals(localName))
      return new ConvertBoundValueParser();
    else
      return new SimpleBoundValueParser();
      
  }

  /**
   * Created once when the class loads and returned by sharedInstance.
   */
  static private final BoundValueParserFactory         _sInstance = new BoundValueParserFactory();
}
