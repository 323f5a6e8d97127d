/*
 * Describes a single radio button form element by storing its attributes on the node: display
 * text, submitted value, a selected flag, a selected value, an onChange string, an access key and
 * a primary client action. Each getter reads its attribute and resolves it through a BaseWebBean
 * helper or a cast. Each setter writes its attribute under a UIConstants key, either as a literal
 * or wrapped in a DataBoundValue or BundleBoundValue. The convenience constructors first run the
 * no-argument constructor and then apply name, text and selected state through the ordinary
 * setters. The static methods repeat each accessor for any MutableUINode.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

public class RadioButtonBean extends FormElementBean
{
  /**
   * Creates a radio button bean to base the node on
   */
  public RadioButtonBean()
  {
    // Fixes the node's type string to radioButton; the protected constructor at the end lets a
    // subclass pass a different type.
    super(false, "radioButton");
  }

  public RadioButtonBean(
    final String name)
  {
    // Runs the default constructor first, so the type is set before setName stores the name.
    this();

    this.setName(name);
  }

  public RadioButtonBean(
    final String name,
    final String text)
  {
    // Follows the same sequence as the one-argument form, then adds the label text after the name.
    this();

    this.setName(name);

    this.setText(text);
  }

  public RadioButtonBean(
    final String name,
    final String text,
    boolean selected)
  {
    this();

    this.setName(name);

    this.setText(text);
    // Applies the selected flag last, through setSelected, so it is stored in the same Boolean
    // form that setSelected always uses.
    this.setSelected(selected);
  }

  /**
   * Gets the primary client action of this node.
   * 
   * @return the action
   */
  public final ClientAction getPrimaryClientAction()
  {
    // Because of the cast, the stored value must be a ClientAction or null; any other object
    // raises ClassCastException.
    return (ClientAction)this.getAttributeValue(
      UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
  }

  /**
   * Sets the primary client action of this node
   * 
   * @param action the action
   */
  public final void setPrimaryClientAction(
    final ClientAction action)
  {
    this.setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, action);
  }

  /**
   * Resolves the text attribute to a string, whichever of setText, setTranslatableText or the
   * setTextBinding overloads wrote it.
   */
  public final String getText()
  {
    return BaseWebBean.resolveString(
      this.getAttributeValue(UIConstants.TEXT_ATTR));
  }

  public final void setText(
    final String text)
  {
    this.setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  /**
   * Stores a BundleBoundValue built from the two strings under TEXT_ATTR, the same key a literal
   * text uses.
   */
  public final void setTranslatableText(
    final String name,
    final String value)
  {
    this.setAttributeValue(
    UIConstants.TEXT_ATTR,
      new BundleBoundValue(name, value));
  }

  /**
   * The binding overloads share TEXT_ATTR with setText; the Object and three-argument forms wrap
   * their arguments in a new DataBoundValue.
   */
  public final void setTextBinding(
    final BoundValue value)
  {
    this.setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  public final void setTextBinding(
    final Object data)
  {
    this.setAttributeValue(
    UIConstants.TEXT_ATTR,
      new DataBoundValue(data));
  }

  public final void setTextBinding(
    final String source,
    final String key,
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.TEXT_ATTR,
        new DataBoundValue(source, key, data));
  }

  /**
   * The value attribute is distinct from the selected value further down; each has its own key and
   * its own literal and binding setters.
   */
  public final String getValue()
  {
    return BaseWebBean.resolveString(
      this.getAttributeValue(UIConstants.VALUE_ATTR));
  }

  public final void setValue(
    final String value)
  {
    this.setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  public final void setValueBinding(
    final BoundValue value)
  {
    this.setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  public final void setValueBinding(
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.VALUE_ATTR,
        new DataBoundValue(data));
  }

  public final void setValueBinding(
    final String source,
    final String key,
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.VALUE_ATTR,
        new DataBoundValue(source, key, data));
  }

  /**
   * Gives resolveBoolean false as its default argument, which is the same default the static
   * isSelected uses.
   */
  public final boolean isSelected()
  {
    final Object value = this.getAttributeValue(
      UIConstants.SELECTED_ATTR);

    return BaseWebBean.resolveBoolean(value, false);
  }

  /**
   * Converts the boolean to its object form with BooleanUtils.getBoolean before storing it.
   */
  public final void setSelected(
    final boolean value)
  {
    this.setAttributeValue(UIConstants.SELECTED_ATTR,
                           BooleanUtils.getBoolean(value));
  }

  /**
   * These binding forms store under SELECTED_ATTR, the same key that setSelected writes.
   */
  public final void setSelectedBinding(
    final BoundValue value)
  {
    this.setAttributeValue(UIConstants.SELECTED_ATTR, value);
  }

  public final void setSelectedBinding(
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.SELECTED_ATTR,
        new DataBoundValue(data));
  }

  public final void setSelectedBinding(
    final String source,
    final String key,
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.SELECTED_ATTR,
        new DataBoundValue(source, key, data));
  }

  /**
   * Reads SELECTED_VALUE_ATTR, the same key OptionContainerBean uses for its selected value.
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
   * In this class onChange is held as a plain string and has no binding setter.
   */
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

  public final char getAccessKey()
  {
    // Casts to Character before calling resolveCharacter, so this key must hold a Character or
    // null; setAccessKey always stores a Character.
    final Character character = (Character)this.getAttributeValue(
      UIConstants.ACCESS_KEY_ATTR);

    return BaseWebBean.resolveCharacter(character);
  }

  /**
   * Wraps the char in a new Character, which is the type getAccessKey casts back to.
   */
  public final void setAccessKey(
    final char value)
  {
    this.setAttributeValue(UIConstants.ACCESS_KEY_ATTR,
                           new Character(value));
  }

  /**
   * From here on, each static method does the same as its instance twin but on the given node,
   * reading with null as the first argument to getAttributeValue.
   */
  public static ClientAction getPrimaryClientAction(
    final MutableUINode node)
  {
    return (ClientAction)node.getAttributeValue(null,
                                                UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
  }

  public static void setPrimaryClientAction(
    final MutableUINode node,
    final ClientAction action)
  {
    node.setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, action);
  }

  public static String getText(
    final MutableUINode node)
  {
    return BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.TEXT_ATTR));
  }

  public static void setText(
    final MutableUINode node,
    final String value)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  /**
   * As in the instance form, stores a BundleBoundValue built from the two strings under TEXT_ATTR.
   */
  public static void setTranslatableText(
    final MutableUINode node,
    final String name,
    final String value)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR,
      new BundleBoundValue(name, value));
  }

  public static void setTextBinding(
    final MutableUINode node,
    final BoundValue value)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  public static void setTextBinding(
    final MutableUINode node,
    final Object data)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR,
      new DataBoundValue(data));
  }

  public static void setTextBinding(
    final MutableUINode node,
    final String source,
    final String key,
    final Object data)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR,
                           new DataBoundValue(source, key, data));
  }

  public static String getValue(
    final MutableUINode node)
  {
    return BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.VALUE_ATTR));
  }

  public static void setValue(
    final MutableUINode node,
    final String value)
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  public static void setValueBinding(
    final MutableUINode node,
    final BoundValue value)
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  public static void setValueBinding(
    final MutableUINode node,
    final Object data)
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR,
      new DataBoundValue(data));
  }

  public static void setValueBinding(
    final MutableUINode node,
    final String source,
    final String key,
    final Object data)
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR,
                           new DataBoundValue(source, key, data));
  }

  /**
   * Uses the same false default as the instance isSelected.
   */
  public static boolean isSelected(
    final MutableUINode node)
  {
    final Object value = node.getAttributeValue(null,
                                                UIConstants.SELECTED_ATTR);

    return BaseWebBean.resolveBoolean(value, false);
  }

  /**
   * Stores the Boolean object from BooleanUtils, matching the instance setter.
   */
  public static void setSelected(
    final MutableUINode node,
    final boolean value)
  {
    node.setAttributeValue(UIConstants.SELECTED_ATTR,
                           BooleanUtils.getBoolean(value));
  }

  public static void setSelectedBinding(
    final MutableUINode node,
    final BoundValue value)
  {
    node.setAttributeValue(UIConstants.SELECTED_ATTR, value);
  }

  public static void setSelectedBinding(
    final MutableUINode node,
    final Object data)
  {
    node.setAttributeValue(UIConstants.SELECTED_ATTR,
      new DataBoundValue(data));
  }

  public static void setSelectedBinding(
    final MutableUINode node,
    final String source,
    final String key,
    final Object data)
  {
    node.setAttributeValue(UIConstants.SELECTED_ATTR,
                           new DataBoundValue(source, key, data));
  }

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
    node.setAttributeValue(UIConstants.SELECTED_VALUE_ATTR,
                           value);
  }

  public static void setSelectedValueBinding(
    final MutableUINode node,
    final Object data)
  {
    node.setAttributeValue(UIConstants.SELECTED_VALUE_ATTR,
      new DataBoundValue(data));
  }

  public static void setSelectedValueBinding(
    final MutableUINode node,
    final String source,
    final String key,
    final Object data)
  {
    node.setAttributeValue(UIConstants.SELECTED_VALUE_ATTR,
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

  public static char getAccessKey(
    final MutableUINode node)
  {
    // Uses the same cast as the instance getter, so a value under this key that is not a Character
    // raises ClassCastException.
    final Character character = (Character)node.getAttributeValue(null,
                                                                  UIConstants.ACCESS_KEY_ATTR);

    return BaseWebBean.resolveCharacter(character);
  }

  public static void setAccessKey(
    final MutableUINode node,
    final char value)
  {
    // Stores a new Character so that both the static and the instance getter can cast it back.
    node.setAttributeValue(UIConstants.ACCESS_KEY_ATTR,
                           new Character(value));
  }

  /**
   * Creates a radio button bean to base the node on
   */
  protected RadioButtonBean(
    @SuppressWarnings("unused")
    final boolean protect,
    final String type)
  {
    // Passes the caller's type string upward, so a subclass can reuse all of these accessors under
    // its own node type.
    super(false, type);
  }

}
