/*
 * Acts as a base for form controls whose bean type the caller supplies, holding the name,
 * read-only and disabled flags and focus and blur handlers as attributes. The name can be a plain
 * string or a binding, either a ready BoundValue or a DataBoundValue built from the given data.
 * Every accessor exists as an instance method and as a static method taking a MutableUINode.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class FormElementBean extends MarlinBean
{

  /**
   * The bean type comes from the caller, since this class serves several kinds of control.
   */
  public FormElementBean(
    String beanType
    )
  {
    super(beanType);
  }

  public FormElementBean(
    String beanType,
    String name
    )
  {
    // The name goes straight to MarlinBean's two-argument constructor instead of through setName.
    super(beanType, name);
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

  public final void setNameBinding(
    BoundValue binding
    )
  {
    // Stores the binding object itself under the name key, in place of a string.
    setAttributeValue(UIConstants.NAME_ATTR, binding);
  }

  /**
   * Java picks overloads by static type, so a BoundValue held in an Object variable lands here and
   * is wrapped in a new DataBoundValue instead of being stored as is.
   */
  public final void setNameBinding(
    Object data
    )
  {
    setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue(data));
  }

  public final void setNameBinding(
    String collectionName,
    String namespace,
    Object data
    )
  {
    // Builds a DataBoundValue from the collection name, namespace and data in that order and
    // stores it as the name.
    setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue(collectionName,
                                                                namespace,
                                                                data));
  }

  public final boolean isReadOnly()
  {
    return resolveBoolean(getAttributeValue(UIConstants.READ_ONLY_ATTR), false);
  }

  public final void setReadOnly(
    boolean readOnly
    )
  {
    // The primitive is turned into an object with BooleanUtils.getBoolean, and isReadOnly passes
    // it to resolveBoolean with false as the fallback argument.
    setAttributeValue(UIConstants.READ_ONLY_ATTR, BooleanUtils.getBoolean(readOnly));
  }


  public final boolean isDisabled()
  {
    return resolveBoolean(getAttributeValue(UIConstants.DISABLED_ATTR), false);
  }


  public final void setDisabled(
    boolean disabled
    )
  {
    setAttributeValue(UIConstants.DISABLED_ATTR, BooleanUtils.getBoolean(disabled));
  }

  public final String getOnFocus()
  {
    return resolveString(getAttributeValue(UIConstants.ON_FOCUS_ATTR));
  }


  public final void setOnFocus(
    String onFocus
    )
  {
    setAttributeValue(UIConstants.ON_FOCUS_ATTR, onFocus);
  }

  public final String getOnBlur()
  {
    return resolveString(getAttributeValue(UIConstants.ON_BLUR_ATTR));
  }


  public final void setOnBlur(
    String onBlur
    )
  {
    setAttributeValue(UIConstants.ON_BLUR_ATTR, onBlur);
  }


  public static String getName(
    MutableUINode node
    )
  {
    // The static getters pass null as the first argument of the node's getAttributeValue.
    return resolveString(node.getAttributeValue(null, UIConstants.NAME_ATTR));
  }

  public static void setName(
    MutableUINode node,
    String name
    )
  {
    node.setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public static void setNameBinding(
    MutableUINode node,
    BoundValue binding
    )
  {
    node.setAttributeValue(UIConstants.NAME_ATTR, binding);
  }

  public static void setNameBinding(
    MutableUINode node,
    Object data
    )
  {
    // Like the instance overload, this always wraps its argument in a new DataBoundValue.
    node.setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue(data));
  }

  public static void setNameBinding(
    MutableUINode node,
    String collectionName,
    String namespace,
    Object data
    )
  {
    node.setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue(collectionName,
                                                                namespace,
                                                                data));
  }

  public static boolean isReadOnly(
    MutableUINode node
    )
  {
    return resolveBoolean(node.getAttributeValue(null, UIConstants.READ_ONLY_ATTR), false);
  }

  public static void setReadOnly(
    MutableUINode node,
    boolean readOnly
    )
  {
    node.setAttributeValue(UIConstants.READ_ONLY_ATTR, BooleanUtils.getBoolean(readOnly));
  }


  public static boolean isDisabled(
    MutableUINode node
    )
  {
    return resolveBoolean(node.getAttributeValue(null, UIConstants.DISABLED_ATTR), false);
  }


  public static void setDisabled(
    MutableUINode node,
    boolean disabled
    )
  {
    node.setAttributeValue(UIConstants.DISABLED_ATTR, BooleanUtils.getBoolean(disabled));
  }

  public static String getOnFocus(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.ON_FOCUS_ATTR));
  }


  public static void setOnFocus(
    MutableUINode node,
    String onFocus
    )
  {
    node.setAttributeValue(UIConstants.ON_FOCUS_ATTR, onFocus);
  }

  public static String getOnBlur(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.ON_BLUR_ATTR));
  }


  public static void setOnBlur(
    MutableUINode node,
    String onBlur
    )
  {
    node.setAttributeValue(UIConstants.ON_BLUR_ATTR, onBlur);
  }


  /**
   * This calls the public one-argument constructor rather than super, so both paths build the bean
   * the same way; the boolean only makes the signature distinct.
   */
  protected FormElementBean(
    boolean b,
    String beanType
    )
  {
    this(beanType);
  }
}
