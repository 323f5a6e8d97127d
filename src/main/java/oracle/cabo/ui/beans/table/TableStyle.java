/*
 * Decodes an int bit mask into table display settings and serves them both as a DataSet whose
 * every item is itself and as a KeyedDataObject that can list its keys. The constructor sets four
 * fields from the mask; selectValue maps a key to one field, and keys names the keys that carry a
 * value. Static getters return lazily created presets, one per cache field.
 */
package oracle.cabo.ui.beans.table;

import java.util.Enumeration;

import oracle.bali.share.collection.CompoundEnumeration;
import oracle.bali.share.collection.SingleItemEnumeration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.KeyedDataObject;

public class TableStyle implements DataSet, KeyedDataObject, UIConstants
{
  /**
   * Creates a table style with the data format masks
   * given in the int specified.
   */
  public TableStyle(int mask)
  {
    if ((mask & HIDE_GRID_MASK) != 0)
      _displayGrid = Boolean.FALSE;

    if ((mask & NUMBER_FORMAT_MASK) != 0)
      _dataType = "numberFormat";
    else if ((mask & ICON_BUTTON_FORMAT_MASK) != 0)
      _dataType = "iconButtonFormat";

    if ((mask & ROW_BANDING_MASK) != 0)
      _banding = "rowBanding";
    else if ((mask & COLUMN_BANDING_MASK) != 0)
      _banding = "columnBanding";

    // Wrap stays null unless bit 32 is set, and keys relies on that null to decide whether to list
    // cellNoWrapFormat.
    if ((mask & NO_WRAP_MASK) != 0)
      _cellWrap = Boolean.TRUE;
  }

  /**
   * Show grid, text, no banding and default wrap all use mask 0 and share _sDefaultFormat, so they
   * return the same instance whichever getter builds it.
   */
  public static TableStyle getShowGridFormat()
  {
    if (_sDefaultFormat == null)
      _sDefaultFormat = new TableStyle(SHOW_GRID_MASK);
    return _sDefaultFormat;
  }

  public static TableStyle getHideGridFormat()
  {
    if (_sHideGridFormat == null)
      _sHideGridFormat = new TableStyle(HIDE_GRID_MASK);
    return _sHideGridFormat;
  }

  public static TableStyle getTextFormat()
  {
    if (_sDefaultFormat == null)
      _sDefaultFormat = new TableStyle(TEXT_FORMAT_MASK);
    return _sDefaultFormat;
  }

  public static TableStyle getNumberFormat()
  {
    if (_sNumberFormat == null)
      _sNumberFormat = new TableStyle(NUMBER_FORMAT_MASK);
    return _sNumberFormat;
  }

  public static TableStyle getIconButtonFormat()
  {
    if (_sIconFormat == null)
      _sIconFormat = new TableStyle(ICON_BUTTON_FORMAT_MASK);
    return _sIconFormat;
  }

  public static TableStyle getNoBandingFormat()
  {
    if (_sDefaultFormat == null)
      _sDefaultFormat = new TableStyle(NO_BANDING_MASK);
    return _sDefaultFormat;
  }

  public static TableStyle getRowBandingFormat()
  {
    if (_sRowBandingFormat == null)
      _sRowBandingFormat = new TableStyle(ROW_BANDING_MASK);
    return _sRowBandingFormat;
  }

  public static TableStyle getColumnBandingFormat()
  {
    if (_sColumnBandingFormat == null)
      _sColumnBandingFormat = new TableStyle(COLUMN_BANDING_MASK);
    return _sColumnBandingFormat;
  }

  public static TableStyle getDefaultWrapFormat()
  {
    if (_sDefaultFormat == null)
      _sDefaultFormat = new TableStyle(DEFAULT_WRAP_MASK);
    return _sDefaultFormat;
  }

  public static TableStyle getNoWrapFormat()
  {
    if (_sNoWrapFormat == null)
      _sNoWrapFormat = new TableStyle(NO_WRAP_MASK);
    return _sNoWrapFormat;
  }

  /**
   * Together with getItem, makes the style act as an endless set in which any index resolves to
   * this same object.
   */
  public int getLength()
  {
    return Integer.MAX_VALUE;
  }

  public DataObject getItem(int index)
  {
    return this;
  }

  /**
   * The context is not consulted; unknown keys return null, and the literal-first equals keeps a
   * null key from throwing.
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    if ("columnDataFormat".equals(key))
      return _dataType;
    else if ("displayGrid".equals(key))
      return _displayGrid;
    else if ("tableBanding".equals(key))
      return _banding;
    else if ("cellNoWrapFormat".equals(key))
      return _cellWrap;

    return null;
  }

  /**
   * Always yields columnDataFormat, displayGrid and tableBanding in that order, then
   * cellNoWrapFormat only when the wrap bit was set, so every listed key has a non-null value.
   */
  public Enumeration keys(RenderingContext context)
  {
    CompoundEnumeration enumeration =
      new CompoundEnumeration(
         new CompoundEnumeration(
           new SingleItemEnumeration("columnDataFormat"),
           new SingleItemEnumeration("displayGrid")),
         new SingleItemEnumeration("tableBanding"));
    if (_cellWrap != null)
      enumeration =
        new CompoundEnumeration(enumeration,
          new SingleItemEnumeration("cellNoWrapFormat"));
    return enumeration;
  }

  /**
   * Zero-valued masks mark defaults and add no bit; the others are distinct powers of two meant to
   * be ORed together.
   */
  public static final int SHOW_GRID_MASK = 0;
  public static final int HIDE_GRID_MASK = 1;
  public static final int TEXT_FORMAT_MASK = 0;
  public static final int NUMBER_FORMAT_MASK = 2;
  public static final int ICON_BUTTON_FORMAT_MASK = 4;

  public static final int ROW_BANDING_MASK = 8;
  public static final int COLUMN_BANDING_MASK = 16;
  public static final int NO_BANDING_MASK = 0;

  public static final int NO_WRAP_MASK = 32;
  public static final int DEFAULT_WRAP_MASK = 0;

  /**
   * Initial values are the defaults kept when the mask leaves a group's bits clear.
   */
  private Boolean _displayGrid = Boolean.TRUE;
  private String _dataType = "textFormat";
  private String _banding = "noBanding";
  private Boolean _cellWrap = null;
  /**
   * One lazily created instance per preset, shared by every caller of its getter.
   */
  private static TableStyle _sDefaultFormat = null;
  private static TableStyle _sHideGridFormat = null;
  private static TableStyle _sNumberFormat = null;
  private static TableStyle _sIconFormat = null;
  private static TableStyle _sRowBandingFormat = null;
  private static TableStyle _sColumnBandingFormat = null;
  private static TableStyle _sNoWrapFormat = null;
}
