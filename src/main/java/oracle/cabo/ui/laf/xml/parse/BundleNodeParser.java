/*
 * Turns one bundle element into a BundleNode, using its namespace attribute or the default UIX
 * namespace, plus its required name attribute.
 */
package oracle.cabo.ui.laf.xml.parse;

import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

public class BundleNodeParser extends LeafNodeParser implements XMLConstants
{
  protected Object getNodeValue(
    ParseContext context,
    String nsURI,
    String localName,
    Attributes attrs) throws SAXParseException
  {
    String namespace = attrs.getValue("namespace");
    String name = null;

    // If no namespace has been specified, use default of xmlns.oracle.com/uix/ui
    if (namespace == null)
      namespace = "http://xmlns.oracle.com/uix/ui";
    
    name = getRequiredAttribute(context, attrs, "name");
    // With no name, no node is returned, and BundlesNodeParser, which keeps only BundleNode
    // children, leaves the element out.
    if (name == null)
      return null;
    else
      return new BundleNode(namespace, name);
  }
}
