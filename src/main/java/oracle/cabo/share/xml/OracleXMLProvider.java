/*
 * Supplies SAX readers and DOM parsing from the oracle.xml.parser.v2 parser, making a new parser
 * object on every call, so no parser state is shared between documents.
 */
package oracle.cabo.share.xml;

import java.io.IOException;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.SAXParser;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
   Oracle XML implementation of XMLProvider.
*/
public class OracleXMLProvider implements XMLProvider
{
  /**
     Return a new "SAX Parser" instance for parsing a document.
  */
  public XMLReader getXMLReader()
  {
    // ParserAdapter adapts OracleXML's SAXParser to the SAX2 XMLReader
    // interface.
    return new ParserAdapter(new SAXParser());
  }

  /**
     Parse the XML data provided by the supplied InputSource and
     return a new Document object for the results.
  */
  public Document parseDocument(
    InputSource input) throws IOException, SAXException
  {
    DOMParser parser = new DOMParser();
    parser.parse(input);
    // Returns the tree built by the parse call just above; the parser is discarded afterwards.
    return parser.getDocument();
  }
}
