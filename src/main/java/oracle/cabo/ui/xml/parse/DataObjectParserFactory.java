package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.KeyedDataObject;

/**
 * A factory for parsing DataObject objects.  Elements named
 * "tableFormat" are handled by a TableFormatParser; all other
 * elements by a DataObjectParser.
 */
public class DataObjectParserFactory implements ParserFactory
{
  public void registerSelf(ParserManager manager)
  {
    registerSelf(manager, "http://xmlns.oracle.com/uix/ui");
  }

  public void registerSelf(ParserManager manager, String namespace)
  {
    // Registered for both DataObject and KeyedDataObject, so either expected type in this
    // namespace uses this factory.
    manager.registerFactory(DataObject.class,
                            namespace, this);
    manager.registerFactory(KeyedDataObject.class,
                            namespace, this);
  }

  /**
   * Gets the one and only instance of this factory.
   */
  public static DataObjectParserFactory sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Gets the parser for a particular element.
   * @param context The context for the parse
   * @param uri The namespace URI
   * @param localName The name of the element
   */
  public NodeParser getParser(ParseContext context,
                              String       uri,
                              String       localName)
  {
    // Only "tableFormat" is special; every other element name gets a DataObjectParser.
    if ("tableFormat".equals(localName))
      return new TableFormatParser();
    // A new parser per element because parsers keep per-element state.
    return new DataObjectParser();
  }

  private static final DataObjectParserFactory _sInstance =
    new DataObjectParserFactory();
}
