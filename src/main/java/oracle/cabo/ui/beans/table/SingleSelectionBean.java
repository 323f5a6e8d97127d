package oracle.cabo.ui.beans.table;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * Bean for rendering one radio button.
 */
public class SingleSelectionBean extends MarlinBean
{
  public SingleSelectionBean()
  {
    // This bean name is replaced by a subclass's through the protected constructor.
    super("singleSelection");
  }

  public SingleSelectionBean(int selectedIndex, String text)
  {
    // this() runs first so the bean name is fixed before attributes are stored.
    this();
    // Only sets SELECTED_INDEX_ATTR. SELECTED_ATTR is a separate attribute and stays unset.
    setSelectedIndex(selectedIndex);    
    setText(text);
  }

  /**
   * Get the selected index stored in a DataObject.
   * @param selection  the data object holding the selection
   * @return the selected index, or -1 if none selected.
   */
  public static int getSelectedIndex(DataObject selection)
  {
    // Returns -1 when the data object stores no "selected" value.
    return SelectionUtils.getSelectedIndex(selection);
  }

  /**
   * Retrieves the client action used to select the radio button.
   */
  public final ClientAction getPrimaryClientAction()
  {
    // The cast requires that only ClientAction values are stored under this attribute.
    return (ClientAction)getAttributeValue(PRIMARY_CLIENT_ACTION_ATTR);
  }

  /**
   * Sets the client action used to select the radio button.
   */
  public final void setPrimaryClientAction(ClientAction action)
  {
    setAttributeValue(PRIMARY_CLIENT_ACTION_ATTR, action);    
  }

  /**
   * Retrieves the selected index.
   */
  public final int getSelectedIndex()
  {
    // No default is passed, so an unset value resolves to whatever the one-argument resolveInteger
    // gives.
    return BaseWebBean.resolveInteger(getAttributeValue(SELECTED_INDEX_ATTR));
  }

  /**
   * Sets the selected index.
   */
  public final void setSelectedIndex(int selectedIndex)
  {
    // The int is boxed so it can be stored as an attribute value.
    setAttributeValue(SELECTED_INDEX_ATTR, IntegerUtils.getInteger(selectedIndex));
  }

 /**
  * Sets the selected index binding.
  */
 public final void setSelectedIndexBinding(BoundValue inInteger)
  {
    // Shares SELECTED_INDEX_ATTR with setSelectedIndex, so the last call wins.
    setAttributeValue(SELECTED_INDEX_ATTR, inInteger);
  }

  /**
   * Sets the selected index binding.
   */
  public final void setSelectedIndexBinding(Object selectedIndexExpression)
  {
    // The expression is resolved when the attribute is read.
    setAttributeValue(SELECTED_INDEX_ATTR, new DataBoundValue(selectedIndexExpression));
  }

