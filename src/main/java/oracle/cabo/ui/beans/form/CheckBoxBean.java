/*
 * Exposes the attributes of a checkBox form element as typed properties: label text, checked
 * state, value, selected value, access key and primary client action. Text, checked, value and
 * selected value each accept a literal, a BoundValue, or a DataBoundValue built from an object or
 * from a data source id, attribute and value. All setters for one attribute write the same key, so
 * the last call wins. Getters resolve the stored object to a String, boolean or char, and static
 * overloads apply the same reads and writes to any MutableUINode.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * MutableUINode for CheckBox tag.
 *
 */
public class CheckBoxBean extends FormElementBean {
  public CheckBoxBean() {
    super(false, "checkBox");
  }

  public CheckBoxBean(String name) {
    // Each convenience constructor runs this() first, so the node is named checkBox before the
    // name, text and checked state are stored.
    this();
    setName(name);
  }

  public CheckBoxBean(String name, String text) {
    this();
    setName(name);
    setText(text);
  }

  public CheckBoxBean(String name, String text, boolean checked) {
    this();
    setName(name);
    setText(text);
    setChecked(checked);
  }

  public final ClientAction getPrimaryClientAction() {
    return (ClientAction)getAttributeValue(PRIMARY_CLIENT_ACTION_ATTR);
  }

  public final void setPrimaryClientAction(ClientAction value) {
    setAttributeValue(PRIMARY_CLIENT_ACTION_ATTR, value);
  }

  public final String getText() {
    // Reads through resolveString rather than a cast, because TEXT_ATTR may hold a
    // BundleBoundValue or DataBoundValue stored by the binding setters instead of a String.
    return resolveString(getAttributeValue(TEXT_ATTR));
  }

  public final void setText(String value) {
    setAttributeValue(TEXT_ATTR, value);
  }

  public final void setTranslatableText(String bundleClassName, String bundleKey) {
    // Stores the bundle class name and key inside a BundleBoundValue, replacing any literal text
    // or binding already set.
    setAttributeValue(TEXT_ATTR, new BundleBoundValue(bundleClassName, bundleKey));
  }

  public final void setTextBinding(BoundValue value) {
    // Stores the BoundValue as given. A BoundValue held in a variable typed Object selects the
    // next overload instead, and is wrapped in a DataBoundValue.
    setAttributeValue(TEXT_ATTR, value);
  }

  public final void setTextBinding(Object value) {
    setAttributeValue(TEXT_ATTR, new DataBoundValue(value));
  }

  public final void setTextBinding(String dataSourceId, String attribute, Object value) {
    // Builds the binding from a data source id, an attribute name and a value.
    setAttributeValue(TEXT_ATTR, new DataBoundValue(dataSourceId, attribute, value));
  }

  public final boolean isChecked() {
    // Passes false as the fallback to resolveBoolean, unlike the other getters here, which give no
    // fallback.
    return resolveBoolean(getAttributeValue(CHECKED_ATTR), false);
  }

  public final void setChecked(boolean value) {
    // BooleanUtils.getBoolean boxes the flag before storing.
    setAttributeValue(CHECKED_ATTR, BooleanUtils.getBoolean(value));
  }

  public final void setCheckedBinding(BoundValue value) {
    setAttributeValue(CHECKED_ATTR, value);
  }

  public final void setCheckedBinding(Object value) {
    setAttributeValue(CHECKED_ATTR, new DataBoundValue(value));
  }

  public final void setCheckedBinding(String dataSourceId, String attribute, Object value) {
    setAttributeValue(CHECKED_ATTR, new DataBoundValue(dataSourceId, attribute, value));
  }

  public final String getValue() {
    return resolveString(getAttributeValue(VALUE_ATTR));
  }

  public final void setValue(String value) {
    setAttributeValue(VALUE_ATTR, value);
  }

  public final void setValueBinding(BoundValue value) {
    setAttributeValue(VALUE_ATTR, value);
  }

  public final void setValueBinding(Object value) {
    setAttributeValue(VALUE_ATTR, new DataBoundValue(value));
  }

  public final void setValueBinding(String dataSourceId, String attribute, Object value) {
    setAttributeValue(VALUE_ATTR, new DataBoundValue(dataSourceId, attribute, value));
  }

  public final String getSelectedValue() {
    return resolveString(getAttributeValue(SELECTED_VALUE_ATTR));
  }

  public final void setSelectedValue(String value) {
    setAttributeValue(SELECTED_VALUE_ATTR, value);
  }

  public final void setSelectedValueBinding(BoundValue value) {
    setAttributeValue(SELECTED_VALUE_ATTR, value);
  }

  public final void setSelectedValueBinding(Object value) {
    setAttributeValue(SELECTED_VALUE_ATTR, new DataBoundValue(value));
  }

  public final void setSelectedValueBinding(String dataSourceId, String attribute, Object value) {
    setAttributeValue(SELECTED_VALUE_ATTR, new DataBoundValue(dataSourceId, attribute, value));
  }

