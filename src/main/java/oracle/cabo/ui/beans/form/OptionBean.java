/*
 * Holds the text, value, selected flag and long description of a single option as attributes in
 * the store inherited from MarlinBean. The convenience constructors start from the no-argument one
 * and then call the setters in order, so every option is built with the same fixed name before its
 * fields are filled. Text, value and long description can each be set as a literal string, as a
 * BoundValue, or as a DataBoundValue built from data. Each form writes the same key, so the last
 * call wins. Static accessors repeat all of this for any MutableUINode.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

public class OptionBean extends MarlinBean
{
  public OptionBean()
  {
    // The fixed "option" string goes to the protected constructor, which passes it to MarlinBean's
    // one-argument constructor, unlike the form beans here that call super(false, name).
    this(false, "option");
  }

  public OptionBean(String text)
  {
    this();
    setText(text);
  }

  public OptionBean(String text, String value)
  {
    this();
    setText(text);
    setValue(value);
  }

  public OptionBean(String text, String value, boolean selected)
  {
    this();
    setText(text);
    setValue(value);
    // Even a false selected is stored explicitly as a Boolean, so this constructor always leaves
    // SELECTED_ATTR set. OptionBean(text, value) leaves it unset, and isSelected then falls back
    // to false.
    setSelected(selected);
  }

  final public String getText()
  {
    return resolveString(getAttributeValue(UIConstants.TEXT_ATTR));
  }

  final public void setText(String value)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  final public void setTranslatableText(String bundleName, String bundleKey)
  {
    BundleBoundValue value = new BundleBoundValue(bundleName, bundleKey);
    setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  final public void setTextBinding(BoundValue value)
  {
    // The overload is chosen by static type. A reference declared as BoundValue lands here and is
    // stored as is, but the same object passed through a variable of type Object goes to
    // setTextBinding(Object) and is wrapped in a DataBoundValue.
    setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  final public void setTextBinding(Object data)
  {
    // Wraps data whole. The three-argument form below also passes a property name and property
    // value to DataBoundValue.
    setAttributeValue(UIConstants.TEXT_ATTR, new DataBoundValue(data));
  }

  final public void setTextBinding(String propertyName, String propertyValue,
                                   Object data)
  {
    setAttributeValue(UIConstants.TEXT_ATTR,
                      new DataBoundValue(propertyName, propertyValue, data));
  }

  final public boolean isSelected()
  {
    // False fallback: an option counts as unselected until SELECTED_ATTR is stored.
    return resolveBoolean(getAttributeValue(UIConstants.SELECTED_ATTR),
                          false);
  }

  final public void setSelected(boolean value)
  {
    setAttributeValue(UIConstants.SELECTED_ATTR,
                      BooleanUtils.getBoolean(value));
  }

  final public String getValue()
  {
    return resolveString(getAttributeValue(UIConstants.VALUE_ATTR));
  }

  final public void setValue(String value)
  {
    // Replaces any binding set through setValueBinding, since both write VALUE_ATTR. getValue
    // resolves whichever object was stored last.
    setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  final public void setValueBinding(BoundValue value)
  {
    setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  final public void setValueBinding(Object data)
  {
    setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue(data));
  }

  final public void setValueBinding(String propertyName, String propertyValue,
                                   Object data)
  {
    setAttributeValue(UIConstants.VALUE_ATTR,
                      new DataBoundValue(propertyName, propertyValue, data));
  }

  final public String getLongDesc()
  {
    return resolveString(getAttributeValue(UIConstants.LONG_DESC_ATTR));
  }

  final public void setLongDesc(String value)
  {
    // Shares LONG_DESC_ATTR with the three setLongDescBinding forms, so the last of them to run
    // decides what getLongDesc resolves.
    setAttributeValue(UIConstants.LONG_DESC_ATTR, value);
  }

  final public void setLongDescBinding(BoundValue value)
  {
    setAttributeValue(UIConstants.LONG_DESC_ATTR, value);
  }

  final public void setLongDescBinding(Object data)
  {
    setAttributeValue(UIConstants.LONG_DESC_ATTR, new DataBoundValue(data));
  }

  final public void setLongDescBinding(String propertyName, String propertyValue,
                                   Object data)
  {
    setAttributeValue(UIConstants.LONG_DESC_ATTR,
                      new DataBoundValue(propertyName, propertyValue, data));
  }

  // Static accessors
  static public String getText(MutableUINode node)
  {
    // Static reads call the node's two-argument getAttributeValue with null first. They keep the
    // same resolve step and fallbacks as the instance getters.
    return resolveString(node.getAttributeValue(null, UIConstants.TEXT_ATTR));
  }

  static public void setText(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  static public void setTranslatableText(MutableUINode node,
                                         String bundleName, String bundleKey)
  {
    BundleBoundValue value = new BundleBoundValue(bundleName, bundleKey);
    node.setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  static public void setTextBinding(MutableUINode node, BoundValue value)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  static public void setTextBinding(MutableUINode node, Object data)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, new DataBoundValue(data));
  }

  static public void setTextBinding(MutableUINode node,
                                    String propertyName, String propertyValue,
                                    Object data)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR,
                           new DataBoundValue(propertyName, propertyValue, data));
  }

  static public boolean isSelected(MutableUINode node)
  {
    // The false fallback matches isSelected, so both forms report an unset node as unselected.
    return resolveBoolean(node.getAttributeValue(null, UIConstants.SELECTED_ATTR),
                          false);
  }

  static public void setSelected(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.SELECTED_ATTR,
                           BooleanUtils.getBoolean(value));
  }

  static public String getValue(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.VALUE_ATTR));
  }

  static public void setValue(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  static public void setValueBinding(MutableUINode node, BoundValue value)
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  /**
   * Same overload rule as the instance setters: an argument typed as Object is always wrapped,
   * even when it is a BoundValue at run time.
   */
  static public void setValueBinding(MutableUINode node, Object data)
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue(data));
  }

  static public void setValueBinding(MutableUINode node,
                                    String propertyName, String propertyValue,
                                    Object data)
  {
    node.setAttributeValue
      (UIConstants.VALUE_ATTR,
       new DataBoundValue(propertyName, propertyValue, data));
  }

  static public String getLongDesc(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.LONG_DESC_ATTR));
  }

  static public void setLongDesc(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.LONG_DESC_ATTR, value);
  }

  static public void setLongDescBinding(MutableUINode node, BoundValue value)
  {
    node.setAttributeValue(UIConstants.LONG_DESC_ATTR, value);
  }

  static public void setLongDescBinding(MutableUINode node, Object data)
  {
    node.setAttributeValue(UIConstants.LONG_DESC_ATTR, new DataBoundValue(data));
  }

  static public void setLongDescBinding(MutableUINode node,
                                    String propertyName, String propertyValue,
                                    Object data)
  {
    node.setAttributeValue
      (UIConstants.LONG_DESC_ATTR,
       new DataBoundValue(propertyName, propertyValue, data));
  }

  protected OptionBean(boolean dummy, String name)
  {
    // Forwards only the name to MarlinBean; the boolean argument is not passed on.
    super(name);
  }
}
