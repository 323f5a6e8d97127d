package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Frame
 *
 * <p>FrameBean holds a frame's source, name, size and scrolling attributes.</p>
 */
public class FrameBean extends MarlinBean
{
  /**
   * Create a FrameBean
   */
  public FrameBean()
  {
    // "frame" is the type name. Subclasses pass theirs through the protected constructor.
    super("frame");
  }

  /**
   * Create a FrameBean.
   * @param source used as source.
   * @see #getSource()
   * @see #setSource(String)
   */
  public FrameBean(
    String source)
  {
    // this() must run first so setSource stores onto a bean that already has its type.
    this();

    setSource(source);
  }


  ///////////////////////////////////////////
  //
  // Frame attributes
  //
  ///////////////////////////////////////////

  /**
   * Get source.
   * @return source.
   * @see #setSource(String)
   */
  public final String getSource()
  {
    // Any string is kept for source. Nothing here checks its format.
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.SOURCE_ATTR)));
  }

  /**
   * Set source.
   * @param source source.
   * @see #getSource()
   */
  public final void setSource(
    String source)
  {
    setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }


  /**
   * Get long description URL attribute.
   * @return the longDescURL attribute.
   * @see #setLongDescURL(String)
   */
  public final String getLongDescURL()
  {
    // The same plain-string rule as for source applies here.
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.LONG_DESC_URL_ATTR)));
  }

  /**
   * Set long description URL attribute.
   * @param longDescURL the longDescURL attribute.
   * @see #getLongDescURL()
   */
  public final void setLongDescURL(
    String longDescURL)
  {
    setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, longDescURL);
  }


  /**
   * Get the name of the frame.
   * @return the name for the frame.
   * @see #setName(String)
   */
  public final String getName()
  {
    // The name is stored as given. Nothing here checks it against other frames.
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.NAME_ATTR)));
  }

  /**
   * Set the name of the frame.
   * @param name the name for the frame.
   * @see #getName()
   */
  public final void setName(
    String name)
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }


  /**
   * Get Width of the Frame.
   * @return the width of the Frame.
   * @see #setWidth(String)
   */
  public final String getWidth()
  {
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.WIDTH_ATTR)));
  }

  /**
   * Set width of the Frame.
   * @param width the width of the Frame.
   * @see #getWidth()
   */
  public final void setWidth(
    String width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }


  /**
   * Get Height of the Frame.
   * @return the height of the Frame.
   * @see #setHeight(String)
   */
  public final String getHeight()
  {
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.HEIGHT_ATTR)));
  }

  /**
   * Set height of the Frame.
   * @param height the height of the Frame.
   * @see #getHeight()
   */
  public final void setHeight(
    String height)
  {
    setAttributeValue(UIConstants.HEIGHT_ATTR, height);
  }


  /**
   * Get the scrolling property of the Frame.
   * @return Scrolling property; "auto" when unset.
   * @see #setScrolling(String)
   */
  public final String getScrolling()
  {
    // "auto" is returned when no value is present, so an unset frame reads as auto scrolling.
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.SCROLLING_ATTR), "auto"));
  }

  /**
   * Sets the scrolling property of the Frame.
   * @param scrolling Scrolling property of the Frame.
   * @see #getScrolling()
   */
  public final void setScrolling(
    String scrolling)
  {
    // Any string is stored. It is not checked against a list of scrolling values.
    setAttributeValue(UIConstants.SCROLLING_ATTR, scrolling);
  }


  ///////////////////////////////////////////
  //
  // Static API for Mutable Nodes
  //
  ///////////////////////////////////////////

  /**
   * Get source.
   * @param node node that is an instance of a FrameBean
   * @return source.
   * @see #setSource(MutableUINode, String)
   */
  public static String getSource(MutableUINode node)
  {
    // The static accessors use the same keys as the instance methods on any MutableUINode, without
    // a type check. A null node throws NullPointerException.
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.SOURCE_ATTR)));
  }

  /**
   * Set source.
   * @param node node that is an instance of a FrameBean
   * @param source source.
   * @see #getSource(MutableUINode)
   */
  public static void setSource(
    MutableUINode node,
    String        source)
  {
    node.setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }


  /**
   * Get long description URL attribute.
   * @param node node that is an instance of a FrameBean
   * @return the longDescURL attribute.
   * @see #setLongDescURL(MutableUINode, String)
   */
  public static String getLongDescURL(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.LONG_DESC_URL_ATTR)));
  }

  /**
   * Set long description URL attribute.
   * @param node node that is an instance of a FrameBean
   * @param longDescURL the longDescURL attribute.
   * @see #getLongDescURL(MutableUINode)
   */
  public static void setLongDescURL(
    MutableUINode node,
    String        longDescURL)
  {
    node.setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, longDescURL);
  }


  /**
   * Get the name of the frame.
   * @param node node that is an instance of a FrameBean
   * @return the name for the frame.
   * @see #setName(MutableUINode, String)
   */
  public static String getName(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.NAME_ATTR)));
  }

  /**
   * Set the name of the frame.
   * @param node node that is an instance of a FrameBean
   * @param name the name for the frame.
   * @see #getName(MutableUINode)
   */
  public static void setName(
    MutableUINode node,
    String        name)
  {
    node.setAttributeValue(UIConstants.NAME_ATTR, name);
  }


  /**
   * Get Width of the Frame.
   * @param node node that is an instance of a FrameBean
   * @return the width of the Frame.
   * @see #setWidth(MutableUINode, String)
   */
  public static String getWidth(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.WIDTH_ATTR)));
  }

  /**
   * Set width of the Frame.
   * @param node node that is an instance of a FrameBean or derived.
   * @param width the width of the Frame.
   * @see #getWidth(MutableUINode)
   */
  public static void setWidth(
    MutableUINode node,
    String        width)
  {
    // Like every static setter here, this writes WIDTH_ATTR on whatever node is given.
    node.setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }


  /**
   * Get Height of the Frame.
   * @param node node that is an instance of a FrameBean
   * @return the height of the Frame.
   * @see #setHeight(MutableUINode, String)
   */
  public static String getHeight(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.HEIGHT_ATTR)));
  }

  /**
   * Set height of the Frame.
   * @param node node that is an instance of a FrameBean
   * @param height the height of the Frame.
   * @see #getHeight(MutableUINode)
   */
  public static void setHeight(
    MutableUINode node,
    String        height)
  {
    node.setAttributeValue(UIConstants.HEIGHT_ATTR, height);
  }


  /**
   * Get the scrolling property of the Frame.
   * @param node node that is an instance of a FrameBean
   * @return Scrolling property; "auto" when unset.
   * @see #setScrolling(MutableUINode, String)
   */
  public static String getScrolling(MutableUINode node)
  {
    // The "auto" default must match the instance getScrolling, or the two APIs would report
    // different values for an unset node.
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.SCROLLING_ATTR), "auto"));
  }

  /**
   * Sets the scrolling property of the Frame.
   * @param node node that is an instance of a FrameBean
   * @param scrolling Scrolling property of the Frame.
   * @see #getScrolling(MutableUINode)
   */
  public static void setScrolling(
    MutableUINode node,
    String        scrolling)
  {
    node.setAttributeValue(UIConstants.SCROLLING_ATTR, scrolling);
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
  protected FrameBean(
    boolean ignore,
    String beanType)
  {
    // ignore is never read. beanType takes the place of the fixed "frame" name.
    super(beanType);
  }
}