  /**
   * Sets the selected index binding.
   */
  public final void setSelectedIndexBinding(String viewName, String id, Object selectedIndexExpression)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, new DataBoundValue(viewName, id, selectedIndexExpression));
  }

  /**
   * Returns the selected state.
   */
  public final boolean isSelected()
  {
    // Unlike isDisabled, no explicit default is passed, so an unset value follows the one-argument
    // resolveBoolean.
    return BaseWebBean.resolveBoolean(getAttributeValue(SELECTED_ATTR));
  }

  /**
   * Sets the selected state.
   */
  public final void setSelected(boolean selected)
  {
    setAttributeValue(SELECTED_ATTR, BooleanUtils.getBoolean(selected));    
  }

 /**
  * Sets the selected binding.
  */
 public final void setSelectedBinding(BoundValue inBoolean)
  {
    // Shares SELECTED_ATTR with setSelected, so the last call wins.
    setAttributeValue(SELECTED_ATTR, inBoolean);
  }

  /**
   * Sets the selected binding.
   */
  public final void setSelectedBinding(Object selectedExpression)
  {
    setAttributeValue(SELECTED_ATTR, new DataBoundValue(selectedExpression));
  }

  /**
   * Sets the selected binding.
   */
  public final void setSelectedBinding(String viewName, String id, Object selectedExpression)
  {
    setAttributeValue(SELECTED_ATTR, new DataBoundValue(viewName, id, selectedExpression));
  }

  /**
   * Retrieves label text.
   */
  public final String getText()
  {
    // Returns either plain text or the bundle-bound text, whichever was stored last.
    return BaseWebBean.resolveString(getAttributeValue(TEXT_ATTR));
  }

  /**
   * Sets label text.
   */
  public final void setText(String text)
  {
    setAttributeValue(TEXT_ATTR, text);    
  }

  /**
   * Sets translatable label text.
   */
  public final void setTranslatableText(String bundle, String name)
  {
    // The text is looked up by bundle and key name when read.
    setAttributeValue(TEXT_ATTR, new BundleBoundValue(bundle, name));
  }

  /**
   * Retrieves disabled indicator.
   */
  public final boolean isDisabled()
  {
    // An unset attribute reads as enabled.
    return BaseWebBean.resolveBoolean(getAttributeValue(DISABLED_ATTR), false);
  }

  /**
   * Sets disabled indicator.
   */
  public final void setDisabled(boolean disabled)
  {
    setAttributeValue(DISABLED_ATTR, BooleanUtils.getBoolean(disabled));    
  }

 /**
  * Sets disabled indicator binding.
  */
 public final void setDisabledBinding(BoundValue inBoolean)
  {
    // Shares DISABLED_ATTR with setDisabled, so the last call wins.
    setAttributeValue(DISABLED_ATTR, inBoolean);
  }

  /**
   * Sets disabled indicator binding.
   */
  public final void setDisabledBinding(Object disabledExpression)
  {
    setAttributeValue(DISABLED_ATTR, new DataBoundValue(disabledExpression));
  }

  /**
   * Sets disabled indicator binding.
   */
  public final void setDisabledBinding(String viewName, String id, Object disabledExpression)
  {
    setAttributeValue(DISABLED_ATTR, new DataBoundValue(viewName, id, disabledExpression));
  }


  /**
   * Convenience method to retrieve UINode-level value.
   */
  public static ClientAction getPrimaryClientAction(MutableUINode bean)
  {
    // A null context is passed because no rendering context is available here. The cast requires a
    // ClientAction value.
    return (ClientAction)bean.getAttributeValue(null, PRIMARY_CLIENT_ACTION_ATTR);
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setPrimaryClientAction(MutableUINode bean, ClientAction action)
  {
    bean.setAttributeValue(PRIMARY_CLIENT_ACTION_ATTR, action);
  }

  /**
   * Convenience method to retrieve UINode-level value.
   */
  public static int getSelectedIndex(MutableUINode bean)
  {
    // Same resolution as the instance getter, with a null context.
    return BaseWebBean.resolveInteger(bean.getAttributeValue(null, SELECTED_INDEX_ATTR));
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSelectedIndex(MutableUINode bean, int selectedIndex)
  {
    bean.setAttributeValue(SELECTED_INDEX_ATTR, IntegerUtils.getInteger(selectedIndex));    
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSelectedIndexBinding(MutableUINode bean, BoundValue inInteger)
  {
    bean.setAttributeValue(SELECTED_INDEX_ATTR, inInteger);
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSelectedIndexBinding(MutableUINode bean, Object selectedIndexExpression)
  {
    bean.setAttributeValue(SELECTED_INDEX_ATTR, new DataBoundValue(selectedIndexExpression));
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSelectedIndexBinding(MutableUINode bean, String viewName, String id, Object selectedIndexExpression)
  {
    bean.setAttributeValue(SELECTED_INDEX_ATTR, new DataBoundValue(viewName, id, selectedIndexExpression));
  }

  /**
   * Convenience method to retrieve UINode-level value.
   */
  public static boolean isSelected(MutableUINode bean)
  {
    // Same resolution as the instance getter, with no explicit default.
    return BaseWebBean.resolveBoolean(bean.getAttributeValue(null, SELECTED_ATTR));
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSelected(MutableUINode bean, boolean selected)
  {
    bean.setAttributeValue(SELECTED_ATTR, BooleanUtils.getBoolean(selected));    
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSelectedBinding(MutableUINode bean, BoundValue inBoolean)
  {
    bean.setAttributeValue(SELECTED_ATTR, inBoolean);
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSelectedBinding(MutableUINode bean, Object selectedExpression)
  {
    bean.setAttributeValue(SELECTED_ATTR, new DataBoundValue(selectedExpression));
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSelectedBinding(MutableUINode bean, String viewName, String id, Object selectedExpression)
  {
    bean.setAttributeValue(SELECTED_ATTR, new DataBoundValue(viewName, id, selectedExpression));
  }

  /**
   * Convenience method to retrieve UINode-level value.
   */
  public static String getText(MutableUINode bean)
  {
    return BaseWebBean.resolveString(bean.getAttributeValue(null, TEXT_ATTR));
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setText(MutableUINode bean, String text)
  {
    bean.setAttributeValue(TEXT_ATTR, text);    
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setTranslatableText(MutableUINode bean,
                                         String bundle, String name)
  {
    bean.setAttributeValue(TEXT_ATTR, new BundleBoundValue(bundle, name));
  }

  /**
   * Convenience method to retrieve UINode-level value.
   */
  public static boolean isDisabled(MutableUINode bean)
  {
    // Unset means enabled, matching the instance getter.
    return BaseWebBean.resolveBoolean(bean.getAttributeValue(null, DISABLED_ATTR), false);
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setDisabled(MutableUINode bean, boolean disabled)
  {
    bean.setAttributeValue(DISABLED_ATTR, BooleanUtils.getBoolean(disabled));    
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setDisabledBinding(MutableUINode bean, BoundValue inBoolean)
  {
    bean.setAttributeValue(DISABLED_ATTR, inBoolean);
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setDisabledBinding(MutableUINode bean, Object disabledExpression)
  {
    bean.setAttributeValue(DISABLED_ATTR, new DataBoundValue(disabledExpression));
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setDisabledBinding(MutableUINode bean, String viewName, String id, Object disabledExpression)
  {
    bean.setAttributeValue(DISABLED_ATTR, new DataBoundValue(viewName, id, disabledExpression));
  }

  /**
   * Constructor for subclasses that supply their own bean name.
   */
  protected SingleSelectionBean (
    boolean unuzed, 
    String name 
    )
  {
    // The boolean only gives this constructor its own signature. Its value is ignored.
    super (name);
  }
}
