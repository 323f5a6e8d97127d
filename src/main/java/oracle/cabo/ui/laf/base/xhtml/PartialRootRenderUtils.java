/*
 * Climbs to the outermost rendering context and reports "embedded" unless the outermost ancestor
 * node there is a partialRoot element in the Marlin namespace.
 */
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Helpers for the partialRoot element, which bounds the part of a page
 * that a partial page rendering pass updates.
 */
public class PartialRootRenderUtils
{
  /**
   * Returns true if the page rendered is embedded in a partialRoot element
   * that is not itself the root of the page: the outermost node rendered is
   * some other node.
   */
  public static boolean isEmbedded(RenderingContext context)
  {
    RenderingContext root = context;
    while (root.getParentContext() != null)
      root = root.getParentContext();

    int count = root.getAncestorNodeCount();
    // With no ancestor nodes, the page counts as not embedded.
    if (count == 0)
      return false;

    // The last index is taken as the outermost node of the render.
    UINode rootNode = root.getAncestorNode(count - 1);
    return !(UIConstants.MARLIN_NAMESPACE.equals(rootNode.getNamespaceURI()) &&
             "partialRoot".equals(rootNode.getLocalName()));
  }

  private PartialRootRenderUtils()
  {
  }
}
