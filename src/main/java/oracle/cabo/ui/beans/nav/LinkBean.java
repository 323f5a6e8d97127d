package oracle.cabo.ui.beans.nav;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * This class encapsulates a simple link. A link has a text content and a destination, a URL.
 * A primary client action can also be associated with a link bean.
 * @see ClientAction
 */
public class LinkBean extends MarlinBean
{
  /**
   * Creates a link with no text or destination set. The node type "link" decides how it renders.
   */
  public LinkBean()
  {
    super("link");
  }


  /**
   * Sets only the destination and leaves the text unset.
   */
  public LinkBean(String destination)
  {
    this();
    setDestination(destination);
  }


  /**
   * Text and destination are separate attributes, so the order of these two setters does not
   * matter.
   */
  public LinkBean(String text, String destination)
  {
    this();
    setText(text);
    setDestination(destination);
  }


  /**
   * Returns the primary action associated with this node.
   *
   * @see #setPrimaryClientAction
   */
  final public ClientAction getPrimaryClientAction()
  {
    // The cast needs a ClientAction or null under this attribute. Any other stored value makes it
    // throw ClassCastException. The value is returned as stored and is not resolved like the
    // string attributes.
    return (ClientAction)getAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
  }


  /**
   * Associates a client action object with this node.
   * @see ClientAction
   * @see #getPrimaryClientAction
   */
  final public void setPrimaryClientAction(ClientAction action)
  {
    // Replaces any action set earlier, including one set through the static setPrimaryClientAction
    // on this node.
    setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, action);
  }


  /**
   * @see UIConstants#DESTINATION_ATTR
   */
  final public String getDestination()
  {
    // All destination setters write this one attribute, so this returns what resolveString makes
    // of the last value written, whether a string or a binding.
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.DESTINATION_ATTR));
  }


  /**
   * @see UIConstants#DESTINATION_ATTR
   */
  final public void setDestination (String destinationURL)
  {
    // A plain string here replaces any binding set earlier, since both share DESTINATION_ATTR.
    setAttributeValue(UIConstants.DESTINATION_ATTR, destinationURL);
  }

  /**
   * Binds the destination attribute to the given BoundValue.
   *
   * @see #setTextBinding(Object)
   */
  final public void setDestinationBinding(BoundValue valueBinding)
  {
    // Stores the BoundValue itself. It is not evaluated here.
    setAttributeValue(UIConstants.DESTINATION_ATTR, valueBinding);
  }


  /**
   * Binds the destination to a specific value.
   */
  final public void setDestinationBinding(Object value)
  {
    // Wraps even a constant in a new DataBoundValue, so the attribute holds a binding rather than
    // the raw value.
    setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue(value));
  }


  /**
   * Binds the destination to a specific data in a named data set.
   */
  final public void setDestinationBinding(
    String     dataSetName,
    String     dataName,
    Object     defaultValue)
  {
    // The default value is stored inside the DataBoundValue together with the data set and data
    // names. When it is used is decided there, not here.
    setAttributeValue(UIConstants.DESTINATION_ATTR,
                      new DataBoundValue(dataSetName, dataName, defaultValue));
  }


  /**
   * @see UIConstants#NAME_ATTR
   */
  final public String getName()
  {
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.NAME_ATTR));
  }


  /**
   * @see UIConstants#NAME_ATTR
   */
  final public void setName (String linkName)
  {
    setAttributeValue(UIConstants.NAME_ATTR, linkName);
  }


  /**
   * @see UIConstants#TEXT_ATTR
   */
  final public String getText()
  {
    // Plain text, setTranslatableText and the setTextBinding overloads all share TEXT_ATTR, so
    // whichever was written last is what this resolves.
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.TEXT_ATTR));
  }


  /**
   * @see UIConstants#TEXT_ATTR
   */
  final public void setText(String text)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }


  /**
   * Sets a translatable value to the text property;
   * @param bundleName name of the message bundle to use to
   *                   translate the value
   * @param messageKey named message in the message bundle
   */
  public final void setTranslatableText(String bundleName, String messageKey)
  {
      // Only the bundle name and key are stored here. The message itself is looked up later
      // through BundleBoundValue.
      setAttributeValue(UIConstants.TEXT_ATTR,
                        new BundleBoundValue(bundleName, messageKey));
  }


  /**
   * Binds the text attribute to the given BoundValue.
   *
   * @see #setTextBinding(Object)
   */
  final public void setTextBinding(BoundValue valueBinding)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, valueBinding);
  }


  /**
   * Binds a text value to a specific value.
   */
  final public void setTextBinding(Object value)
  {
    // Wraps even a constant in a new DataBoundValue, as setDestinationBinding(Object) does.
    setAttributeValue(UIConstants.TEXT_ATTR, new DataBoundValue(value));
  }

  /**
   * Binds a text value to a specific data in a named data set.
   */
  final public void setTextBinding(
    String     dataSetName,
    String     dataName,
    Object     defaultValue)
  {
    setAttributeValue(UIConstants.TEXT_ATTR,
                      new DataBoundValue(dataSetName, dataName, defaultValue));
  }

  /**
   * @see UIConstants#TARGET_FRAME_ATTR
   */
  final public String getTargetFrame()
  {
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.TARGET_FRAME_ATTR));
  }


  /**
   * @see UIConstants#TARGET_FRAME_ATTR
   */
  final public void setTargetFrame(String targetFrame)
  {
    setAttributeValue(UIConstants.TARGET_FRAME_ATTR, targetFrame);
  }


  /**
   * @see UIConstants#LONG_DESC_ATTR
   */
  final public String getLongDesc()
  {
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.LONG_DESC_ATTR));
  }


  /**
   * @see UIConstants#LONG_DESC_ATTR
   */
  final public void setLongDesc(String longDesc)
  {
    setAttributeValue(UIConstants.LONG_DESC_ATTR, longDesc);
  }


  /**
   * Sets a translatable value to a long desc:
   * @param bundleName name of the message bundle to use to
   *                   translate the value
   * @param key named message in the message bundle
   */
  public final void setTranslatableLongDesc(String bundleName, String key)
  {
    // As with the text, only the bundle name and key are stored. This replaces any plain long desc
    // set earlier.
    setAttributeValue(UIConstants.LONG_DESC_ATTR, new BundleBoundValue(bundleName,
                                                                       key));
  }


  /**
   * @see UIConstants#SELECTED_ATTR
   */
  final public boolean isSelected()
  {
    // An unset attribute reads as false.
    return BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.SELECTED_ATTR), false);
  }


  /**
   * @see UIConstants#SELECTED_ATTR
   */
  final public void setSelected (boolean selected)
  {
    // The attribute holds objects, so the flag is stored as a Boolean.
    setAttributeValue(UIConstants.SELECTED_ATTR, BooleanUtils.getBoolean(selected));
  }


  /**
   * @see UIConstants#DISABLED_ATTR
   */
  final public boolean isDisabled()
  {
    // An unset attribute reads as false, so a link is enabled unless setDisabled(true) was called.
    return BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.DISABLED_ATTR), false);
  }


  /**
   * @see UIConstants#DISABLED_ATTR
   */
  final public void setDisabled(boolean disabled)
  {
    setAttributeValue(UIConstants.DISABLED_ATTR, BooleanUtils.getBoolean(disabled));
  }


  /**
   * @see UIConstants#ACCESS_KEY_ATTR
   */
  final public char getAccessKey()
  {
    // The cast needs a Character or null under ACCESS_KEY_ATTR. A string or binding stored there
    // makes it throw ClassCastException.
    return BaseWebBean.resolveCharacter((Character)getAttributeValue(UIConstants.ACCESS_KEY_ATTR));
 }


  /**
   * @see UIConstants#ACCESS_KEY_ATTR
   */
  final public void setAccessKey(
    char      character)
  {
    // Boxes the char as a Character, which is the only type getAccessKey can read back.
    setAttributeValue(UIConstants.ACCESS_KEY_ATTR, new Character(character));
  }


  /**
   * @see UIConstants#ON_FOCUS_ATTR
   */
  final public String getOnFocus()
  {
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.ON_FOCUS_ATTR));
  }


  /**
   * @see UIConstants#ON_FOCUS_ATTR
   */
  final public void setOnFocus (String focusScript)
  {
    setAttributeValue(UIConstants.ON_FOCUS_ATTR, focusScript);
  }


  /**
   * @see UIConstants#ON_BLUR_ATTR
   */
  final public String getOnBlur()
  {
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.ON_BLUR_ATTR));
  }


  /**
   * @see UIConstants#ON_BLUR_ATTR
   */
  final public void setOnBlur (String blurScript)
  {
    setAttributeValue(UIConstants.ON_BLUR_ATTR, blurScript);
  }


  /**
   * @see #getPrimaryClientAction
   */
  public static ClientAction getPrimaryClientAction(
    MutableUINode     node)
  {
    // This static form works on any MutableUINode, not only a LinkBean. The same cast rule
    // applies: a non-ClientAction value throws ClassCastException.
    return (ClientAction)
      node.getAttributeValue(
        null,
        UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
  }

  /**
   * @see #setPrimaryClientAction
   */
  public static void setPrimaryClientAction(
    MutableUINode     node,
    ClientAction      action)
  {
    // Writes the same attribute as the instance setter, so the static and instance forms can be
    // mixed on one node.
    node.setAttributeValue(
      UIConstants.PRIMARY_CLIENT_ACTION_ATTR,
      action);
  }


  /**
   * @see UIConstants#DESTINATION_ATTR
   */
  public static String getDestination (MutableUINode node)
  {
    // Like every static getter here, this passes null as the first argument to getAttributeValue.
    return BaseWebBean.resolveString(node.getAttributeValue(null,
                                                            UIConstants.DESTINATION_ATTR));
  }


  /**
   * @see UIConstants#DESTINATION_ATTR
   */
  public static void setDestination (MutableUINode linkNode, String destination)
  {
    // Writes the same DESTINATION_ATTR as the instance setters, so a plain string here replaces
    // any binding.
    linkNode.setAttributeValue(
      UIConstants.DESTINATION_ATTR,
      destination);
  }

  /**
   * @see UIConstants#DESTINATION_ATTR
   */
  public static void setDestinationBinding(
    MutableUINode linkNode,
    BoundValue    valueBinding)
  {
    linkNode.setAttributeValue(
     UIConstants.DESTINATION_ATTR,
     valueBinding);
  }


  /**
   * @see UIConstants#DESTINATION_ATTR
   */
  public static void setDestinationBinding(
    MutableUINode     linkNode,
    Object            value)
  {
    linkNode.setAttributeValue(
      UIConstants.DESTINATION_ATTR,
      new DataBoundValue(value));
  }


  /**
   * @see UIConstants#DESTINATION_ATTR
   */
  public static void setDestinationBinding(
    MutableUINode     linkNode,
    String            dataSetName,
    String            dataName,
    Object            defaultValue)
  {
    linkNode.setAttributeValue(
      UIConstants.DESTINATION_ATTR,
      new DataBoundValue(dataSetName, dataName, defaultValue));
  }


  /**
   * @see UIConstants#NAME_ATTR
   */
  public static String getName (MutableUINode linkNode)
  {
    return BaseWebBean.resolveString(linkNode.getAttributeValue(null,
                                                                UIConstants.NAME_ATTR));
  }


  /**
   * @see UIConstants#NAME_ATTR
   */
  public static void setName (MutableUINode linkNode, String name)
  {
    linkNode.setAttributeValue(UIConstants.NAME_ATTR, name);
  }


  /**
   * @see UIConstants#TEXT_ATTR
   */
  public static String getText (MutableUINode linkNode)
  {
    return BaseWebBean.resolveString(linkNode.getAttributeValue(null,
                                                                UIConstants.TEXT_ATTR));
  }


  /**
   * @see UIConstants#TEXT_ATTR
   */
  public static void setText (MutableUINode linkNode, String text)
  {
    linkNode.setAttributeValue(UIConstants.TEXT_ATTR, text);
  }


  /**
   * Sets a translatable value to the text property on a specified node
   * @param bundleName name of the message bundle to use to
   *                   translate the property
   * @param key named message in the message bundle
   */
  public static void setTranslatableText(MutableUINode linkNode,
                                         String bundleName,
                                         String key)
  {
    linkNode.setAttributeValue(UIConstants.TEXT_ATTR,
                               new BundleBoundValue(bundleName, key));
  }


  /**
   * Binds the text attribute of the node to the given BoundValue.
   *
   * @see #setTextBinding(Object)
   */
  public static void setTextBinding(
    MutableUINode     linkNode,
    BoundValue        bv)
  {
    linkNode.setAttributeValue(UIConstants.TEXT_ATTR,
                               bv);
  }


  /**
   * Binds a text value to a specific value.
   */
  public static void setTextBinding(
    MutableUINode     linkNode,
    Object            value)
  {
    linkNode.setAttributeValue(
     UIConstants.TEXT_ATTR,
     new DataBoundValue(value));
  }


  /**
   * Binds a text value to a specific data in a named data set.
   */
  public static void setTextBinding(
    MutableUINode     linkNode,
    String            dataSetName,
    String            dataName,
    Object            defaultValue)
  {
    linkNode.setAttributeValue(
      UIConstants.TEXT_ATTR,
      new DataBoundValue(dataSetName, dataName, defaultValue));
  }


  /**
   * @see UIConstants#TARGET_FRAME_ATTR
   */
  public static String getTargetFrame (MutableUINode linkNode)
  {
    return BaseWebBean.resolveString(linkNode.getAttributeValue(null,
                                                                UIConstants.TARGET_FRAME_ATTR));
  }


  /**
   * @see UIConstants#TARGET_FRAME_ATTR
   */
  public static void setTargetFrame (MutableUINode linkNode, String targetFrame)
  {
    linkNode.setAttributeValue(UIConstants.TARGET_FRAME_ATTR, targetFrame);
  }


  /**
   * @see UIConstants#LONG_DESC_ATTR
   */
  public static String getLongDesc (MutableUINode linkNode)
  {
    return BaseWebBean.resolveString(linkNode.getAttributeValue(null,
                                                                UIConstants.LONG_DESC_ATTR));
  }


  /**
   * @see UIConstants#LONG_DESC_ATTR
   */
  public static void setLongDesc (MutableUINode linkNode, String longDesc)
  {
    linkNode.setAttributeValue(UIConstants.LONG_DESC_ATTR, longDesc);
  }


  /**
   * Sets a translatable value to the long desc property on a specified
   * node
   * @param bundleName name of the message bundle to use to
   *                   translate the property
   * @param key named message in the message bundle
   */
  public static void setTranslatableLongDesc(MutableUINode linkNode,
                                             String bundleName, String key)
  {
    linkNode.setAttributeValue(UIConstants.LONG_DESC_ATTR,
                               new BundleBoundValue(bundleName,
                                                    key));
  }


  /**
   * @see UIConstants#SELECTED_ATTR
   */
  public static boolean isSelected (MutableUINode linkNode)
  {
    // An unset attribute reads as false, the same default as the instance isSelected.
    return BaseWebBean.resolveBoolean(
      linkNode.getAttributeValue(
        null,
        UIConstants.SELECTED_ATTR),
      false);
  }


  /**
   * @see UIConstants#SELECTED_ATTR
   */
  public static void setSelected (MutableUINode linkNode, boolean selected)
  {
    linkNode.setAttributeValue(
      UIConstants.SELECTED_ATTR,
      BooleanUtils.getBoolean(selected));
  }


  /**
   * @see UIConstants#DISABLED_ATTR
   */
  public static boolean isDisabled (MutableUINode linkNode)
  {
    // An unset attribute reads as false, the same default as the instance isDisabled.
    return BaseWebBean.resolveBoolean(
      linkNode.getAttributeValue(
        null,
        UIConstants.DISABLED_ATTR),
      false);
 }


  /**
   * @see UIConstants#DISABLED_ATTR
   */
  public static void setDisabled (MutableUINode linkNode, boolean disabled)
  {
    linkNode.setAttributeValue(
      UIConstants.DISABLED_ATTR,
      BooleanUtils.getBoolean(disabled));
  }


  /**
   * @see UIConstants#ACCESS_KEY_ATTR
   */
  public static char getAccessKey (MutableUINode linkNode)
  {
    // The same cast rule as the instance getAccessKey applies: only a Character or null may be
    // stored under this attribute.
    return BaseWebBean.resolveCharacter((Character)
      linkNode.getAttributeValue(
        null,
        UIConstants.ACCESS_KEY_ATTR));
  }


  /**
   * @see UIConstants#ACCESS_KEY_ATTR
   */
  public static void setAccessKey (MutableUINode linkNode, char accessKey)
  {
    // Boxes the char as a Character, so getAccessKey can cast it back.
    linkNode.setAttributeValue(
      UIConstants.ACCESS_KEY_ATTR,
      new Character(accessKey));
  }


  /**
   * @see UIConstants#ON_FOCUS_ATTR
   */
  public static String getOnFocus (MutableUINode linkNode)
  {
    return BaseWebBean.resolveString(
      linkNode.getAttributeValue(
        null,
        UIConstants.ON_FOCUS_ATTR));
  }


  /**
   * @see UIConstants#ON_FOCUS_ATTR
   */
  public static void setOnFocus (MutableUINode linkNode, String focusScript)
  {
    linkNode.setAttributeValue(UIConstants.ON_FOCUS_ATTR, focusScript);
  }


  /**
   * @see UIConstants#ON_BLUR_ATTR
   */
  public static String getOnBlur (MutableUINode linkNode)
  {
    return BaseWebBean.resolveString(
      linkNode.getAttributeValue(
        null,
        UIConstants.ON_BLUR_ATTR));
  }


  /**
   * @see UIConstants#ON_BLUR_ATTR
   */
  public static void setOnBlur (MutableUINode linkNode, String blurScript)
  {
    linkNode.setAttributeValue(
      UIConstants.ON_BLUR_ATTR,
      blurScript);
  }


  /**
   * Constructor for subclasses; the flag is not used.
   */
  protected LinkBean(boolean checkType, String nodeType)
  {
    // checkType is dropped and only nodeType reaches MarlinBean, so a subclass renders under its
    // own node type.
    super(nodeType);
  }

}
