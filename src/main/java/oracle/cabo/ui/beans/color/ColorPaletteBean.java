package oracle.cabo.ui.beans.color;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataObjectList10Adapter;

/**
 * Bean for a "colorPalette" element. colorData, customColorData and width are separate attributes.
 * Each accepts a direct value or a BoundValue, and the last setter for a key replaces the earlier
 * value.
 */
public class ColorPaletteBean extends MarlinBean
{
  /**
   * Java Bean constructor
   */
  public ColorPaletteBean()
  {
    super("colorPalette");
  }

 /**
  * Returns the colorData model object for the palette to display.
  * @return the DataObjectList providing access to the color model data.
  */
  public final DataObjectList getColorData()
  { return (DataObjectList) getAttributeValue(COLOR_DATA_ATTR); }

 /**
  * Sets the colorData model object for the palette to display.
  *
  * @param value the DataObjectList providing access to the color model data.
  */
  public final void setColorData(
    DataObjectList value)
  { setAttributeValue(COLOR_DATA_ATTR, value); }

 /**
  * Sets the colorData model object for the palette to display.
  *
  * This variant takes a DataObjectList of the oracle.cabo.share API,
  * which is adapted before it is stored.
  * @param value the DataObjectList providing access to the color model data.
  */
  public final void setColorData(
    oracle.cabo.share.data.DataObjectList value)
  {
    // The share-API list is adapted before storage, so COLOR_DATA_ATTR holds the type that
    // getColorData casts to.
    setAttributeValue(COLOR_DATA_ATTR,
                      DataObjectList10Adapter.adapt(value));
  }

 /**
  * Sets a callback mechanism for dynamically retrieving the colorData model
  * object for the palette to display.
  * @param binding the BoundValue callback object providing access to
  * the color model data.
  */
  public final void setColorDataBinding(
    BoundValue binding)
  {
    // Replaces any list stored by setColorData, since both write COLOR_DATA_ATTR.
    setAttributeValue(COLOR_DATA_ATTR, binding);
  }

 /**
  * Sets a callback mechanism for dynamically retrieving the colorData model
  * object for the palette to display.
  *
  * A DataBoundValue that has the specified default data object is used.
  * @param data the source object.
  */
  public final void setColorDataBinding(
    Object data)
  {
    setColorDataBinding(new DataBoundValue(data));
  }

 /**
  * Sets a callback mechanism for dynamically retrieving the colorData model
  * object for the palette to display.
  *
  * A DataBoundValue that has the specified name, path and default data object
  * is used.
  * @param name the name of the value to retrieve.
  * @param path the path to the value to retrieve.
  * @param data the object that provides the value to retrieve.
  */
  public final void setColorDataBinding(
    String name,
    String path,
    Object data)
  {
    setColorDataBinding(new DataBoundValue(name, path, data));
  }

 /**
  * Returns the colorData model object for the custom color palette to display.
  * @return the DataObjectList providing access to the custom color model data
  */
  public final DataObjectList getCustomColorData()
  { return (DataObjectList) getAttributeValue(CUSTOM_COLOR_DATA_ATTR); }

 /**
  * Sets the colorData model object for the custom color palette to display.
  *
  * @param value the DataObjectList providing access to the custom color model data.
  */
  public final void setCustomColorData(
    DataObjectList value)
  { setAttributeValue(CUSTOM_COLOR_DATA_ATTR, value); }

 /**
  * Sets the colorData model object for the custom color palette to display.
  *
  * This variant takes a DataObjectList of the oracle.cabo.share API,
  * which is adapted before it is stored.
  * @param value the DataObjectList providing access to the custom color model data.
  */
  public final void setCustomColorData(
    oracle.cabo.share.data.DataObjectList value)
  {
    // Same adaptation for the custom palette, keeping getCustomColorData's cast valid.
    setAttributeValue(CUSTOM_COLOR_DATA_ATTR,
                      DataObjectList10Adapter.adapt(value));
  }

 /**
  * Sets a callback mechanism for dynamically retrieving the colorData model
  * object for the custom color palette to display.
  * @param binding the BoundValue callback object providing access to
  * the color model data.
  */
  public final void setCustomColorDataBinding(
    BoundValue binding)
  {
    // Replaces any list stored by setCustomColorData under CUSTOM_COLOR_DATA_ATTR.
    setAttributeValue(CUSTOM_COLOR_DATA_ATTR, binding);
  }

 /**
  * Sets a callback mechanism for dynamically retrieving the colorData model
  * object for the custom color palette to display.
  *
  * A DataBoundValue that has the specified default data object is used.
  * @param data the source object.
  */
  public final void setCustomColorDataBinding(
    Object data)
  {
    setCustomColorDataBinding(new DataBoundValue(data));
  }

 /**
  * Sets a callback mechanism for dynamically retrieving the colorData model
  * object for the custom color palette to display.
  *
  * A DataBoundValue that has the specified name, path and default data object
  * is used.
  * @param name the name of the value to retrieve.
  * @param path the path to the value to retrieve.
  * @param data the object that provides the value to retrieve.
  */
  public final void setCustomColorDataBinding(
    String name,
    String path,
    Object data)
  {
    setCustomColorDataBinding(new DataBoundValue(name, path, data));
  }

 /**
  * Returns the width of the color palette in number of colors.
  * @return the width attribute.
  */
  public final int getWidth()
  { return resolveInteger(getAttributeValue(WIDTH_ATTR)); }

