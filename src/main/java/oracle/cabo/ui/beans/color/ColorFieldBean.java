package oracle.cabo.ui.beans.color;

import java.awt.Color;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * A text input that tracks a color value.
 */
public class ColorFieldBean extends TextInputBean
{
  /**
   * Creates a new colorField node.
   */
  public ColorFieldBean()
  {
    // Uses TextInputBean's element-name constructor, so the inherited text-input properties are
    // written onto a "colorField" element.
    super(false, "colorField");
  }

  /**
   * Creates a new colorField node.
   * @param name the name of the color field.
   */
  public ColorFieldBean(
    String name)
  {
    // Runs the no-argument constructor first, so the element name is set before the name property.
    this();

    setName(name);
  }

  /**
   * Returns the destination URI.
   * @return the destination URI.
   */
  public final String getDestination()
  {
    return resolveString(getAttributeValue(DESTINATION_ATTR));
  }

  /**
   * Sets the destination URI.
   * @param value the destination URI.
   */
  public final void setDestination(
    String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  /**
   * Returns the value of this color field.
   * @return the Color value for this editor.
   */
  public final Color getValue()
  {
    // Casts the stored VALUE_ATTR directly. Unlike the string getters, this getter does not pass
    // the value through resolveString.
    return (Color)getAttributeValue(VALUE_ATTR);
  }

  /**
   * Sets the value of this color field.
   * @param value the initial value for this editor.
   */
  public final void setValue(
    Color value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }

  /**
   * Sets a callback mechanism for dynamically retrieving the value.
   * @param binding the BoundValue callback object.
   */
  public final void setValueBinding(
    BoundValue binding)
  {
    // Writes the same VALUE_ATTR key as setValue, so whichever call comes last wins.
    setAttributeValue(VALUE_ATTR, binding);
  }

  /**
   * Sets a callback mechanism for dynamically retrieving the value.
   * A DataBoundValue that has the specified data as
   * the default data object is used.
   * @param data the source object.
   */
  public final void setValueBinding(
    Object data)
  {
    setValueBinding(new DataBoundValue(data));
  }

  /**
   * Sets a callback mechanism for dynamically retrieving the value.
   * A DataBoundValue that has the specified name and
   * path, and the specified default value is used.
   * @param name the name of the value to retrieve.
   * @param path the path to the value to retrieve.
   * @param data the object that provides the value to retrieve.
   */
  public final void setValueBinding(
    String name,
    String path,
    Object data)
  {
    setValueBinding(new DataBoundValue(name, path, data));
  }
  
  /**
   * Returns whether this is a compact representation of the colorField
   * editor. Defaults to false.
   */
  public final boolean isCompact()
  {
    // When the attribute is unset, false is returned.
    return resolveBoolean(getAttributeValue(COMPACT_ATTR), false);
  }

  /**
   * Sets whether this is a compact representation of the colorField
   * editor.
   */
  public final void setCompact(boolean value)
  {
    // BooleanUtils boxes the boolean for storage in the attribute map.
    setAttributeValue(COMPACT_ATTR, BooleanUtils.getBoolean(value));
  }
  
  /**
   * Returns an ID associated with the custom color and recent color palettes.
   */
  public final String getPaletteId()
  {
    return resolveString(getAttributeValue(PALETTE_ID_ATTR));
  }
  
  /**
   * Sets an ID associated with the custom color and recent color palettes.
   */
  public final void setPaletteId(String value)
  {
    setAttributeValue(PALETTE_ID_ATTR, value);
  }
  
  /**
   * This is the static method version of {@link #getDestination}
   * @param node the node on which the destination property is being queried.
   * @return the destination URI.
   */
  static public String getDestination(MutableUINode node)
  {
    // Static forms take any MutableUINode. Reads pass null as the first argument of
    // getAttributeValue and use the same keys as the instance methods.
    return resolveString(node.getAttributeValue(null, DESTINATION_ATTR));
  }

  /**
   * This is the static method version of {@link #setDestination}
   * @param node the node on which the destination property is being set.
   * @param value the destination URI.
   */
  static public void setDestination(MutableUINode node, String value)
  {
    node.setAttributeValue(DESTINATION_ATTR, value);
  }

  /**
   * This is the static method version of {@link #getValue}
   * @param node the node on which the color value property is being queried.
   * @return the Color value for this editor.
   */
  static public Color getValue(MutableUINode node)
  {
    // Same direct Color cast as the instance getter.
    return (Color)node.getAttributeValue(null, VALUE_ATTR);
  }

  /**
   * This is the static method version of {@link #setValue}
   * @param node the node on which the color value property is being set.
   * @param value the initial value for this editor.
   */
  static public void setValue(MutableUINode node, Color value)
  {
    node.setAttributeValue(VALUE_ATTR, value);
  }

  /**
   * This is the static method version of {@link #setValueBinding}.
   * Sets a callback mechanism for dynamically retrieving the value.
   * @param value the BoundValue callback object.
   */
  static public void setValueBinding(MutableUINode node, BoundValue value)
  {
    node.setAttributeValue(VALUE_ATTR, value);
  }

  /**
   * This is the static method version of {@link #setValueBinding}.
   * Sets a callback mechanism for dynamically retrieving the value.
   * A DataBoundValue that has the specified data as
   * the default data object is used.
   * @param data the source object.
   */
  static public void setValueBinding(MutableUINode node, Object data)
  {
    setValueBinding(node, new DataBoundValue(data));
  }

  /**
   * This is the static method version of {@link #setValueBinding}.
   * Sets a callback mechanism for dynamically retrieving the value.
   * A DataBoundValue that has the specified name and
   * path, and the specified default value is used.
   * @param name the name of the value to retrieve.
   * @param path the path to the value to retrieve.
   * @param data the object that provides the value to retrieve.
   */
  static public void setValueBinding(MutableUINode node,
                                     String name,
                                     String path,
                                     Object data)
  {
    setValueBinding(node, new DataBoundValue(name, path, data));
  }

  /**
   * This is the static method version of {@link #isCompact}.
   */
  static public boolean isCompact(MutableUINode node)
  {
    // Falls back to false when the attribute is unset, matching isCompact().
    return resolveBoolean(node.getAttributeValue(null, COMPACT_ATTR), false);
  }
  
  /**
   * This is the static method version of {@link #setCompact}.
   */
  static public void setCompact(MutableUINode node, boolean value)
  {
    node.setAttributeValue(COMPACT_ATTR, BooleanUtils.getBoolean(value));
  }

  /**
   * This is the static method version of {@link #getPaletteId}.
   */
  static public String getPaletteId(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, PALETTE_ID_ATTR));
  }

  /**
   * This is the static method version of {@link #setPaletteId}.
   */
  static public void setPaletteId(MutableUINode node, String value)
  {
    node.setAttributeValue(PALETTE_ID_ATTR, value);
  }

  /**
   * This constructor is not meant to be called directly. It exists for 
   * internal use. 
   * 
   * The isJavaBean parameter exists only to distinguish this constructor
   * from the default one.
   */  
  protected ColorFieldBean(
    boolean  isJavaBean,
    String   elementName)
  {
    // Forwards false as TextInputBean's isJavaBean flag, so subclasses keep the parent's setup
    // under their own element name.
    super(false, elementName);
  }
}
