/*
 * Exposes a SAX1 Parser as a namespace-aware SAX2 XMLReader through the SAX helper adapter, and
 * adds nothing of its own.
 */
package oracle.cabo.share.xml;

import org.xml.sax.Parser;

/**
   Presents a SAX1 Parser as a namespace-aware SAX2 XMLReader; it is
   {@link org.xml.sax.helpers.ParserAdapter} under this package's name.
*/
public class ParserAdapter extends org.xml.sax.helpers.ParserAdapter
{
  /**
     Creates an XMLReader that reads through the given SAX1 Parser.
  */
  public ParserAdapter(Parser parser)
  {
    super(parser);
  }
}
