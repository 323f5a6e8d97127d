/*
 * Delegates both operations to one shared provider that is chosen once, when the class loads.
 */
package oracle.cabo.share.xml;

import java.io.IOException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
   The default XMLProvider implementation to use.
*/
public class DefaultXMLProvider implements XMLProvider
{
  public XMLReader getXMLReader()
  {
    return _XML_PROVIDER.getXMLReader();
  }

  public Document parseDocument(
    InputSource input) throws IOException, SAXException
  {
    return _XML_PROVIDER.parseDocument(input);
  }

  /**
   * Set only in the static block and shared by every instance.
   */
  private static XMLProvider _XML_PROVIDER;

  static
  {
    // prefer JAXP, fall back to the Oracle XML parser
    try
    {
      _XML_PROVIDER = new JaxpXMLProvider();
    }
    catch( Throwable e )
    {
      // Any Throwable raised while creating the JAXP provider, including linkage errors, selects
      // the fallback.
      _XML_PROVIDER = new OracleXMLProvider();
    }    
  }
}
