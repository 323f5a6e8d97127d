/*
 * Builds SAX readers and DOM documents from the JAXP implementations found at run time, all
 * namespace-aware and non-validating. Each factory is created once in the constructor and shared
 * by later calls, which lock it only while creating a parser. External general and parameter
 * entities and external DTD loading are switched off wherever the implementation recognizes the
 * feature name.
 */
package oracle.cabo.share.xml;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
   XMLProvider that uses whatever parser JAXP finds.
*/
public class JaxpXMLProvider implements XMLProvider
{
  /**
     Creates the provider; fails if JAXP has no parser to offer.
  */
  public JaxpXMLProvider()
  {
    // SAXParserFactory.newInstance throws FactoryConfigurationError when no implementation can be
    // found, and that is how construction fails.
    _saxFactory = SAXParserFactory.newInstance();
    _saxFactory.setNamespaceAware(true);
    _saxFactory.setValidating(false);

    _domFactory = DocumentBuilderFactory.newInstance();
    _domFactory.setNamespaceAware(true);
    _domFactory.setValidating(false);
    for (int i = 0; i < _EXTERNAL_FEATURES.length; i++)
    {
      try
      {
        _domFactory.setFeature(_EXTERNAL_FEATURES[i], false);
      }
      catch (ParserConfigurationException e)
      {
        // feature not available in this parser
      }
    }
  }

  /**
     Return a new "SAX Parser" instance for parsing a document.
  */
  public XMLReader getXMLReader()
  {
    XMLReader reader;
    try
    {
      // the factory is not promised to be thread-safe
      synchronized (_saxFactory)
      {
        reader = _saxFactory.newSAXParser().getXMLReader();
      }
    }
    catch (ParserConfigurationException e)
    {
      // getXMLReader declares no checked exceptions, so configuration failures become unchecked
      // ones that keep only the message.
      throw new IllegalStateException(e.getMessage());
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e.getMessage());
    }

    for (int i = 0; i < _EXTERNAL_FEATURES.length; i++)
    {
      try
      {
        // The features are set on each new reader, because here they are not applied to the SAX
        // factory. A reader that rejects a name keeps its own setting.
        reader.setFeature(_EXTERNAL_FEATURES[i], false);
      }
      catch (SAXException e)
      {
        // feature not available in this parser
      }
    }

    return reader;
  }

  /**
     Parse the XML data provided by the supplied InputSource and
     return a new Document object for the results.
  */
  public Document parseDocument(
    InputSource input) throws IOException, SAXException
  {
    DocumentBuilder builder;
    try
    {
      synchronized (_domFactory)
      {
        // Only creating the builder is locked. The builder is local to this call, so parsing runs
        // outside the lock.
        builder = _domFactory.newDocumentBuilder();
      }
    }
    catch (ParserConfigurationException e)
    {
      // Wrapped so that callers handle SAXException alone, as the signature declares.
      throw new SAXException(e);
    }

    return builder.parse(input);
  }

  private final SAXParserFactory       _saxFactory;
  private final DocumentBuilderFactory _domFactory;

  private static final String[] _EXTERNAL_FEATURES =
  {
    "http://xml.org/sax/features/external-general-entities",
    "http://xml.org/sax/features/external-parameter-entities",
    "http://apache.org/xml/features/nonvalidating/load-external-dtd"
  };
}
