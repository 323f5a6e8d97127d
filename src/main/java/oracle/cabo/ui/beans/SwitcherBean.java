package oracle.cabo.ui.beans;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * Renders the named child whose name matches childName. DEFAULT_CASE_ATTR names the child to use
 * when no case matches.
 */
public class SwitcherBean extends MarlinBean
{
  public SwitcherBean()
  {
    super("switcher");
  }

  public final void setDefault(UINode child)
  {
    // Both steps are needed. Without setDefaultCase, the child stored under the reserved name
    // would never be chosen as the default.
    setNamedChild(_MAGIC_DEFAULT_SWITCH_CASE, child);
    setDefaultCase(_MAGIC_DEFAULT_SWITCH_CASE);
  }

  static public final void setDefault(MutableUINode node, UINode child)
  {
    node.setNamedChild(_MAGIC_DEFAULT_SWITCH_CASE, child);
    // Same two steps as the instance form. A later setDefaultCase with another name leaves this
    // child stored but no longer the default.
    setDefaultCase(node, _MAGIC_DEFAULT_SWITCH_CASE);
  }

  /**
   * Returns the case name that determines which named child will be rendered.
   */
  public final String getChildName()
  {
    return resolveString(getAttributeValue(CHILD_NAME_ATTR));
  }

  /**
   * Sets the case name that determines which named child will be rendered.
   */
  public final void setChildName(String name)
  {
    // CHILD_NAME_ATTR is also written by every setChildNameBinding overload; the last call wins.
    setAttributeValue(CHILD_NAME_ATTR, name);
  }

  /**
   * Sets a callback mechanism for dynamically retrieving the name of the child
   * to render.
   * @param binding the BoundValue callback object.
   */
  public final void setChildNameBinding(BoundValue binding)
  {
    setAttributeValue(CHILD_NAME_ATTR, binding);
  }

  /**
   * Sets a callback mechanism for dynamically retrieving the name of the child
   * to render. A DataBoundValue with the specified default data object is used.
   * @param data the source object.
   */
  public final void setChildNameBinding(Object data)
  {
    setChildNameBinding(new DataBoundValue(data));
  }

  /**
   * Sets a callback mechanism for dynamically retrieving the name of the child
   * to render. A DataBoundValue that has the specified name and
   * path, and the specified default value is used.
   * @param name the name of the value to retrieve.
   * @param path the path to the value to retrieve.
   * @param data the object that provides the value to retrieve.
   */
  public final void setChildNameBinding(
    String name,
    String path,
    Object data)
  {
    setChildNameBinding(new DataBoundValue(name, path, data));
  }

  /**
   * Returns the default case name that determines which named child will be
   * rendered when no matching case name is applied.
   */
  public final String getDefaultCase()
  {
    return resolveString(getAttributeValue(DEFAULT_CASE_ATTR));
  }

  /**
   * Sets the default case name that determines which named child will be
   * rendered when no matching case name is applied.
   */
  public final void setDefaultCase(String name)
  {
    // Any named child can be made the default here. setDefault is only a shortcut that uses the
    // reserved name.
    setAttributeValue(DEFAULT_CASE_ATTR, name);
  }

  static public String getChildName(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, CHILD_NAME_ATTR));
  }

  static public void setChildName(MutableUINode node, String name)
  { node.setAttributeValue(CHILD_NAME_ATTR, name); }

  static public void setChildNameBinding(MutableUINode node, BoundValue value)
  { node.setAttributeValue(CHILD_NAME_ATTR, value); }

  static public void setChildNameBinding(MutableUINode node, Object data)
  { setChildNameBinding(node, new DataBoundValue(data)); }

  static public void setChildNameBinding
    (MutableUINode node, String attrnm, String attrpth, Object data)
  {
    setChildNameBinding(node, new DataBoundValue(attrnm, attrpth, data));
  }

  static public String getDefaultCase(MutableUINode node)
  {
    return resolveString
      (node.getAttributeValue(null, DEFAULT_CASE_ATTR));
  }

  static public void setDefaultCase(MutableUINode node, String defcase)
  { node.setAttributeValue(DEFAULT_CASE_ATTR, defcase); }

  /**
   * Starts with a newline so that it does not match ordinary case names. A caller who names a
   * child with this exact string replaces the default child.
   */
  private static final String _MAGIC_DEFAULT_SWITCH_CASE = "\ndefault";

  protected SwitcherBean(
    boolean  isJavaBean,
    String   elementName)
  {
    // isJavaBean is not read; it only distinguishes this constructor from the public one.
    super(elementName);
  }
}
