/*
 * Adds mutators to BaseUINode and creates storage only when first needed. The first non-null
 * attribute makes a FlaggedAttributeMap, the first named child a DictionaryContextMap, and the
 * first indexed child an ArrayUINodeList, each installed through the base class's setters. Setting
 * null before any storage exists does nothing, so removals alone never create a map. The setter
 * overrides make the base class's protected setters public, so callers can install their own maps
 * or lists.
 */
package oracle.cabo.ui;

import oracle.cabo.ui.collection.ArrayUINodeList;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.ContextMap;
import oracle.cabo.ui.collection.DictionaryContextMap;
import oracle.cabo.ui.collection.FlaggedAttributeMap;
import oracle.cabo.ui.collection.UINodeList;

/**
 * A BaseUINode whose attributes and children can be changed; the maps and
 * the list that hold them are created when first needed.
 */
public class BaseMutableUINode extends BaseUINode implements MutableUINode
{
  /**
   * Creates a node of the given type.
   */
  public BaseMutableUINode(
    String namespaceURI,
    String localName)
  {
    super(namespaceURI, localName);
  }

  /**
   * Creates a node of the given type with a node ID.
   */
  public BaseMutableUINode(
    String namespaceURI,
    String localName,
    String nodeID)
  {
    super(namespaceURI, localName, nodeID);
  }

  /**
   * Sets the value of an attribute; a null value removes it.
   */
  public void setAttributeValue(
    AttributeKey attrKey,
    Object       value)
  {
    AttributeMap map = getAttributeMap();
    if (map == null)
    {
      // With no map there is nothing to remove, so a null value returns without creating one.
      if (value == null)
        return;

      map = new FlaggedAttributeMap();
      setAttributeMap(map);
    }

    map.setAttribute(attrKey, value);
  }

  /**
   * Sets the value of the attribute of the given name.
   */
  public void setAttributeValue(
    String attrName,
    Object value)
  {
    setAttributeValue(AttributeKey.getAttributeKey(attrName), value);
  }

  /**
   * Sets a named child; a null child removes it.
   */
  public void setNamedChild(
    String childName,
    UINode namedChild)
  {
    // A null name is refused even when the child is null, before any map is looked at.
    if (childName == null)
      throw new IllegalArgumentException();

    ContextMap map = getNamedChildMap();
    if (map == null)
    {
      if (namedChild == null)
        return;

      map = new DictionaryContextMap();
      setNamedChildMap(map);
    }

    map.set(childName, namedChild);
  }

  /**
   * Adds an indexed child after the last one.
   */
  public void addIndexedChild(UINode child)
  {
    // Creates the list on first use; index checks for the two-argument form are left to the list.
    _getIndexedNodeList().addUINode(child);
  }

  /**
   * Inserts an indexed child at the index.
   */
  public void addIndexedChild(
    int    childIndex,
    UINode child)
  {
    _getIndexedNodeList().addUINode(childIndex, child);
  }

  /**
   * Removes the indexed child at the index and returns it.
   */
  public UINode removeIndexedChild(int childIndex)
  {
    UINodeList list = getIndexedNodeList();
    // Without a list there are no children, so every index is out of range, as in the base class's
    // getIndexedChild.
    if (list == null)
      throw new IndexOutOfBoundsException("Index: " + childIndex);

    return list.removeUINode(childIndex);
  }

  /**
   * Replaces the indexed child at the index.
   */
  public void replaceIndexedChild(
    int    childIndex,
    UINode child)
  {
    UINodeList list = getIndexedNodeList();
    // Same rule as removeIndexedChild: without a list, no index can be replaced.
    if (list == null)
      throw new IndexOutOfBoundsException("Index: " + childIndex);

    list.setUINode(childIndex, child);
  }

  /**
   * Sets the value of the ID attribute.
   */
  public void setID(String id)
  {
    // The ID is an ordinary attribute, so null removes it and getID then returns null. It is
    // separate from the node ID.
    setAttributeValue(UIConstants.ID_ATTR, id);
  }

  /**
   * Sets the ID that identifies this node within its tree.
   */
  public void setNodeID(String nodeID)
  {
    // Overridden to make the base class's protected setter public, as MutableUINode requires.
    super.setNodeID(nodeID);
  }

  /**
   * Replaces the map of attributes.
   */
  public void setAttributeMap(AttributeMap attributes)
  {
    // A null map leaves the node with no attributes, and the next non-null setAttributeValue
    // creates a fresh FlaggedAttributeMap.
    super.setAttributeMap(attributes);
  }

  /**
   * Replaces the map of named children.
   */
  public void setNamedChildMap(ContextMap namedChildren)
  {
    super.setNamedChildMap(namedChildren);
  }

  /**
   * Replaces the list of indexed children.
   */
  public void setIndexedNodeList(UINodeList indexedChildren)
  {
    super.setIndexedNodeList(indexedChildren);
  }

  /**
   * Returns the list of indexed children, creating it if needed.
   */
  private UINodeList _getIndexedNodeList()
  {
    // Used by both addIndexedChild forms, so the first added child creates the list.
    UINodeList list = getIndexedNodeList();
    if (list == null)
    {
      list = new ArrayUINodeList();
      setIndexedNodeList(list);
    }

    return list;
  }
}
