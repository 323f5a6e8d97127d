package oracle.cabo.ui.beans;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * Represents an image element whose settings are each kept as one attribute of the node. These
 * cover source, size, alignment, descriptions, link destination, text, access key, image map type,
 * client action and autoflip. Each instance accessor has a static twin that does the same to any
 * MutableUINode, so callers can edit image nodes not built as ImageBean. Source takes a string or
 * a binding, and height and width take a string or an int, each form overwriting the same
 * attribute. Getters convert stored objects back through the resolve helpers, some with a default.
 */
public class ImageBean extends MarlinBean
{
  /**
   * Creates a default image. No source is defined
   * @see #ImageBean(String)
   */
  public ImageBean()
  {
    // Fixes the element name image; the other constructors call this first and then apply their
    // setters.
    super("image");
  }

  /**
   * Creates an image with the specified source.
   */
  public ImageBean(String source)
  {
    this();
    setSource(source);
  }

  /**
   * Creates an image with the specified source and short description.
   */
  public ImageBean(String source, String shortDesc)
  {
    this();
    setSource(source);
    setShortDesc(shortDesc);
  }

  /**
   * Creates an image with the specified source and short description
   * and sets it as a link with the provided destination.
   */
  public ImageBean(String source, String shortDesc, String destination)
  {
    this();
    setSource(source);
    setShortDesc(shortDesc);
    // Adding a destination is the only difference from the two-argument constructor.
    setDestination(destination);
  }

  public final ClientAction getPrimaryClientAction()
  {
    // The cast assumes the attribute holds a ClientAction; any other non-null object there raises
    // ClassCastException.
    return (ClientAction) getAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
  }

