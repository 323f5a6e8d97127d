package oracle.cabo.ui.beans.include;

import java.util.Enumeration;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.ContextMap;
import oracle.cabo.ui.collection.DictionaryContextMap;

/**
 * A ContextMap that returns proxies for INCLUDE node instances.
 */
public class IncludeContextMap implements ContextMap
{
  /**
   * Creates a IncludeContextMap object with a default base DictionaryContextMap that is backed by an ArrayMap.
   */
  public IncludeContextMap()
  {
    this(new DictionaryContextMap(new ArrayMap()));
  }

  /**
   * Creates a IncludeContextMap object with the specified base ContextMap.
   * @param baseMap the non-null base ContextMap.
   */
  public IncludeContextMap(ContextMap baseMap)
  {
    // The base map is checked once here, so get, set and keys need no null checks.
    if (baseMap == null)
      throw new NullPointerException();

    _baseMap = baseMap;
  }

  @Override
  public Object get(
    RenderingContext arc,
    Object key)
  {
    UINode node = (UINode)_baseMap.get(arc, key);
    // Only uix "include" nodes are wrapped. Other nodes, and null for a missing key, come back
    // unchanged. A stored value that is not a UINode fails the cast above.
    if ((node != null) && IncludeUINodeList.__isIncludeNode(node))
    {
      return IncludeNodeProxy.getIncludeNodeProxy(arc, node);
    }
    else
    {
      return node;
    }
  }

  /**
   * Values are stored as given. The proxy is built on each get, for that RenderingContext.
   */
  public void set(
    Object key,
    Object value)
  {
    _baseMap.set(key, value);
  }

  public Enumeration keys(RenderingContext arc)
  {
    return _baseMap.keys(arc);
  }

  private ContextMap _baseMap;
}
