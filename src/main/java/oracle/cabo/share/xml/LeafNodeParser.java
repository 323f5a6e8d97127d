/*
 * Computes a node's value once, from its tag and attributes, when the element starts, and hands
 * that same value back when the element ends, ignoring any child elements.
 */
package oracle.cabo.share.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
   A base class for NodeParser implementations that do not have
   any children to parse.
   Without any children, subclasses simply override the getNodeValue
   method to compute a value from the name and attributes.
*/
public abstract class LeafNodeParser extends BaseNodeParser
{
  public void startElement(ParseContext context,
                           String        namespace,
                           String        name,
                           Attributes    attributes) throws SAXParseException
  {
    _value = getNodeValue(context, namespace, name, attributes);
  }

  public NodeParser startChildElement(ParseContext context,
                                      String        namespace,
                                      String        name,
                                      Attributes    attributes) throws SAXParseException
  {
    // A null parser tells the caller that no child can be handled, so nested elements contribute
    // nothing.
    return null;
  }

  public Object endElement(ParseContext context,
                           String        namespace,
                           String        name)
  {
    return _value;
  }

  /**
   * Called from startElement, so the value can depend only on the name, namespace and attributes,
   * not on the element's content.
   */
  protected abstract Object getNodeValue(ParseContext context,
                                         String        namespace,
                                         String        name,
                                         Attributes    attributes) throws SAXParseException;

  /**
   * Holds the result from startElement until endElement returns it; each call to startElement
   * replaces it.
   */
  private Object _value;
}
