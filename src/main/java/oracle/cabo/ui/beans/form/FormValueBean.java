/*
 * Pairs a name with a value on a bean of type "formValue", and either can be set as a plain
 * string. The value can also be bound through a BoundValue or a DataBoundValue built from the
 * given data. Static accessors repeat each operation for any MutableUINode.
 */
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class FormValueBean extends MarlinBean
{

  public FormValueBean()
  {
    super("formValue");
  }

  public FormValueBean(
    String name
    )
  {
    this();
    setName(name);
  }

  public FormValueBean(
    String name,
    String value
    )
  {
    // The no-argument constructor runs first to fix the bean type, then the name and value
    // attributes are stored.
    this();
    setName(name);
    setValue(value);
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

  public final String getValue()
  {
    return resolveString(getAttributeValue(UIConstants.VALUE_ATTR));
  }

  public final void setValue(
    String value
    )
  {
    setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  public final void setValueBinding(
    BoundValue binding
    )
  {
    // Stores the binding itself under the value key, replacing any string set by setValue.
    setAttributeValue(UIConstants.VALUE_ATTR, binding);
  }

  public final void setValueBinding(
    Object data
    )
  {
    // An argument whose static type is Object comes here even if it is already a BoundValue, and
    // it is wrapped in a new DataBoundValue.
    setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue(data));
  }

  public final void setValueBinding(
    String collectionName,
    String namespace,
    Object data
    )
  {
    // The arguments are handed to DataBoundValue in the order collection name, namespace, data.
    setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue(collectionName,
                                                                 namespace,
                                                                 data));
  }

  public static String getName(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.NAME_ATTR));
  }

  public static void setName(
    MutableUINode node,
    String name
    )
  {
    node.setAttributeValue(UIConstants.NAME_ATTR, name);
  }


  public static String getValue(
    MutableUINode node
    )
  {
    // The null first argument goes to the node's getAttributeValue, and the stored value goes
    // through resolveString, as in getValue on the bean.
    return resolveString(node.getAttributeValue(null, UIConstants.VALUE_ATTR));
  }


  public static void setValue(
    MutableUINode node,
    String value
    )
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, value);
  }


  public static void setValueBinding(
    MutableUINode node,
    BoundValue binding
    )
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, binding);
  }

  public static void setValueBinding(
    MutableUINode node,
    Object data
    )
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue(data));
  }

  public static void setValueBinding(
    MutableUINode node,
    String collectionName,
    String namespace,
    Object data
    )
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue(collectionName,
                                                                 namespace,
                                                                 data));
  }

  /**
   * The boolean exists only so this protected signature differs from the public String
   * constructor.
   */
  protected FormValueBean(
    boolean b,
    String beanType
    )
  {
    super(beanType);
  }
}
