/*
 * Reads a fixed attribute from the ancestor at index 0 of the parent rendering context.
 * getBoundValue keeps one instance per AttributeKey in a static map, so repeated requests for the
 * same key return the cached instance.
 */
package oracle.cabo.ui.composite;

import oracle.bali.share.collection.OptimisticHashMap;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

public class RootAttributeBoundValue implements BoundValue
{
  public static RootAttributeBoundValue getBoundValue(
    AttributeKey attrKey)
  {
    RootAttributeBoundValue value = 
      (RootAttributeBoundValue) _boundValues.get(attrKey);
    // On a cache miss a new instance is built and stored under the key for later calls.
    if (value == null)
    {
      value = new RootAttributeBoundValue(attrKey);
      _boundValues.put(attrKey, value);
    }
    return value;
  }
  
  /**
   * Protected, so callers outside the package and subclasses normally go through getBoundValue; a
   * null key is rejected.
   */
  protected RootAttributeBoundValue(
    AttributeKey attrKey)
  {
    if (attrKey == null)
      throw new IllegalArgumentException();
    
    _attrKey = attrKey;
  }
  
  @Override
  public Object getValue(
    RenderingContext c)
  {
    // Sanity check: make sure we're nested
    RenderingContext nestedContext = c.getParentContext();
    // If there is no parent context, or no ancestor at index 0, the value is null.
    if (nestedContext != null)
    {
      UINode node = nestedContext.getAncestorNode(0);
      if (node != null)
        return node.getAttributeValue(nestedContext, _attrKey);
    }    
    
    return null;
  }
  
  private AttributeKey _attrKey;
  static private OptimisticHashMap _boundValues = new OptimisticHashMap();
}
