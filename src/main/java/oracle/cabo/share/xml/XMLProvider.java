package oracle.cabo.share.xml;

import java.io.IOException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
   Gives access to an XML parser: a SAX reader for streaming parses and a
   DOM parser for whole documents.
*/
public interface XMLProvider
{
  /**
     Returns a new namespace-aware SAX parser.
  */
  public XMLReader getXMLReader();

  /**
     Parses the XML data of the InputSource into a new Document.
  */
  public Document parseDocument(
    InputSource input) throws IOException, SAXException;
}
