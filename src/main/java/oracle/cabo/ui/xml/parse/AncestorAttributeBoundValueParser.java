/*
 * Builds an AncestorAttributeBoundValue from the attrName and ancestorURI attributes of a leaf
 * element.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.bind.AncestorAttributeBoundValue;

import org.xml.sax.Attributes;

class AncestorAttributeBoundValueParser extends LeafNodeParser
{
  public AncestorAttributeBoundValueParser()
  {
  }

  protected Object getNodeValue(
    ParseContext context, 
    String namespaceURI, 
    String localName, 
    Attributes attributes)
  {
    String attrName = getRequiredAttribute(context, attributes, "attrName");
    String ancestorURI = getRequiredAttribute(context, attributes, "ancestorURI");

    // If either required attribute is missing, no value is produced.
    if (attrName == null || ancestorURI == null)
    {
      return null;
    }

    // ancestorURI is resolved through the parse context into a namespace and a local name, which
    // the bound value takes as separate arguments.
    NamespaceURI nsURI = NamespaceUtils.createNamespaceURI(context, ancestorURI);

    return new AncestorAttributeBoundValue(attrName, nsURI.getName(), nsURI.getNamespace());
  }
}
