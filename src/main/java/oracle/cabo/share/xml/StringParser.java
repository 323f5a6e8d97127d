/*
 * Collects an element's character data and gives it, trimmed, as the element's value; child
 * elements are refused as in BaseNodeParser.
 */
package oracle.cabo.share.xml;

/**
   A NodeParser that gives the text content of an element, trimmed, as a
   String; an element without text gives the empty string.
*/
public class StringParser extends BaseNodeParser
{
  /**
     Creates a StringParser.
  */
  public StringParser()
  {
  }

  /**
     Collects the text.
  */
  public void addText(ParseContext context,
                      char[]       text,
                      int          start,
                      int          length)
  {
    // TreeBuilder sends runs that are whitespace only to addWhitespace, which this class ignores,
    // so only runs holding other characters are kept.
    _buffer.append(text, start, length);
  }

  /**
     Returns the collected text, trimmed.
  */
  public Object endElement(ParseContext context,
                           String       namespace,
                           String       name)
  {
    return _buffer.toString().trim();
  }

  private final StringBuffer _buffer = new StringBuffer();
}
