/*
 * Keeps one slot per physical column in parallel arrays that grow on demand, plus a cursor naming
 * the current column, header-row bookkeeping and the ID of the header being written. The caller
 * first points the cursor with setColumnIndex. setColumnData then resolves each format value,
 * taking it from the column format or else the default format, and stores it at the cursor's
 * physical slot. Header IDs are stored by an explicit index instead. Every per-column getter
 * treats an index outside the arrays as an unrecorded column and returns null or false, so callers
 * can ask about any column without checking first.
 */
package oracle.cabo.ui.laf.base.xhtml.table;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Per-table column state shared by the table renderer and its columns and
 * cells: the column being rendered, and for each physical column its width,
 * wrapping, data format, banding and header IDs.  Physical indexes count
 * every cell of a row, special columns included; logical indexes count the
 * indexed children of the table.
 */
public final class ColumnData
{
  /**
   * Returns true if the format asks for cells that do not wrap.
   */
  public static boolean isNoWrap(
    RenderingContext context,
    DataObject       format)
  {
    // A missing format means the cells may wrap.
    if (format == null)
      return false;

    Object noWrap = format.selectValue(context, _CELL_NO_WRAP_FORMAT_KEY);
    // A Boolean and its string form both count. Any other value means wrap, including "TRUE",
    // since the string match is case-sensitive.
    return Boolean.TRUE.equals(noWrap) || "true".equals(noWrap);
  }

  /**
   * Creates the column data of a table with no columns recorded yet.
   */
  public ColumnData()
  {
  }

  /**
   * Makes a column the current one.
   * @param physicalIndex the index of the cell in the row
   * @param logicalIndex the index of the table's child, or -1 for a special
   *   column
   */
  public void setColumnIndex(
    int physicalIndex,
    int logicalIndex)
  {
    // Only moves the cursor; nothing is recorded until setColumnData runs.
    _physicalIndex = physicalIndex;
    _logicalIndex = logicalIndex;
  }

  /**
   * Returns the physical index of the current column.
   */
  public int getPhysicalColumnIndex()
  {
    return _physicalIndex;
  }

  /**
   * Returns the logical index of the current column, or -1 for a special
   * column.
   */
  public int getLogicalColumnIndex()
  {
    return _logicalIndex;
  }

  /**
   * Records the formats of the current column.  A value the column format
   * lacks is taken from the default format.
   * @param columnFormat the format of the column's cells
   * @param columnHeaderFormat the format of the column's header
   * @param defaultFormat the format to fall back on, for example the
   *   table's entry for the column
   * @param noWrap true to keep the cells from wrapping whatever the formats
   *   say
   */
  public void setColumnData(
    RenderingContext context,
    DataObject       columnFormat,
    DataObject       columnHeaderFormat,
    DataObject       defaultFormat,
    boolean          noWrap)
  {
    // Needs setColumnIndex to have set a non-negative physical index. With the initial -1 the
    // capacity check does nothing and the first array store throws.
    int col = _physicalIndex;
    _ensureCapacity(col + 1);

    // The width is kept as whatever object the chosen format holds, unconverted. It is null when
    // neither format has one.
    _widths[col] = _getFormatValue(context, columnFormat, defaultFormat,
                                   _WIDTH_KEY);
    // The explicit flag wins. Otherwise the format holding cellNoWrapFormat is chosen and read, so
    // a column format without the key inherits the default format's setting.
    _noWraps[col] = noWrap ||
      isNoWrap(context, _getFormat(context, columnFormat, defaultFormat,
                                   _CELL_NO_WRAP_FORMAT_KEY));
    // The header setting comes from the header format alone, with no default fallback.
    _headerNoWraps[col] = isNoWrap(context, columnHeaderFormat);

    Object dataFormat = _getFormatValue(context, columnFormat, defaultFormat,
                                        _COLUMN_DATA_FORMAT_KEY);
    _dataFormats[col] = (dataFormat == null) ? null : dataFormat.toString();

    Object shade = _getFormatValue(context, columnFormat, defaultFormat,
                                   _BANDING_SHADE_KEY);
    // Stored as text; getBand compares it against "dark".
    _bandingShades[col] = (shade == null) ? null : shade.toString();
    // The flag is never cleared, so one column giving a shade marks the whole table as explicitly
    // banded.
    if (shade != null)
      _explicitBanding = true;

    Object displayGrid = _getFormatValue(context, columnFormat, defaultFormat,
                                         _DISPLAY_GRID_KEY);
    // Only an explicit false hides the grid; a missing value leaves it shown.
    _hiddenGrids[col] = Boolean.FALSE.equals(displayGrid) ||
                        "false".equals(displayGrid);
  }

