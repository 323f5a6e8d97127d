package oracle.cabo.ui.beans.table;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataObjectList10Adapter;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * Bean for rendering one checkbox/selection option.
 */
public class MultipleSelectionBean extends MarlinBean
{
  /**
   * Bean name used by the shared selection attributes. Subclasses pass their own name through the
   * protected constructor instead.
   */
  public MultipleSelectionBean()
  {
    super("multipleSelection");
  }

  public MultipleSelectionBean(DataObjectList selection, String text)
  {
    // this() must run first so the bean name is fixed before any attribute is stored.
    this();
    setSelection(selection);
    setText(text);
  }
  
  /**
   * Creates the bean from a selection list of the older
   * oracle.cabo.share.data type, which is adapted.
   */
  public MultipleSelectionBean(oracle.cabo.share.data.DataObjectList selection, String text)
  {
    // The old-type list is wrapped by the adapting setSelection overload, so getSelection's cast
    // to the newer DataObjectList type still holds.
    this();
    setSelection(selection);
    setText(text);
  }

  public MultipleSelectionBean(String text)
  {
    this();
    setText(text);
  }
  
  /**
   * Returns the indices of the selected items in the list.
   */
  public static int[] getSelectedIndices(DataObjectList selection)
  {
    // Any item with a non-null "selected" value counts, whatever that value is. An empty list
    // gives an empty array.
    return SelectionUtils.getSelectedIndices(selection);
  }

  /**
   * Retrieves selection DataObjectList.
   */
  public final DataObjectList getSelection()
  {
    // The cast holds because every setter for SELECTION_ATTR stores a newer-type DataObjectList
    // and adapts old-type lists first.
    return (DataObjectList)getAttributeValue(SELECTION_ATTR);
  }

  /**
   * Sets selection DataObjectList.
   */
  public final void setSelection(DataObjectList selection)
  {
    setAttributeValue(SELECTION_ATTR, selection);
  }

  /**
   * Sets selection DataObjectList.
   */
  public final void setSelection(oracle.cabo.share.data.DataObjectList selection)
  {
    // Adapting here keeps a single list type under SELECTION_ATTR.
    setAttributeValue(SELECTION_ATTR, DataObjectList10Adapter.adapt(selection));
  }

  /**
   * Retrieves indicator of whether this is selected.
   */
  public final boolean isSelected()
  {
    // An unset attribute reads as not selected.
    return BaseWebBean.resolveBoolean(getAttributeValue(SELECTED_ATTR), false);
  }

  /**
   * Sets selection indicator.
   */
  public final void setSelected(boolean selected)
  {
    setAttributeValue(SELECTED_ATTR, BooleanUtils.getBoolean(selected));
  }

 /**
  * Sets selection binding.
  */
 public final void setSelectedBinding(BoundValue inBoolean)
  {
    // Shares SELECTED_ATTR with setSelected, so whichever call comes last replaces the other's
    // value.
    setAttributeValue(SELECTED_ATTR, inBoolean);
  }

  /**
   * Sets selection binding.
   */
  public final void setSelectedBinding(Object selectedExpression)
  {
    // The expression is resolved when the attribute is read, not when it is set.
    setAttributeValue(SELECTED_ATTR, new DataBoundValue(selectedExpression));
  }

  /**
   * Sets selection binding.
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
    // Returns whatever was stored last, either plain text or the bundle-bound value from
    // setTranslatableText.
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
    // The text is looked up from the bundle by name when read, so it follows the active locale.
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
  * Sets disabled binding.
  */
 public final void setDisabledBinding(BoundValue inBoolean)
  {
    setAttributeValue(DISABLED_ATTR, inBoolean);
  }

  /**
   * Sets disabled binding.
   */
  public final void setDisabledBinding(Object disabledExpression)
  {
    setAttributeValue(DISABLED_ATTR, new DataBoundValue(disabledExpression));
  }

  /**
   * Sets disabled binding.
   */
  public final void setDisabledBinding(String viewName, String id, Object disabledExpression)
  {
    setAttributeValue(DISABLED_ATTR, new DataBoundValue(viewName, id, disabledExpression));
  }


  /**
   * Convenience method to retrieve UINode-level value.
   */
  public static DataObjectList getSelection(MutableUINode bean)
  {
    // A null context is passed because no rendering context is available here.
    return (DataObjectList)bean.getAttributeValue(null, SELECTION_ATTR);
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSelection(MutableUINode bean, DataObjectList selection)
  {
    bean.setAttributeValue(SELECTION_ATTR, selection);
  }
  
  /**
   * Convenience method to set UINode-level value from a selection list
   * of the older oracle.cabo.share.data type, which is adapted.
   */
  public static void setSelection(MutableUINode bean, oracle.cabo.share.data.DataObjectList selection)
  {
    bean.setAttributeValue(SELECTION_ATTR, 
                           DataObjectList10Adapter.adapt(selection));
  }

  /**
   * Convenience method to retrieve UINode-level value.
   */
  public static boolean isSelected(MutableUINode bean)
  {
    // Same default as the instance getter: unset means not selected.
    return BaseWebBean.resolveBoolean(bean.getAttributeValue(null, SELECTED_ATTR), false);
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
  protected MultipleSelectionBean (
    boolean unuzed, 
    String name 
    )
  {
    // The boolean only keeps this signature apart from the public String constructor, which takes
    // label text rather than a bean name. Its value is ignored.
    super (name);
  }
}
