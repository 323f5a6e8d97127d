package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.BaseGroupingParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.collection.UINodeList;

/**
 * Superclass for classes which create combinatory UINodeLists.  Note that
 * this is not intended to handle nested UINodeList <b>definitions</b>, merely
 * a combination consisting of an already-defined UINodeList and one or
 * more child UINodeList definitions.  In these cases, we will be creating
 * a new composite UINodeList whose contents are defined (implicitly) by
 * other UINodeLists.
 */
public abstract class GroupingUINodeListParser extends BaseGroupingParser
{
  /**
   * Constructor.
   */
  public GroupingUINodeListParser()
  {
    // Tells the grouping superclass that children are UINodeLists.
    super(UINodeList.class);
  }

  /**
   * Final, so subclasses only implement createUINodeList. The cast needs an array whose runtime
   * type is UINodeList[]. A plain Object[] throws ClassCastException even if every element is a
   * UINodeList.
   */
  @Override
  protected final Object createNodeValue(
    ParseContext        context,
    String              namespaceURI,
    String              localName,
    Object[]            objects)
  {
    // Note that this will fail if we're passed anything other than a
    // UINodeList array.
    return createUINodeList(context,
                            namespaceURI,
                            localName,
                            (UINodeList[])objects);
  }

  /**
   * Abstract method used to create the grouping UINodeList.
   */
  abstract protected Object createUINodeList(
    ParseContext        context,
    String              namespaceURI,
    String              localName,
    UINodeList[] UINodeLists);
}
