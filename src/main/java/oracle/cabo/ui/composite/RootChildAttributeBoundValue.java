/*
 * Reads an attribute from one child of the ancestor at index 0 in the parent rendering context,
 * choosing the child by name or by index. Before reading, it unwraps any chain of contextPopping
 * nodes, stepping one context outward per level. It can also return null when that child's
 * rendered attribute is false.
 */
package oracle.cabo.ui.composite;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

public class RootChildAttributeBoundValue implements BoundValue
{
  public RootChildAttributeBoundValue(
    String         name, 
    AttributeKey   key)
  {
    // The name constructors store index -1, and the index constructors store a null name; the
    // two-argument forms turn the rendered check on.
    _init(name, -1, key, true);
  }
  
  public RootChildAttributeBoundValue(
    int            index, 
    AttributeKey   key)
  {
    _init(null, index, key, true);
  }
  
  public RootChildAttributeBoundValue(
    String         name, 
    AttributeKey   key,
    boolean        renderedCheck)
  {
    _init(name, -1, key, renderedCheck);
  }
  
  public RootChildAttributeBoundValue(
    int            index, 
    AttributeKey   key,
    boolean        renderedCheck)
  {
    _init(null, index, key, renderedCheck);
  }
  
  @Override
  public Object getValue(
    RenderingContext c)
  {
    // Get the pushed context, which should be our ancestor
    RenderingContext pushedContext = c.getParentContext();
    if (pushedContext != null)
    {
      UINode node = pushedContext.getAncestorNode(0);
      if (node != null)
      {
        // Get the root's child
        UINode child;
        // A non-null name selects the named lookup, so the index is only used when the name is
        // null.
        if (_childName != null)
          child = node.getNamedChild(pushedContext, _childName);
        else
          child = node.getIndexedChild(pushedContext, _childIndex);

        if (child != null)
        {
          // Walk down through any context-popping nodes, moving out
          // one context level for each
          RenderingContext fragContext = pushedContext;

          // The namespace test uses ==, so it matches only the same String instance, such as an
          // equal literal, which Java interns.
          while ("contextPopping".equals(child.getLocalName()) &&
                 "http://xmlns.oracle.com/uix/ui" == child.getNamespaceURI())
          {
            // Each unwrap takes the first indexed child and moves one context outward; two nested
            // contextPopping nodes leave the attribute read two levels above pushedContext.
            child = child.getIndexedChild(fragContext, 0);
            fragContext = fragContext.getParentContext();
          }
          
          // Only an explicit Boolean.FALSE for rendered blocks the read; null or any other value
          // lets it through, and when _checkRendered is false the test is skipped.
          if (!_checkRendered || !Boolean.FALSE.equals(
               child.getAttributeValue(fragContext, UIConstants.RENDERED_ATTR)))
            return child.getAttributeValue(fragContext, _key);
        }
      }
    }
      
    return null;
  }

  private void _init(String name, int index, AttributeKey key, boolean checkRendered)
  {
    if (key == null)
      throw new IllegalArgumentException();
    
    _childName = name;
    _childIndex = index;
    _key = key;
    _checkRendered = checkRendered;
  }
  
  private AttributeKey   _key;
  private String  _childName;
  private int     _childIndex;
  private boolean _checkRendered;
}
