/*
 * Writes a node's indexed children in index order, passing each child and its position to
 * writeIndexedChild; all other rendering comes from UIXRenderer, and sharedInstance hands out one
 * shared instance.
 */
package oracle.cabo.ui.debug;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

// Renderer that writes the indexed children of a node.
class HTMLUIXRenderer extends UIXRenderer
{
  public static Renderer sharedInstance()
  {
    return (_sInstance);
  }
  
  
  protected void writeIndexedChildren(RenderingContext context,
                                  UINode     node,
                                  String ns) throws IOException
  {
    int childCount = node.getIndexedChildCount(context);
    // A count of zero or less writes nothing.
    if (childCount > 0)
    {
      for(int j = 0; j < childCount; j++)
	    {
	      UINode curChild = node.getIndexedChild(context, j);
	      writeIndexedChild(context, node, curChild, j);
	    }
    }
  }
  
  private static final Renderer _sInstance = new HTMLUIXRenderer();
}
