package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue implementation providing access to an attribute of the nearest
 * ancestor of a given type.
 *
 * For example, if a BoundValue or Renderer belonging to a sequence of
 * navigation items wishes to get access to the value of an attribute of the
 * parent ListNode navigation item, it could refer to this attribute in the
 * following manner.  (assuming that the proper default namespace and prefix
 * mapping exists).
 * <pre>
 *    AncestorAttributeBoundValue abv =
 *      new AncestorAttributeBoundValue(NavigationItemData.VALUE_ATTR,
 *                                      NavigationItemTags.LIST_NITEM,
 *                                      NavigationItemTags.NAMESPACE_URI);
 *    AttrBoundValue bv = new AttrBoundValue("complete", abv);
 * </pre>
 *
 * Note: This class uses the components of the QName (namespace URI and
 * local name), rather than the the qualified name (prefix and local
 * name), since it is preferable to not have the meaning of an XML
 * instance document's content depend upon the prefix associated with a
 * given namespace.
 */
public class AncestorAttributeBoundValue implements BoundValue
{
  /**
   * Creates a bound value identifying the value of the specific attribute of
   * the ancestor node of the given type.
   * @param key the name of the attribute node to be retrieved
   * @param localName the local name of the ancestor node to retrieve
   * @param namespaceURI the namespace URI of the ancestor node to retrieve
   */
  public AncestorAttributeBoundValue(
    String key,
    String localName,
    String namespaceURI   )
  {
    // The String key is turned into an AttributeKey through AttributeKey.getAttributeKey.
    this(AttributeKey.getAttributeKey(key), localName, namespaceURI);
  }

  /**
   * Creates a bound value identifying the value of the specific attribute of
   * the ancestor node of the given type.
   * @param key the name of the attribute node to be retrieved
   * @param localName the local name of the ancestor node to retrieve
   * @param namespaceURI the namespace URI of the ancestor node to retrieve
   */
  public AncestorAttributeBoundValue(
    AttributeKey key,
    String       localName,
    String       namespaceURI   )
  {
    // localName and namespaceURI must be non-null by the time getValue runs, because equals is
    // called on them.
    _attrKey = key;
    _localName = localName;
    _namespaceURI = namespaceURI;
  }

  public Object getValue(
    RenderingContext env       )
  {
    int size = env.getRenderedAncestorNodeCount();
    // The first ancestor that matches in index order wins, and the rest are not examined.
    for (int i = 0;i < size;i++)
    {
      UINode node = env.getRenderedAncestorNode(i);
      // The components of the qualified name must match the specification
      if (_namespaceURI.equals(node.getNamespaceURI()) &&
          _localName.equals(node.getLocalName())        )
      {
        // Check if the value is specified locally.
        Object value = env.getLocalProperty(i, _attrKey, null);
        // A local property set for this ancestor index wins over the node's own attribute. Only a
        // null local value falls back to the node.
        if (value == null)
        {
          // If not, check if it was specified on the node itself.
          value = node.getAttributeValue(env, _attrKey);
        }
        return value;
      }
    }

    // No matching ancestor gives null, the same result as a matching ancestor without the
    // attribute.
    return null;
  }

  private AttributeKey _attrKey;
  private String _localName;
  private String _namespaceURI;
}
