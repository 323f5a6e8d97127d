package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ClassParserFactory;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.collection.ContextMap;
import oracle.cabo.ui.composite.RootContextMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Parser for the XML namespace context map in the server model.
 * <p>This parser recognizes the following element:
 * <ul>
 *  <li><code>rootChildMap</code>: a map backed by the root 
 *      {@link oracle.cabo.ui.RenderingContext} child map</li>
 * </ul>
 */
public class ContextMapParser extends LeafNodeParser 
{
  /**
   * Registers the shared class-based factory for the ContextMap type in the ui namespace.
   */
  static public void registerSelf(ParserManager manager)
  {
    manager.registerFactory(
      ContextMap.class,
      "http://xmlns.oracle.com/uix/ui", _sFactory
      );
  }
  
  
  /**
   * Override this method to handle the actual element text handling.
   */
  @Override
  protected Object getNodeValue(
    ParseContext context,
    String namespace,
    String localName,
    Attributes attributes
    )
    throws SAXParseException
  {
    // Only rootChildMap is recognised. Any other element name yields null without a warning.
    if ("rootChildMap".equals(localName)) 
    {
      return RootContextMap.getContextMap();
    }

    return null;
  }
  
  private static final ClassParserFactory _sFactory = new ClassParserFactory(
          ContextMapParser.class
  );
}
