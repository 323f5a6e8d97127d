/*
 * Walks tree data depth-first and writes it as nested ul/li lists, stamping each node with the
 * same nodeStamp child while that node is the context's current data object. renderContent
 * resolves the roots and the TreeDataProxy, then _renderList recurses with one shared counter, so
 * each node gets a unique index in visit order. The proxy uses that index to decide expansion and
 * to build the expand and collapse links. doPostRender is called once, after the whole tree is
 * written.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.data.tree.BaseTreeDataProxy;
import oracle.cabo.ui.data.tree.TreeDataProxy;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a tree: nested "ul" lists of its nodes (the nodes attribute, and
 * below each node the children its proxy gives), each node its nodeStamp
 * child rendered with the node as the current data object.  An expandable
 * node starts with a link to collapse ("-") or expand ("+") it, and the
 * children of a collapsed node are left out.
 */
public class TreeRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "div".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "div";
  }

  /**
   * Renders the nodes of the tree.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    UINode stamp = getNamedChild(context, node, _NODE_STAMP_CHILD);
    Object nodes = node.getAttributeValue(context, NODES_ATTR);
    if ((stamp == null) || (nodes == null))
      return;

    // A proxy attribute of another type fails this cast with a ClassCastException; a missing proxy
    // falls back to the shared BaseTreeDataProxy.
    TreeDataProxy proxy = (TreeDataProxy)node.getAttributeValue(context,
                                                                PROXY_ATTR);
    if (proxy == null)
      proxy = BaseTreeDataProxy.sharedInstance();

    // The nodes attribute may be a list of roots or a single root. For a single root, the root
    // itself is not rendered; its children become the top level.
    DataObjectList roots = BeanAdapterUtils.getAdapterList(context, nodes);
    if (roots == null)
    {
      DataObject root = BeanAdapterUtils.getAdapter(context, nodes);
      if (root == null)
        return;

      roots = proxy.getChildren(context, root);
    }

    // A one-element array acts as a counter shared by every level of the recursion, since an int
    // parameter would be copied into each call.
    _renderList(context, node, stamp, proxy, roots, new int[1]);
    proxy.doPostRender(context, node);
  }

  // Renders the list of nodes and, below each, its children; index holds
  // the index of the next node in the order the nodes are rendered
  private void _renderList(
    RenderingContext context,
    UINode           node,
    UINode           stamp,
    TreeDataProxy    proxy,
    DataObjectList   list,
    int[]            index
    ) throws IOException
  {
    int length = list.getLength();
    if (length == 0)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("ul");
    for (int i = 0; i < length; i++)
    {
      DataObject data = list.getItem(i);
      out.startElement("li");

      // Indices count every visited node, not siblings. With roots A (children A1, A2) and B, the
      // order is A=0, A1=1, A2=2, B=3. Nodes under a collapsed parent are not visited and take no
      // index.
      int nodeIndex = index[0]++;
      String expandable = proxy.getExpandable(context, data, nodeIndex);
      // Any other expandable value, null included, gets no link, and its children are still
      // rendered if the proxy gives any.
      boolean collapsed = _COLLAPSED.equals(expandable);
      if (collapsed || _EXPANDED.equals(expandable))
      {
        String destination = collapsed
          ? proxy.getExpandDestination(context, data, nodeIndex)
          : proxy.getCollapseDestination(context, data, nodeIndex);
        out.startElement("a");
        renderEncodedURIAttribute(context, "href", destination);
        out.writeText(collapsed ? "+" : "-");
        out.endElement("a");
        out.writeText(" ");
      }

      // Restoring the previous data object in finally keeps a failure in the stamp from leaving
      // this node's data in place for later siblings or the caller.
      DataObject old = context.setCurrentDataObject(data);
      try
      {
        renderNamedChild(context, node, stamp, _NODE_STAMP_CHILD);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }

      // Children go inside the parent's li, which nests the lists. An empty child list writes no
      // ul, because _renderList returns early on length zero.
      if (!collapsed)
        _renderList(context, node, stamp, proxy,
                    proxy.getChildren(context, data), index);

      out.endElement("li");
    }

    out.endElement("ul");
  }

  private static final String _NODE_STAMP_CHILD = "nodeStamp";
  private static final String _EXPANDED = "expanded";
  private static final String _COLLAPSED = "collapsed";
}
