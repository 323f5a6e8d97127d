package oracle.cabo.ui.beans;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * The <b>Media Bean</b> renders the <code>media</code> element.
 *
 * <p><b>Attributes:</b></p>
 *
 * <table border="1">
 *   <tr>
 *     <td><b>Attribute Name</b></td>
 *     <td><b>Type</b></td>
 *     <td><b>Description</b></td>
 *   </tr>
 *   <tr>
 *     <td><code>width</code></td>
 *     <td><code>String</code></td>
 *     <td>The preferred width of the media.</td>
 *   </tr>
 *   <tr>
 *     <td><code>height</code></td>
 *     <td><code>String</code></td>
 *     <td>The preferred height of the media.</td>
 *   </tr>
 *   <tr>
 *     <td><code>innerWidth</code></td>
 *     <td><code>int</code></td>
 *     <td>The inner width of the media.</td>
 *   </tr>
 *   <tr>
 *     <td><code>innerHeight</code></td>
 *     <td><code>int</code></td>
 *     <td>The inner height of the media.</td>
 *   </tr>
 *   <tr>
 *     <td><code>source</code></td>
 *     <td><code>String</code></td>
 *     <td>The URI to the media to be rendered; may also be bound.</td>
 *   </tr>
 *   <tr>
 *     <td><code>autostart</code></td>
 *     <td><code>boolean</code></td>
 *     <td>Whether the media should be started automatically;
 *       defaults to <code>false</code>.</td>
 *   </tr>
 *   <tr>
 *     <td><code>playCount</code></td>
 *     <td><code>int</code></td>
 *     <td>The number of times the media is to be played once started.</td>
 *   </tr>
 *   <tr>
 *     <td><code>contentType</code></td>
 *     <td><code>String</code></td>
 *     <td>The MIME content type of the media.</td>
 *   </tr>
 *   <tr>
 *     <td><code>standbyText</code></td>
 *     <td><code>String</code></td>
 *     <td>Text that is to be shown while the media is loading.</td>
 *   </tr>
 *   <tr>
 *     <td><code>player</code></td>
 *     <td><code>String</code></td>
 *     <td>A special-purpose value used when rendering the media.</td>
 *   </tr>
 *   <tr>
 *     <td><code>controls</code></td>
 *     <td><code>String</code></td>
 *     <td>The set of controls available for the media;
 *       defaults to "typical".</td>
 *   </tr>
 * </table>
 */
public class MediaBean extends MarlinBean
{
  /**
   * Constructs a empty <code>MediaBean</code>
   */
  public MediaBean()
  {
    // Element name handed to MarlinBean. Every accessor below reads and writes attributes of this
    // one node.
    super("media");
  }

  /**
   * Constructs a <code>MediaBean</code> and sets its source attribute.
   *
   * @param source  The value of the source attribute
   * @see #setSource
   */
  public MediaBean(String source)
  {
    // this() must come first in Java, so the element name is set before setSource runs. setSource
    // is final, so a subclass cannot intercept it during construction.
    this();
    setSource(source);
  }

  /**
   * Constructs a <code>MediaBean</code> and sets its source and
   * short description attributes.
   * @param source  The value of the source attribute
   * @param shortDesc  The value of the short description attribute
   * @see #setSource
   * @see #setShortDesc
   */
  public MediaBean(String source, String shortDesc)
  {
    // This uses the same chaining as the one-argument form. Both values are passed on as given,
    // null included.
    this();
    setSource(source);
    setShortDesc(shortDesc);
  }

  /////////////// Convenience API ///////////////

