/*
 * Gives every bean its namespace and local name, plus typed accessors over its attributes. Each
 * property has an instance getter and setter and a static pair that works on any MutableUINode.
 * Every getter passes the raw stored value through a resolve helper, which maps null to a default
 * and turns other objects into a String, boolean, int or char. Setters store the value they
 * receive, so conversion happens on each read rather than on write.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;

/**
 * Base class of the UI beans: a mutable node that renders through the
 * renderer registered for its namespace and local name, with the attributes
 * that every bean shares and the helpers that turn raw attribute values into
 * Java types.
 */
public class BaseWebBean extends BaseMutableUINode implements UIConstants
{
  /**
   * Creates a bean of the given namespace and local name.
   */
  public BaseWebBean(
    String namespaceURI,
    String localName)
  {
    super(namespaceURI, localName);
  }

  /**
   * Creates a bean of the given namespace and local name, with a node ID.
   */
  public BaseWebBean(
    String namespaceURI,
    String localName,
    String nodeID)
  {
    super(namespaceURI, localName, nodeID);
  }

  /**
   * Adds a text node holding the text after the last indexed child.
   */
  public void addIndexedChild(
    String text)
  {
    // Plain text is wrapped in a TextNode so it can sit in the child list like any other node.
    addIndexedChild(new TextNode(text));
  }

  /**
   * Returns the style class of this bean.
   */
  public final String getStyleClass()
  {
    // Instance getters use the one-argument attribute lookup, while the static getters below pass
    // null as the first argument of the two-argument form.
    return resolveString(getAttributeValue(STYLE_CLASS_ATTR));
  }

  /**
   * Sets the style class of this bean.
   */
  public final void setStyleClass(
    String styleClass)
  {
    setAttributeValue(STYLE_CLASS_ATTR, styleClass);
  }

  /**
   * Sets the inline style of this bean.
   */
  public final void setInlineStyle(
    CSSStyle inlineStyle)
  {
    // Only a setter exists for the inline style in this class.
    setAttributeValue(INLINE_STYLE_ATTR, inlineStyle);
  }

  /**
   * Returns the short description (tooltip) of this bean.
   */
  public final String getShortDesc()
  {
    return resolveString(getAttributeValue(SHORT_DESC_ATTR));
  }

  /**
   * Sets the short description (tooltip) of this bean.
   */
  public final void setShortDesc(
    String shortDesc)
  {
    setAttributeValue(SHORT_DESC_ATTR, shortDesc);
  }

  /**
   * Returns the script run on the client when this bean is clicked.
   */
  public final String getOnClick()
  {
    return resolveString(getAttributeValue(ON_CLICK_ATTR));
  }

  /**
   * Sets the script run on the client when this bean is clicked.
   */
  public final void setOnClick(
    String onClick)
  {
    setAttributeValue(ON_CLICK_ATTR, onClick);
  }

  /**
   * Returns the style class of any node.
   */
  public static String getStyleClass(
    MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, STYLE_CLASS_ATTR));
  }

  /**
   * Sets the style class of any node.
   */
  public static void setStyleClass(
    MutableUINode node,
    String        styleClass)
  {
    node.setAttributeValue(STYLE_CLASS_ATTR, styleClass);
  }

  /**
   * Returns the short description of any node.
   */
  public static String getShortDesc(
    MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, SHORT_DESC_ATTR));
  }

  /**
   * Sets the short description of any node.
   */
  public static void setShortDesc(
    MutableUINode node,
    String        shortDesc)
  {
    node.setAttributeValue(SHORT_DESC_ATTR, shortDesc);
  }

  /**
   * Returns the client click script of any node.
   */
  public static String getOnClick(
    MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, ON_CLICK_ATTR));
  }

  /**
   * Sets the client click script of any node.
   */
  public static void setOnClick(
    MutableUINode node,
    String        onClick)
  {
    node.setAttributeValue(ON_CLICK_ATTR, onClick);
  }

  /**
   * Returns an attribute value as a String, or null if it is not set.
   */
  public static String resolveString(
    Object value)
  {
    return resolveString(value, null);
  }

  /**
   * Returns an attribute value as a String, or the default if it is not set.
   */
  public static String resolveString(
    Object value,
    String defaultValue)
  {
    // Any non-null object becomes text through toString, so an Integer 5 reads back as "5".
    return (value == null) ? defaultValue : value.toString();
  }

  /**
   * Returns an attribute value as a boolean, false if it is not set.
   */
  public static boolean resolveBoolean(
    Object value)
  {
    return resolveBoolean(value, false);
  }

  /**
   * Returns an attribute value as a boolean, or the default if it is not
   * set; a value that is not a Boolean is true only if its text is "true".
   */
  public static boolean resolveBoolean(
    Object  value,
    boolean defaultValue)
  {
    if (value == null)
      return defaultValue;

    // A Boolean is used directly; anything else is compared as trimmed text, ignoring case, so "
    // TRUE " gives true, while "yes" or an Integer 1 gives false rather than the default.
    if (value instanceof Boolean)
      return ((Boolean)value).booleanValue();

    return "true".equalsIgnoreCase(value.toString().trim());
  }

  /**
   * Returns an attribute value as an int, 0 if it is not set.
   */
  public static int resolveInteger(
    Object value)
  {
    return resolveInteger(value, 0);
  }

  /**
   * Returns an attribute value as an int, or the default if it is not set
   * or its text is not a number.
   */
  public static int resolveInteger(
    Object value,
    int    defaultValue)
  {
    if (value == null)
      return defaultValue;

    // Any Number is narrowed with intValue, so a Double 2.9 gives 2, and a Long outside the int
    // range wraps instead of falling back to the default.
    if (value instanceof Number)
      return ((Number)value).intValue();

    try
    {
      // Text is trimmed first, so " 42 " gives 42, while "4.5" fails to parse and gives the
      // default.
      return Integer.parseInt(value.toString().trim());
    }
    catch (NumberFormatException e)
    {
      return defaultValue;
    }
  }

  /**
   * Returns a Character attribute value as a char, or the null character if
   * it is not set.
   */
  public static char resolveCharacter(
    Character value)
  {
    // A missing Character gives '\0', the same as a stored null character, so callers cannot tell
    // the two apart.
    return (value == null) ? '\0' : value.charValue();
  }
}
