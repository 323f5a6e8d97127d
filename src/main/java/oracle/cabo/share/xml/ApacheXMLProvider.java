/*
 * Supplies Xerces-backed SAX readers and DOM parsing, creating a fresh parser for every call. Both
 * methods first switch off each feature in _EXTERNAL_FEATURES, so external general entities,
 * external parameter entities and external DTDs are not loaded. One then returns the unparsed
 * reader, and the other parses the input and returns the resulting Document.
 */
package oracle.cabo.share.xml;

import java.io.IOException;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xerces.parsers.SAXParser;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

/**
   Apache Xerces implementation of XMLProvider.
*/
public class ApacheXMLProvider implements XMLProvider
{
  /**
     Return a new "SAX Parser" instance for parsing a document.
  */
  public XMLReader getXMLReader()
  {
    SAXParser parser = new SAXParser();
    for (int i = 0; i < _EXTERNAL_FEATURES.length; i++)
    {
      // A parser that does not know one of these features, or cannot change it, throws here. The
      // exception is swallowed so that the remaining features are still turned off and a parser is
      // still produced.
      try
      {
        parser.setFeature(_EXTERNAL_FEATURES[i], false);
      }
      catch (SAXNotRecognizedException e)
      {
        // feature not available in this parser version
      }
      catch (SAXNotSupportedException e)
      {
        // feature not available in this parser version
      }
    }
    return parser;
  }

  /**
     Parse the XML data provided by the supplied InputSource and
     return a new Document object for the results.
  */
  public Document parseDocument(
    InputSource input) throws IOException, SAXException
  {
    DOMParser parser = new DOMParser();
    for (int i = 0; i < _EXTERNAL_FEATURES.length; i++)
    {
      try
      {
        parser.setFeature(_EXTERNAL_FEATURES[i], false);
      }
      catch (SAXNotRecognizedException e)
      {
        // feature not available in this parser version
      }
      catch (SAXNotSupportedException e)
      {
        // feature not available in this parser version
      }
    }
    parser.parse(input);
    return parser.getDocument();
  }

  /**
   * Feature URIs that both methods set to false, so adding a URI here applies it to SAX and DOM
   * parsing alike.
   */
  private static final String[] _EXTERNAL_FEATURES =
  {
    "http://xml.org/sax/features/external-general-entities",
    "http://xml.org/sax/features/external-parameter-entities",
    "http://apache.org/xml/features/nonvalidating/load-external-dtd"
  };
}
