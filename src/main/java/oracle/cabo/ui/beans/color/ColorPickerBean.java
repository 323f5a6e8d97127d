/*
 * Exposes the attributes of a colorPicker node as typed properties: the chosen Color, two color
 * lists, pattern strings, a prompt, a width and a transparency flag. Instance methods read and
 * write these attributes on this bean. Static overloads do the same on any MutableUINode passed
 * in, using the same keys. Getters cast or resolve the stored object back to its typed form.
 * Setters box primitives, and convert share-package lists through DataObjectList10Adapter, before
 * storing.
 */
package oracle.cabo.ui.beans.color;

import java.awt.Color;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataObjectList10Adapter;

/**
 * MutableUINode for ColorPicker tag.
 *
 */
public class ColorPickerBean extends DocumentBean {
  public ColorPickerBean() {
    // Gives the node the name colorPicker; subclasses supply another name through the protected
    // constructor.
    super(false, "colorPicker");
  }

  public final Color getValue() {
    // A plain cast, so any object other than a Color stored under VALUE_ATTR raises
    // ClassCastException here.
    return (Color)getAttributeValue(VALUE_ATTR);
  }

  public final void setValue(Color value) {
    setAttributeValue(VALUE_ATTR, value);
  }

  public final DataObjectList getColorData() {
    return (DataObjectList)getAttributeValue(COLOR_DATA_ATTR);
  }

  /**
   * Both overloads accept null, so a bare setColorData(null) does not compile; cast the null to
   * choose one.
   */
  public final void setColorData(DataObjectList value) {
    setAttributeValue(COLOR_DATA_ATTR, value);
  }

  public final void setColorData(oracle.cabo.share.data.DataObjectList value) {
    // The share-package list is passed through DataObjectList10Adapter.adapt, and its result is
    // what the attribute holds.
    setAttributeValue(COLOR_DATA_ATTR, DataObjectList10Adapter.adapt(value));
  }

  public final DataObjectList getCustomColorData() {
    return (DataObjectList)getAttributeValue(CUSTOM_COLOR_DATA_ATTR);
  }

  public final void setCustomColorData(DataObjectList value) {
    setAttributeValue(CUSTOM_COLOR_DATA_ATTR, value);
  }

  public final void setCustomColorData(oracle.cabo.share.data.DataObjectList value) {
    setAttributeValue(CUSTOM_COLOR_DATA_ATTR, DataObjectList10Adapter.adapt(value));
  }

  public final String[] getPatterns() {
    return (String[])getAttributeValue(PATTERNS_ATTR);
  }

  public final void setPatterns(String[] value) {
    setAttributeValue(PATTERNS_ATTR, value);
  }

  public final String getPrompt() {
    return resolveString(getAttributeValue(PROMPT_ATTR));
  }

  public final void setPrompt(String value) {
    setAttributeValue(PROMPT_ATTR, value);
  }

  public final int getWidth() {
    // resolveInteger turns the Integer that setWidth stored back into an int.
    return resolveInteger(getAttributeValue(WIDTH_ATTR));
  }

  public final void setWidth(int value) {
    setAttributeValue(WIDTH_ATTR, IntegerUtils.getInteger(value));
  }

  public final boolean isAllowsTransparent() {
    return resolveBoolean(getAttributeValue(ALLOWS_TRANSPARENT_ATTR));
  }

  public final void setAllowsTransparent(boolean value) {
    // BooleanUtils.getBoolean boxes the flag, because attributes hold objects; isAllowsTransparent
    // resolves it back.
    setAttributeValue(ALLOWS_TRANSPARENT_ATTR, BooleanUtils.getBoolean(value));
  }

  public static Color getValue(MutableUINode node) {
    // The static forms pass null as the first argument to getAttributeValue and use the same keys
    // as the instance methods, so both routes see the same stored values.
    return (Color)node.getAttributeValue(null, VALUE_ATTR);
  }

  public static void setValue(MutableUINode node, Color value) {
    node.setAttributeValue(VALUE_ATTR, value);
  }

  public static DataObjectList getColorData(MutableUINode node) {
    return (DataObjectList)node.getAttributeValue(null, COLOR_DATA_ATTR);
  }

  public static void setColorData(MutableUINode node, DataObjectList value) {
    node.setAttributeValue(COLOR_DATA_ATTR, value);
  }

  public static void setColorData(MutableUINode node, oracle.cabo.share.data.DataObjectList value) {
    node.setAttributeValue(COLOR_DATA_ATTR, DataObjectList10Adapter.adapt(value));
  }

  public static DataObjectList getCustomColorData(MutableUINode node) {
    return (DataObjectList)node.getAttributeValue(null, CUSTOM_COLOR_DATA_ATTR);
  }

  public static void setCustomColorData(MutableUINode node, DataObjectList value) {
    node.setAttributeValue(CUSTOM_COLOR_DATA_ATTR, value);
  }

  public static void setCustomColorData(MutableUINode node, oracle.cabo.share.data.DataObjectList value) {
    node.setAttributeValue(CUSTOM_COLOR_DATA_ATTR, DataObjectList10Adapter.adapt(value));
  }

  public static String[] getPatterns(MutableUINode node) {
    return (String[])node.getAttributeValue(null, PATTERNS_ATTR);
  }

  public static void setPatterns(MutableUINode node, String[] value) {
    node.setAttributeValue(PATTERNS_ATTR, value);
  }

  public static String getPrompt(MutableUINode node) {
    return resolveString(node.getAttributeValue(null, PROMPT_ATTR));
  }

  public static void setPrompt(MutableUINode node, String value) {
    node.setAttributeValue(PROMPT_ATTR, value);
  }

  public static int getWidth(MutableUINode node) {
    return resolveInteger(node.getAttributeValue(null, WIDTH_ATTR));
  }

  public static void setWidth(MutableUINode node, int value) {
    node.setAttributeValue(WIDTH_ATTR, IntegerUtils.getInteger(value));
  }

  public static boolean isAllowsTransparent(MutableUINode node) {
    return resolveBoolean(node.getAttributeValue(null, ALLOWS_TRANSPARENT_ATTR));
  }

  public static void setAllowsTransparent(MutableUINode node, boolean value) {
    node.setAttributeValue(ALLOWS_TRANSPARENT_ATTR, BooleanUtils.getBoolean(value));
  }

  /**
   * Passes false to the superclass whatever freeze holds, and uses the given name in place of
   * colorPicker.
   */
  protected ColorPickerBean(boolean freeze, String name) {
    super(false, name);
  }
}
