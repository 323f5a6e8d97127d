package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Specify a content footer with a "start" child and a width.
 */
public class ContentFooterBean extends MarlinBean
{
  /**
   * Create a ContentFooterBean
   */
  public ContentFooterBean()
  {
    // "contentFooter" is the type name. Subclasses pass theirs through the protected constructor.
    super("contentFooter");
  }


  /**
   * Create a ContentFooterBean
   * @param width width of the footer
   * @see #getWidth()
   */
  public ContentFooterBean(
    String width)
  {
    // The type is set first so setWidth stores onto this bean. A null width is stored as given.
    this();
    setWidth(width);
  }


  ///////////////////////////////////////////
  //
  // Children
  //
  ///////////////////////////////////////////

  /**
   * Get the "start" child.
   * @return the footer's "start" child.
   * @see #setStart(UINode)
   */
  public final UINode getStart()
  {
    // The child name "start" is spelled out in four places in this class. All of them must match,
    // or a child set through one form will not be found by another.
    return (getNamedChild(null, "start"));
  }

  /**
   * Set the "start" child.
   * @param start the new start for the footer.
   * @see #getStart()
   */
  public final void setStart(
    UINode start)
  {
    // The static setStart writes under the same name, so both APIs see the same child.
    setNamedChild("start", start);
  }


  ///////////////////////////////////////////
  //
  // ContentFooter attributes
  //
  ///////////////////////////////////////////

  /**
   * Get width attribute.
   * @return the width attribute.
   * @see #setWidth(String)
   */
  public final String getWidth()
  {
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.WIDTH_ATTR)));
  }

  /**
   * Set width attribute.
   * @param width the width attribute.
   * @see #getWidth()
   */
  public final void setWidth(
    String width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }


  ///////////////////////////////////////////
  //
  // Static API for Mutable Nodes
  //
  ///////////////////////////////////////////

  /**
   * Get the "start" child.
   * @param node node that is an instance of a ContentFooterBean
   * @return the footer's "start" child.
   * @see #setStart(MutableUINode, UINode)
   */
  public static UINode getStart(MutableUINode node)
  {
    return (node.getNamedChild(null, "start"));
  }

  /**
   * Set the "start" child.
   * @param node node that is an instance of a ContentFooterBean
   * @param start the new start for the footer.
   * @see #getStart(MutableUINode)
   */
  public static void setStart(
    MutableUINode node,
    UINode        start)
  {
    node.setNamedChild("start", start);
  }


  /**
   * Get width attribute.
   * @param node node that is an instance of a ContentFooterBean
   * @return the width attribute.
   * @see #setWidth(MutableUINode, String)
   */
  public static String getWidth(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.WIDTH_ATTR)));
  }

  /**
   * Set width attribute.
   * @param node node that is an instance of a ContentFooterBean
   * @param width the width attribute.
   * @see #getWidth(MutableUINode)
   */
  public static void setWidth(
    MutableUINode node,
    String        width)
  {
    node.setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }


  ///////////////////////////////////////////
  //
  // Subclass Constructor
  //
  ///////////////////////////////////////////

  /**
   * Bean subclass constructor.
   * @param ignore ignored
   * @param beanType the bean type name
   */
  protected ContentFooterBean(
    boolean ignore,
    String beanType)
  {
    // ignore is never read. beanType takes the place of the fixed "contentFooter" name.
    super(beanType);
  }
}
