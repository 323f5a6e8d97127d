/*
 * Keeps a form element's OptionBean children and the attributes that say which option is chosen: a
 * selected index, a selected value, a Selection object and an onChange string. Options are stored
 * as indexed children. Every addOption overload ends in the inherited node-taking addIndexedChild,
 * and getOption and removeOption read or remove a child by position with a cast to OptionBean.
 * Each attribute can be given either as a literal or as a binding, and both forms write the same
 * UIConstants key. The static methods repeat the attribute accessors for any MutableUINode,
 * reading with null as the first argument to getAttributeValue.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.state.Selection;

public class OptionContainerBean extends FormElementBean
{
  /**
   * Forwards only the type string, through the one-argument constructor, so a subclass such as
   * RadioGroupBean reaches FormElementBean's type constructor from here.
   */
  protected OptionContainerBean(
    @SuppressWarnings("unused")
    final boolean protect,
    final String type)
  {
    this(type);
  }

  public OptionContainerBean(
    final String type)
  {
    super(type);
  }

  public OptionContainerBean(
    final String type,
    final String name)
  {
    super(type, name);
  }

  /**
   * Passes null as the first argument to getIndexedChild; because of the cast, a child at this
   * index that is not an OptionBean raises ClassCastException.
   */
  public final OptionBean getOption(
    final int index)
  {
    return (OptionBean)getIndexedChild(null, index);
  }

  /**
   * Returns the same bean it was given, so a caller can keep configuring it after adding it.
   */
  public final OptionBean addOption(
    final OptionBean bean)
  {
    this.addIndexedChild(bean);

    return bean;
  }

  /**
   * Treats the string as the name of a new option and delegates to addOption(String), which builds
   * the OptionBean and appends it.
   */
  public void addIndexedChild(
    final String propName)
  {
    this.addOption(propName);
  }

  public final OptionBean addOption(
    final String name)
  {
    // The addIndexedChild call below receives an OptionBean, not a String, so it binds to the
    // inherited node overload and does not loop back into addIndexedChild(String).
    final OptionBean bean = new OptionBean(name);

    this.addIndexedChild(bean);

    return bean;
  }

  /**
   * Works like the one-argument form, but builds the option from display text and a value.
   */
  public final OptionBean addOption(
    final String text,
    final String value)
  {
    final OptionBean bean = new OptionBean(text, value);

    this.addIndexedChild(bean);

    return bean;
  }

  /**
   * As in getOption, the removed child is cast to OptionBean, so a child of another type at that
   * index makes the cast fail.
   */
  public final OptionBean removeOption(
    final int index)
  {
    return (OptionBean)this.removeIndexedChild(index);
  }

  /**
   * Hands the raw attribute to resolveInteger with -1 as its default argument.
   */
  public final int getSelectedIndex()
  {
    final Object value = this.getAttributeValue(
      UIConstants.SELECTED_INDEX_ATTR);

    return BaseWebBean.resolveInteger(value, -1);
  }

  /**
   * Stores the int in the object form returned by IntegerUtils.getInteger, under the same key that
   * the binding setters write.
   */
  public final void setSelectedIndex(
    final int index)
  {
    this.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR,
                           IntegerUtils.getInteger(index));
  }

  /**
   * All three binding overloads write SELECTED_INDEX_ATTR; the Object and three-argument forms
   * first wrap their arguments in a new DataBoundValue.
   */
  public final void setSelectedIndexBinding(
    final BoundValue value)
  {
    this.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, value);
  }

  public final void setSelectedIndexBinding(
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.SELECTED_INDEX_ATTR,
        new DataBoundValue(data));
  }

  public final void setSelectedIndexBinding(
    final String source,
    final String key,
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.SELECTED_INDEX_ATTR,
        new DataBoundValue(source, key, data));
  }

  /**
   * Resolves the stored attribute to a string through resolveString; unlike getSelectedIndex, no
   * default is passed.
   */
  public final String getSelectedValue()
  {
    return BaseWebBean.resolveString(
      this.getAttributeValue(UIConstants.SELECTED_VALUE_ATTR));
  }

  public final void setSelectedValue(
    final String value)
  {
    this.setAttributeValue(UIConstants.SELECTED_VALUE_ATTR, value);
  }

  public final void setSelectedValueBinding(
    final BoundValue value)
  {
    this.setAttributeValue(UIConstants.SELECTED_VALUE_ATTR, value);
  }

  public final void setSelectedValueBinding(
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.SELECTED_VALUE_ATTR,
        new DataBoundValue(data));
  }

  public final void setSelectedValueBinding(
    final String source,
    final String key,
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.SELECTED_VALUE_ATTR,
        new DataBoundValue(source, key, data));
  }

  /**
   * Because of the cast, whatever getAttributeValue yields for this key must be a Selection or
   * null.
   */
  public final Selection getSelection()
  {
    return (Selection)this.getAttributeValue(UIConstants.SELECTION_ATTR);
  }

  public final void setSelection(
    final Selection value)
  {
    this.setAttributeValue(UIConstants.SELECTION_ATTR, value);
  }

  public final void setSelectionBinding(
    final BoundValue value)
  {
    this.setAttributeValue(UIConstants.SELECTION_ATTR, value);
  }

  public final void setSelectionBinding(
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.SELECTION_ATTR,
        new DataBoundValue(data));
  }

  public final void setSelectionBinding(
    final String source,
    final String key,
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.SELECTION_ATTR,
        new DataBoundValue(source, key, data));
  }

  public final String getOnChange()
  {
    return BaseWebBean.resolveString(
      this.getAttributeValue(UIConstants.ON_CHANGE_ATTR));
  }

  public final void setOnChange(
    final String value)
  {
    this.setAttributeValue(UIConstants.ON_CHANGE_ATTR, value);
  }

  /**
   * Uses the same -1 default as the instance getter, so both read paths fall back alike.
   */
  public static int getSelectedIndex(
    final MutableUINode node)
  {
    final Object value = node.getAttributeValue(
      null,
      UIConstants.SELECTED_INDEX_ATTR);

    return BaseWebBean.resolveInteger(value, -1);
  }

  /**
   * Mirrors setSelectedIndex, storing the IntegerUtils object form of the int on the given node.
   */
  public static void setSelectedIndex(
    final MutableUINode node,
    final int index)
  {
    node.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR,
                           IntegerUtils.getInteger(index));
  }

  public static void setSelectedIndexBinding(
    final MutableUINode node,
    final BoundValue value)
  {
    node.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, value);
  }

  public static void setSelectedIndexBinding(
    final MutableUINode node,
    final Object data)
  {
    node.setAttributeValue(
      UIConstants.SELECTED_INDEX_ATTR,
        new DataBoundValue(data));
  }

  public static void setSelectedIndexBinding(
    final MutableUINode node,
    final String source,
    final String key,
    final Object data)
  {
    node.setAttributeValue(
      UIConstants.SELECTED_INDEX_ATTR,
        new DataBoundValue(source, key, data));
  }

  /**
   * The remaining static methods mirror the instance accessors one for one on the given node, with
   * the same keys, wrappers and casts.
   */
  public static String getSelectedValue(
    final MutableUINode node)
  {
    return BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.SELECTED_VALUE_ATTR));
  }

  public static void setSelectedValue(
    final MutableUINode node,
    final String value)
  {
    node.setAttributeValue(UIConstants.SELECTED_VALUE_ATTR, value);
  }

  public static void setSelectedValueBinding(
    final MutableUINode node,
    final BoundValue value)
  {
    node.setAttributeValue(UIConstants.SELECTED_VALUE_ATTR, value);
  }

  public static void setSelectedValueBinding(
    final MutableUINode node,
    final Object data)
  {
    node.setAttributeValue(
      UIConstants.SELECTED_VALUE_ATTR,
        new DataBoundValue(data));
  }

  public static void setSelectedValueBinding(
    final MutableUINode node,
    final String source,
    final String key,
    final Object data)
  {
    node.setAttributeValue(
      UIConstants.SELECTED_VALUE_ATTR,
        new DataBoundValue(source, key, data));
  }

  public static Selection getSelection(
    final MutableUINode node)
  {
    // As with the instance getter, the stored value must be a Selection or null for this cast to
    // succeed.
    return (Selection)node.getAttributeValue(null,
                                             UIConstants.SELECTION_ATTR);
  }

  public static void setSelection(
    final MutableUINode node,
    final Selection value)
  {
    node.setAttributeValue(UIConstants.SELECTION_ATTR, value);
  }

  public static void setSelectionBinding(
    final MutableUINode node,
    final BoundValue value)
  {
    node.setAttributeValue(UIConstants.SELECTION_ATTR, value);
  }

  public static void setSelectionBinding(
    final MutableUINode node,
    final Object data)
  {
    node.setAttributeValue(
      UIConstants.SELECTION_ATTR,
        new DataBoundValue(data));
  }

  public static void setSelectionBinding(
    final MutableUINode node,
    final String source,
    final String key,
    final Object data)
  {
    node.setAttributeValue(
      UIConstants.SELECTION_ATTR,
        new DataBoundValue(source, key, data));
  }

  public static String getOnChange(
    final MutableUINode node)
  {
    return BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.ON_CHANGE_ATTR));
  }

  public static void setOnChange(
    final MutableUINode node,
    final String value)
  {
    node.setAttributeValue(UIConstants.ON_CHANGE_ATTR, value);
  }
}
