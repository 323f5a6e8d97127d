// Stand-in for the maker's XML parser, not available from a registry:
// a SAX1 parser that hands on to a JAXP (Xerces) XMLReader.
package oracle.xml.parser.v2;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderAdapter;

/**
 * A SAX1 Parser that reports the events of a JAXP XMLReader; element and
 * attribute names are passed on as written, xmlns attributes included.
 */
public class SAXParser extends XMLReaderAdapter
{
  /**
   * Creates a parser over a new JAXP XMLReader.
   */
  public SAXParser()
  {
    // This stub offers only the SAX1 Parser calls, unlike the library's SAXParser, which is also a
    // SAX2 XMLReader.
    super(_createXMLReader());
  }

  private static XMLReader _createXMLReader()
  {
    try
    {
      return SAXParserFactory.newInstance().newSAXParser().getXMLReader();
    }
    catch (ParserConfigurationException pce)
    {
      throw new IllegalStateException("No SAX parser available", pce);
    }
    catch (SAXException se)
    {
      throw new IllegalStateException("No SAX parser available", se);
    }
  }
}
