/*
 * Supplies a parser for the Struts-namespace element messageDataProvider, which yields a
 * MessageDataProvider. Registration ties the single shared factory to the DataProvider type in
 * that namespace.
 */
package oracle.cabo.servlet.struts.ui;

import oracle.cabo.servlet.struts.StrutsUIExtension;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.data.DataProvider;

import org.xml.sax.Attributes;

class DataProviderParserFactory implements ParserFactory
{
  public static DataProviderParserFactory sharedInstance()
  {
    return _sInstance;
  }
  
  public void registerSelf(ParserManager manager)
  {
    // A missing DataProvider class raises NoClassDefFoundError.
    @SuppressWarnings("unchecked")
    Class providerClass = DataProvider.class;
    // Registers for DataProvider values under the Struts namespace, so elements there that should
    // yield a DataProvider are offered to getParser.
    manager.registerFactory(providerClass,
                            StrutsUIExtension.UIX_STRUTS_NAMESPACE,
                            this);
  }
  
  @SuppressWarnings("unchecked")
  public NodeParser getParser(ParseContext context, 
                                          String namespaceURI, 
                                          String localName)
  {
    // Only this local name is handled; any other name gets null and no parser from this factory.
    if ("messageDataProvider".equals(localName))
      return new Parser();

    return null;
  }
  
  private static class Parser extends LeafNodeParser
  {
    protected Object getNodeValue(ParseContext context, String namespaceURI, String localName, Attributes atts)
    {
      // Each parsed element yields a new provider, because a provider keys its rendering-context
      // property by its own instance.
      return new MessageDataProvider();
    }
  }

  /**
   * Created eagerly; the private constructor leaves sharedInstance as the only way to get an
   * instance.
   */
  private static final DataProviderParserFactory _sInstance =
    new DataProviderParserFactory();
  
  private DataProviderParserFactory()
  {}
}
