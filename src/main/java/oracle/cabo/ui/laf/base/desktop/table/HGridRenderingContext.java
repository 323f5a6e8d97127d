package oracle.cabo.ui.laf.base.desktop.table;

import java.util.ArrayList;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.data.tree.BaseHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * RenderingContext that has access to the HGridProxy for realizing
 * navigation actions and adds support for tracking of the node stamps
 * that still need to render.
 *
 */
public final class HGridRenderingContext extends TableRenderingContext
{
  /**
   * Returns null when the enclosing table context is not an HGrid context.
   */
  public static HGridRenderingContext get(RenderingContext rc)
  {
    TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(rc);
    if(trc instanceof HGridRenderingContext)
      return (HGridRenderingContext)trc;
    return null;
  }
  
  public HGridRenderingContext(RenderingContext parent, UINode node)
  {
    super(parent, node);

    // Look for the node stamp:
    UINode stamp = node.getNamedChild(parent, "nodeStamp");
    if (stamp == null)
    {
      _nodeStamp = null;
      _nodeHeaderStamp = null;
    }
    else
    {
      // A stamp that satisfies the column role also acts as the header stamp; otherwise there is
      // no header stamp.
      if (XhtmlLafRenderer.structureSatisfiesRole(parent, stamp,
                                                  XhtmlLafConstants.TABLE_COLUMN_ROLE))
      {
        _nodeHeaderStamp = _nodeStamp = stamp;
      }
      else
      {
        _nodeHeaderStamp = null;
        _nodeStamp = stamp;
      }
    }
    
    // first find the block size
    Object blockSize =
      node.getAttributeValue(parent, UIConstants.CHILD_BLOCK_SIZE_ATTR);

    // Strings are parsed and Integers used directly; any other type leaves the size at 0. "abc"
    // throws IllegalArgumentException, and "-5" becomes 0.
    if (blockSize != null)
    {
      int   size = 0;
      if (blockSize instanceof String)
      {
        try
        {
          size = Integer.parseInt((String)blockSize);
        }
        catch (NumberFormatException nfe)
        {
          throw new IllegalArgumentException("Cannot parse childBlockSize: " + blockSize);
        }
      }
      else if (blockSize instanceof Integer )
      {
        size = ((Integer)blockSize).intValue();
      }

      if (size < 0)  size = 0; // treat negatives like 0
      _childBlockSize = size;
    }
  }
  
  /**
   * Create the hierarchical data structure for the table.
   * The focus root for this table will be found if it exists
   * and the list of crumbs will be determined based on what should
   * be displayed in the column for the breadcrumbs.
   */
  @Override
  protected DataObjectList getTableDataFromBean(
    RenderingContext rc,
    UINode node)
  {
    // use the proxy to get the breadcrumbs and the focusroot
    HGridDataProxy proxy = 
      (HGridDataProxy)node.getAttributeValue(this, UIConstants.PROXY_ATTR);
    // With no proxy attribute, a default proxy is used, so getProxy is non-null after this call.
    _proxy = (proxy == null)? new BaseHGridDataProxy(): proxy;

    // adjust adapter to hierarchical data:
    DataObject adapter = BeanAdapterUtils.getAdapter(this, 
                             node.getAttributeValue(this, UIConstants.TREE_DATA_ATTR));
    // Without tree data, root and crumbs stay null, which also hides the focus column.
    if (adapter == null)
    {
      _root = null;
      _crumbs = null;
    }
    else
    {
      DataObject focusRoot = _proxy.getFocusRoot(this, adapter);
      _initFocusPath(focusRoot);
  
      //have a single row
      _crumbs = _proxy.getBreadCrumbs(this, adapter);
      // The table sees exactly one row: the focus root.
      _root = new Singleton(focusRoot);
    }

    return _root;
  }

  /**
   * Method used to add invisible nodes (nodes that are not rendered,
   * but still needed for each level)
   */
  public void addHiddenDataObject(DataObject focusItem)
  {
    if(_invisibleNodes == null)
      _invisibleNodes = new ArrayList(10);

    _invisibleNodes.add(focusItem);
  }

  public DataObject getHiddenDataObject(int index)
  {
    // addHiddenDataObject must already have been called and index must be in range, or the lookup
    // throws.
    return (DataObject)_invisibleNodes.get(index);  
  }
  
  public HGridDataProxy getProxy()
  {
    return _proxy;
  }

