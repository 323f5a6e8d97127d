/*
 * Parses attribute-map elements in the UIX ui namespace through one shared ClassParserFactory
 * built from this class.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ClassParserFactory;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.composite.RootAttributeMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

public class AttributeMapParser extends LeafNodeParser
{
  /**
   * The default parser manager setup in UINodeUtils calls this so that AttributeMap values in the
   * ui namespace reach this parser.
   */
  public static void registerSelf(ParserManager manager)
  {
    manager.registerFactory(AttributeMap.class,
                            "http://xmlns.oracle.com/uix/ui",
                            _sFactory);
  }

  protected Object getNodeValue(
    ParseContext context,
    String namespaceURI,
    String localName,
    Attributes attributes
    ) throws SAXParseException
  {
    // Only a rootAttributeMap element yields a value, the map from RootAttributeMap; any other
    // local name yields null.
    if ("rootAttributeMap".equals(localName))
    {
      return RootAttributeMap.getAttributeMap();
    }
      return null;
  }
  
private static final ClassParserFactory _sFactory =
    new ClassParserFactory(AttributeMapParser.class);

}
