package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.BaseGroupingParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.ArrayUINodeList;

/**
 * A NodeParser which builds an ArrayUINodeList
 */
public class ArrayUINodeListParser extends BaseGroupingParser
{
  /**
   * The element class passed to the base parser is UINode. The cast in createNodeValue holds only
   * when the child array's runtime type is UINode[].
   */
  public ArrayUINodeListParser()
  {
    //
    // THIS PARSER EXPECTS UINODES AS CHILDREN!
    //
    super(UINode.class);
  }

  /**
   * Overridden to call createUINodeList().
   */
  protected Object createNodeValue(
    ParseContext   context,
    String         namespaceURI,
    String         localName,
    Object[]       childValues
    )
  {
    return createUINodeList(context, namespaceURI, localName,
                            (UINode[])childValues);
  }

  /**
   * Can create an ArrayUINodeList/ChildUINodeList or one of your own derivation.
   * @param context the ParseContext for the document being parsed
   * @param namespaceURI the namespaceURI for the current element
   * @param localName the localName for the current element
   * @param children the UINodes that need to inserted into the list
   */
  protected Object createUINodeList(
    ParseContext   context,
    String         namespaceURI,
    String         localName,
    UINode[]       children)
  {
    ArrayUINodeList list = new ArrayUINodeList();
    // Null children still produce an empty list, never null. Children keep their document order.
    if (children != null)
    {
      for (int i = 0; i < children.length; i++)
      {
        list.addUINode(children[i]);
      }
      return list;
    }
    return list;
  }
}
