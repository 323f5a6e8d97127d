/*
 * Makes a leaf UINode whose only content is a text value that the subclass computes per rendering
 * in getTextObject. The attribute methods expose that value under TEXT_ATTR alone, and the child
 * methods report an empty tree. render writes the value through the output method's writeText.
 * getText, getAttributeValue and render each call getTextObject again, so a subclass sees the
 * current context every time and may give different text per rendering.
 */
package oracle.cabo.ui;

import java.io.IOException;

import java.util.Enumeration;

import oracle.bali.share.collection.SingleItemEnumeration;

/**
 * A childless UINode that renders as text; its only attribute is the text,
 * which subclasses supply.
 */
public abstract class AbstractTextNode extends AbstractUINode
{
  /**
   * Creates a text node with an ID, which may be null.
   */
  protected AbstractTextNode(String id)
  {
    // Answers both getNodeID and getID, and cannot change for the life of the node.
    _id = id;
  }

  /**
   * Returns the text to render, or null for none.
   */
  protected abstract Object getTextObject(RenderingContext context);

  /**
   * Returns the characters of the text, or null if there is no text.
   */
  public char[] getText(RenderingContext context)
  {
    Object text = getTextObject(context);
    // toString lets any object serve as text; for example, an Integer 42 gives the characters '4'
    // and '2'.
    return (text == null) ? null : text.toString().toCharArray();
  }

  /**
   * Returns the ID of this node.
   */
  public String getNodeID()
  {
    return _id;
  }

  /**
   * Returns the ID of this node.
   */
  public String getID()
  {
    return _id;
  }

  /**
   * Returns the UIX namespace.
   */
  public String getNamespaceURI()
  {
    return UIConstants.MARLIN_NAMESPACE;
  }

  /**
   * Returns "text".
   */
  public String getLocalName()
  {
    return _LOCAL_NAME;
  }

  /**
   * Returns 0: a text node has no children.
   */
  public int getIndexedChildCount(RenderingContext context)
  {
    return 0;
  }

  /**
   * Throws IndexOutOfBoundsException: a text node has no children.
   */
  public UINode getIndexedChild(
    RenderingContext context,
    int              childIndex)
  {
    // Throws for every index, including 0, to agree with a child count of 0.
    throw new IndexOutOfBoundsException("Index: " + childIndex);
  }

  /**
   * Returns null: a text node has no children.
   */
  public UINode getNamedChild(
    RenderingContext context,
    String           childName)
  {
    return null;
  }

  /**
   * Returns null: a text node has no children.
   */
  public Enumeration getChildNames(RenderingContext context)
  {
    // Returns null rather than an empty enumeration, as BaseUINode does when it has no named-child
    // map.
    return null;
  }

  /**
   * Returns the key of the text attribute.
   */
  public Enumeration getAttributeNames(RenderingContext context)
  {
    // The only name is TEXT_ATTR, the one key that getAttributeValue answers.
    return new SingleItemEnumeration(UIConstants.TEXT_ATTR);
  }

  /**
   * Returns the text for the text attribute, and null for any other.
   */
  public Object getAttributeValue(
    RenderingContext context,
    AttributeKey     attrKey)
  {
    // Compared by identity, which works because AttributeKey.getAttributeKey gives a single object
    // per name.
    return (attrKey == UIConstants.TEXT_ATTR) ? getTextObject(context) : null;
  }

  /**
   * Returns the text for the text attribute, and null for any other.
   */
  public Object getRawAttributeValue(
    RenderingContext context,
    AttributeKey     attrKey)
  {
    // Nothing is stored that could be a bound value, so the raw and evaluated values are the same.
    return getAttributeValue(context, attrKey);
  }

  /**
   * Returns the unknown role.
   */
  public NodeRole getNodeRole(RenderingContext context)
  {
    return UIConstants.UNKNOWN_ROLE;
  }

  /**
   * Writes the text attribute of the given node, escaped, to the output
   * method.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void render(
    RenderingContext context,
    UINode           node)
    throws IOException
  {
    // When another node is rendered through this one (node != this), that node's text attribute is
    // written instead; a null text writes nothing.
    Object text = (node == this)
                    ? getTextObject(context)
                    : node.getAttributeValue(context, UIConstants.TEXT_ATTR);
    if (text != null)
      context.getOutputMethod().writeText(text.toString());
  }

  private final String _id;

  private static final String _LOCAL_NAME = "text";
}