  public final char getAccessKey() {
    // Casts to Character before resolveCharacter turns it into a char, so any other type under
    // ACCESS_KEY_ATTR raises ClassCastException.
    return resolveCharacter((Character)getAttributeValue(ACCESS_KEY_ATTR));
  }

  public final void setAccessKey(char value) {
    // new Character creates a fresh box on every call.
    setAttributeValue(ACCESS_KEY_ATTR, new Character(value));
  }

  public static ClientAction getPrimaryClientAction(MutableUINode node) {
    // The static forms pass null as the first argument to getAttributeValue and share their keys
    // with the instance accessors, so either route reads what the other wrote.
    return (ClientAction)node.getAttributeValue(null, PRIMARY_CLIENT_ACTION_ATTR);
  }

  public static void setPrimaryClientAction(MutableUINode node, ClientAction value) {
    node.setAttributeValue(PRIMARY_CLIENT_ACTION_ATTR, value);
  }

  public static String getText(MutableUINode node) {
    return resolveString(node.getAttributeValue(null, TEXT_ATTR));
  }

  public static void setText(MutableUINode node, String value) {
    node.setAttributeValue(TEXT_ATTR, value);
  }

  public static void setTranslatableText(MutableUINode node, String bundleClassName, String bundleKey) {
    node.setAttributeValue(TEXT_ATTR, new BundleBoundValue(bundleClassName, bundleKey));
  }

  public static void setTextBinding(MutableUINode node, BoundValue value) {
    node.setAttributeValue(TEXT_ATTR, value);
  }

  public static void setTextBinding(MutableUINode node, Object value) {
    node.setAttributeValue(TEXT_ATTR, new DataBoundValue(value));
  }

  public static void setTextBinding(MutableUINode node, String dataSourceId, String attribute, Object value) {
    node.setAttributeValue(TEXT_ATTR, new DataBoundValue(dataSourceId, attribute, value));
  }

  public static boolean isChecked(MutableUINode node) {
    // Uses the same false fallback as the instance isChecked.
    return resolveBoolean(node.getAttributeValue(null, CHECKED_ATTR), false);
  }

  public static void setChecked(MutableUINode node, boolean value) {
    node.setAttributeValue(CHECKED_ATTR, BooleanUtils.getBoolean(value));
  }

  public static void setCheckedBinding(MutableUINode node, BoundValue value) {
    node.setAttributeValue(CHECKED_ATTR, value);
  }

  public static void setCheckedBinding(MutableUINode node, Object value) {
    node.setAttributeValue(CHECKED_ATTR, new DataBoundValue(value));
  }

  public static void setCheckedBinding(MutableUINode node, String dataSourceId, String attribute, Object value) {
    node.setAttributeValue(CHECKED_ATTR, new DataBoundValue(dataSourceId, attribute, value));
  }

  public static String getValue(MutableUINode node) {
    return resolveString(node.getAttributeValue(null, VALUE_ATTR));
  }

  public static void setValue(MutableUINode node, String value) {
    node.setAttributeValue(VALUE_ATTR, value);
  }

  public static void setValueBinding(MutableUINode node, BoundValue value) {
    node.setAttributeValue(VALUE_ATTR, value);
  }

  public static void setValueBinding(MutableUINode node, Object value) {
    node.setAttributeValue(VALUE_ATTR, new DataBoundValue(value));
  }

  public static void setValueBinding(MutableUINode node, String dataSourceId, String attribute, Object value) {
    node.setAttributeValue(VALUE_ATTR, new DataBoundValue(dataSourceId, attribute, value));
  }

  public static String getSelectedValue(MutableUINode node) {
    return resolveString(node.getAttributeValue(null, SELECTED_VALUE_ATTR));
  }

  public static void setSelectedValue(MutableUINode node, String value) {
    node.setAttributeValue(SELECTED_VALUE_ATTR, value);
  }

  public static void setSelectedValueBinding(MutableUINode node, BoundValue value) {
    node.setAttributeValue(SELECTED_VALUE_ATTR, value);
  }

  public static void setSelectedValueBinding(MutableUINode node, Object value) {
    node.setAttributeValue(SELECTED_VALUE_ATTR, new DataBoundValue(value));
  }

  public static void setSelectedValueBinding(MutableUINode node, String dataSourceId, String attribute, Object value) {
    node.setAttributeValue(SELECTED_VALUE_ATTR, new DataBoundValue(dataSourceId, attribute, value));
  }

  public static char getAccessKey(MutableUINode node) {
    return resolveCharacter((Character)node.getAttributeValue(null, ACCESS_KEY_ATTR));
  }

  public static void setAccessKey(MutableUINode node, char value) {
    node.setAttributeValue(ACCESS_KEY_ATTR, new Character(value));
  }

  protected CheckBoxBean(boolean freeze, String name) {
    // Passes false to the superclass whatever freeze holds, and uses the given name in place of
    // checkBox.
    super(false, name);
  }
}
