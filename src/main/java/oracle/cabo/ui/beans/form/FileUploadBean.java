/*
 * Stores a file upload field's name, column count and required setting as attributes of a bean of
 * type "fileUpload", reading them back through MarlinBean's resolve helpers. Each property has an
 * instance getter and setter and a static pair that works on any MutableUINode under the same
 * attribute key.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;

public class FileUploadBean extends MarlinBean
{
  public FileUploadBean()
  {
    super("fileUpload");
  }

  public FileUploadBean(
    String name
    )
  {
    // The no-argument constructor has to run first so the bean type is fixed before the name is
    // stored.
    this();
    setName(name);
  }

  public final String getName()
  {
    return resolveString(getAttributeValue(UIConstants.NAME_ATTR));
  }

  public final void setName(
    String name
    )
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public final int getColumns()
  {
    return resolveInteger(getAttributeValue(UIConstants.COLUMNS_ATTR));
  }

  public final void setColumns(
    int columns
    )
  {
    // IntegerUtils.getInteger turns the primitive into an object for storage, and getColumns
    // passes that object to resolveInteger to get an int back.
    setAttributeValue(UIConstants.COLUMNS_ATTR, IntegerUtils.getInteger(columns));
  }


  public final String getRequired()
  {
    // Along with the stored value, "no" goes to resolveString as the fallback for this attribute,
    // and setRequired stores whatever string it is given without checking it.
    return resolveString(getAttributeValue(UIConstants.REQUIRED_ATTR), "no");
  }


  public final void setRequired(
    String required
    )
  {
    setAttributeValue(UIConstants.REQUIRED_ATTR, required);
  }


  public static String getName(
    MutableUINode node
    )
  {
    // The static getters read the node directly and pass null as the first argument of its
    // getAttributeValue.
    return resolveString(node.getAttributeValue(null, UIConstants.NAME_ATTR));
  }

  public static void setName(
    MutableUINode node,
    String name
    )
  {
    node.setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public static int getColumns(
    MutableUINode node
    )
  {
    return resolveInteger(node.getAttributeValue(null, UIConstants.COLUMNS_ATTR));
  }

  public static void setColumns(
    MutableUINode node,
    int columns
    )
  {
    node.setAttributeValue(UIConstants.COLUMNS_ATTR, IntegerUtils.getInteger(columns));
  }

  public static String getRequired(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.REQUIRED_ATTR), "no");
  }


  public static void setRequired(
    MutableUINode node,
    String required
    )
  {
    node.setAttributeValue(UIConstants.REQUIRED_ATTR, required);
  }


  /**
   * The boolean only keeps this signature apart from the public String constructor, so a subclass
   * can pass its own bean type.
   */
  protected FileUploadBean(
    boolean b,
    String beanType
    )
  {
    super(beanType);
  }
}
