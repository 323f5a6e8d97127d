/*
 * Static helpers for building nodes, and for finding the root node during rendering by walking
 * contexts and their stacks of children.
 */
package oracle.cabo.ui;

import oracle.bali.share.nls.StringUtils;

/**
 * Helpers for building and finding UINodes.
 */
public class NodeUtils
{
  /**
   * Adds the nodes as indexed children of the parent, skipping null nodes.
   */
  public static void addIndexedChildren(
    MutableUINode parent,
    UINode[]      nodes)
  {
    if (nodes == null)
      return;

    for (int i = 0; i < nodes.length; i++)
    {
      if (nodes[i] != null)
        parent.addIndexedChild(nodes[i]);
    }
  }

  /**
   * Sets a text attribute from a label whose access key is marked by a
   * preceding '&amp;': the attribute gets the label without the mark, and the
   * access key attribute the marked character, if any.
   */
  public static void setTextAndAccessKey(
    MutableUINode node,
    String        textWithAccessKey,
    AttributeKey  textKey)
  {
    // The index is that of the marking '&', and the key is the character after it; for example,
    // "&Save" gives index 0, so the key is charAt(1), 'S'.
    int index = StringUtils.getMnemonicIndex(textWithAccessKey);
    node.setAttributeValue(textKey,
                           StringUtils.stripMnemonic(textWithAccessKey));

    // A negative index sets no access key, so any existing access key attribute stays unchanged.
    if (index >= 0)
    {
      node.setAttributeValue(UIConstants.ACCESS_KEY_ATTR,
                             new Character(textWithAccessKey.charAt(index + 1)));
    }
  }

  /**
   * Returns the root of the whole tree being rendered: the outermost node of
   * the outermost context.
   */
  public static UINode getRootUINode(RenderingContext context)
  {
    RenderingContext outermost = context;
    RenderingContext parent = context.getParentContext();
    // Follows parent contexts up to the one with no parent, whose stack holds the tree's outermost
    // node.
    while (parent != null)
    {
      outermost = parent;
      parent = parent.getParentContext();
    }

    return getStackRootUINode(outermost);
  }

  /**
   * Returns the outermost node on the stack of children of the context, or
   * null if the stack is empty.
   */
  public static UINode getStackRootUINode(RenderingContext context)
  {
    int count = context.getAncestorNodeCount();
    if (count == 0)
      return null;

    // The outermost ancestor is at the highest index; for example, with three nodes on the stack,
    // index 2 is the root.
    return context.getAncestorNode(count - 1);
  }

  private NodeUtils()
  {
  }
}
