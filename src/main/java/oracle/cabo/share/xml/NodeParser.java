package oracle.cabo.share.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * The NodeParser interface provides a callback-based API for parsing
 * a node and its children.
 * It is similar to {@link org.xml.sax.ContentHandler}, but the primary
 * difference is all callbacks must be for a single node and its children.
 */
public interface NodeParser
{
  /**
   * Receive notification of the start of an element.
   *
   * @param context The ParseContext
   * @param namespace The optional namespace for the element's tag
   * @param name The element type name
   * @param attributes The attributes attached to the element.
   */
  public void startElement(ParseContext context,
                           String        namespace,
                           String        name,
                           Attributes    attributes) throws SAXParseException;

  /**
   * Complete the construction of this node and return the result
   * of any processing it may have done.
   *
   * @param context The ParseContext
   * @param namespace The optional namespace for the element's tag
   * @param name The element type name
   *
   * @return The result of any processing done by the parser for this node.
   * @see NodeParser#addCompletedChild
   */
  public Object endElement(ParseContext context,
                           String        namespace,
                           String        name) throws SAXParseException;

  /**
   * Return a NodeParser that can handle a child node.
   *
   * @param context The ParseContext
   * @param namespace The optional namespace for the child element's tag
   * @param name The child element name
   * @param attributes The attributes attached to the child element.
   *
   * @return A NodeParser that can handle the child node or null if there
   * is no parser available.
   */
  public NodeParser startChildElement(ParseContext context,
                                      String        namespace,
                                      String        name,
                                      Attributes    attributes)
                                                throws SAXParseException;

  /**
   * Receive notification of the end of a child element.
   *
   * @param context The ParseContext
   * @param namespace The optional namespace for the child element's tag
   * @param name The child element name
   */
  public void endChildElement(ParseContext context,
                              String        namespace,
                              String        name) throws SAXParseException;

  /**
   * Adds the most recently completed child node as the next
   * child, or provides a null value if the child node could not be
   * parsed.  The parser should make no assumptions about the value
   * when it is provided.  Processing applied to the value, if any,
   * is up to the parser.
   *
   * @param context The ParseContext
   * @param namespace The optional namespace for the completed child element's tag
   * @param name The child element name
   * @param childValue The most recently parsed child or null if the child
   * could not be parsed.
   */
  public void addCompletedChild(ParseContext context,
                                String        namespace,
                                String        name,
                                Object        childValue) throws SAXParseException;

  /**
   * Add data to this node.
   * @param context The ParseContext
   * @param ch The characters from the XML document.
   * @param start The start position in the array.
   * @param length The number of characters to read from the array.
   */
  public void addText(ParseContext context,
                      char[]        ch,
                      int           start,
                      int           length) throws SAXParseException;

  /**
   * Add white space to the node.
   * @param context The ParseContext
   * @param ch The characters from the XML document.
   * @param start The start position in the array.
   * @param length The number of characters to read from the array.
   */
  public void addWhitespace(ParseContext context,
                            char[]        ch,
                            int           start,
                            int           length) throws SAXParseException;
}