  /**
   * return the node header stamp 
   */
  public UINode getTreeNodeHeaderStamp()
  {
    return _nodeHeaderStamp;
  }

  /**
   * return the node stamp 
   */
  public UINode getTreeNodeStamp()
  {
    return _nodeStamp;
  }
  
  /**
   * return the focus root.
   *
   * returns null if no root was found.
   */
  public DataObject getFocusRoot()
  {
    return _root != null ? _root.data : null;
  }

  public DataObjectList getHGridRoot()
  {
    return _root;
  }
  
  public DataObjectList getBreadCrumbs()
  {
    return _crumbs;
  }

  /**
   * return whether there is a need to render the column with the focus buttons.
   */
  // if no path is specified then we should not show it.
  public final boolean isFocusColumnVisible()
  {
    return _crumbs != null;
  }
  
  public int getDepth()
  {
    return _depth;
  }
  
  public void setDepth(int depth)
  {
    _depth = depth;
  }
  
  @Override
  public int getSpecialColumnCount()
  {
    // One extra special column is always added, plus a second for the focus column. If super
    // returns 1, the result is 3 with crumbs and 2 without.
    return super.getSpecialColumnCount() + (isFocusColumnVisible()?2:1);
  }

  public UINode getDetail()
  {
    return null;
  }
  
  /**
   * return whether child views are shown, i.e. the child block size is positive.
   */
  public final boolean hasChildViews()
  {
    // Zero and negative sizes both count as no child views, because negatives were clamped to 0 in
    // the constructor.
    return _childBlockSize > 0;
  }
   
  // retrieve the block size from the individual rows,
  // falling back to the page's block size for negative values
  public  final int getChildBlockSize(
    DataObject row,
    int        defaultSize)
  {
    // A row's own block size overrides defaultSize. Non-String, non-Integer values are ignored.
    int blockSize = defaultSize;

    // node attribute override default block size
    if (row != null)
    {
      Object size = row.selectValue(this, _BLOCK_SIZE);
  
      if (size != null)
      {
        if (size instanceof String)
        {
          try
          {
            blockSize = Integer.parseInt((String)size);
          }
          catch (NumberFormatException nfe)
          {
            throw new IllegalArgumentException("Cannot parse childBlockSize:" + size);
          }
        }
        else if (size instanceof Integer)
        {
          blockSize = ((Integer)size).intValue();
        }
      }
    }
    // A negative result falls back to the page value. A row value of -1 with defaultSize 10 and a
    // page size of 25 gives 25.
    if(blockSize < 0)
      blockSize = this._childBlockSize;

    return blockSize;
  }

  // just return the value set in the page
  public final int getChildViewSize()
  {
    return _childBlockSize;
  }
  
  public final Object getNodeKey()
  {
    return _NODE_KEY;
  }
  
  public final void pushFocusPath(Object o)
  {
    _focusPath.add(o);
  }
  
  public final void popFocusPath()
  {
    // The path must be non-empty; popping an empty path throws.
    _focusPath.removeElementAt(_focusPath.size() - 1);
  }
  
  public Object[] getFocusPath()
  {
    return _focusPath.toArray();
  }
  
  private void _initFocusPath(Object focusRoot)
  {
     if(_focusPath == null)
     {
       _focusPath = new Vector();
       pushFocusPath(focusRoot);
     }
  }
  
  Vector    _focusPath;
  
  private ArrayList               _invisibleNodes;  // hidden nodes for each sub level  
  private int                     _depth = 0;
  private HGridDataProxy          _proxy;
  private Singleton               _root;
  private DataObjectList             _crumbs;
  private int                     _childBlockSize = 0;

  private final UINode _nodeStamp;
  private final UINode _nodeHeaderStamp;

  /**
   * A unique object compared only by identity, so it cannot collide with any other key.
   */
  private static final Object _NODE_KEY = new Object();
  private static final String _BLOCK_SIZE = UIConstants.CHILD_BLOCK_SIZE_ATTR.getAttributeName();

  
  private static final class Singleton implements DataObjectList
  {
    public final DataObject data;
    
    public Singleton(DataObject data)
    {
      this.data = data;
    }
    
    public DataObject getItem(int index)
    {
      if(index == 0)
        return data;
      // Only index 0 exists; any other index throws, matching a length of 1.
      throw new IndexOutOfBoundsException("index:" + index + " size=1");
    }
    
    public int getLength()
    {
      return 1;
    }
    
  }
}
