/*
 * Supplies a one-node list whose node is found at render time by following a Path, starting from
 * the ancestor at index getAncestorNodeCount() - 1 of the rendering context.
 */
package oracle.cabo.ui.composite;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.UINodeUINodeList;
import oracle.cabo.ui.path.Path;

public class PathUINodeList extends UINodeUINodeList
{
  public PathUINodeList(
    Path    path)
  {
    if (path == null)
      throw new IllegalArgumentException();

    _path = path;
  }


  @Override
  protected UINode getUINode(
    RenderingContext rContext)
  {
    // With a null context there is no ancestor to start from, so the list yields a null node.
    if (rContext != null)
    {
      return _path.followPath(rContext,
                              rContext.getAncestorNode(rContext.getAncestorNodeCount() - 1));
    }


    return null;
  }

  private Path _path;
}
