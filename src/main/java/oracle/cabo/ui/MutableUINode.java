package oracle.cabo.ui;

/**
 * A UINode whose attributes and children can be changed.
 */
public interface MutableUINode extends UINode
{
  /**
   * Sets the value of an attribute; a null value removes it.
   */
  public void setAttributeValue(
    AttributeKey attrKey,
    Object       value);

  /**
   * Sets a named child; a null child removes it.
   */
  public void setNamedChild(
    String childName,
    UINode namedChild);

  /**
   * Adds an indexed child after the last one.
   */
  public void addIndexedChild(UINode child);

  /**
   * Inserts an indexed child at the index, moving the children from there on
   * one place up.
   */
  public void addIndexedChild(
    int    childIndex,
    UINode child);

  /**
   * Removes the indexed child at the index and returns it.
   */
  public UINode removeIndexedChild(int childIndex);

  /**
   * Replaces the indexed child at the index.
   */
  public void replaceIndexedChild(
    int    childIndex,
    UINode child);

  /**
   * Sets the value of the ID attribute.
   */
  public void setID(String id);

  /**
   * Sets the ID that identifies this node within its tree.
   */
  public void setNodeID(String nodeID);
}
