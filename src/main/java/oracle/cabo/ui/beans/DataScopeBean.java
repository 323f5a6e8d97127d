/*
 * Builds and edits a dataScope node of the UI namespace, which holds a data provider and a current
 * data object as two attributes. Instance accessors work on this bean, and the static utilities do
 * the same to any MutableUINode, so both paths share one attribute layout. Every current-data
 * setter writes the same attribute, so the last call replaces any earlier value. This holds
 * whether the setter takes a DataObject, an older-style share DataObject or a binding.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObject10Adapter;
import oracle.cabo.ui.data.DataProvider;

public class DataScopeBean extends BaseMutableUINode
{
  public DataScopeBean()
  {
    super("http://xmlns.oracle.com/uix/ui",
          "dataScope");
  }

  public final DataProvider getProvider()
  {
    return (DataProvider) getAttributeValue(UIConstants.PROVIDER_ATTR);
  }

  public final void setProvider(
    DataProvider value
    )
  {
    setAttributeValue(UIConstants.PROVIDER_ATTR, value);
  }

  public final DataObject getCurrentData()
  {
    return (DataObject) getAttributeValue(UIConstants.CURRENT_DATA_ATTR);
  }

  public final void setCurrentData(
    DataObject value
    )
  {
    setAttributeValue(UIConstants.CURRENT_DATA_ATTR, value);
  }

  /**
   * Adapts the older share DataObject with DataObject10Adapter before storing it, rather than
   * storing the argument as is.
   */
  public final void setCurrentData(
    oracle.cabo.share.data.DataObject value
    )
  {
    setAttributeValue(UIConstants.CURRENT_DATA_ATTR,
                      DataObject10Adapter.adapt(value));
  }

  public final void setCurrentDataBinding(
    BoundValue s
    )
  {
    setAttributeValue(UIConstants.CURRENT_DATA_ATTR, s);
  }

  /**
   * Wraps dataValue in a DataBoundValue, so the attribute holds a binding object instead of a
   * DataObject.
   */
  public final void setCurrentDataBinding(
    Object dataValue
    )
  {
    setAttributeValue(UIConstants.CURRENT_DATA_ATTR,
                      new DataBoundValue(dataValue));
  }

  /**
   * Builds the DataBoundValue from the name, property and dataValue, and stores it in place of any
   * earlier current data or binding.
   */
  public final void setCurrentDataBinding(
    String name,
    String property,
    Object dataValue
    )
  {
    setAttributeValue(UIConstants.CURRENT_DATA_ATTR,
                      new DataBoundValue(name, property, dataValue));
  }

  // ---- DataScopeBean Utilities

  public static DataProvider getProvider(
    MutableUINode node
    )
  {
    // Reads the provider of any node, not just a DataScopeBean; the cast throws ClassCastException
    // if the attribute holds a non-null object that is not a DataProvider.
    return (DataProvider) node.getAttributeValue(null, UIConstants.PROVIDER_ATTR);
  }

  public static void setProvider(
    MutableUINode node,
    DataProvider value
    )
  {
    node.setAttributeValue(UIConstants.PROVIDER_ATTR, value);
  }

  public static DataObject getCurrentData(
    MutableUINode node
    )
  {
    return (DataObject) node.getAttributeValue(null, UIConstants.CURRENT_DATA_ATTR);
  }

  public static void setCurrentData(
    MutableUINode node,
    DataObject value
    )
  {
    node.setAttributeValue(UIConstants.CURRENT_DATA_ATTR, value);
  }

  public static void setCurrentData(
    MutableUINode node,
    oracle.cabo.share.data.DataObject value
    )
  {
    node.setAttributeValue(UIConstants.CURRENT_DATA_ATTR,
                           DataObject10Adapter.adapt(value));
  }

  public static void setCurrentDataBinding(
    MutableUINode node,
    BoundValue s
    )
  {
    node.setAttributeValue(UIConstants.CURRENT_DATA_ATTR, s);
  }

  public static void setCurrentDataBinding(
    MutableUINode node,
    Object dataValue
    )
  {
    node.setAttributeValue(UIConstants.CURRENT_DATA_ATTR,
                           new DataBoundValue(dataValue));
  }

  public static void setCurrentDataBinding(
    MutableUINode node,
    String name,
    String property,
    Object dataValue
    )
  {
    node.setAttributeValue(UIConstants.CURRENT_DATA_ATTR,
                           new DataBoundValue(name, property, dataValue));
  }

  /**
   * Keeps the fixed UI namespace URI but uses the given string as the element's local name instead
   * of dataScope.
   */
  protected DataScopeBean(boolean foo, String namespace)
  {
    super("http://xmlns.oracle.com/uix/ui", namespace);
  }

}
