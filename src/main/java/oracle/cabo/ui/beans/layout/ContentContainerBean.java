package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * A content container with width, background, text and icon attributes.
 */
public class ContentContainerBean extends MarlinBean
{
  /**
   * Create the bean.
   */
  public ContentContainerBean()
  {
    // "contentContainer" is the type name. Subclasses supply their own through the protected
    // constructor.
    super("contentContainer");
  }


  /**
   * Create the bean.
   * @param width Width.
   * @param background Background.
   * @param text Text.
   * @param icon Icon.
   * @see #getWidth()
   * @see #getBackground()
   * @see #getText()
   * @see #getIcon()
   */
  public ContentContainerBean(
    String width,
    String background,
    String text,
    String icon)
  {
    // this() must run first so the four setters store onto a bean that already has its type.
    this();

    // Each argument is stored as given, null included. No width, background or icon format is
    // checked.
    setWidth(width);
    setBackground(background);
    setText(text);
    setIcon(icon);
  }


  ///////////////////////////////////////////
  //
  // ContentContainer attributes
  //
  ///////////////////////////////////////////

  /**
   * Get width.
   *
   * @return width
   * @see #setWidth(String)
   */
  public final String getWidth()
  {
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.WIDTH_ATTR)));
  }

  /**
   * Set width.
   *
   * @param width Width.
   * @see #getWidth()
   */
  public final void setWidth(
    String width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }


  /**
   * Get background.
   *
   * @return background.
   * @see #setBackground(String)
   * @see #setBackgroundBinding(Object)
   */
  public final String getBackground()
  {
    // This returns the resolved value whether background was set as a String, a BoundValue or
    // bound data. All those forms write BACKGROUND_ATTR.
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.BACKGROUND_ATTR)));
  }

  /**
   * Set background.
   *
   * @param background Background.
   * @see #getBackground()
   * @see #setBackgroundBinding(Object)
   */
  public final void setBackground(
    String background)
  {
    setAttributeValue(UIConstants.BACKGROUND_ATTR, background);
  }


  /**
   * Set background, specifying binding.
   *
   * @param binding bound value for the background.
   * @see #getBackground()
   */
  public final void setBackgroundBinding(
    BoundValue binding)
  {
    // The overload is chosen at compile time. A BoundValue whose static type is BoundValue lands
    // here and is stored as is. The same object typed as Object goes to
    // setBackgroundBinding(Object) and is wrapped in a new DataBoundValue.
    setAttributeValue(UIConstants.BACKGROUND_ATTR, binding);
  }


  /**
   * Set background, specifying binding.
   *
   * @param data Data to which binding is performed.
   * @see #getBackground()
   * @see #setBackground(String)
   */
  public final void setBackgroundBinding(
    Object data)
  {
    // data is wrapped, not stored directly. A later setBackground replaces the binding because
    // both use BACKGROUND_ATTR.
    setAttributeValue(UIConstants.BACKGROUND_ATTR,
                      new DataBoundValue(data));
  }


  /**
   * Set background, specifying binding.
   *
   * @param name data namespace.
   * @param sValue data name.
   * @param data Data to which binding is performed.
   * @see #getBackground()
   * @see #setBackground(String)
   */
  public final void setBackgroundBinding(
    String name,
    String sValue,
    Object data)
  {
    // name and sValue are handed to DataBoundValue along with data. Nothing here checks them for
    // null or empty.
    setAttributeValue(UIConstants.BACKGROUND_ATTR,
                      new DataBoundValue(name, sValue, data));
  }


  /**
   * Get text.
   *
   * @return text.
   * @see #setText(String)
   * @see #setTranslatableText(String, String)
   * @see #setTextBinding(Object)
   */
  public final String getText()
  {
    // Any of the text setters may have filled TEXT_ATTR. The last one called decides what
    // resolveString sees.
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.TEXT_ATTR)));
  }

  /**
   * Set text.
   *
   * @param text Text.
   * @see #getText()
   * @see #setTranslatableText(String, String)
   * @see #setTextBinding(Object)
   */
  public final void setText(
    String text)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  /**
   * Set text, binding it to a translatable value.
   *
   * @param bundleName Name of resource bundle from which text is obtained.
   * @param bundleKey Key for translatable text.
   * @see #getText()
   * @see #setText(String)
   * @see #setTextBinding(Object)
   */
  public final void setTranslatableText(
    String bundleName,
    String bundleKey)
  {
    // This replaces plain or data-bound text with a BundleBoundValue under the same key.
    setAttributeValue(UIConstants.TEXT_ATTR,
                      new BundleBoundValue(bundleName, bundleKey));
  }


  /**
   * Set text, specifying binding.
   *
   * @param binding bound value for the text.
   * @see #getText()
   */
  public final void setTextBinding(
    BoundValue binding)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, binding);
  }


  /**
   * Set text, specifying binding.
   *
   * @param data Data to which binding is performed.
   * @see #getText()
   * @see #setText(String)
   */
  public final void setTextBinding(
    Object data)
  {
    // setTextBinding called with a String lands here, since String is not a BoundValue. The string
    // is then wrapped in a DataBoundValue rather than stored as plain text.
    setAttributeValue(UIConstants.TEXT_ATTR,
                      new DataBoundValue(data));
  }


  /**
   * Set text, specifying binding.
   *
   * @param name data namespace.
   * @param sValue data name.
   * @param data Data to which binding is performed.
   * @see #getText()
   * @see #setText(String)
   */
  public final void setTextBinding(
    String name,
    String sValue,
    Object data)
  {
    setAttributeValue(UIConstants.TEXT_ATTR,
                      new DataBoundValue(name, sValue, data));
  }


  /**
   * Get icon.
   *
   * @return icon.
   * @see #setIcon(String)
   * @see #setIconBinding(Object)
   */
  public final String getIcon()
  {
    // The icon may be a String, a BoundValue or wrapped data, just as for getBackground.
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.ICON_ATTR)));
  }

  /**
   * Set icon.
   *
   * @param icon Icon.
   * @see #getIcon()
   * @see #setIconBinding(Object)
   */
  public final void setIcon(
    String icon)
  {
    setAttributeValue(UIConstants.ICON_ATTR, icon);
  }


  /**
   * Set icon, specifying binding.
   *
   * @param binding bound value for the icon.
   * @see #getIcon()
   */
  public final void setIconBinding(
    BoundValue binding)
  {
    // The same compile-time overload rule applies as for setBackgroundBinding(BoundValue): only a
    // BoundValue-typed argument is stored unwrapped.
    setAttributeValue(UIConstants.ICON_ATTR, binding);
  }


  /**
   * Set icon, specifying binding.
   *
   * @param data Data to which binding is performed.
   * @see #getIcon()
   * @see #setIcon(String)
   */
  public final void setIconBinding(
    Object data)
  {
    setAttributeValue(UIConstants.ICON_ATTR,
                      new DataBoundValue(data));
  }


  /**
   * Set icon, specifying binding.
   *
   * @param name data namespace.
   * @param sValue data name.
   * @param data Data to which binding is performed.
   * @see #getIcon()
   * @see #setIcon(String)
   */
  public final void setIconBinding(
    String name,
    String sValue,
    Object data)
  {
    setAttributeValue(UIConstants.ICON_ATTR,
                      new DataBoundValue(name, sValue, data));
  }


  ///////////////////////////////////////////
  //
  // Static API for Mutable Nodes
  //
  ///////////////////////////////////////////

  /**
   * Get width.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @return Width.
   * @see #setWidth(MutableUINode, String)
   */
  public static String getWidth(MutableUINode node)
  {
    // The static accessors use the same keys as the instance methods on any MutableUINode, without
    // a type check. A null node throws NullPointerException.
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.WIDTH_ATTR)));
  }

  /**
   * Set width.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param width Width.
   * @see #getWidth(MutableUINode)
   */
  public static void setWidth(
    MutableUINode node,
    String        width)
  {
    node.setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }


  /**
   * Get background.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @return background.
   * @see #setBackground(MutableUINode, String)
   * @see #setBackgroundBinding(MutableUINode, Object)
   */
  public static String getBackground(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.BACKGROUND_ATTR)));
  }

  /**
   * Set background.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param background Background.
   * @see #getBackground(MutableUINode)
   * @see #setBackgroundBinding(MutableUINode, Object)
   */
  public static void setBackground(
    MutableUINode node,
    String        background)
  {
    node.setAttributeValue(UIConstants.BACKGROUND_ATTR, background);
  }


  /**
   * Set background, specifying binding.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param binding bound value for the background.
   * @see #getBackground(MutableUINode)
   */
  public static void setBackgroundBinding(
    MutableUINode node,
    BoundValue    binding)
  {
    // As in the instance form, only an argument statically typed BoundValue is stored unwrapped.
    // One typed as Object is wrapped by the next overload.
    node.setAttributeValue(UIConstants.BACKGROUND_ATTR, binding);
  }


  /**
   * Set background, specifying binding.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param data Data to which binding is performed.
   * @see #getBackground(MutableUINode)
   * @see #setBackground(MutableUINode, String)
   */
  public static void setBackgroundBinding(
    MutableUINode node,
    Object        data)
  {
    // This wraps data in a new DataBoundValue on every call.
    node.setAttributeValue(UIConstants.BACKGROUND_ATTR,
                      new DataBoundValue(data));
  }


  /**
   * Set background, specifying binding.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param name data namespace.
   * @param sValue data name.
   * @param data Data to which binding is performed.
   * @see #getBackground(MutableUINode)
   * @see #setBackground(MutableUINode, String)
   */
  public static void setBackgroundBinding(
    MutableUINode node,
    String        name,
    String        sValue,
    Object        data)
  {
    node.setAttributeValue(UIConstants.BACKGROUND_ATTR,
                      new DataBoundValue(name, sValue, data));
  }


  /**
   * Get text.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @return text.
   * @see #setText(MutableUINode, String)
   * @see #setTranslatableText(MutableUINode, String, String)
   * @see #setTextBinding(MutableUINode, Object)
   */
  public static String getText(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.TEXT_ATTR)));
  }

  /**
   * Set text.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param text Text.
   * @see #getText(MutableUINode)
   * @see #setTranslatableText(MutableUINode, String, String)
   * @see #setTextBinding(MutableUINode, Object)
   */
  public static void setText(
    MutableUINode node,
    String        text)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  /**
   * Set text, binding it to a translatable value.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param bundleName Name of resource bundle from which text is obtained.
   * @param bundleKey Key for translatable text.
   * @see #getText(MutableUINode)
   * @see #setText(MutableUINode, String)
   * @see #setTextBinding(MutableUINode, Object)
   */
  public static void setTranslatableText(
    MutableUINode node,
    String        bundleName,
    String     bundleKey)
  {
    // This replaces whatever TEXT_ATTR held on the node; the last setter called wins.
    node.setAttributeValue(UIConstants.TEXT_ATTR,
                      new BundleBoundValue(bundleName, bundleKey));
  }


  /**
   * Set text, specifying binding.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param binding bound value for the text.
   * @see #getText(MutableUINode)
   */
  public static void setTextBinding(
    MutableUINode node,
    BoundValue    binding)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, binding);
  }


  /**
   * Set text, specifying binding.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param data Data to which binding is performed.
   * @see #getText(MutableUINode)
   * @see #setText(MutableUINode, String)
   */
  public static void setTextBinding(
    MutableUINode node,
    Object        data)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR,
                      new DataBoundValue(data));
  }


  /**
   * Set text, specifying binding.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param name data namespace.
   * @param sValue data name.
   * @param data Data to which binding is performed.
   * @see #getText(MutableUINode)
   * @see #setText(MutableUINode, String)
   */
  public static void setTextBinding(
    MutableUINode node,
    String        name,
    String        sValue,
    Object        data)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR,
                      new DataBoundValue(name, sValue, data));
  }


  /**
   * Get icon.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @return icon.
   * @see #setIcon(MutableUINode, String)
   * @see #setIconBinding(MutableUINode, Object)
   */
  public static String getIcon(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.ICON_ATTR)));
  }

  /**
   * Set icon.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param icon Icon.
   * @see #getIcon(MutableUINode)
   * @see #setIconBinding(MutableUINode, Object)
   */
  public static void setIcon(
    MutableUINode node,
    String        icon)
  {
    node.setAttributeValue(UIConstants.ICON_ATTR, icon);
  }


  /**
   * Set icon, specifying binding.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param binding bound value for the icon.
   * @see #getIcon(MutableUINode)
   */
  public static void setIconBinding(
    MutableUINode node,
    BoundValue    binding)
  {
    // The binding is stored unwrapped. Passing an Object-typed reference selects the wrapping
    // overload below instead.
    node.setAttributeValue(UIConstants.ICON_ATTR, binding);
  }


  /**
   * Set icon, specifying binding.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param data Data to which binding is performed.
   * @see #getIcon(MutableUINode)
   * @see #setIcon(MutableUINode, String)
   */
  public static void setIconBinding(
    MutableUINode node,
    Object data)
  {
    node.setAttributeValue(UIConstants.ICON_ATTR,
                      new DataBoundValue(data));
  }


  /**
   * Set icon, specifying binding.
   *
   * @param node Node that is an instance of a ContentContainerBean.
   * @param name data namespace.
   * @param sValue data name.
   * @param data Data to which binding is performed.
   * @see #getIcon(MutableUINode)
   * @see #setIcon(MutableUINode, String)
   */
  public static void setIconBinding(
    MutableUINode node,
    String        name,
    String        sValue,
    Object        data)
  {
    node.setAttributeValue(UIConstants.ICON_ATTR,
                      new DataBoundValue(name, sValue, data));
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
  protected ContentContainerBean(
    boolean ignore,
    String beanType)
  {
    // ignore is never read. beanType takes the place of the fixed "contentContainer" name.
    super(beanType);
  }
}
