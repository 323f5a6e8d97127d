package oracle.cabo.ui.composite;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.xml.parse.UINodeType;

/**
 * The interface representing a UIX Document Template: a named node,
 * identified by namespace and local name, that supplies the UINode
 * to render in its place.
 */
public interface Template
{
  public String getNamespaceURI();

  public String getLocalName();

  public UINodeType getUINodeType();

  /**
   * Returns the node rendered in place of the template element.
   */
  public UINode getUINode(RenderingContext arc);

  /**
   * Returns the role reported for the template element.
   */
  public NodeRole getNodeRole(RenderingContext arc);
}