  // WIDTH attribute value
  // See MediaBean.setWidth(MutableUINode,String) for
  // information on this attributeDescription
  public final String getWidth()
  {
    // Width is read as a String here. The int overload below stores an Integer under the same key,
    // and either form comes back through resolveString.
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.WIDTH_ATTR)));
  }

  public final void setWidth(String width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }

  /**
   * This stores a boxed Integer, not a String. Code reading the raw attribute value may therefore
   * see either type for width.
   */
  public final void setWidth(int width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR,
                      IntegerUtils.getInteger(width));
  }

  // HEIGHT attribute value
  // See MediaBean.setHeight(MutableUINode,String) for
  // information on this attributeDescription
  public final String getHeight()
  {
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.HEIGHT_ATTR)));
  }

  public final void setHeight(String height)
  {
    setAttributeValue(UIConstants.HEIGHT_ATTR, height);
  }

  public final void setHeight(int height)
  {
    setAttributeValue(UIConstants.HEIGHT_ATTR,
                      IntegerUtils.getInteger(height));
  }

  // INNERWIDTH attribute value
  // See MediaBean.setInnerWidth(MutableUINode,int) for
  // information on this attributeDescription
  public final int getInnerWidth()
  {
    // The setters shown only ever store inner width and height as Integer. No default is passed to
    // resolveInteger, so an unset value yields whatever resolveInteger returns without one.
    return (BaseWebBean.resolveInteger(
      getAttributeValue(UIConstants.INNER_WIDTH_ATTR)));
  }

  public final void setInnerWidth(int innerWidth)
  {
    setAttributeValue(UIConstants.INNER_WIDTH_ATTR,
                      IntegerUtils.getInteger(innerWidth));
  }

  // INNERHEIGHT attribute value
  // See MediaBean.setInnerHeight(MutableUINode,int) for
  // information on this attributeDescription
  public final int getInnerHeight()
  {
    return (BaseWebBean.resolveInteger(
      getAttributeValue(UIConstants.INNER_HEIGHT_ATTR)));
  }

  public final void setInnerHeight(int innerHeight)
  {
    setAttributeValue(UIConstants.INNER_HEIGHT_ATTR,
                      IntegerUtils.getInteger(innerHeight));
  }

  // SOURCE attribute value
  // See MediaBean.setSource(MutableUINode,String) for
  // information on this attributeDescription
  public final String getSource()
  {
    // The source may hold a plain String or a bound value from setSourceBinding. Both are resolved
    // through resolveString.
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.SOURCE_ATTR)));
  }

  public final void setSource(String source)
  {
    // This shares SOURCE_ATTR with the binding setters below, so whichever call runs last replaces
    // the other.
    setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }

  // sourceBinding, a special "binding" attribute
  public final void setSourceBinding(BoundValue value)
  {
    // A binding occupies the same key as a literal source. It replaces any earlier setSource value
    // and is itself replaced by a later one.
    setAttributeValue(UIConstants.SOURCE_ATTR, value);
  }

  public final void setSourceBinding(Object data)
  {
    // Each call wraps the data in a new DataBoundValue, so nothing is shared between calls.
    setAttributeValue(UIConstants.SOURCE_ATTR, new DataBoundValue(data));
  }

  /**
   * Same key as the other source setters. The name and key go to DataBoundValue unchanged.
   */
  public final void setSourceBinding(String name, String key, Object data)
  {
    setAttributeValue(UIConstants.SOURCE_ATTR,
                      new DataBoundValue(name, key, data));
  }

  // AUTOSTART attribute value
  // See MediaBean.isAutostart(MutableUINode) for
  // information on this attributeDescription
  public final boolean isAutostart()
  {
    // false is the fallback passed to resolveBoolean, matching the documented default.
    return (BaseWebBean.resolveBoolean(
      getAttributeValue(UIConstants.AUTOSTART_ATTR), false));
  }

  public final void setAutostart(boolean autostart)
  {
    // The value is stored as a Boolean object, so a false setting is an explicit value rather than
    // an absent one.
    setAttributeValue(UIConstants.AUTOSTART_ATTR,
                      BooleanUtils.getBoolean(autostart));
  }

  // PLAYCOUNT attribute value
  // See MediaBean.getPlayCount(MutableUINode) for
  // information on this attributeDescription
  public final int getPlayCount()
  {
    // The setter applies no default and no range check, so zero or negative counts are stored
    // unchanged.
    return (BaseWebBean.resolveInteger(
      getAttributeValue(UIConstants.PLAY_COUNT_ATTR)));
  }

  public final void setPlayCount(int playCount)
  {
    setAttributeValue(UIConstants.PLAY_COUNT_ATTR,
                      IntegerUtils.getInteger(playCount));
  }

  // CONTENTTYPE attribute value
  // See MediaBean.getContentType(MutableUINode) for
  // information on this attributeDescription
  public final String getContentType()
  {
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.CONTENT_TYPE_ATTR)));
  }

  public final void setContentType(String contentType)
  {
    setAttributeValue(UIConstants.CONTENT_TYPE_ATTR, contentType);
  }

  // STANDBYTEXT attribute value
  // See MediaBean.getStandbyText(MutableUINode) for
  // information on this attributeDescription
  public final String getStandbyText()
  {
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.STANDBY_TEXT_ATTR)));
  }

  public final void setStandbyText(String standbyText)
  {
    setAttributeValue(UIConstants.STANDBY_TEXT_ATTR, standbyText);
  }

  // PLAYER attribute value
  // See MediaBean.getPlayer(MutableUINode) for
  // information on this attributeDescription
  public final String getPlayer()
  {
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.PLAYER_ATTR)));
  }

  public final void setPlayer(String player)
  {
    setAttributeValue(UIConstants.PLAYER_ATTR, player);
  }

  // CONTROLS attribute value
  // See MediaBean.getControls(MutableUINode) for
  // information on this attributeDescription
  public final String getControls()
  {
    // "typical" is only the fallback passed to resolveString. No setter ever stores it.
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.CONTROLS_ATTR), "typical"));
  }

  public final void setControls(String controls)
  {
    setAttributeValue(UIConstants.CONTROLS_ATTR, controls);
  }

  ////////// UINode API ///////////

  /**
   * Gets the preferred width of the media.
   *
   * @see #setWidth(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   */
  static public String getWidth(MutableUINode node)
  {
    // The static forms work on any MutableUINode, not only MediaBean instances. They pass null as
    // the first argument of getAttributeValue.
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.WIDTH_ATTR)));
  }

  /**
   * Sets the preferred width of the media.
   *
   * @see #getWidth(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setWidth(MutableUINode node,
                              String width)
  {
    // This writes straight to the node, with no check that the node is a media element.
    node.setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }

  /**
   * Sets the preferred width of the media.
   *
   * @see #getWidth(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setWidth(MutableUINode node,
                              int width)
  {
    // Same Integer-versus-String split on one key as the instance setWidth(int).
    node.setAttributeValue(UIConstants.WIDTH_ATTR,
                           IntegerUtils.getInteger(width));
  }

  /**
   * Gets the preferred height of the media.
   *
   * @see #setHeight(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   */
  static public String getHeight(MutableUINode node)
  {
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.HEIGHT_ATTR)));
  }

  /**
   * Sets the preferred height of the media.
   *
   * @see #getHeight(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setHeight(MutableUINode node,
                               String height)
  {
    node.setAttributeValue(UIConstants.HEIGHT_ATTR, height);
  }

  /**
   * Sets the preferred height of the media.
   *
   * @see #getHeight(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setHeight(MutableUINode node,
                               int height)
  {
    node.setAttributeValue(UIConstants.HEIGHT_ATTR,
                           IntegerUtils.getInteger(height));
  }

  /**
   * Gets the inner width of the media.
   *
   * @see #setInnerWidth(MutableUINode,int)
   * @see MutableUINode#getAttributeValue
   */
  static public int getInnerWidth(MutableUINode node)
  {
    // No default here either, as with the instance getInnerWidth.
    return (BaseWebBean.resolveInteger(
      node.getAttributeValue(null, UIConstants.INNER_WIDTH_ATTR)));
  }

  /**
   * Sets the inner width of the media.
   *
   * @see #getInnerWidth(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setInnerWidth(MutableUINode node,
                                   int innerWidth)
  {
    node.setAttributeValue(UIConstants.INNER_WIDTH_ATTR,
                           IntegerUtils.getInteger(innerWidth));
  }

  /**
   * Gets the inner height of the media.
   *
   * @see #setInnerHeight(MutableUINode,int)
   * @see MutableUINode#getAttributeValue
   */
  static public int getInnerHeight(MutableUINode node)
  {
    return (BaseWebBean.resolveInteger(
      node.getAttributeValue(null, UIConstants.INNER_HEIGHT_ATTR)));
  }

  /**
   * Sets the inner height of the media.
   *
   * @see #getInnerHeight(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setInnerHeight(MutableUINode node,
                                    int innerHeight)
  {
    node.setAttributeValue(UIConstants.INNER_HEIGHT_ATTR,
                           IntegerUtils.getInteger(innerHeight));
  }

  /**
   * Gets the URI to the media to be rendered.
   *
   * @see #setSource(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   */
  static public String getSource(MutableUINode node)
  {
    // This resolves a literal source or a binding alike, as the instance getSource does.
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.SOURCE_ATTR)));
  }

  /**
   * Sets the URI to the media to be rendered.
   *
   * @see #getSource(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setSource(MutableUINode node,
                               String source)
  {
    node.setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }

  /**
   * Binds the URI to the media to be rendered.
   *
   * @see #setSourceBinding(MutableUINode,Object)
   * @see #setSourceBinding(MutableUINode,String, String, Object)
   * @see MutableUINode#setAttributeValue
   */
  static public void setSourceBinding(MutableUINode node,
                                      BoundValue value)
  {
    // Like the instance form, this replaces any literal source already on the node.
    node.setAttributeValue(UIConstants.SOURCE_ATTR, value);
  }

  /**
   * Binds the URI to the media to be rendered.
   *
   * @see #setSourceBinding(MutableUINode,BoundValue)
   * @see #setSourceBinding(MutableUINode,String, String, Object)
   * @see MutableUINode#setAttributeValue
   */
  static public void setSourceBinding(MutableUINode node,
                                      Object data)
  {
    // A new DataBoundValue is created on every call.
    node.setAttributeValue(UIConstants.SOURCE_ATTR, new DataBoundValue(data));
  }

  /**
   * Binds the URI to the media to be rendered.
   *
   * @see #setSourceBinding(MutableUINode,BoundValue)
   * @see #setSourceBinding(MutableUINode,Object)
   * @see MutableUINode#setAttributeValue
   */
  static public void setSourceBinding(MutableUINode node,
                                      String name,
                                      String key,
                                      Object data)
  {
    // Name and key are passed to DataBoundValue as given.
    node.setAttributeValue(UIConstants.SOURCE_ATTR,
                           new DataBoundValue(name, key, data));
  }

  /**
   * Gets an indication of whether the media should automatically be
   * started; defaults to <code>false</code>.
   *
   * @see #setAutostart(MutableUINode,boolean)
   * @see MutableUINode#getAttributeValue
   */
  static public boolean isAutostart(MutableUINode node)
  {
    // The fallback must stay false to match the instance isAutostart.
    return (BaseWebBean.resolveBoolean(
      node.getAttributeValue(null,
                             UIConstants.AUTOSTART_ATTR), false));
  }

  /**
   * Sets an indication of whether the media should automatically be
   * started.
   *
   * @see #isAutostart(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setAutostart(MutableUINode node,
                                  boolean autostart)
  {
    node.setAttributeValue(UIConstants.AUTOSTART_ATTR,
                           BooleanUtils.getBoolean(autostart));
  }

  /**
   * Gets the number of times the media is to be played once started.
   *
   * @see #setPlayCount(MutableUINode,int)
   * @see MutableUINode#getAttributeValue
   */
  static public int getPlayCount(MutableUINode node)
  {
    return (BaseWebBean.resolveInteger(
      node.getAttributeValue(null,
                             UIConstants.PLAY_COUNT_ATTR)));
  }

  /**
   * Sets the number of times the media is to be played once started.
   *
   * @see #getPlayCount(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setPlayCount(MutableUINode node,
                                  int playCount)
  {
    node.setAttributeValue(UIConstants.PLAY_COUNT_ATTR,
                           IntegerUtils.getInteger(playCount));
  }

  /**
   * Gets the content type of the media. This should be an
   * appropriately formatted MIME type value.
   *
   * @see #setContentType(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   */
  static public String getContentType(MutableUINode node)
  {
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null,
                             UIConstants.CONTENT_TYPE_ATTR)));
  }

  /**
   * Sets the content type of the media. This should be an
   * appropriately formatted MIME type value.
   *
   * @see #getContentType(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setContentType(MutableUINode node,
                                    String contentType)
  {
    node.setAttributeValue(UIConstants.CONTENT_TYPE_ATTR, contentType);
  }

  /**
   * Gets the text that is to be shown while the media is loading.
   *
   * @see #setStandbyText(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   */
  static public String getStandbyText(MutableUINode node)
  {
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null,
                             UIConstants.STANDBY_TEXT_ATTR)));
  }

  /**
   * Sets the text that is to be shown while the media is loading.
   *
   * @see #getStandbyText(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setStandbyText(MutableUINode node,
                                    String standbyText)
  {
    node.setAttributeValue(UIConstants.STANDBY_TEXT_ATTR, standbyText);
  }

  /**
   * Gets the special-purpose player value used when rendering the media.
   *
   * @see #setPlayer(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   */
  static public String getPlayer(MutableUINode node)
  {
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null,
                             UIConstants.PLAYER_ATTR)));
  }

  /**
   * Sets the special-purpose player value used when rendering the media.
   *
   * @see #getPlayer(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setPlayer(MutableUINode node,
                               String player)
  {
    node.setAttributeValue(UIConstants.PLAYER_ATTR, player);
  }

  /**
   * Gets the suggested controls for the media; defaults to "typical".
   *
   * @see #setControls(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   */
  static public String getControls(MutableUINode node)
  {
    // Keep this fallback equal to the one in the instance getControls, or the two ways of reading
    // the same attribute will disagree.
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null,
                             UIConstants.CONTROLS_ATTR),
                             "typical"));
  }

  /**
   * Sets the suggested controls for the media, if any.
   *
   * @see #getControls(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setControls(MutableUINode node,
                                 String controls)
  {
    node.setAttributeValue(UIConstants.CONTROLS_ATTR, controls);
  }

  /**
   * Constructor for subclasses that use another element name.
   */
  protected MediaBean(boolean initialize, String elementName)
  {
    // Passes elementName through in place of "media", so a subclass renders its own element while
    // keeping every accessor above.
    super(elementName);
  }

}