  /**
   * Returns the width of a physical column, or null.
   */
  public Object getWidth(int physicalIndex)
  {
    // Columns never recorded, or negative indexes, read as having no width.
    return _isRecorded(physicalIndex) ? _widths[physicalIndex] : null;
  }

  /**
   * Returns true if the cells of a physical column do not wrap.
   */
  public boolean getNoWrap(int physicalIndex)
  {
    return _isRecorded(physicalIndex) && _noWraps[physicalIndex];
  }

  /**
   * Returns true if the header of a physical column does not wrap.
   */
  public boolean getHeaderNoWrap(int physicalIndex)
  {
    return _isRecorded(physicalIndex) && _headerNoWraps[physicalIndex];
  }

  /**
   * Returns the data format of a physical column ("textFormat",
   * "numberFormat" or "iconButtonFormat"), or null.
   */
  public String getDataFormat(int physicalIndex)
  {
    return _isRecorded(physicalIndex) ? _dataFormats[physicalIndex] : null;
  }

  /**
   * Returns true if the grid line before a physical column is hidden.
   */
  public boolean isGridHidden(int physicalIndex)
  {
    return _isRecorded(physicalIndex) && _hiddenGrids[physicalIndex];
  }

  /**
   * Returns true if a column gave its banding shade explicitly.
   */
  public boolean hasExplicitBanding()
  {
    return _explicitBanding;
  }

  /**
   * Returns true if a physical column is explicitly banded dark.
   */
  public boolean getBand(int physicalIndex)
  {
    // Any other shade, or none, reads as not dark.
    return _isRecorded(physicalIndex) &&
           "dark".equals(_bandingShades[physicalIndex]);
  }

  /**
   * Sets how deep the current column lies in column groups: 0 for a column
   * of the table itself, one more in each column group around it.  The
   * table has a row of column headers for each depth that it sets.
   */
  public void setColumnDepth(int depth)
  {
    _depth = depth;
    // The count only grows. Depths 0, 2, 1 set in that order leave it at 3: the deepest depth plus
    // one.
    if (depth >= _headerRowCount)
      _headerRowCount = depth + 1;
  }

  /**
   * Returns how deep the current column lies in column groups.
   */
  public int getColumnDepth()
  {
    return _depth;
  }

  /**
   * Returns the number of rows of column headers: one, and one more for
   * each level of column groups.
   */
  public int getHeaderRowCount()
  {
    return _headerRowCount;
  }

  /**
   * Sets the row of column headers being written, counted from 0.
   */
  public void setHeaderRow(int headerRow)
  {
    _headerRow = headerRow;
  }

  /**
   * Returns the row of column headers being written.
   */
  public int getHeaderRow()
  {
    return _headerRow;
  }

  /**
   * Returns true if the header of the current column is written in the
   * header row being written: the row of its depth.
   */
  public boolean isColumnHeaderRow()
  {
    // Example: with three header rows, a column of depth 1 is written in header row 1 and not in
    // rows 0 or 2. Its cell spans rows 1 and 2, as getHeaderRowSpan gives.
    return _headerRow == _depth;
  }

  /**
   * Returns the number of header rows that the header of the current column
   * spans: from the row of its depth down to the last header row.
   */
  public int getHeaderRowSpan()
  {
    // Example: three header rows and depth 1 give a span of 2. The result is final only once every
    // column's depth has been set, since a deeper column set later raises the count.
    return _headerRowCount - _depth;
  }

  /**
   * Sets the ID of the header of a physical column.
   */
  public void setHeaderID(
    int    physicalIndex,
    String id)
  {
    // Unlike setColumnData, this takes its own index, so it can set IDs for any column without
    // moving the cursor.
    _ensureCapacity(physicalIndex + 1);
    _headerIDs[physicalIndex] = id;
  }

  /**
   * Sets the space-separated IDs of all the headers of a physical column,
   * which its data cells name in their headers attribute.
   */
  public void setHeaderIDs(
    int    physicalIndex,
    String ids)
  {
    _ensureCapacity(physicalIndex + 1);
    _headerIDLists[physicalIndex] = ids;
  }

  /**
   * Returns the space-separated IDs of all the headers of a physical
   * column; if none were set, the ID of its header, or null.
   */
  public String getHeaderIDs(int physicalIndex)
  {
    if (!_isRecorded(physicalIndex))
      return null;

    String ids = _headerIDLists[physicalIndex];
    // A set list wins; the single header ID is only the fallback.
    return (ids == null) ? _headerIDs[physicalIndex] : ids;
  }

