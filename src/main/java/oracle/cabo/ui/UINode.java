package oracle.cabo.ui;

import java.io.IOException;
import java.util.Enumeration;

/**
 * The interface implemented by all UINode instances.
 */
public interface UINode
{
  /**
   * Returns the ID of this UINode.
   */
  public String getNodeID();

  /**
   * Returns the namespace URI for this UINode instance.
   */
  public String getNamespaceURI();

  /**
   * Returns the local name of this UINode.
   */
  public String getLocalName();


  // ------------------------------------------------------------------------
  // Methods for generic children
  // ------------------------------------------------------------------------
  /**
   * Returns the number of indexed children of this UINode instance.
   */
  public int getIndexedChildCount(RenderingContext context);

  /**
   * Returns the indexed child at the specified index.
   */
  public UINode getIndexedChild(RenderingContext context, int index);

  /**
   * Returns the named child for the specific property name.
   */
  public UINode getNamedChild(RenderingContext context, String property);

  /**
   * Returns an Enumeration of the names of the named children of this UINode.
   */
  public Enumeration getChildNames(RenderingContext context);

  /**
   * Returns an Enumeration of the attribute names of this UINode.
   */
  public Enumeration getAttributeNames(RenderingContext context);

  /**
   * Returns an Object representing an attribute value.
   */
  public Object getAttributeValue(
     RenderingContext context,
     AttributeKey             key);

  /**
   * Returns the raw value of an attribute.
   */
  public Object getRawAttributeValue(
     RenderingContext context,
     AttributeKey             key);

  /**
   * Returns the role this node plays for the given rendering context. The overloads below that
   * take no RenderingContext (getID, getIndexedChildCount, getIndexedChild, getChildNames,
   * getNamedChild) answer without one, alongside the context-taking versions above.
   */
  public NodeRole getNodeRole(RenderingContext context);

  /**
   * Renders the component.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void render(RenderingContext context)
    throws IOException;

  /**
   * Renders a selected child.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void render(
    RenderingContext context,
    UINode            child)
    throws IOException;

  /**
   * Returns the ID of this UINode.
   */
  public String getID();

  /**
   * Returns the number of indexed children of this UINode instance.
   */
  public int getIndexedChildCount();

  /**
   * Returns the indexed child at the specified index.
   */
  public UINode getIndexedChild(int index);

  /**
   * Returns an Enumeration of the names of the named children of this UINode.
   */
  public Enumeration getChildNames();

  /**
   * Returns the named child for the specific property name.
   */
  public UINode getNamedChild(String property);

  /**
   * Returns an Object representing an attribute value.
   */
  public Object getAttributeValue(
    RenderingContext context,
    String             name);

}
