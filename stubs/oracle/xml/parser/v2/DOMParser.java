// Stand-in for the maker's XML parser, not available from a registry:
// a DOM parser that hands on to the JAXP DocumentBuilder (Xerces).
package oracle.xml.parser.v2;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses XML into a namespace-aware DOM Document.
 */
public class DOMParser
{
  /**
   * Creates a parser.
   */
  public DOMParser()
  {
  }

  /**
   * Parses the given input; the result is then returned by getDocument().
   * Well-formedness errors are thrown as SAXExceptions.
   */
  public void parse(InputSource input) throws IOException, SAXException
  {
    DocumentBuilder builder;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      builder = factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException pce)
    {
      throw new SAXException(pce);
    }

    // Throws on fatal errors only, without printing to the console
    builder.setErrorHandler(new DefaultHandler());
    _document = builder.parse(input);
  }

  /**
   * Returns the Document built by the last parse, or null before any.
   */
  public Document getDocument()
  {
    // In this stub the result is a plain JAXP Document, while the library's DOMParser returns its
    // own XMLDocument.
    return _document;
  }

  private Document _document;
}
