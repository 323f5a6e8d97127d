package oracle.cabo.ui.beans.layout;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Labeled field layout component is a component that renders a series
 * of fields (components with an associated label), using the specified
 * number of columns, width and label width.
 */
public class LabeledFieldLayoutBean extends MarlinBean
{
  /**
   * Creates a LabeledFieldLayout bean.
   */
  public LabeledFieldLayoutBean()
  {
    // This node type is passed to MarlinBean. Subclasses supply their own through the protected
    // constructor.
    super("labeledFieldLayout");
  }

  /**
   * Returns the number of columns for field display.
   */
  public final int getColumns()
  {
    // With no columns attribute set, fields lay out in a single column, because 1 is the default.
    return resolveInteger(getAttributeValue(UIConstants.COLUMNS_ATTR), 
                          1);
  }
 
  /**
   * Sets the number of columns for field display. Integer value.
   */
  public final void setColumns(int columns)
  {
    setAttributeValue(UIConstants.COLUMNS_ATTR, 
                      IntegerUtils.getInteger(columns));
  }
  
  /**
   * Returns the table width. Can be an integer, percentage or "auto".
   */
  public final String getWidth()
  {
    // setWidth(int) stores an Integer under this same key. It is still read back here through
    // resolveString, like the string forms such as percentages or "auto".
    return resolveString(getAttributeValue(UIConstants.WIDTH_ATTR));
  }
  
  /**
   * Sets the table width. Can be an integer, percentage or "auto".
   */
  public final void setWidth(String width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }
  /**
   * Sets the table width in pixels. 
   */
  public final void setWidth(int width)
  {
    // This overload writes the same key as setWidth(String), so the two are alternatives for one
    // value.
    setAttributeValue(UIConstants.WIDTH_ATTR, 
                      IntegerUtils.getInteger(width));
  }
    
  /**
   * Returns the width of the label column. Can be an integer or percentage. 
   */
  public final String getLabelWidth()
  {
    return resolveString(getAttributeValue(UIConstants.LABEL_WIDTH_ATTR));
  }
  
  /**
   * Sets width of the label column. Can be an integer or percentage. 
   */
  public final void setLabelWidth(String labelWidth)
  {
    setAttributeValue(UIConstants.LABEL_WIDTH_ATTR, labelWidth);
  }
    
  /**
   * Returns the width of the field column. Can be an integer or percentage. 
   */
  public final String getFieldWidth()
  {
    return resolveString(getAttributeValue(UIConstants.FIELD_WIDTH_ATTR));
  }
  
  /**
   * Sets width of the field column. Can be an integer or percentage. 
   */
  public final void setFieldWidth(String fieldWidth)
  {
    setAttributeValue(UIConstants.FIELD_WIDTH_ATTR, fieldWidth);
  }
   
  /**
   * Returns the number of columns for field display.
   */
  public static int getColumns(MutableUINode node)
  {
    // This uses the same default of 1 as the instance getColumns, so the two must be kept in step.
    return resolveInteger(node.getAttributeValue(null, UIConstants.COLUMNS_ATTR), 
                          1);
  }
 
  /**
   * Sets the number of columns for field display. Integer value.
   */
  public static void setColumns(MutableUINode node, int columns)
  {
    node.setAttributeValue(UIConstants.COLUMNS_ATTR, 
                           IntegerUtils.getInteger(columns));
  }
  
  /**
   * Returns the table width. Can be an integer, percentage or "auto".
   */
  public static String getWidth(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.WIDTH_ATTR));
  }
  
  /**
   * Sets the table width. Can be an integer, percentage or "auto".
   */
  public static void setWidth(MutableUINode node, String width)
  {
    node.setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }
  /**
   * Sets the table width in pixels. 
   */
  public static void setWidth(MutableUINode node, int width)
  {
    // This stores an Integer, just as the instance setWidth(int) does, so getWidth(node) reads it
    // through resolveString as well.
    node.setAttributeValue(UIConstants.WIDTH_ATTR, 
                           IntegerUtils.getInteger(width));
  }
    
  /**
   * Returns the width of the label column. Can be an integer or percentage. 
   */
  public static String getLabelWidth(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.LABEL_WIDTH_ATTR));
  }
  
  /**
   * Sets width of the label column. Can be an integer or percentage. 
   */
  public static void setLabelWidth(MutableUINode node, String labelWidth)
  {
    node.setAttributeValue(UIConstants.LABEL_WIDTH_ATTR, labelWidth);
  }
    
  /**
   * Returns the width of the field column. Can be an integer or percentage. 
   */
  public static String getFieldWidth(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.FIELD_WIDTH_ATTR));
  }
  
  /**
   * Sets width of the field column. Can be an integer or percentage. 
   */
  public static void setFieldWidth(MutableUINode node, String fieldWidth)
  {
    node.setAttributeValue(UIConstants.FIELD_WIDTH_ATTR, fieldWidth);
  }

  /**
   * Subclass constructor.
   */
  protected LabeledFieldLayoutBean(boolean ignored, String nodeType)
  {
    // The flag is never used, and MarlinBean receives only nodeType.
    super(nodeType);
  }
}
