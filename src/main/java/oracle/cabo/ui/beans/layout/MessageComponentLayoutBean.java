package oracle.cabo.ui.beans.layout;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * MessageComponentLayoutBean is a layout component that renders 
 * a message component (title, message, instruction), a footer region and
 * a "rows" of elements containing the specified number of "columns".
 */
public class MessageComponentLayoutBean extends MarlinBean
{
  /**
   * Creates a MessageComponentLayout bean.
   */
  public MessageComponentLayoutBean()
  {
    // This node type is passed to MarlinBean. Subclasses supply their own through the protected
    // constructor.
    super("messageComponentLayout");
  }

  /**
   * Returns the footer that is rendered at the bottom of the messaging 
   * component.
   */
  public final UINode getFooter()
  {
    // The footer is a named child, not an attribute. The "footer" key is repeated as a literal in
    // this getter, the setter and both static forms, so all four must change together.
    return getNamedChild(null, "footer");
  }

  /**
   * The footer that is rendered at the bottom of the
   * messaging component.
   */
  public final void setFooter(UINode footer)
  {
    setNamedChild("footer", footer);
  }
 
  /**
   * Returns the number of rows that are rendered, where the number
   * of elements in each row is determined by the "columns" attribute.
   * This value must be used in ensure that the column values render
   * correctly.
   */
  public final int getRows()
  {
    // No default is passed here, unlike LabeledFieldLayoutBean.getColumns. The attribute is
    // documented as required, so an unset value is left to the one-argument form of
    // resolveInteger.
    return resolveInteger(getAttributeValue(UIConstants.ROWS_ATTR));
  }
  /**
   * Sets the number of rows that are rendered, where the number
   * of elements in each row is determined by the "columns" attribute.
   *
   * <p>This is a required attribute.</p>
   */
  public final void setRows(int rows)
  {
    // Rows and columns together fix the grid. For example, rows 3 and columns 2 give six cells, so
    // with five children the last row gets one blank cell.
    setAttributeValue(UIConstants.ROWS_ATTR, IntegerUtils.getInteger(rows));
  }

  /**
   * Returns the number of columns that are rendered. The content
   * of each row should be defined in groups of the specified number
   * of columns. If the specified number of children is not defined for the
   * final row, the content will be padded with blank cells.
   */
  public final int getColumns()
  {
    // Columns is also required and is also read without a default.
    return resolveInteger(getAttributeValue(UIConstants.COLUMNS_ATTR));
  }
  
  /**
   * Sets the number of columns that are rendered.
   *
   * <p>This is a required attribute.</p>
   */
  public final void setColumns(int columns)
  {
    setAttributeValue(UIConstants.COLUMNS_ATTR, 
                      IntegerUtils.getInteger(columns));
  }
  
  /**
   * Returns the overall width of the table.
   */
  public final String getWidth()
  {
    // Both setWidth overloads write WIDTH_ATTR. This getter reads either form through
    // resolveString, whether an Integer or a String was stored.
    return resolveString(getAttributeValue(UIConstants.WIDTH_ATTR));
  }
  /**
   * Sets the overall width of the table.
   *
   * <p>This is an optional attribute.</p>
   */
  public final void setWidth(String width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }
  /**
   * Sets the overall width of the table.
   *
   * <p>This is an optional method.</p>
   */
  public final void setWidth(int width)
  {
    // This overload writes the same key as setWidth(String), so the two supply one value in two
    // forms.
    setAttributeValue(UIConstants.WIDTH_ATTR, 
                           IntegerUtils.getInteger(width));
  }
  /**
   * Returns the width of the prompt column.
   */
  public final String getPromptWidth()
  {
    // Both setPromptWidth overloads write PROMPT_WIDTH_ATTR, and the value is read back here as a
    // string.
    return resolveString(getAttributeValue(UIConstants.PROMPT_WIDTH_ATTR));
  }
  /**
   * Sets the overall width of the prompt column.
   *
   * <p>This is an optional attribute.</p>
   */
  public final void setPromptWidth(String width)
  {
    setAttributeValue(UIConstants.PROMPT_WIDTH_ATTR, width);
  }
  /**
   * Sets the overall width of the prompt column.
   *
   * <p>This is an optional method.</p>
   */
  public final void setPromptWidth(int width)
  {
    setAttributeValue(UIConstants.PROMPT_WIDTH_ATTR, 
                           IntegerUtils.getInteger(width));
  }
  /**
   * Returns the width of the field column.
   */
  public final String getFieldWidth()
  {
    // Both setFieldWidth overloads write FIELD_WIDTH_ATTR, and the value is read back here as a
    // string.
    return resolveString(getAttributeValue(UIConstants.FIELD_WIDTH_ATTR));
  }
  /**
   * Sets the overall width of the field column.
   *
   * <p>This is an optional attribute.</p>
   */
  public final void setFieldWidth(String width)
  {
    setAttributeValue(UIConstants.FIELD_WIDTH_ATTR, width);
  }
  /**
   * Sets the overall width of the field column.
   *
   * <p>This is an optional method.</p>
   */
  public final void setFieldWidth(int width)
  {
    setAttributeValue(UIConstants.FIELD_WIDTH_ATTR, 
                      IntegerUtils.getInteger(width));
  }
  
