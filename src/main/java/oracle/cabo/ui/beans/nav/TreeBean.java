package oracle.cabo.ui.beans.nav;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.share.data.DataObjectList;
import oracle.cabo.share.data.DataSet;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataObjectList10Adapter;
import oracle.cabo.ui.data.tree.TreeDataProxy;

/**
 * An aggregate of branch nodes, providing a navigation and selection interface 
 * to hierachial data.
 */
public class TreeBean extends MarlinBean
{
  /** 
   * Constructor for the TreeBean.
   */
  public TreeBean()
  {
    // Fixes the type to "tree".
    super("tree");
  }
  
  /** 
   * Constructor for the TreeBean with an Id.
   */
  public TreeBean(String id)
  {
    // Runs the no-argument constructor first, so the "tree" type is in place before the id is
    // stored.
    this();
    setID(id);
  }

  /**
    * Sets the <code>nodes</code> bean property to the specified
    * DataSet value.
    */
  public final void setNodes(DataSet inNodes)
  {
    // The cast picks the share-package DataObjectList overload, so the list is passed through the
    // adapter before storing. A DataSet that is not also such a list throws ClassCastException
    // here.
    setNodes((DataObjectList)inNodes);
  }

  /**
   * Our NodeStamp Child.
   */
  public final UINode getNodeStamp()
  {
    return getNamedChild(null, "nodeStamp");
  }

  /**
   * @see #getNodeStamp()
   */
  public final void setNodeStamp(UINode child)
  {
    setNamedChild("nodeStamp", child);
  }

  /**
   * Our nodes.
   * Indicates the hierarchial data rendered by this element.
   */
  public final oracle.cabo.ui.data.DataObjectList getNodes()
  {
    // Casts the stored value to the ui.data DataObjectList. Anything else stored under NODES_ATTR
    // throws ClassCastException here.
    return (oracle.cabo.ui.data.DataObjectList)
      getAttributeValue(NODES_ATTR);
  }

  /**
   * A ui.data DataObjectList is stored as given, without the adapter.
   */
  public final void setNodes(oracle.cabo.ui.data.DataObjectList c)
  {
    setAttributeValue(NODES_ATTR, c);
  }
  
  /**
   * The share-package list is passed through DataObjectList10Adapter.adapt before storing, unlike
   * the ui.data overload above.
   */
  public final void setNodes(DataObjectList inNodes)
  {
    setAttributeValue(NODES_ATTR, DataObjectList10Adapter.adapt(inNodes));
  }

  /**
   * Our Proxy.
   */
  public final TreeDataProxy getProxy()
  {
    // Casts to TreeDataProxy. Another type stored under PROXY_ATTR throws ClassCastException.
    return (TreeDataProxy) getAttributeValue(PROXY_ATTR);
  }

  /**
   * @see #getProxy()
   */
  public final void setProxy(TreeDataProxy p)
  {
    setAttributeValue(PROXY_ATTR, p);
  }

  /**
   * FormSubmitted Attribute
   */
  public final boolean isFormSubmitted()
  {
    // Defaults to false when unset. The static isFormSubmitted uses the same fallback.
    return BaseWebBean.resolveBoolean
      (getAttributeValue(FORM_SUBMITTED_ATTR), false);
  }

  /**
   * @see #isFormSubmitted()
   */
  public final void setFormSubmitted(boolean b)
  {
    setAttributeValue(FORM_SUBMITTED_ATTR, BooleanUtils.getBoolean(b));
  }

  /**
   * Our Unvalidated Attribute.
   */
  public final boolean isUnvalidated()
  {
    return BaseWebBean.resolveBoolean
      (getAttributeValue(UNVALIDATED_ATTR), false);
  }

  /**
   * @see #isUnvalidated()
   */
  public final void setUnvalidated(boolean b)
  {
    setAttributeValue(UNVALIDATED_ATTR, BooleanUtils.getBoolean(b));
  }

  /**
   * Our FormName.
   */
  public final String getFormName()
  {
    return BaseWebBean.resolveString(getAttributeValue(FORM_NAME_ATTR));
  }

  /**
   * @see #getFormName()
   */
  public final void setFormName(String f)
  {
    setAttributeValue(FORM_NAME_ATTR, f);
  }

  /**
   * Our PartialTargets.
   * The partial targets
   */
  public final String[] getPartialTargets()
  {
    // Casts to String[]. Any other type stored under PARTIAL_TARGETS_ATTR throws
    // ClassCastException.
    return (String[]) getAttributeValue(PARTIAL_TARGETS_ATTR);
  }

  /**
   * @see #getPartialTargets()
   */
  public final void setPartialTargets(String[] s)
  {
    setAttributeValue(PARTIAL_TARGETS_ATTR, s);
  }

  /**
   * Our PartialRenderMode.
   * Defaults to "none".
   */
  public final String getPartialRenderMode()
  {
    // Falls back to the literal "none" when no mode is stored. The static getter repeats this
    // literal, and the two must match.
    return BaseWebBean.resolveString
      (getAttributeValue(PARTIAL_RENDER_MODE_ATTR), "none");
  }

  /**
   * @see #getPartialRenderMode()
   */
  public final void setPartialRenderMode(String s)
  {
    setAttributeValue(PARTIAL_RENDER_MODE_ATTR, s);
  }

  /**
    * Returns the named child <code>NodeStamp</code> of the specified bean.
    */
  public static UINode getNodeStamp(MutableUINode bean)
  {
    return bean.getNamedChild(null, "nodeStamp");
  }