  /**
   * Sets the ID of the header being rendered, for a custom header to use.
   */
  public void setCurrentHeaderID(String id)
  {
    _currentHeaderID = id;
  }

  /**
   * Returns the ID of the header being rendered, or null.
   */
  public String getCurrentHeaderID()
  {
    return _currentHeaderID;
  }

  private boolean _isRecorded(int physicalIndex)
  {
    // All the arrays always share one length, so checking _widths covers every one of them.
    return (physicalIndex >= 0) && (physicalIndex < _widths.length);
  }

  /**
   * Returns the format that holds the key: the column format if it has a
   * value for it, else the default format.
   */
  private static DataObject _getFormat(
    RenderingContext context,
    DataObject       format,
    DataObject       defaultFormat,
    String           key)
  {
    // A key that the column format holds with a null value counts as missing, so the default
    // format applies.
    if ((format != null) && (format.selectValue(context, key) != null))
      return format;
    return defaultFormat;
  }

  private static Object _getFormatValue(
    RenderingContext context,
    DataObject       format,
    DataObject       defaultFormat,
    String           key)
  {
    DataObject holder = _getFormat(context, format, defaultFormat, key);
    // Null when the column format lacks the key and there is no default format.
    return (holder == null) ? null : holder.selectValue(context, key);
  }

  private void _ensureCapacity(int size)
  {
    // Already large enough, so nothing is copied.
    if (size <= _widths.length)
      return;

    // Doubling keeps repeated one-column growth cheap. Example: length 3 asked for 4 grows to 6;
    // length 0 asked for 1 grows to 1.
    int newSize = Math.max(size, _widths.length * 2);

    // Every array must grow to the same size, because _isRecorded checks only _widths. New slots
    // start null or false, which the getters read as unset.
    Object[] widths = new Object[newSize];
    System.arraycopy(_widths, 0, widths, 0, _widths.length);
    _widths = widths;

    boolean[] noWraps = new boolean[newSize];
    System.arraycopy(_noWraps, 0, noWraps, 0, _noWraps.length);
    _noWraps = noWraps;

    boolean[] headerNoWraps = new boolean[newSize];
    System.arraycopy(_headerNoWraps, 0, headerNoWraps, 0,
                     _headerNoWraps.length);
    _headerNoWraps = headerNoWraps;

    boolean[] hiddenGrids = new boolean[newSize];
    System.arraycopy(_hiddenGrids, 0, hiddenGrids, 0, _hiddenGrids.length);
    _hiddenGrids = hiddenGrids;

    String[] dataFormats = new String[newSize];
    System.arraycopy(_dataFormats, 0, dataFormats, 0, _dataFormats.length);
    _dataFormats = dataFormats;

    String[] shades = new String[newSize];
    System.arraycopy(_bandingShades, 0, shades, 0, _bandingShades.length);
    _bandingShades = shades;

    String[] headerIDs = new String[newSize];
    System.arraycopy(_headerIDs, 0, headerIDs, 0, _headerIDs.length);
    _headerIDs = headerIDs;

    String[] headerIDLists = new String[newSize];
    System.arraycopy(_headerIDLists, 0, headerIDLists, 0,
                     _headerIDLists.length);
    _headerIDLists = headerIDLists;
  }

  /**
   * -1 until setColumnIndex is called. A logical index of -1 also marks a special column.
   */
  private int       _physicalIndex = -1;
  private int       _logicalIndex = -1;
  private int       _depth;
  private int       _headerRow;
  /**
   * Starts at 1, since a table with no column groups still has one header row.
   */
  private int       _headerRowCount = 1;
  private boolean   _explicitBanding;
  private String    _currentHeaderID;

  /**
   * Parallel arrays indexed by physical column, all kept at one length by _ensureCapacity. They
   * start empty, so no column reads as recorded.
   */
  private Object[]  _widths = new Object[0];
  private boolean[] _noWraps = new boolean[0];
  private boolean[] _headerNoWraps = new boolean[0];
  private boolean[] _hiddenGrids = new boolean[0];
  private String[]  _dataFormats = new String[0];
  private String[]  _bandingShades = new String[0];
  private String[]  _headerIDs = new String[0];
  private String[]  _headerIDLists = new String[0];

  /**
   * Keys looked up in the column format and the default format.
   */
  private static final String _WIDTH_KEY = "width";
  private static final String _CELL_NO_WRAP_FORMAT_KEY = "cellNoWrapFormat";
  private static final String _COLUMN_DATA_FORMAT_KEY = "columnDataFormat";
  private static final String _BANDING_SHADE_KEY = "bandingShade";
  private static final String _DISPLAY_GRID_KEY = "displayGrid";
}