 /**
  * Sets the width of the color palette in number of colors.
  * @param value the width attribute.
  */
  public final void setWidth(
    int value)
  { setAttributeValue(WIDTH_ATTR, IntegerUtils.getInteger(value)); }

 /**
  * Sets a callback mechanism for dynamically retrieving the width of the
  * color palette.
  * @param binding the bound value to be dynamically evaluated during rendering.
  */
  public final void setWidthBinding(
    BoundValue binding)
  {
    // WIDTH_ATTR then holds a BoundValue instead of the Integer that setWidth stores.
    setAttributeValue(WIDTH_ATTR, binding);
  }

 /**
  * Sets a callback mechanism for dynamically retrieving the width of the
  * color palette.  The object specified is used as the default data object
  * Equivalent to:
  * <pre>
  *   setWidthBinding(new DataBoundValue(defaultObject));
  * </pre>
  * @param defaultObject the default data object to be used if a more specific
  * data object is not specified in the binding-specific syntax.
  */
  public final void setWidthBinding(
    Object defaultObject)
  {
    setWidthBinding(new DataBoundValue(defaultObject));
  }

  /**
   * Sets a callback mechanism for dynamically retrieving the width of the
   * color palette.
   * Equivalent to:
   * <pre>
   *   DataBoundValue dbv = new DataBoundValue(name, path, defaultObject);
   *   setWidthBinding(dbv);
   * </pre>
   * @param name the name of the data object to use.
   * @param path the expression that will identify the value within the 
   * data object.
   * @param defaultObject the data object to be used if a not specified in  
   * the binding specific syntax.
   */
  public final void setWidthBinding(
    String name, 
    String path, 
    Object defaultObject)
  {
    setWidthBinding(new DataBoundValue(name, path, defaultObject));
  }

  /**
   * Static forms for any MutableUINode. Reads pass null as the first argument of
   * getAttributeValue; writes use the same keys as the instance setters.
   */
  static public DataObjectList getColorData(MutableUINode palnode)
  { return (DataObjectList) palnode.getAttributeValue(null, COLOR_DATA_ATTR); }

  static public void setColorData(MutableUINode palnode, DataObjectList value)
  { palnode.setAttributeValue(COLOR_DATA_ATTR, value); }

  /**
   * This relies on adapt returning the ui-API DataObjectList, which selects the other overload. If
   * adapt returned the share type, this method would call itself.
   */
  static public void setColorData
    (MutableUINode palnode, oracle.cabo.share.data.DataObjectList value)
  { setColorData(palnode, DataObjectList10Adapter.adapt(value)); }

  static public void setColorDataBinding
    (MutableUINode palnode, BoundValue binding)
  { palnode.setAttributeValue(COLOR_DATA_ATTR, binding); }

  static public void setColorDataBinding(MutableUINode palnode, Object data)
  { setColorDataBinding(palnode, new DataBoundValue(data)); }

  static public void setColorDataBinding
    (MutableUINode palnode, String attrnm, String pth, Object data)
  { setColorDataBinding(palnode, new DataBoundValue(attrnm, pth, data)); }

  static public DataObjectList getCustomColorData(MutableUINode palnode)
  {
    return (DataObjectList)
      palnode.getAttributeValue(null, CUSTOM_COLOR_DATA_ATTR);
  }

  static public void setCustomColorData
    (MutableUINode palnode, DataObjectList value)
  { palnode.setAttributeValue(CUSTOM_COLOR_DATA_ATTR, value); }

  /**
   * The same rule applies: adapt's return type must select the ui-API overload, or this call
   * recurses.
   */
  static public void setCustomColorData
    (MutableUINode palnode, oracle.cabo.share.data.DataObjectList value)
  { setCustomColorData(palnode, DataObjectList10Adapter.adapt(value)); }

  static public void setCustomColorDataBinding
    (MutableUINode palnode, BoundValue binding)
  { palnode.setAttributeValue(CUSTOM_COLOR_DATA_ATTR, binding); }

  static public void setCustomColorDataBinding(MutableUINode palnode, Object data)
  { setCustomColorDataBinding(palnode, new DataBoundValue(data)); }

  static public void setCustomColorDataBinding
    (MutableUINode palnode, String attrnm, String pth, Object data)
  {
    setCustomColorDataBinding(palnode, new DataBoundValue(attrnm, pth, data));
  }

  /**
   * resolveInteger is called here without a default value, unlike the integer getters that pass
   * one.
   */
  static public int getWidth(MutableUINode palnode)
  { return resolveInteger(palnode.getAttributeValue(null, WIDTH_ATTR)); }

  /**
   * IntegerUtils boxes the int for storage in the attribute map.
   */
  static public void setWidth(MutableUINode palnode, int v)
  { palnode.setAttributeValue(WIDTH_ATTR, IntegerUtils.getInteger(v)); }

  static public void setWidthBinding(MutableUINode palnode, BoundValue binding)
  { palnode.setAttributeValue(WIDTH_ATTR, binding); }

  static public void setWidthBinding(MutableUINode palnode, Object data)
  { setWidthBinding(palnode, new DataBoundValue(data)); }

  static public void setWidthBinding
    (MutableUINode palnode, String attrnm, String pth, Object data)
  { setWidthBinding(palnode, new DataBoundValue(attrnm, pth, data)); }

  /**
   * isJavaBean is not read; subclasses pass their own element name through this constructor.
   */
  protected ColorPaletteBean(
    boolean  isJavaBean,
    String   elementName)
  {
    super(elementName);
  }
}
