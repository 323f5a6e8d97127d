/*
 * Adds a multiple-selection flag and a size to the option container behaviour it inherits, on a
 * bean of type "list". Both properties are stored as attribute objects and read back through
 * resolveBoolean and resolveInteger, with static copies of every accessor for MutableUINode.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

public class ListBean extends OptionContainerBean
{
  public ListBean()
  {
    // OptionContainerBean's protected (boolean, String) constructor is what sets the bean type to
    // "list".
    super(false, "list");
  }

  public ListBean(
    String name
    )
  {
    this();
    setName(name);
  }

  public final boolean isMultiple()
  {
    // false is passed to resolveBoolean as the fallback argument for the multiple flag.
    return resolveBoolean(getAttributeValue(UIConstants.MULTIPLE_ATTR), false);
  }

  public final void setMultiple(
    boolean multiple
    )
  {
    setAttributeValue(UIConstants.MULTIPLE_ATTR, BooleanUtils.getBoolean(multiple));
  }

  public final int getSize()
  {
    return resolveInteger(getAttributeValue(UIConstants.SIZE_ATTR));
  }

  public final void setSize(
    int size
    )
  {
    // IntegerUtils.getInteger turns the size into an object, and getSize turns it back with
    // resolveInteger.
    setAttributeValue(UIConstants.SIZE_ATTR, IntegerUtils.getInteger(size));
  }


  public static boolean isMultiple(
    MutableUINode node
    )
  {
    return resolveBoolean(node.getAttributeValue(null, UIConstants.MULTIPLE_ATTR), false);
  }

  public static void setMultiple(
    MutableUINode node,
    boolean multiple
    )
  {
    node.setAttributeValue(UIConstants.MULTIPLE_ATTR, BooleanUtils.getBoolean(multiple));
  }

  public static int getSize(
    MutableUINode node
    )
  {
    return resolveInteger(node.getAttributeValue(null, UIConstants.SIZE_ATTR));
  }

  public static void setSize(
    MutableUINode node,
    int size
    )
  {
    node.setAttributeValue(UIConstants.SIZE_ATTR, IntegerUtils.getInteger(size));
  }

  /**
   * The type given by a subclass goes up through the same protected superclass constructor used by
   * the public one.
   */
  protected ListBean(
    boolean b,
    String beanType
    )
  {
    super(false, beanType);
  }
}
