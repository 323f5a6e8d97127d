/*
 * Supplies the node type for bound text elements. Its custom parser reads an element's attributes
 * into a BoundValue and wraps it in a BoundTextNode that renders the value as text.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.BoundTextNode;
import oracle.cabo.ui.data.BoundValue;

import org.xml.sax.Attributes;

class BoundTextUINodeType extends BaseUINodeType
{
  public static UINodeType sharedInstance()
    { return _sInstance; }

  public BoundTextUINodeType()
  {
    // No named children, attribute types or super type are given, so attribute lookups here return
    // null and whitespace stripping defaults to true.
    super("http://xmlns.oracle.com/uix/ui",
           null,  /* namedChildren */
           null,  /* attributeTypes */
           null   /* superType */);
  }


  public NodeParser getCustomNodeParser(
    ParseContext context,
    String       namespaceURI,
    String       localName
    )
  {
    // Returns a new parser on each call, whatever the element name.
    return new Parser();
  }



  static private class Parser extends LeafNodeParser
  {
    protected Object getNodeValue(
      ParseContext context,
      String       namespaceURI,
      String       localName,
      Attributes   gatheredAttributes
      )
    {
      BoundValue value = BoundValueUtils.createBoundValue(context, gatheredAttributes);

      // When the attributes yield no bound value, no node is produced.
      if (value == null)
        return null;

      // Add a text hint to the bound value, then let a BoundTextNode
      // pull the value off when rendering.
      value = UINodeParser.__addHint(context, value, UIConstants.TEXT_ATTR);
      
      return new BoundTextNode(value);
    }
  }


  static private final UINodeType  _sInstance = new BoundTextUINodeType();
}