  /**
   * Returns the footer that is rendered at the bottom of the messaging 
   * component.
   */
  public static UINode getFooter(MutableUINode node)
  {
    // The static forms use the same "footer" literal as the instance accessors.
    return node.getNamedChild(null, "footer");
  }

  /**
   * The footer that is rendered at the bottom of the
   * messaging component.
   */
  public static void setFooter(MutableUINode node, UINode footer)
  {
    node.setNamedChild("footer", footer);
  }
 
  /**
   * Returns the number of rows that are rendered, where the number
   * of elements in each row is determined by the "columns" attribute.
   * This value must be used in ensure that the column values render
   * correctly.
   */
  public static int getRows(MutableUINode node)
  {
    // Like the instance getRows, this passes no default.
    return resolveInteger(node.getAttributeValue(null, UIConstants.ROWS_ATTR));
  }
  /**
   * Sets the number of rows that are rendered, where the number
   * of elements in each row is determined by the "columns" attribute.
   *
   * <p>This is a required attribute.</p>
   */
  public static void setRows(MutableUINode node, int rows)
  {
    node.setAttributeValue(UIConstants.ROWS_ATTR, IntegerUtils.getInteger(rows));
  }

  /**
   * Returns the number of columns that are rendered. The content
   * of each row should be defined in groups of the specified number
   * of columns. If the specified number of children is not defined for the
   * final row, the content will be padded with blank cells.
   */
  public static int getColumns(MutableUINode node)
  {
    return resolveInteger(node.getAttributeValue(null, UIConstants.COLUMNS_ATTR));
  }
  
  /**
   * Sets the number of columns that are rendered.
   *
   * <p>This is a required attribute.</p>
   */
  public static void setColumns(MutableUINode node, int columns)
  {
    node.setAttributeValue(UIConstants.COLUMNS_ATTR, 
                           IntegerUtils.getInteger(columns));
  }
  
  /**
   * Returns the overall width of the table.
   */
  public static String getWidth(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.WIDTH_ATTR));
  }
  /**
   * Sets the overall width of the table.
   *
   * <p>This is an optional attribute.</p>
   */
  public static void setWidth(MutableUINode node, String width)
  {
    node.setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }
  /**
   * Sets the overall width of the table.
   *
   * <p>This is an optional method.</p>
   */
  public static void setWidth(MutableUINode node, int width)
  {
    node.setAttributeValue(UIConstants.WIDTH_ATTR, 
                           IntegerUtils.getInteger(width));
  }
  /**
   * Returns the width of the prompt column.
   */
  public static String getPromptWidth(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.PROMPT_WIDTH_ATTR));
  }
  /**
   * Sets the overall width of the prompt column.
   *
   * <p>This is an optional attribute.</p>
   */
  public static void setPromptWidth(MutableUINode node, String width)
  {
    node.setAttributeValue(UIConstants.PROMPT_WIDTH_ATTR, width);
  }
  /**
   * Sets the overall width of the prompt column.
   *
   * <p>This is an optional method.</p>
   */
  public static void setPromptWidth(MutableUINode node, int width)
  {
    node.setAttributeValue(UIConstants.PROMPT_WIDTH_ATTR, 
                           IntegerUtils.getInteger(width));
  }
  /**
   * Returns the width of the field column.
   */
  public static String getFieldWidth(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.FIELD_WIDTH_ATTR));
  }
  /**
   * Sets the overall width of the field column.
   *
   * <p>This is an optional attribute.</p>
   */
  public static void setFieldWidth(MutableUINode node, String width)
  {
    node.setAttributeValue(UIConstants.FIELD_WIDTH_ATTR, width);
  }
  /**
   * Sets the overall width of the field column.
   *
   * <p>This is an optional method.</p>
   */
  public static void setFieldWidth(MutableUINode node, int width)
  {
    node.setAttributeValue(UIConstants.FIELD_WIDTH_ATTR, 
                           IntegerUtils.getInteger(width));
  }

  /**
   * Subclass constructor.
   */
  protected MessageComponentLayoutBean(boolean ignored, String nodeType)
  {
    // The flag is never used, and MarlinBean receives only nodeType.
    super(nodeType);
  }
}
