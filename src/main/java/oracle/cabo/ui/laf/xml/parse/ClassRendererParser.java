package oracle.cabo.ui.laf.xml.parse;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Parses class-renderer attributes.
 */
public class ClassRendererParser extends LeafNodeParser
  implements XMLConstants
{
  
  /**
   * Default implementation of method on LeafNodeParser.
   */
  protected Object getNodeValue(
    ParseContext context,
    String nsName,
    String localName,
    Attributes attrs ) throws SAXParseException
  {    
    // The name attribute holds a class name, which is loaded and created through its no-argument
    // constructor.
    String renderer = getRequiredAttribute(context, attrs, "name");
    try
    {
      if (renderer == null)
        return null;
      else
        return ClassLoaderUtils.loadClass(renderer).newInstance();
    }
    catch (Exception e)
    {
      // Handle an error loading class here (we do not throw
      // an exception because that will halt parsing of
      // LAF extension)
      logWarning(context, null, e);
      
      // Any load or instantiation failure is logged as a warning and returns null, so parsing of
      // the extension continues.
      return null;
    }
  }
}
