package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Tree data proxy extension that includes methods for the
 * horizontal navigation panel.
 */
public interface HGridDataProxy extends TreeDataProxy
{
  /**
   * Returns the current focus root for the navigator.
   */
  public DataObject getFocusRoot(RenderingContext context,
                               DataObject      treeRoot);

  /**
   * Returns the breadcrumbs to the current focus root for the
   * navigator. The breadcrumbs will include the <em>full</em>
   * lineage from the <code>treeRoot</code> to the current
   * <code>focusRoot</code>.
   */
  public DataObjectList getBreadCrumbs(RenderingContext context,
                             DataObject      treeRoot);

  /**
   * Returns whether the expand all and collapse all operations are
   * supported for the currently focused node.
   */
  public boolean isExpandAllEnabled(RenderingContext context,
                                    DataObject      focusRoot);

  /**
   * Destination for expaanding all the nodes.
   */
  public String getExpandAllDestination(RenderingContext context,
                                        DataObject      focusRoot);
  /**
   * Destination for collapsing all the nodes.
   */
  public String getCollapseAllDestination(RenderingContext context,
                                          DataObject      focusRoot);

  /**
   * Returns destination URL for the focus action on the node provided.
   */
  public String getFocusDestination(RenderingContext context,
                               DataObject     node,
                               int            index);

  /**
   * Returns destination URL for the given event on the node provided.
   */
  public String getEventDestination(RenderingContext context,
                               String       event,
                               DataObject     node,
                               int            index);

  /**
   * Get the view number at an index in the HGrid
   * @param context the rendering context
   * @param index the index of the node used to get viewNumber
   * @return the view number of the node at the index
   */
  public int getViewNumber(RenderingContext context, int index);
}
