package oracle.cabo.ui.laf.base.xhtml.table;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

/**
 * Per-table row state shared by the table renderer and its column renderers while rows are
 * rendered: the row header stamp, header data and formats, plus cursors for the current row, row
 * span and sub row.
 */
public final class RowData
{
  public RowData(TableRenderingContext context,
                 UINode rowHeaderStamp,
                 DataObjectList rowHeaderData,
                 DataObjectList rowFormats,
                 DataObjectList rowHeaderFormats)
  {
    this(context, rowHeaderStamp, rowHeaderData, rowFormats, rowHeaderFormats, null);
  }

  public RowData(TableRenderingContext context,
                 UINode rowHeaderStamp,
                 DataObjectList rowHeaderData,
                 DataObjectList rowFormats,
                 DataObjectList rowHeaderFormats,
                 DataObjectList rowHeaderColumnIndices)
  {
    _rowHeaderStamp    = rowHeaderStamp;
    _rowHeaderData     = rowHeaderData;
    _rowFormats        = rowFormats;
    _rowHeaderFormats  = rowHeaderFormats;
    _rowHeaderColumnIndices = rowHeaderColumnIndices;
    // Runs last, after _rowHeaderColumnIndices is assigned, because the ID map is built from those
    // indices.
    initializeRowHeaderColumnIds(context);
  }

  /**
   * Replaces the map with a fresh one, giving each row header column index a newly generated
   * unique ID. It does nothing when the indices or the context are null, so any earlier map is
   * kept. Duplicate indices share one key, so the last ID generated for them wins.
   */
  private void initializeRowHeaderColumnIds(TableRenderingContext context)
  {
    // Create new rowHeader column ID list
    if(_rowHeaderColumnIndices != null && context != null)
    {
      _rowHeaderColumnIdIndexMap = new HashMap();
      // This array is cached on first use, so the keys never change after that, even if
      // setRowHeaderColumnIndices is called.
      int[] simpleRowHeaderColumnIndices = getSimpleRowHeaderColumnIndices(context);

      for(int i=0; i<simpleRowHeaderColumnIndices.length; i++)
      {
        String id = BaseLafUtils.generateUniqueID(context);
        _rowHeaderColumnIdIndexMap.put(new Integer(simpleRowHeaderColumnIndices[i]), id);
      }
    }
  }

  /**
   * Returns the total number of rows in the table.
   * @return number of rows in the table
   */
  public final int getRowCount()
  {
    return _rowCount;
  }

  /**
   * Sets the total number of rows in the table.
   * @param rowCount number of rows in the table
   */
  public void setRowCount(int rowCount)
  {
    _rowCount = rowCount;
  }

  /**
   * Returns a node that can be stamped to construct a
   * table row header.
   * @return stamp for row header
   */
  public final UINode getRowHeaderStamp()
  {
    return _rowHeaderStamp;
  }

  /**
   * Returns gets the style information for all rows.
   * @return the row formats, one value for each row in the table.
   */
  public final DataObjectList getRowFormats()
  {
    return _rowFormats;
  }

  /**
   * Returns gets the style information for all rows.
   * @return the row header formats, one value for each row in the table.
   */
  public final DataObjectList getRowHeaderFormats()
  {
    return _rowHeaderFormats;
  }

  /**
   * Returns row header data that the stamp is used to
   * display.
   * @param index the index of the row header data
   * @return the data
   */
  public final DataObject getRowHeaderData(int index)
  {
    // An index at or past the end yields null instead of failing. _rowHeaderData must be non-null.
    return index<_rowHeaderData.getLength() ?
                        _rowHeaderData.getItem(index) :
                        null;
  }

  /**
   * Returns the map of index attribute of the childs of row header
   * @return the map of the index attribute values of the childs of row header
   */
  public final DataObjectList getRowHeaderColumnIndices()
  {
    return _rowHeaderColumnIndices;
  }


  /**
   * Sets the map of index attribute of the childs of row header
   * @return the map of the index attribute values of the childs of row header
  */
  public final DataObjectList setRowHeaderColumnIndices(DataObjectList columnIndices)
  {
    _rowHeaderColumnIndices = columnIndices;
    return columnIndices;
  }

  /**
   * Gets the map of index attribute of the childs of row header as an int[]
   * @return the map of the index attribute values of the childs of row header as an int[]
 */
  public final int[] getSimpleRowHeaderColumnIndices(
                                              TableRenderingContext context)
  {
    // The first computed array is returned from then on. setRowHeaderColumnIndices does not clear
    // it.
    if(_cachedRowHeaderColumnIndices != null)
      return _cachedRowHeaderColumnIndices;

    // A null list gives an empty array, and that array is not cached.
    if(_rowHeaderColumnIndices == null)
      return new int[0] ;

    int length = _rowHeaderColumnIndices.getLength();
    int[] indices = new int[length];
    for(int i=0; i<length; i++)
    {
      Object value = _rowHeaderColumnIndices.getItem(i)
                                            .selectValue(context, "index");
      // A missing "index" value becomes -1. A non-numeric one makes Integer.parseInt throw
      // NumberFormatException.
      if(value != null)
        indices[i] = Integer.parseInt(value.toString());
      else
        indices[i] = -1;

    }
    _cachedRowHeaderColumnIndices = indices;
    return indices;
  }

