/*
 * Chooses an icon parser from the element's local name alone; the namespace URI is never checked.
 */
package oracle.cabo.ui.laf.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;

/**
 * ParserFactory that creates parsers for icon XML.
 */
public class IconParserFactory implements ParserFactory
{
  public NodeParser getParser(
    ParseContext context,
    String nsURI,
    String localName)
  {
    // All four image elements share one parser class, and any unrecognised name gets null instead
    // of a parser.
    if ("context-image".equals(localName) ||
     "uri-image".equals(localName) ||
     "resource-image".equals(localName) ||
     "config-image".equals(localName))
      return new ImageIconParser();
    else if ("text".equals(localName))
      return new TextIconParser();
    else if ("instance".equals(localName))
      return new InstanceIconParser();
    else if ("null".equals(localName))
      return new NullIconParser();
    else
      return null;
  }
}
