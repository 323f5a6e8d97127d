/*
 * Reads tree structure and per-node state from each node's own data object under fixed keys.
 * Children come from "nodes", expansion from "expandable", "expandDestination" and
 * "collapseDestination", and selection from "selected". Selection is reported as disabled, and the
 * form name and post-render hooks do nothing. A package-private source name is also kept, taken
 * from the rendering node's name or id attribute.
 */
package oracle.cabo.ui.data.tree;

import java.io.IOException;
import java.util.NoSuchElementException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

/**
 * Convenience implementation of TreeDataProxy to deal
 * with the most common use case.
 */
public class BaseTreeDataProxy
  implements TreeDataProxy
{
  /**
   * Returned when a node has no children, so getChildren never returns null. Its length is 0, and
   * any getItem call throws.
   */
  private static final DataObjectList _EMPTY_DATA_OBJECT_LIST =
    new DataObjectList()
    {
      public int getLength()
      {
        return 0;
      }

      public DataObject getItem(int i)
      {
        throw new NoSuchElementException("This is an empty list");
      }
    };

  public BaseTreeDataProxy()
  {
    super();
  }

  public static TreeDataProxy sharedInstance()
  {
    return _sInstance;
  }
  public DataObjectList getChildren(RenderingContext arc, DataObject data)
  {
    // The raw "nodes" value is adapted into a list by BeanAdapterUtils, and a null result falls
    // back to the shared empty list.
    DataObjectList list = BeanAdapterUtils.getAdapterList(arc,
                                                          data.selectValue(arc, "nodes"));
    if (list == null)
    {
      list = _EMPTY_DATA_OBJECT_LIST;
    }

    return list;
  }

  public String getExpandable(RenderingContext arc, DataObject data, int nodeDepth)
  {
      // The stored value must be a String or null. Any other type makes the cast throw
      // ClassCastException, and the same holds for the two destination getters below.
      return (String) data.selectValue(arc, "expandable");
  }

  public String getExpandDestination(RenderingContext arc, DataObject data, int nodeDepth)
  {
    return (String) data.selectValue(arc, "expandDestination");
  }

  public String getCollapseDestination(RenderingContext arc, DataObject data, int nodeDepth)
  {
    return (String) data.selectValue(arc, "collapseDestination");
  }

  public boolean selectionEnabled(RenderingContext arc)
  {
    return false;
  }

  public boolean isSelected(RenderingContext arc, DataObject data, String selectionMode)
  {
    // Only Boolean.TRUE counts as selected. Null, Boolean.FALSE or the String "true" all give
    // false.
    return Boolean.TRUE.equals(data.selectValue(arc, "selected"));
  }

  public void setFormName(RenderingContext arc, String formName)
  {
  }

  public void doPostRender(RenderingContext arc, UINode node) throws IOException
  {
  }

  Object __getSource()
  {
    return _source;
  }

  /**
   * Uses NAME, falls back to ID, and if both are null logs a message and stores an empty string.
   * So after any call the source is non-null, and __getSource returns null only before the first
   * call.
   */
  void __setSource(RenderingContext arc, UINode source)
  {
    Object name = source.getAttributeValue(arc, UIConstants.NAME_ATTR);

    if (name == null)
    {
      name = source.getAttributeValue(arc, UIConstants.ID_ATTR);
    }

    if (name == null)
    {
      arc.getErrorLog().logMessage("BaseTreeDataProxy:" +
                                   source.getLocalName() +
                                   ":Required attr NAME missing");
      name = "";
    }

    _source = name;
  }

  private Object _source = null;
  private static final TreeDataProxy _sInstance = new BaseTreeDataProxy();
}