  /**
   * Set the current row ID for a table row being rendered.
   *
   * @param id the unique row ID.
   */
  public final void setCurrentRowHeaderID(String id)
  {
    _currRowHeaderID = id;
  }

  /**
   * Gets the current row ID for a table row being rendered.
   *
   * @return the unique current row ID
   */
  public final String getCurrentRowHeaderID()
  {
    return _currRowHeaderID;
  }

  /**
   * This is used to communicate directly between the renderer and the
   * columns renderers.
   * @param row the row number.
   */
  public final void setCurrentRow(int row)
  {
    _currRow = row;
  }

  /**
   * Returns the row being rendered.  This is used to communicate
   * directly between the renderer and the column renderers.
   *
   * @return the row being rendered, starting at zero
   */
  public final int getCurrentRow()
  {
    return _currRow;
  }

  /**
   * Get the current row span value being rendered.
   * @return current row span.
   */
  public int getCurrentRowSpan()
  {
    return _currRowSpan;
  }

  /**
   * Set the current row span value being rendered. A negative value resets
   * the row span and the current sub row.
   */
  public void setCurrentRowSpan(int rowspan)
  {
    // A negative value resets the span to 1 and the sub row to 0. Otherwise the span only grows:
    // with span 2, setting 1 keeps 2 and setting 3 gives 3. Zero changes nothing.
    if (rowspan < 0 )
    {
       _currRowSpan = 1;
       _currSpanRow = 0;
    }
    else if (rowspan > _currRowSpan)
    {
       _currRowSpan = rowspan;
    }
  }
  /**
   * Get the current row span row currently being rendered.
   * @return current row span row.
   */
  public int getCurrentSubRow()
  {
    return _currSpanRow;
  }

  /**
   * Increment the current row span row number being rendered.
   */
  public void incCurrentSubRow()
  {
     incCurrentSubRow(null);
  }

  /**
   * Increment the current row span row number being rendered.
   */
  public void incCurrentSubRow(TableRenderingContext context)
  {
     _currSpanRow++;
     // With a context, each sub row gets new row header IDs. The no-argument overload passes null,
     // which keeps the current IDs.
     initializeRowHeaderColumnIds(context);
  }

  public String getRowHeaderColumnId(int index)
  {
    // Returns "" when no map was built, but null for an index that has no entry.
    if(_rowHeaderColumnIdIndexMap != null)
    {
      return (String)_rowHeaderColumnIdIndexMap.get(new Integer(index));
    }
    return "";
  }

  public String getRowHeaderColumnIds()
  {
    String rowHeaderIds = "";
    if(_rowHeaderColumnIdIndexMap != null)
    {
      // Order follows HashMap iteration, not column order. Each ID gets a leading space, so two
      // IDs give " a b".
      Iterator iter = _rowHeaderColumnIdIndexMap.values().iterator();
      while(iter.hasNext())
      {
        rowHeaderIds = rowHeaderIds +" "+(String)iter.next();
      }
      return rowHeaderIds;
    }
    return rowHeaderIds;
  }

  /**
   * Same as above, but leaves out the ID of the column being rendered.
   */
  public String getRowHeaderColumnIds(int renderingColumn)
  {
    String rowHeaderIds = "";
    if(_rowHeaderColumnIdIndexMap != null)
    {
      Set indexes = _rowHeaderColumnIdIndexMap.keySet();
      Iterator iter = indexes.iterator();
      while(iter.hasNext())
      {
        int j = ((Integer)iter.next()).intValue();
        if(j != renderingColumn)
          rowHeaderIds = rowHeaderIds +" "+(String)_rowHeaderColumnIdIndexMap.get(new Integer(j));
      }
      return rowHeaderIds;
    }
    return rowHeaderIds;
  }


  // STATE SINCE LAST RENDERING
  private           int              _currRow = -1;
  private           String           _currRowHeaderID = null;
  private           int              _rowCount = -1;
  private           int              _currRowSpan = 1, _currSpanRow = 0;
  private final     UINode           _rowHeaderStamp;
  private final     DataObjectList   _rowHeaderData;
  private final     DataObjectList   _rowFormats;
  private final     DataObjectList   _rowHeaderFormats;
  private           DataObjectList   _rowHeaderColumnIndices;
  private           byte             _currentRowSpanState = 2;
  private           boolean          _getRowCountUsed = false;
  private           int[]            _cachedRowHeaderColumnIndices;
  private           HashMap          _rowHeaderColumnIdIndexMap;
}
