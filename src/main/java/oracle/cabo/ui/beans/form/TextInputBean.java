/*
 * Stores a form text field's settings as attributes: the text and the required flag as strings,
 * the maximum length as a boxed Integer, and two client validaters, one for blur and one for
 * submit. Getters convert the raw values back with the BaseWebBean resolve helpers. The static
 * pairs do the same on any MutableUINode, so both paths share one attribute key per property.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.validate.ClientValidater;

/**
 * Bean for a text field or text area of a form.
 */
public class TextInputBean extends FormElementBean
{
  /**
   * Creates a text input bean.
   */
  public TextInputBean()
  {
    super("textInput");
  }

  /**
   * Returns the text in the field.
   */
  public final String getText()
  {
    return resolveString(getAttributeValue(TEXT_ATTR));
  }

  /**
   * Sets the text in the field.
   */
  public final void setText(
    String text)
  {
    setAttributeValue(TEXT_ATTR, text);
  }

  /**
   * Returns the largest number of characters the user may enter, 0 if not
   * set.
   */
  public final int getMaximumLength()
  {
    // An unset length and a stored 0 both read as 0.
    return resolveInteger(getAttributeValue(MAXIMUM_LENGTH_ATTR));
  }

  /**
   * Sets the largest number of characters the user may enter.
   */
  public final void setMaximumLength(
    int maximumLength)
  {
    // The int is boxed through IntegerUtils.getInteger because attributes hold objects;
    // resolveInteger unboxes it on read.
    setAttributeValue(MAXIMUM_LENGTH_ATTR,
                      IntegerUtils.getInteger(maximumLength));
  }

  /**
   * Returns whether a value is required: "yes", "no" (the default) or
   * "uiOnly".
   */
  public final String getRequired()
  {
    // The "no" default applies only when nothing is stored; any other string, whether one of the
    // three values or not, comes back unchanged.
    return resolveString(getAttributeValue(REQUIRED_ATTR), "no");
  }

  /**
   * Sets whether a value is required: "yes", "no" or "uiOnly".
   */
  public final void setRequired(
    String required)
  {
    setAttributeValue(REQUIRED_ATTR, required);
  }

  /**
   * Sets the validater that checks the text in the browser when the field
   * loses the focus.
   */
  public final void setOnBlurValidater(
    ClientValidater validater)
  {
    // The validater object is kept as an attribute, and this bean has no getter for it.
    setAttributeValue(ON_BLUR_VALIDATER_ATTR, validater);
  }

  /**
   * Sets the validater that checks the text in the browser when the form
   * is submitted.
   */
  public final void setOnSubmitValidater(
    ClientValidater validater)
  {
    setAttributeValue(ON_SUBMIT_VALIDATER_ATTR, validater);
  }

  /**
   * Returns the text of any node.
   */
  public static String getText(
    MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, TEXT_ATTR));
  }

  /**
   * Sets the text of any node.
   */
  public static void setText(
    MutableUINode node,
    String        text)
  {
    node.setAttributeValue(TEXT_ATTR, text);
  }

  /**
   * Returns the maximum length of any node, 0 if not set.
   */
  public static int getMaximumLength(
    MutableUINode node)
  {
    // Matches getMaximumLength but reads through the lookup form that takes null as its first
    // argument.
    return resolveInteger(node.getAttributeValue(null, MAXIMUM_LENGTH_ATTR));
  }

  /**
   * Sets the maximum length of any node.
   */
  public static void setMaximumLength(
    MutableUINode node,
    int           maximumLength)
  {
    node.setAttributeValue(MAXIMUM_LENGTH_ATTR,
                           IntegerUtils.getInteger(maximumLength));
  }

  /**
   * Returns whether a value is required on any node, "no" if not set.
   */
  public static String getRequired(
    MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, REQUIRED_ATTR), "no");
  }

  /**
   * Sets whether a value is required on any node.
   */
  public static void setRequired(
    MutableUINode node,
    String        required)
  {
    node.setAttributeValue(REQUIRED_ATTR, required);
  }

  /**
   * Creates a subclass bean of the given local name; the flag only tells
   * this constructor apart from the public one.
   */
  protected TextInputBean(
    boolean ignored,
    String  localName)
  {
    // The local name is passed straight up, so a subclass gets these accessors under its own
    // element name.
    super(localName);
  }
}