  /**
    * Sets the named child <code>NodeStamp</code> of the specified bean.
    */
  public static void setNodeStamp(MutableUINode bean, UINode nodeStamp)
  {
    bean.setNamedChild("nodeStamp", nodeStamp);
  }

  /**
    * Returns the <code>nodes</code> bean property for the specified bean.
    */
  public static oracle.cabo.ui.data.DataObjectList getNodes(MutableUINode bean)
  {
    // Static form of getNodes, with the same cast to the ui.data type.
    return (oracle.cabo.ui.data.DataObjectList)bean.getAttributeValue(null, NODES_ATTR);
  }

  /**
    * Sets the <code>nodes</code> bean property for the specified bean
    * to the specified DataObjectList value.
    */
  public static void setNodes(MutableUINode bean, 
                              oracle.cabo.ui.data.DataObjectList inNodes)
  {
    bean.setAttributeValue(NODES_ATTR, inNodes);
  }

  /**
    * Sets the <code>nodes</code> bean property for the specified bean
    * to the specified DataObjectList value.
    */
  public static void setNodes(MutableUINode bean, DataObjectList inNodes)
  {
    // Takes the same adapter path as the instance overload for share-package lists. The ui.data
    // overload above stores its argument directly.
    bean.setAttributeValue(NODES_ATTR, DataObjectList10Adapter.adapt(inNodes));
  }

  /**
    * Returns the <code>proxy</code> bean property for the specified bean.
    */
  public static TreeDataProxy getProxy(MutableUINode bean)
  {
    return (TreeDataProxy)bean.getAttributeValue(null, PROXY_ATTR);
  }

  /**
    * Sets the <code>proxy</code> bean property for the specified bean
    * to the specified TreeDataProxy value.
    */
  public static void setProxy(MutableUINode bean, TreeDataProxy inProxy)
  {
    bean.setAttributeValue(PROXY_ATTR, inProxy);
  }

  /**
    * Returns the <code>formSubmitted</code> bean property for the specified bean.
    * If not set, <code>formSubmitted</code> defaults to false
    */
  public static boolean isFormSubmitted(MutableUINode bean)
  {
    return BaseWebBean.resolveBoolean
      (bean.getAttributeValue(null, FORM_SUBMITTED_ATTR), false);
  }

  /**
    * Sets the <code>formSubmitted</code> bean property for the specified bean
    * to the specified boolean value.
    */
  public static void setFormSubmitted(MutableUINode bean, 
                                      boolean inFormSubmitted)
  {
    bean.setAttributeValue(FORM_SUBMITTED_ATTR, 
                           BooleanUtils.getBoolean(inFormSubmitted));
  }

  /**
    * Returns the <code>unvalidated</code> bean property for the specified bean.
    * If not set, <code>unvalidated</code> defaults to false
    */
  public static boolean isUnvalidated(MutableUINode bean)
  {
    return BaseWebBean.resolveBoolean
      (bean.getAttributeValue(null, UNVALIDATED_ATTR), false);
  }

  /**
    * Sets the <code>unvalidated</code> bean property for the specified bean
    * to the specified boolean value.
    */
  public static void setUnvalidated(MutableUINode bean, boolean inUnvalidated)
  {
    bean.setAttributeValue(UNVALIDATED_ATTR, 
                           BooleanUtils.getBoolean(inUnvalidated));
  }

  /**
    * Returns the <code>formName</code> bean property for the specified bean.
    */
  public static String getFormName(MutableUINode bean)
  {
    return BaseWebBean.resolveString
      (bean.getAttributeValue(null, FORM_NAME_ATTR));
  }

  /**
    * Sets the <code>formName</code> bean property for the specified bean
    * to the specified String value.
    */
  public static void setFormName(MutableUINode bean, String inFormName)
  {
    bean.setAttributeValue(FORM_NAME_ATTR, inFormName);
  }

  /**
    * Returns the <code>partialTargets</code> bean property for the specified bean.
    */
  public static String[] getPartialTargets(MutableUINode bean)
  {
    return (String[]) bean.getAttributeValue
      (null, PARTIAL_TARGETS_ATTR);
  }

  /**
    * Sets the <code>partialTargets</code> bean property for the specified bean
    * to the specified String array.
    */
  public static void setPartialTargets(MutableUINode bean, String[] targets)
  {
    bean.setAttributeValue(PARTIAL_TARGETS_ATTR, targets);
  }

  /**
    * Returns the <code>partialRenderMode</code> bean property for the specified bean
    * or "none" if the attribute value is not set.
    */
  public static String getPartialRenderMode(MutableUINode bean)
  {
    return BaseWebBean.resolveString
      (bean.getAttributeValue(null, PARTIAL_RENDER_MODE_ATTR), "none");
  }

  /**
    * Sets the <code>partialRenderMode</code> bean property for the 
    * specified bean to the specified String value.
    */
  public static void setPartialRenderMode(MutableUINode bean, 
                                          String inPartialRenderMode)
  {
    bean.setAttributeValue(PARTIAL_RENDER_MODE_ATTR, 
                           inPartialRenderMode);
  }

  /**
   * Calls MarlinBean with the caller's type and bypasses the public constructors. dummy is never
   * read; it only keeps this signature distinct.
   */
  protected TreeBean(boolean dummy, String type)
  {
    super(type);  // Make sure subclasses use the correct type!
  }
}
