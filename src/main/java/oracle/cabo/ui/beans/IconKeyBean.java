/*
 * Represents an iconKey element identified by a single string name attribute, readable and
 * writable on the bean or through static utilities on any MutableUINode.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

public class IconKeyBean extends MarlinBean
{
  /**
   * Create an empty IconKeyBean.
   */
  public IconKeyBean()
  {
    super("iconKey");
  }

  /**
   * Construct an IconKeyBean with the specified name
   *
   * @param name   the specified name
   *
   * @see #setName(String name)
   */
  public IconKeyBean(String name)
  {
    this();
    // Sets the name only after this() has fixed the element name iconKey.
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
    MutableUINode iconKey
    )
  {
    return resolveString(iconKey.getAttributeValue(null, UIConstants.NAME_ATTR));
  }

  public static void setName(
    MutableUINode iconKey,
    String value
    )
  {
    iconKey.setAttributeValue(UIConstants.NAME_ATTR, value);
  }


  protected IconKeyBean(boolean foo, String namespace)
  {
    // Uses the given string as the local name in place of iconKey.
    super(namespace);
  }

}
