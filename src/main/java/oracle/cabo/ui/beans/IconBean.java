package oracle.cabo.ui.beans;

import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

public class IconBean extends MarlinBean
{
  /**
   * Create an empty IconBean.
   */
  public IconBean()
  {
    super("icon");
  }

  /**
   * Construct an IconBean with the specified name
   *
   * @param name   the specified name
   *
   * @see #setName(NamespaceURI name)
   */
  public IconBean(NamespaceURI name)
  {
    this();
    setName(name);
  }

  /**
   * The name is held as a NamespaceURI and cast back on read, so any other stored type throws
   * ClassCastException here.
   */
  public final NamespaceURI getName()
  {
    return (NamespaceURI)
             getAttributeValue(UIConstants.NAME_ATTR);
  }

  /**
   * Sets the name of this IconBean
   *
   * @param value  the new name
   */
  public final void setName(
    NamespaceURI value
    )
  {
    setAttributeValue(UIConstants.NAME_ATTR, value);
  }


  public static NamespaceURI getName(
    MutableUINode node
    )
  {
    return (NamespaceURI)
             node.getAttributeValue(null, UIConstants.NAME_ATTR);
  }

  public static void setName(
    MutableUINode node,
    NamespaceURI value
    )
  {
    node.setAttributeValue(UIConstants.NAME_ATTR, value);
  }


  /**
   * Uses the String as the element name in place of icon.
   */
  protected IconBean(boolean foo, String namespace)
  {
    super(namespace);
  }

}
