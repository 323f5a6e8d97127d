package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ClassParserFactory;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserManager;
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
      contextMapClass == null ? (contextMapClass=classForName("oracle.cabo.ui.collection.ContextMap")) : contextMapClass,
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
  
  /**
   * This initializer sets contextMapParserClass while the class is being initialised; the field
   * starts as null, so the lookup happens here once.
   */
  private static final ClassParserFactory _sFactory = new ClassParserFactory(
          ContextMapParser.contextMapParserClass == null ? (ContextMapParser.contextMapParserClass=classForName("oracle.cabo.ui.xml.parse.ContextMapParser")) : ContextMapParser.contextMapParserClass
  );
  static Class contextMapClass; 
  static Class contextMapParserClass; 
  static Class classForName(String name)
  {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