  public final void setPrimaryClientAction(
    ClientAction action
    )
  {
    setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, action);
  }

  public final String getSource()
  {
    return resolveString(getAttributeValue(UIConstants.SOURCE_ATTR));
  }

  public final void setSource(
    String s
    )
  {
    setAttributeValue(UIConstants.SOURCE_ATTR, s);
  }

  public final void setSourceBinding(
    BoundValue s
    )
  {
    // Stores the binding as is in the source attribute, replacing any literal source string.
    setAttributeValue(UIConstants.SOURCE_ATTR, s);
  }

  public final void setSourceBinding(
    Object dataValue
    )
  {
    // Wraps dataValue in a DataBoundValue before storing it as the source.
    setAttributeValue(UIConstants.SOURCE_ATTR,
                      new DataBoundValue(dataValue));
  }

  public final void setSourceBinding(
    String name,
    String property,
    Object dataValue
    )
  {
    // Builds the DataBoundValue from the name, property and dataValue, replacing any earlier
    // source.
    setAttributeValue(UIConstants.SOURCE_ATTR,
                      new DataBoundValue(name, property, dataValue));
  }

  public final String getHeight()
  {
    // Height is read back through resolveString, whichever setter stored it: a string as given, or
    // an Integer from the int overload.
    return resolveString(getAttributeValue(UIConstants.HEIGHT_ATTR));
  }

  public final void setHeight(
    String height
    )
  {
    setAttributeValue(UIConstants.HEIGHT_ATTR, height);
  }

  public final void setHeight(
    int height
    )
  {
    // Boxes the int through IntegerUtils.getInteger, so the attribute holds an Integer rather than
    // a String; for example setHeight(40) stores the Integer 40 where setHeight("40") would store
    // the string.
    setAttributeValue(UIConstants.HEIGHT_ATTR,
                      IntegerUtils.getInteger(height));
  }

  public final String getWidth()
  {
    return resolveString(getAttributeValue(UIConstants.WIDTH_ATTR));
  }

  public final void setWidth(
    String width
    )
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }

  public final void setWidth(
    int width
    )
  {
    // Width follows the same rule as height: the int overload stores an Integer in the attribute
    // that the string overload fills with a String.
    setAttributeValue(UIConstants.WIDTH_ATTR,
                      IntegerUtils.getInteger(width));
  }

  public final String getHAlign()
  {
    return resolveString(getAttributeValue(UIConstants.H_ALIGN_ATTR));
  }

  public final void setHAlign(
    String align
    )
  {
    setAttributeValue(UIConstants.H_ALIGN_ATTR, align);
  }

  public final String getLongDescURL()
  {
    return resolveString(getAttributeValue(UIConstants.LONG_DESC_URL_ATTR));
  }

  public final void setLongDescURL(
    String url
    )
  {
    setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, url);
  }

  public final String getDestination()
  {
    return resolveString(getAttributeValue(UIConstants.DESTINATION_ATTR));
  }

  public final void setDestination(
    String destination
    )
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  public final int getBorderWidth()
  {
    // Unlike height and width, border width is read as an int through resolveInteger, matching the
    // Integer that setBorderWidth stores.
    return resolveInteger(getAttributeValue(UIConstants.BORDER_WIDTH_ATTR));
  }

  public final void setBorderWidth(
    int width
    )
  {
    setAttributeValue(UIConstants.BORDER_WIDTH_ATTR,
                      IntegerUtils.getInteger(width));
  }

  public final String getText()
  {
    return resolveString(getAttributeValue(UIConstants.TEXT_ATTR));
  }

  public final void setText(
    String s
    )
  {
    setAttributeValue(UIConstants.TEXT_ATTR, s);
  }

  public final void setTranslatableText(
    String path,
    String key
    )
  {
    // Stores a BundleBoundValue for the path and key in the text attribute, replacing any literal
    // text.
    setAttributeValue(UIConstants.TEXT_ATTR,
                      new BundleBoundValue(path, key));
  }

  public final String getImageMapType()
  {
     // Passes "none" to resolveString as the default value, in the way isAutoflip passes false.
     return resolveString(getAttributeValue(UIConstants.IMAGE_MAP_TYPE_ATTR),
                                   "none");
  }

  public final void setImageMapType(
    String type
    )
  {
    setAttributeValue(UIConstants.IMAGE_MAP_TYPE_ATTR, type);
  }

  public final char getAccessKey()
  {
    // Casts the stored value to Character before resolveCharacter, so the attribute must hold a
    // Character or null; setAccessKey stores exactly that type.
    return resolveCharacter((Character) getAttributeValue(UIConstants.ACCESS_KEY_ATTR));
  }

  public final void setAccessKey(
    char key
    )
  {
    // Boxes the char in a new Character object, the type getAccessKey casts to.
    setAttributeValue(UIConstants.ACCESS_KEY_ATTR, new Character(key));
  }

  /**
   * Gets whether autoflip is active; defaults to <code>false</code>.
   */
  public final boolean isAutoflip()
  {
    return resolveBoolean(getAttributeValue(UIConstants.AUTOFLIP_ATTR), false);
  }

  /**
   * Sets whether autoflip is active.
   */
  public final void setAutoflip(boolean autoflip)
  {
    // Stores a Boolean obtained from BooleanUtils.getBoolean, which isAutoflip reads back with
    // false as its default.
    setAttributeValue(UIConstants.AUTOFLIP_ATTR, BooleanUtils.getBoolean(autoflip));
  }

  public static ClientAction getPrimaryClientAction(
    MutableUINode node
    )
  {
    // Static twin of getPrimaryClientAction: the same cast and attribute, read from any
    // MutableUINode.
    return (ClientAction) node.getAttributeValue(null, UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
  }

  public static void setPrimaryClientAction(
    MutableUINode node,
    ClientAction action
    )
  {
    node.setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, action);
  }

  public static String getSource(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.SOURCE_ATTR));
  }

  public static void setSource(
    MutableUINode node,
    String s
    )
  {
    node.setAttributeValue(UIConstants.SOURCE_ATTR, s);
  }

  public static void setSourceBinding(
    MutableUINode node,
    BoundValue s
    )
  {
    node.setAttributeValue(UIConstants.SOURCE_ATTR, s);
  }

  public static void setSourceBinding(
    MutableUINode node,
    Object dataValue
    )
  {
    // Same as the instance setSourceBinding(Object): dataValue is wrapped in a DataBoundValue
    // before it reaches the node.
    node.setAttributeValue(UIConstants.SOURCE_ATTR,
                           new DataBoundValue(dataValue));
  }

  public static void setSourceBinding(
    MutableUINode node,
    String name,
    String property,
    Object dataValue
    )
  {
    node.setAttributeValue(UIConstants.SOURCE_ATTR,
                           new DataBoundValue(name, property, dataValue));
  }

  public static String getHeight(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.HEIGHT_ATTR));
  }

  public static void setHeight(
    MutableUINode node,
    String height
    )
  {
    node.setAttributeValue(UIConstants.HEIGHT_ATTR, height);
  }

  public static void setHeight(
    MutableUINode node,
    int height
    )
  {
    // Boxes the int height with IntegerUtils.getInteger just as the instance setter does, so both
    // paths leave the same Integer in the node.
    node.setAttributeValue(UIConstants.HEIGHT_ATTR,
                           IntegerUtils.getInteger(height));
  }

  public static String getWidth(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.WIDTH_ATTR));
  }

  public static void setWidth(
    MutableUINode node,
    String width
    )
  {
    node.setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }

  public static void setWidth(
    MutableUINode node,
    int width
    )
  {
    node.setAttributeValue(UIConstants.WIDTH_ATTR,
                           IntegerUtils.getInteger(width));
  }

  public static String getHAlign(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.H_ALIGN_ATTR));
  }

  public static void setHAlign(
    MutableUINode node,
    String align
    )
  {
    node.setAttributeValue(UIConstants.H_ALIGN_ATTR, align);
  }

  public static String getLongDescURL(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.LONG_DESC_URL_ATTR));
  }

  public static void setLongDescURL(
    MutableUINode node,
    String url
    )
  {
    node.setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, url);
  }

  public static String getDestination(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.DESTINATION_ATTR));
  }

  public static void setDestination(
    MutableUINode node,
    String destination
    )
  {
    node.setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  public static int getBorderWidth(
    MutableUINode node
    )
  {
    // Reads border width as an int via resolveInteger, matching the Integer stored by
    // setBorderWidth(MutableUINode, int).
    return resolveInteger(node.getAttributeValue(null, UIConstants.BORDER_WIDTH_ATTR));
  }

  public static void setBorderWidth(
    MutableUINode node,
    int width
    )
  {
    node.setAttributeValue(UIConstants.BORDER_WIDTH_ATTR,
                           IntegerUtils.getInteger(width));
  }

  public static String getText(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.TEXT_ATTR));
  }

  public static void setText(
    MutableUINode node,
    String s
    )
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, s);
  }

  public static void setTranslatableText(
    MutableUINode node,
    String path,
    String key
    )
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR,
                           new BundleBoundValue(path, key));
  }

  public static String getImageMapType(
    MutableUINode node
    )
  {
     // Passes the same "none" default as the instance getter, so static and instance reads treat
     // the attribute alike.
     return resolveString(node.getAttributeValue(null, UIConstants.IMAGE_MAP_TYPE_ATTR),
                          "none");
  }

  public static void setImageMapType(
    MutableUINode node,
    String type
    )
  {
    node.setAttributeValue(UIConstants.IMAGE_MAP_TYPE_ATTR, type);
  }

  public static char getAccessKey(
    MutableUINode node
    )
  {
    // Applies the same Character cast as the instance getter before resolveCharacter.
    return resolveCharacter((Character) node.getAttributeValue(null, UIConstants.ACCESS_KEY_ATTR));
  }

  public static void setAccessKey(
    MutableUINode node,
    char key
    )
  {
    // Stores a new Character so the static and instance access key setters leave the same type.
    node.setAttributeValue(UIConstants.ACCESS_KEY_ATTR, new Character(key));
  }

  /**
   * Gets whether autoflip is active; defaults to <code>false</code>.
   */
  public static boolean isAutoflip(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null, UIConstants.AUTOFLIP_ATTR), false);
  }

  /**
   * Sets whether autoflip is active.
   */
  public static void setAutoflip(MutableUINode node, boolean autoflip)
  {
    node.setAttributeValue(UIConstants.AUTOFLIP_ATTR, BooleanUtils.getBoolean(autoflip));
  }


  protected ImageBean(boolean foo, String namespace)
  {
    // Passes the string to MarlinBean as the local name, replacing image.
    super(namespace);
  }

}
