/*
 * Models a document node of the UI namespace whose only extra content is a named child slot,
 * metaContainer, reachable from the bean itself or, through the static utilities, from any
 * MutableUINode.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;

public class DocumentBean extends BaseWebBean
{
  public DocumentBean()
  {
    super("http://xmlns.oracle.com/uix/ui",
          "document");
  }

  public final UINode getMetaContainer()
  {
    return getNamedChild(null, "metaContainer");
  }

  public final void setMetaContainer(
    UINode node
    )
  {
    // Replaces whatever child was held under the metaContainer name.
    setNamedChild("metaContainer", node);
  }

  // ---- DocumentBean Utilities

  public static UINode getMetaContainer(
    MutableUINode node
    )
  {
    return node.getNamedChild(null, "metaContainer");
  }

  public static void setMetaContainer(
    MutableUINode parent,
    UINode node
    )
  {
    parent.setNamedChild("metaContainer", node);
  }

  protected DocumentBean(boolean foo, String namespace)
  {
    super("http://xmlns.oracle.com/uix/ui", namespace);
  }

}
