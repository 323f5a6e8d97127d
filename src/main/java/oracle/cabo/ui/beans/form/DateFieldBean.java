/*
 * Exposes the attributes of a dateField text input as typed properties: the date value with a
 * minimum and maximum, a destination string and a picker id. The value and both bounds can be set
 * from a Date, or from a long that is wrapped in a new Date. The value also accepts a BoundValue
 * or a DataBoundValue under the same key, so the last setter called decides what is stored. Static
 * overloads do the same on any MutableUINode.
 */
package oracle.cabo.ui.beans.form;

import java.util.Date;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * MutableUINode for DateField tag.
 *
 */
public class DateFieldBean extends TextInputBean {
  public DateFieldBean() {
    super(false, "dateField");
  }

  public DateFieldBean(String name) {
    this();
    setName(name);
  }

  public DateFieldBean(String name, Date value) {
    this();
    setName(name);
    setValue(value);
  }

  public DateFieldBean(String name,
                       Date value,
                       Date minValue,
                       Date maxValue) {
    // The arguments are typed Date, so the Date overloads of the setters run, not the long ones.
    this();
    setName(name);
    setValue(value);
    setMinValue(minValue);
    setMaxValue(maxValue);
  }

  public final String getDestination() {
    return resolveString(getAttributeValue(DESTINATION_ATTR));
  }

  public final void setDestination(String destination) {
    setAttributeValue(DESTINATION_ATTR, destination);
  }

  public final Date getValue() {
    // A plain cast, so any object other than a Date stored under VALUE_ATTR raises
    // ClassCastException here.
    return (Date)getAttributeValue(VALUE_ATTR);
  }

  public final void setValue(Date value) {
    setAttributeValue(VALUE_ATTR, value);
  }

  /**
   * The number is stored as a Date.
   */
  public final void setValue(long value) {
    // new Date reads the long as milliseconds since the epoch, so 86400000 stores the instant one
    // day after it.
    setAttributeValue(VALUE_ATTR, new Date(value));
  }

  public final void setValueBinding(BoundValue value) {
    setAttributeValue(VALUE_ATTR, value);
  }

  public final void setValueBinding(Object value) {
    // Wraps any object in a DataBoundValue under the same key as the literal date.
    setAttributeValue(VALUE_ATTR, new DataBoundValue(value));
  }

  public final void setValueBinding(String dataSourceId, String attribute, Object value) {
    setAttributeValue(VALUE_ATTR, new DataBoundValue(dataSourceId, attribute, value));
  }

  public final Date getMinValue() {
    return (Date)getAttributeValue(MIN_VALUE_ATTR);
  }

  public final void setMinValue(Date value) {
    // Each bound is stored on its own; nothing in this class compares the minimum, the maximum and
    // the value.
    setAttributeValue(MIN_VALUE_ATTR, value);
  }

  /**
   * Stored as a Date, as with setValue(long).
   */
  public final void setMinValue(long value) {
    setAttributeValue(MIN_VALUE_ATTR, new Date(value));
  }

  public final Date getMaxValue() {
    return (Date)getAttributeValue(MAX_VALUE_ATTR);
  }

  public final void setMaxValue(Date value) {
    setAttributeValue(MAX_VALUE_ATTR, value);
  }

  /**
   * Stored as a Date, as with setMinValue(long).
   */
  public final void setMaxValue(long value) {
    setAttributeValue(MAX_VALUE_ATTR, new Date(value));
  }

  public final String getPickerId() {
    // Reads through resolveString, as getDestination does.
    return resolveString(getAttributeValue(PICKER_ID_ATTR));
  }

  public final void setPickerId(String value) {
    setAttributeValue(PICKER_ID_ATTR, value);
  }

  public static String getDestination(MutableUINode node) {
    return resolveString(node.getAttributeValue(null, DESTINATION_ATTR));
  }

  public static void setDestination(MutableUINode node, String destination) {
    node.setAttributeValue(DESTINATION_ATTR, destination);
  }

  public static Date getValue(MutableUINode node) {
    return (Date)node.getAttributeValue(null, VALUE_ATTR);
  }

  public static void setValue(MutableUINode node, Date value) {
    node.setAttributeValue(VALUE_ATTR, value);
  }

  /**
   * The number is stored as a Date.
   */
  public static void setValue(MutableUINode node, long value) {
    // Builds a new Date from the milliseconds on every call, as the instance form does.
    node.setAttributeValue(VALUE_ATTR, new Date(value));
  }

  public static void setValueBinding(MutableUINode node, BoundValue value) {
    node.setAttributeValue(VALUE_ATTR, value);
  }

  public static void setValueBinding(MutableUINode node, Object value) {
    node.setAttributeValue(VALUE_ATTR, new DataBoundValue(value));
  }

  public static void setValueBinding(MutableUINode node, String dataSourceId, String attribute, Object value) {
    node.setAttributeValue(VALUE_ATTR, new DataBoundValue(dataSourceId, attribute, value));
  }

  public static Date getMinValue(MutableUINode node) {
    return (Date)node.getAttributeValue(null, MIN_VALUE_ATTR);
  }

  public static void setMinValue(MutableUINode node, Date value) {
    node.setAttributeValue(MIN_VALUE_ATTR, value);
  }

  public static void setMinValue(MutableUINode node, long value) {
    // The long is read as milliseconds since the epoch, as in setValue.
    node.setAttributeValue(MIN_VALUE_ATTR, new Date(value));
  }

  public static Date getMaxValue(MutableUINode node) {
    return (Date)node.getAttributeValue(null, MAX_VALUE_ATTR);
  }

  public static void setMaxValue(MutableUINode node, Date value) {
    node.setAttributeValue(MAX_VALUE_ATTR, value);
  }

  public static void setMaxValue(MutableUINode node, long value) {
    node.setAttributeValue(MAX_VALUE_ATTR, new Date(value));
  }

  public static String getPickerId(MutableUINode node) {
    return resolveString(node.getAttributeValue(null, PICKER_ID_ATTR));
  }

  public static void setPickerId(MutableUINode node, String value) {
    node.setAttributeValue(PICKER_ID_ATTR, value);
  }

  protected DateFieldBean(boolean freeze, String name) {
    // Passes false to the superclass whatever freeze holds, and uses the given name in place of
    // dateField.
    super(false, name);
  }
}
