package oracle.cabo.ui.data.tree;

import java.io.IOException;
import java.util.Vector;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * HGrid proxy that maintains stae on the client via a parameter.
 */
public class ClientStateHGridDataProxy
  extends BaseTreeDataProxy
  implements HGridDataProxy
{
  /**
   * With no state, the focus root is 0 and there is no focus path. The tree state is built from
   * the tree on the first call to getFocusRoot or getExpandable.
   */
  public ClientStateHGridDataProxy()
  {
    this(null, null, null);
  }

  /**
   * Focuses the node reached by the given child positions. The state is built later by
   * _createState, which follows this same path.
   */
  public ClientStateHGridDataProxy(
    int[] focusPath
    )
  {
    // The focus root's tree index is the sum of each child position plus one along the path. For
    // example, {0, 2} gives 1 + 3 = 4, and an empty path gives 0, the root. A null path throws
    // NullPointerException.
    int rootIndex = 0;
    for (int i = 0; i < focusPath.length; i++)
    {
      rootIndex += focusPath[i] + 1;
    }
    _focusRootIndex = rootIndex;
    _focusPath = focusPath;
  }

  /**
   * Creates a ClientStateHGridDataProxy given the encoded state and
   * the focused root node. The focused root is toggled if it is
   * not yet expanded.
   * @param encodedState The complete state for the hgrid.
   */
  public ClientStateHGridDataProxy(
    String         encodedState,
    String         root
    )
  {
    // The delegated constructor parses root. The toggle scheduled below is applied by
    // getExpandable when the focus root is rendered, so a newly focused root opens expanded.
    this(encodedState, root, null);

    if ((_state != null) && !_state.isExpanded(_focusRootIndex))
      _toggleIndex = _focusRootIndex;
  }

  /**
   * Creates a ClientStateHGridDataProxy given the encoded state,
   * the focused root node and the optional node to expand / coolapse.
   * @param encodedState The complete state for the hgrid.
   */
  public ClientStateHGridDataProxy(
    String         encodedState,
    String         root,
    String         node
    )
  {
    // Without encoded state, root and node are ignored.
    if (encodedState == null)
    {
      // No state given; it is created lazily from the tree.
      _focusRootIndex = 0;
    }
    else
    {
      _state = new TreeState(encodedState, this);

      try
      {
        // A null or non-numeric root fails with IllegalArgumentException, since parseInt throws
        // NumberFormatException for both.
        _focusRootIndex = Integer.parseInt(root);
      }
      catch (NumberFormatException e)
      {
        throw new IllegalArgumentException("Cannot parse root:" + root);
      }

      // Without a node no toggle is pending, and _toggleIndex stays -1.
      if (node != null)
      {
        try
        {
          _toggleIndex = Integer.parseInt(node);
        }
        catch (NumberFormatException e)
        {
          throw new IllegalArgumentException("Cannot parse node:" + node);
        }
      }
    }

    // _focusPath is final, so every path must assign it. Null tells _createState not to follow a
    // path.
    _focusPath = null;
  }

  /**
   * Creates a ClientStateHGridDataProxy given the encoded state,
   * the focused root node, the node whose view is scrolled and
   * the scroll direction.
   * @param encodedState The complete state for the hgrid.
   */
  public ClientStateHGridDataProxy(
    String         encodedState,
    String         root,
    String         node,
    boolean        previous
    )
  {
    this(encodedState, root, null);

    int index = 0;
    // A null node scrolls the view at tree index 0.
    if (node != null)
    {
      try
      {
        index = Integer.parseInt(node);
      }
      catch (NumberFormatException e)
      {
        throw new IllegalArgumentException("Cannot parse node: " + node);
      }
    }

    _state.scrollView(index, previous);
  }


  /**
   * Creates a ClientStateHGridDataProxy given the encoded state,
   * the focused root node and whether all nodes below the focused
   * root are expanded or collapsed.
   * @param encodedState The complete state for the hgrid.
   */
  public ClientStateHGridDataProxy(
    String         encodedState,
    String         root,
    boolean        expand
    )
  {
    this(encodedState, root, null);

    // These values are negative so they never match a node index. When getFocusRoot runs, -2
    // expands and -3 collapses everything below the focus root.
    _toggleIndex = expand ? -2 : -3;
  }

  public void setBreadCrumbsEnabled(boolean showCrumbs)
  {
    // If we have been focused, require that breadcrumbs remain visible.
    if (!showCrumbs && (_focusRootIndex != 0))
      throw new IllegalArgumentException(
        "HGrid has been focused, so cannot disable breadcrumbs");

    _showCrumbs = showCrumbs;
  }

  public void doPostRender(
    RenderingContext context,
    UINode node
    ) throws IOException
  {
    // _state must already exist here, so this relies on getFocusRoot or getExpandable having run
    // during rendering. The focus root and encoded state are written out so the client can send
    // them back.
    HGridProxyUtils.doPostRender(
      context, node,
      (String) __getSource(),
      _getProxyVar(context), Integer.toString(_focusRootIndex),
      _state.getEncodedState());
  }

  public String getFocusDestination(
    RenderingContext context,
    DataObject node,
    int            index
    )
  {
    // index is relative to the focus root. For example, focus root 4 and index 2 give tree index
    // 6.
    return _getFocusDestination(context, _focusRootIndex + index);
  }


  public String getEventDestination(
    RenderingContext   context,
    String             event,
    DataObject         vector,
    int                index)
  {
    String dest = null;
    // Events other than expand, previous and next get a null destination.
    if (event.equals("expand"))
    {
      dest = getExpandDestination(context, vector, index);
    }
    else
    {
      boolean toLeft = event.equals("previous");
      boolean toRight = !toLeft && event.equals("next");
      // previous passes 1 and next passes 0 as the scroll direction.
      if (toLeft || toRight)
      {
        index += _focusRootIndex;
        String formName = BaseLafUtils.getParentFormName(context);
        boolean inForm = formName != null;

        // Inside a form the index is form-encoded and passed as a quoted string. Otherwise it is
        // passed as a bare number.
        if (inForm)
        {
          URLEncoder urlEncoder = context.getURLEncoder();
          String key = urlEncoder.encodeParameter("node");
          FormEncoder encoder = context.getFormEncoder();
          String encoded =
            XhtmlLafUtils.getFormEncodedParameter(encoder, formName, key,
                                                  IntegerUtils.getString(index));
          dest = "javascript:" + _getProxyVar(context) + ".scrollView('" +
                 encoded + "'," + (toLeft ? "1" : "0") + ");";
        }
        else
        {
          dest = "javascript:" + _getProxyVar(context) + ".scrollView(" +
            index + (toLeft ? ",1" : ",0") +
            ");";
        }
      }
    }

    return dest;
  }

  public String getExpandDestination(
    RenderingContext context,
    DataObject node,
    int            index
    )
  {
    // This converts to the absolute tree index, the same one getExpandable compares with
    // _toggleIndex.
    index += _focusRootIndex;

    String dest;
    String formName = BaseLafUtils.getParentFormName(context);
    boolean inForm = formName != null;

    if (inForm)
    {
      URLEncoder urlEncoder = context.getURLEncoder();
      String key = urlEncoder.encodeParameter("node");
      FormEncoder encoder = context.getFormEncoder();
      String encoded =
        XhtmlLafUtils.getFormEncodedParameter(encoder, formName, key,
                                              IntegerUtils.getString(index));
      dest = "javascript:" + _getProxyVar(context) + ".expandNode('" +
        encoded + "');";
    }
    else
    {
      dest = "javascript:" + _getProxyVar(context) + ".expandNode(" +
        index + ");";
    }

    return dest;
  }

  public String getCollapseDestination(
    RenderingContext context,
    DataObject node,
    int            index
    )
  {
    // Collapse shares the expand destination, because the request toggles whatever state the node
    // has.
    return getExpandDestination(context, node, index);
  }

  public String getExpandable(
    RenderingContext context,
    DataObject node,
    int            index
    )
  {
    // The state is created on first use, either here or in getFocusRoot, whichever runs first.
    if (_state == null)
      _state = _createState(context, node);;

    Object value = node.selectValue(context, "expandable");

    // Nodes marked no or always bypass the state, so a pending toggle on them is never consumed.
    if ((value == null) || "no".equals(value))
      return "no";

    if ("always".equals(value))
      return "always";

    index += _focusRootIndex;

    // A pending toggle is applied once and then reset to -1, so rendering the node again does not
    // flip it back.
    if (_toggleIndex == index)
    {
      // Toggle the state of this node
      _state.toggleNode(context, node, _toggleIndex);
      _toggleIndex = -1;
    }

    return _state.isExpanded(index) ? "expanded" : "collapsed";
  }


//================== HGridDataProxy implementation =========================

  public DataObject getFocusRoot(RenderingContext context, DataObject root)
  {
    if (_state == null)
      _state = _createState(context, root);;

    // The state must exist before this call, because getTreeNode reads from it.
    DataObject focusRoot = getTreeNode(context, root, _focusRootIndex);

    // collapse all / expand all are set to be negtive to avoid collisions
    // -1 is taken to mean toggle the focus root
    if (_toggleIndex < -1)
    {
      if (_toggleIndex == -2)
        _state.expandAll(context, focusRoot, _focusRootIndex);
      else
        _state.collapseAll(context, focusRoot, _focusRootIndex);
    }

    return focusRoot;
  }


  public DataObject getTreeNode(
    RenderingContext  context,
    DataObject vector,
    int   index)
  {
    return _state.getNode(context, vector, 0, index);
  }


  public DataObjectList getBreadCrumbs(
    RenderingContext  context,
    DataObject       vector)
  {
    // Just to make sure that the TreeProxy is connected to the page
    _getProxyVar(context);

    if (_showCrumbs)
    {
      Vector v = new Vector(10);
      Crumb crumb;
      int treeIndex = 0;
      DataObject current = vector;
      TreeState.Index index = new TreeState.Index();

      // The 'root' is the top of the breadcrumbs
      crumb = new Crumb(context, current, treeIndex);
      v.add(crumb);

      // Each step moves one level down the lineage. It fills index with the next ancestor's tree
      // index and its position among current's children. The loop ends when the focus root is
      // reached, so a focus root of 0 yields only the root crumb.
      while (treeIndex < _focusRootIndex)
      {
        _state.getChildIndex(treeIndex, _focusRootIndex, index);

        // Move ahead to the current lineage
        treeIndex = index.treeIndex;

        current = getChildren(context, current)
          .getItem(index.childIndex);

        crumb = new Crumb(context, current, treeIndex);
        v.add(crumb);
      }

      return new ListDataObjectList(v);
    }

    return null;
  }


  public boolean isExpandAllEnabled(RenderingContext context, DataObject node)
  {
    Object value = node.selectValue(context, EXPAND_ALL_KEY);
    return !Boolean.FALSE.equals(value);
  }

  public String getExpandAllDestination(RenderingContext context,
                                        DataObject node)
  {
    return "javascript:" +
      _getProxyVar(context) + ".expandAll(true)";
  }

  public String getCollapseAllDestination(RenderingContext context,
                                          DataObject node)
  {
    return "javascript:" +
      _getProxyVar(context) + ".expandAll(false)";
  }

  public int getViewNumber(RenderingContext context, int index)
  {
    return _state.getViewNumber(index + _focusRootIndex);
  }

  /**
   * This sends the index under the root parameter, whereas expand and scroll send node.
   */
  private String _getFocusDestination(RenderingContext context, int index)
  {
    String dest;
    String formName = BaseLafUtils.getParentFormName(context);
    boolean inForm = formName != null;

    if (inForm)
    {
      URLEncoder urlEncoder = context.getURLEncoder();
      String key = urlEncoder.encodeParameter("root");
      FormEncoder encoder = context.getFormEncoder();
      String encoded =
        XhtmlLafUtils.getFormEncodedParameter(encoder, formName, key,
                                              IntegerUtils.getString(index));
      dest = "javascript:" + _getProxyVar(context) + ".focusNode('" +
        encoded + "');";
    }
    else
    {
      dest = "javascript:" + _getProxyVar(context) + ".focusNode(" +
        index + ");";
    }

    return dest;
  }

  // Attaches the proxy to the HGrid node on first use and returns the
  // name of the client-side proxy variable
  private String _getProxyVar(RenderingContext context)
  {
    // The first call binds the source to context.getAncestorNode(0) and caches the name. Later
    // calls reuse it whatever context is passed.
    if (_proxy == null)
    {
      UINode hgridNode = context.getAncestorNode(0);
      __setSource(context, hgridNode);
      _proxy = (__getSource() + "_hg");
    }

    return _proxy;
  }

  // Creates the tree state, following the focus path if one was given
  private TreeState  _createState(RenderingContext context, DataObject root)
  {
    TreeState state;
    if (_focusPath == null)
    {
      state = new TreeState(context, root, this);
    }
    else
    {
      state = new TreeState(context, root, this, _focusPath);
      // A state built from a focus path schedules the focus root to be toggled open if it is still
      // collapsed.
      if (!state.isExpanded(_focusRootIndex))
        _toggleIndex = _focusRootIndex;
    }

    return state;
  }

  /**
   * Breadcrumb entry that forwards every property to the wrapped node except destination, which
   * focuses the crumb's tree index.
   */
  private final class Crumb
    implements DataObject
  {
    public Crumb(
      RenderingContext context,
      DataObject  data,
      int             treeIndex)
    {
      _data = data;
      _dest = _getFocusDestination(context, treeIndex);
    }

    public Object selectValue(
      RenderingContext context,
      Object      propName)
    {
      // Names are compared by reference, so only the same String instance as this literal matches.
      // An equal but distinct string falls through to the wrapped node.
      if ("destination" == propName)
      {
        return _dest;
      }

      return _data.selectValue(context, propName);
    }

    private final DataObject _data;
    private final String _dest;
  }

  private String _proxy = null;
  private boolean _showCrumbs = true;
  private final int   _focusRootIndex;
  private final int[] _focusPath;

  private TreeState _state = null;
  /**
   * -1 means no toggle is pending. -2 and -3 request expand all and collapse all.
   */
  private int _toggleIndex = -1;

  /**
   * Key constant for determining whether  expand-all and collapse-all
   * behaviors are enabled. Any value other than Boolean.FALSE enables them.
   */
  static public final String EXPAND_ALL_KEY = "expandAll";
}
