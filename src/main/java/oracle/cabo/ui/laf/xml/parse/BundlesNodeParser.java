package oracle.cabo.ui.laf.xml.parse;

import java.util.ArrayList;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

public class BundlesNodeParser extends BaseNodeParser implements XMLConstants
{
  /**
   * Holds state for a single bundles element, so a fresh instance is needed for each element
   * parsed.
   */
  public BundlesNodeParser()
  {
    _bundles = new ArrayList();
  }
  
  // Implementation of abstract method on BaseNodeParser
  public NodeParser startChildElement(
    ParseContext context,
    String nsURI,
    String localName,
    Attributes attrs) throws SAXParseException
  {
    // <bundle ...>
    return context.getParser(BundleNode.class, nsURI, localName);
  }
  
  // Implementation of abstract method on BaseNodeParser
  public void addCompletedChild(
    ParseContext context,
    String nsURI,
    String localName,
    Object child) throws SAXParseException
  {
    // When we are finished parsing a bundle i.e. we have reached
    // </bundle>, the returned object is a bundle.
    if (child instanceof BundleNode)
    {
      // Any child that is not a BundleNode, including null from a bundle missing its name, is
      // ignored.
      _bundles.add(child);
    }
  }
  
  // Implementation of abstract method on BaseNodeParser
  public Object endElement(
    ParseContext context,
    String nsURI,
    String localName) throws SAXParseException
  {
    // No surviving bundles gives null rather than an empty array.
    if (_bundles.isEmpty())
      return null;

    // Sized to the list so toArray fills this array and the result is a BundleNode[], matching the
    // class BundlesNode is registered under.
    BundleNode[] bundles = new BundleNode[_bundles.size()];
    return _bundles.toArray(bundles);
  }
  
  private ArrayList _bundles;
}
