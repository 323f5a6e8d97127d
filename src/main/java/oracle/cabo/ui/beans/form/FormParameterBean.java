/*
 * Holds just a name attribute on a bean of type "formParameter", with instance and static
 * accessors for it.
 */
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;

public class FormParameterBean extends MarlinBean
{

  public FormParameterBean()
  {
    super("formParameter");
  }

  public FormParameterBean(
    String name
    )
  {
    this();
    setName(name);
  }

  public final String getName()
  {
    return resolveString(getAttributeValue(UIConstants.NAME_ATTR));
  }

  public final void setName(
    String name
    )
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public static String getName(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.NAME_ATTR));
  }

  public static void setName(
    MutableUINode node,
    String name
    )
  {
    node.setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  /**
   * The boolean keeps this signature apart from the public String constructor for subclasses.
   */
  protected FormParameterBean(
    boolean b,
    String beanType
    )
  {
    super(beanType);
  }
}
