/*
 * Describes a group of radio choices built on OptionContainerBean, so it inherits option children
 * and selection attributes. It adds a primary client action, a child data list, text and value
 * bindings, a type and a required flag. Getters resolve the stored attribute with a BaseWebBean
 * helper or a cast. getType and getRequired pass the defaults radio and no. The static methods
 * repeat each accessor for any MutableUINode.
 */
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataObjectList10Adapter;

public class RadioGroupBean extends OptionContainerBean
{
  public RadioGroupBean()
  {
    // Goes through OptionContainerBean's protected constructor, which forwards only the type
    // string radioGroup to FormElementBean.
    super(false, "radioGroup");
  }

  public RadioGroupBean(
    final String name)
  {
    // Runs the default constructor first, so the node type is fixed before setName stores the
    // name.
    this();

    this.setName(name);
  }

  /**
   * Gets the primary client action of this node.
   * 
   * @return the action
   */
  public final ClientAction getPrimaryClientAction()
  {
    // The cast requires the stored value to be a ClientAction or null.
    return (ClientAction)this.getAttributeValue(
      UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
  }

  /**
   * Sets the primary client action of this node
   * 
   * @param action the action
   */
  public final void setPrimaryClientAction(
    final ClientAction action)
  {
    this.setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, action);
  }

  public final DataObjectList getChildData()
  {
    // Casts to the ui.data DataObjectList type; both setChildData overloads and all three binding
    // setters write this same key.
    return (DataObjectList)this.getAttributeValue(
    UIConstants.CHILD_DATA_ATTR);
  }

  public final void setChildData(
    final DataObjectList value)
  {
    this.setAttributeValue(UIConstants.CHILD_DATA_ATTR, value);
  }

  /**
   * Accepts the share.data list type and stores the result of DataObjectList10Adapter.adapt
   * instead of the argument itself, so one key serves both list types.
   */
  public final void setChildData(
    final oracle.cabo.share.data.DataObjectList value)
  {
    this.setAttributeValue(
      UIConstants.CHILD_DATA_ATTR,
      DataObjectList10Adapter.adapt(value));
  }

  public final void setChildDataBinding(
    final BoundValue value)
  {
    this.setAttributeValue(UIConstants.CHILD_DATA_ATTR, value);
  }

  public final void setChildDataBinding(
    final Object data)
  {
    this.setAttributeValue(
    UIConstants.CHILD_DATA_ATTR,
      new DataBoundValue(data));
  }

  public final void setChildDataBinding(
    final String source,
    final String key,
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.CHILD_DATA_ATTR,
        new DataBoundValue(source, key, data));
  }

  /**
   * This class sets text and value only as bindings; the Object forms wrap their argument in a new
   * DataBoundValue.
   */
  public final void setTextBinding(
    final BoundValue value)
  {
    this.setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  public final void setTextBinding(
    final Object data)
  {
    this.setAttributeValue(
    UIConstants.TEXT_ATTR,
      new DataBoundValue(data));
  }

  public final void setValueBinding(
    final BoundValue value)
  {
    this.setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  public final void setValueBinding(
    final Object data)
  {
    this.setAttributeValue(
      UIConstants.VALUE_ATTR,
        new DataBoundValue(data));
  }

  public final String getType()
  {
    // Passes radio as the default argument to resolveString.
    return BaseWebBean.resolveString(
      this.getAttributeValue(UIConstants.TYPE_ATTR),
        "radio");
  }

  public final void setType(
    final String value)
  {
    this.setAttributeValue(UIConstants.TYPE_ATTR, value);
  }

  /**
   * Required is held as a string, not a boolean, and no is the default argument handed to
   * resolveString.
   */
  public final String getRequired()
  {
    return BaseWebBean.resolveString(
    this.getAttributeValue(UIConstants.REQUIRED_ATTR), "no");
  }

  public final void setRequired(
    final String value)
  {
    this.setAttributeValue(UIConstants.REQUIRED_ATTR, value);
  }

  /**
   * The static counterparts that follow act on the given node, passing null as the first argument
   * to getAttributeValue and using the same keys, casts and defaults as the instance methods.
   */
  public static ClientAction getPrimaryClientAction(
    final MutableUINode node)
  {
    return (ClientAction)node.getAttributeValue(null,
                                                UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
  }

  public static void setPrimaryClientAction(
    final MutableUINode node,
    final ClientAction action)
  {
    node.setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, action);
  }

  public static DataObjectList getChildData(
    final MutableUINode node)
  {
    return (DataObjectList)node.getAttributeValue(null,
                                                  UIConstants.CHILD_DATA_ATTR);
  }

  public static void setChildData(
    final MutableUINode node,
    final DataObjectList value)
  {
    node.setAttributeValue(UIConstants.CHILD_DATA_ATTR, value);
  }

  public static void setChildData(
    final MutableUINode node,
    final oracle.cabo.share.data.DataObjectList value)
  {
    // As in the instance overload, the share.data list is passed through
    // DataObjectList10Adapter.adapt before it is stored.
    node.setAttributeValue(UIConstants.CHILD_DATA_ATTR,
      DataObjectList10Adapter.adapt(value));
  }

  public static void setChildDataBinding(
    final MutableUINode node,
    final BoundValue value)
  {
    node.setAttributeValue(UIConstants.CHILD_DATA_ATTR, value);
  }

  public static void setChildDataBinding(
    final MutableUINode node,
    final Object data)
  {
    node.setAttributeValue(UIConstants.CHILD_DATA_ATTR,
      new DataBoundValue(data));
  }

  public static void setChildDataBinding(
    final MutableUINode node,
    final String source,
    final String key,
    final Object data)
  {
    node.setAttributeValue(UIConstants.CHILD_DATA_ATTR,
                           new DataBoundValue(source, key, data));
  }

  public static void setTextBinding(
    final MutableUINode node,
    final BoundValue value)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  public static void setTextBinding(
    final MutableUINode node,
    final Object data)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR,
      new DataBoundValue(data));
  }

  public static void setValueBinding(
    final MutableUINode node,
    final BoundValue value)
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  public static void setValueBinding(
    final MutableUINode node,
    final Object data)
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR,
      new DataBoundValue(data));
  }

  public static String getType(
    final MutableUINode node)
  {
    // Uses the same radio default as the instance getType, so both read paths fall back alike.
    return BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.TYPE_ATTR), "radio");
  }

  public static void setType(
    final MutableUINode node,
    final String value)
  {
    node.setAttributeValue(UIConstants.TYPE_ATTR, value);
  }

  public static String getRequired(
    final MutableUINode node)
  {
    return BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.REQUIRED_ATTR), "no");
  }

  public static void setRequired(
    final MutableUINode node,
    final String value)
  {
    node.setAttributeValue(UIConstants.REQUIRED_ATTR, value);
  }

  /**
   * Lets a subclass pass its own type string through OptionContainerBean's protected constructor
   * while keeping all of these accessors.
   */
  protected RadioGroupBean(
    @SuppressWarnings("unused")
    final boolean protect,
    final String type)
  {
    super(false, type);
  }

}
