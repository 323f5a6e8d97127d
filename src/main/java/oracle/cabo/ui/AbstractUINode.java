/*
 * Supplies the UINode convenience forms, so subclasses only implement the forms that take a
 * context and an attribute key. render(context) passes this node as the node to render. The child
 * accessors without a context pass a null context, so the full methods must accept null. Lookup by
 * attribute name first turns the name into its shared AttributeKey.
 */
package oracle.cabo.ui;

import java.io.IOException;

import java.util.Enumeration;

/**
 * A UINode whose calls made outside any rendering, or by attribute name,
 * are answered by those taking a context and an attribute key.
 */
public abstract class AbstractUINode implements UINode
{
  /**
   * Renders this node.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void render(RenderingContext context)
    throws IOException
  {
    render(context, this);
  }

  /**
   * Returns the number of indexed children, outside any rendering.
   */
  public int getIndexedChildCount()
  {
    return getIndexedChildCount(null);
  }

  /**
   * Returns the indexed child at the index, outside any rendering.
   */
  public UINode getIndexedChild(int childIndex)
  {
    return getIndexedChild(null, childIndex);
  }

  /**
   * Returns the names of the named children, outside any rendering.
   */
  public Enumeration getChildNames()
  {
    return getChildNames(null);
  }

  /**
   * Returns the named child, outside any rendering.
   */
  public UINode getNamedChild(String childName)
  {
    return getNamedChild(null, childName);
  }

  /**
   * Returns the value of the attribute of the given name.
   */
  public Object getAttributeValue(
    RenderingContext context,
    String           attrName)
  {
    // getAttributeKey throws NullPointerException for a null name, and creates and keeps a key for
    // any name not seen before.
    return getAttributeValue(context, AttributeKey.getAttributeKey(attrName));
  }
}
