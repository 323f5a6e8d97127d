/*
 * Chooses the NodeParser for DataProvider elements in the ui namespace by local name. The inline,
 * bean and boundValueProvider elements and the provider attribute element each get their own
 * parser, and any other name falls back to DataProviderParser. A single shared instance, reachable
 * only through sharedInstance because the constructor is private, registers itself with a
 * ParserManager for DataProvider.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataProvider;

/**
 * The default ParserFactory for parsing DataProvider objects
 */
public final class DataProviderFactory  implements ParserFactory
{
  /**
   * Gets the one and only instance of this factory.
   */
  public static DataProviderFactory sharedInstance()
  {
    return _sInstance;
  }

  public NodeParser getParser(ParseContext context,
                              String       uri,
                              String       localName)
  {
    if ("inline".equals(localName))
      return new InlineDataProviderParser();
    else if ("bean".equals(localName))
      return new BeanDataProviderParser();
    else if ("boundValueProvider".equals(localName))
      return new BVDataProviderParser();
    else if (UIConstants.PROVIDER_ATTR.getAttributeName().equals(localName))
      return new DataProviderAttrParser();

    // Every unmatched name gets a DataProviderParser, so this method never returns null.
    return new DataProviderParser();
  }

  public void registerSelf(ParserManager manager)
  {
    manager.registerFactory(DataProvider.class,
                            "http://xmlns.oracle.com/uix/ui", this);
  }

  private DataProviderFactory()
  {
  }

  private static final DataProviderFactory _sInstance =
    new DataProviderFactory();
}
