/*
 * Decodes an int bit mask into table display settings (grid, column data format, banding, cell
 * wrap) and serves them through the DataSet interface by string key. The constructor sets four
 * fields once, and selectValue maps each key to one field. Static getters lazily build and cache
 * one shared instance per preset.
 */
package oracle.cabo.ui.beans.table;

import oracle.cabo.share.data.DataObject;
import oracle.cabo.share.data.DataSet;
import oracle.cabo.ui.UIConstants;

public class TableFormat implements DataSet, UIConstants
{

    /**
     * Masks are combined with bitwise OR; each zero-valued mask names a default and adds no bit.
     */
    public static final int SHOW_GRID_MASK = 0;
    public static final int HIDE_GRID_MASK = 1;
    public static final int TEXT_FORMAT_MASK = 0;
    public static final int NUMBER_FORMAT_MASK = 2;
    public static final int ICON_BUTTON_FORMAT_MASK = 4;

    /**
     * Row and column banding are separate bits; if both are set, the constructor picks row
     * banding.
     */
    public static final int ROW_BANDING_MASK = 8;
    public static final int COLUMN_BANDING_MASK = 16;
    public static final int NO_BANDING_MASK = 0;

    public static final int NO_WRAP_MASK = 32;
    public static final int DEFAULT_WRAP_MASK = 0;

    /**
     * The four getters built from mask 0 (show grid, text, no banding, default wrap) share the
     * _sDefaultFormat cache, so whichever runs first creates the one instance all four return.
     */
    public static TableFormat getShowGridFormat()
    {
      if (_sDefaultFormat == null)
        _sDefaultFormat = new TableFormat(SHOW_GRID_MASK);

      return _sDefaultFormat;
    }

    public static TableFormat getHideGridFormat()
    {
      if (_sHideGridFormat == null)
        _sHideGridFormat = new TableFormat(HIDE_GRID_MASK);

      return _sHideGridFormat;
    }

    public static TableFormat getTextFormat()
    {
      if (_sDefaultFormat == null)
        _sDefaultFormat = new TableFormat(TEXT_FORMAT_MASK);

      return _sDefaultFormat;
    }

    public static TableFormat getNumberFormat()
    {
      if (_sNumberFormat == null)
        _sNumberFormat = new TableFormat(NUMBER_FORMAT_MASK);

      return _sNumberFormat;
    }

    public static TableFormat getIconButtonFormat()
    {
      if (_sIconFormat == null)
        _sIconFormat = new TableFormat(ICON_BUTTON_FORMAT_MASK);

      return _sIconFormat;
    }

    public static TableFormat getNoBandingFormat()
    {
      if (_sDefaultFormat == null)
        _sDefaultFormat = new TableFormat(NO_BANDING_MASK);

      return _sDefaultFormat;
    }

    public static TableFormat getRowBandingFormat()
    {
      if (_sRowBandingFormat == null)
        _sRowBandingFormat = new TableFormat(ROW_BANDING_MASK);

      return _sRowBandingFormat;
    }

    public static TableFormat getColumnBandingFormat()
    {
      if (_sColumnBandingFormat == null)
        _sColumnBandingFormat = new TableFormat(COLUMN_BANDING_MASK);

      return _sColumnBandingFormat;
    }

    public static TableFormat getDefaultWrapFormat()
    {
      if (_sDefaultFormat == null)
        _sDefaultFormat = new TableFormat(DEFAULT_WRAP_MASK);

      return _sDefaultFormat;
    }

    public static TableFormat getNoWrapFormat()
    {
      if (_sNoWrapFormat == null)
        _sNoWrapFormat = new TableFormat(NO_WRAP_MASK);

      return _sNoWrapFormat;
    }

    /**
     * Each group of bits is decoded on its own, and within a group the first test wins, so mask 6
     * gives numberFormat and mask 24 gives rowBanding; for example 1|16|32 = 49 yields grid FALSE,
     * textFormat, columnBanding and cellWrap TRUE.
     */
    public TableFormat(int mask)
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

      // Without bit 32, _cellWrap stays null and cellNoWrapFormat looks up as null.
      if ((mask & NO_WRAP_MASK) != 0)
        _cellWrap = Boolean.TRUE;
    }

    /**
     * With getItem returning this for any index, a caller can index any row or column and always
     * get these same settings.
     */
    public int getLength()
    {
      return Integer.MAX_VALUE;
    }

    public DataObject getItem(int index)
    {
      return this;
    }

    public DataSet selectChildren(Object key)
    {
      return null;
    }

    /**
     * Unknown keys fall through to null; equals is called on the literal, so a null key cannot
     * throw.
     */
    public Object selectValue(Object key)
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

    private Boolean _displayGrid = Boolean.TRUE;
    private String _dataType = "textFormat";
    private String _banding = "noBanding";
    private Boolean _cellWrap = null;
    /**
     * Preset caches start null and are filled on first use by the matching getter.
     */
    private static TableFormat _sDefaultFormat = null;
    private static TableFormat _sHideGridFormat = null;
    private static TableFormat _sNumberFormat = null;
    private static TableFormat _sIconFormat = null;
    private static TableFormat _sRowBandingFormat = null;
    private static TableFormat _sColumnBandingFormat = null;
    private static TableFormat _sNoWrapFormat = null;
}
