/*
 * Adds HGrid defaults to the base tree proxy. The focus root is the node passed in, and there are
 * no breadcrumbs and no expand-all. Expand-all, collapse-all, focus and event destinations are all
 * null, and the view number is 0. Tree behaviour such as children and expansion comes from the
 * base class.
 */
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Convenience implementation of the HGridDataProxy interface.
 */
public class BaseHGridDataProxy
  extends BaseTreeDataProxy
  implements HGridDataProxy
{
  public BaseHGridDataProxy()
  {
    super();
  }

  /**
   * Returning the given node unchanged makes whatever node the caller passes the focus root.
   */
  public DataObject getFocusRoot(RenderingContext arc, DataObject data)
  {
    return data;
  }

  /**
   * Returns null rather than an empty list, so code calling this must handle null.
   */
  public DataObjectList getBreadCrumbs(RenderingContext arc, DataObject data)
  {
    return null;
  }

  public boolean isExpandAllEnabled(RenderingContext arc, DataObject data)
  {
    return false;
  }

  public String getExpandAllDestination(RenderingContext arc, DataObject data)
  {
    return null;
  }

  public String getCollapseAllDestination(RenderingContext arc, DataObject data)
  {
    return null;
  }

  public String getFocusDestination(RenderingContext arc, DataObject data, int depth)
  {
    return null;
  }

  /**
   * Null for every event name, node and depth, so this default gives no event destination.
   */
  public String getEventDestination(RenderingContext arc,
    String eventName, DataObject node, int nodeDepth)
  {
    return null;
  }

  /**
   * Returns the number the data proxy is willing to supply for each new view.
   * This implementation always returns 0.
   */
  public int getViewNumber(RenderingContext arc, int viewIndex)
  {
    return 0;
  }
}
