package oracle.cabo.ui.composite;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue implementation that tests for the existence of an
 * element within the originating root node.
 */
public class RootChildExistsBoundValue implements BoundValue
{
  /**
  * Creates a BoundValue that returns <code>true</code> if the
  * originating root node contains a child with that tag name.
  *
  * @param childName child name
  */
  public RootChildExistsBoundValue(String childName)
  {
    // Rejected at construction so getValue can pass _childName on unchecked.
    if (childName == null)
      throw new NullPointerException("childName is null");
    _childName = childName;
  }

  /**
   * TRUE only when the root node, found through the parent context, has the named child and that
   * child is rendered; every other case gives FALSE.
   */
  public Object getValue(RenderingContext arc)
  {
    // switch to the parent RenderingContext
    RenderingContext parentArc = arc.getParentContext();
    if (parentArc != null)
    {
      // get the parent node and find the named child
      UINode parentNode = parentArc.getAncestorNode(0);
      if (parentNode != null)
      {
        UINode child = parentNode.getNamedChild(parentArc, _childName);
        // Only an explicit Boolean.FALSE for the rendered attribute hides the child; a missing
        // value counts as rendered.
        if ((child != null) &&
            (!Boolean.FALSE.equals(
               child.getAttributeValue(parentArc, UIConstants.RENDERED_ATTR))))
        {
          return Boolean.TRUE;
        }
      }
    }
    else
    {
      // without a parent context there is no enclosing template
      arc.getErrorLog().logMessage(
        "rootChildExists bound value can only be used inside a template.");
    }
    return Boolean.FALSE;
  }
  
  private final String  _childName;
}
