/*
 * Node type that refers to a root child by its required "name" attribute, parsed as a leaf
 * element. A regular name resolves through ContextPoppingUINode to a node value. The name
 * "contents" instead adds the root node list to the current UINodeParser and yields no value.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.RootUINodeList;

import org.xml.sax.Attributes;

class RootChildUINodeType extends BaseUINodeType
{
  public static UINodeType sharedInstance()
  {
    return _sInstance;
  }
  
  public RootChildUINodeType()
  {
    super("http://xmlns.oracle.com/uix/ui",
          null,
          null);
  }

  public NodeParser getCustomNodeParser(
    ParseContext context,
                                        String       ns,
                                        String       tag)
  {
    return new Parser();
  }


  private static class Parser extends LeafNodeParser
  {
    public Parser()
    {
    }

    protected Object getNodeValue(ParseContext context, 
                                  String       ns,
                                  String       tag,
                                  Attributes   atts)
    {
      Object value = null;

      // A missing name is reported by getRequiredAttribute, and the element then yields null.
      String name = getRequiredAttribute(context, atts, "name");

      if (name != null)
      {
        // Special-case "contents", which doesn't refer to
        // a UINode, but a list of top-level nodes.
        if ("contents".equals(name))
        {
          UINodeParser parser = UINodeParser.getCurrentNodeParser(context);
          // With no current node parser, "contents" adds nothing and the element still yields
          // null.
          if (parser != null)
          {
            parser.__addNodeList(context, RootUINodeList.getNodeList());
          }
        }
        else
        {
          value = ContextPoppingUINode.getUINode(name);
        }
      }
      
      return value;
    }
  }

  static private final UINodeType _sInstance =
    new RootChildUINodeType();
}
