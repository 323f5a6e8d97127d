/*
 * Holds the state one table rendering shares across renderers, as a proxy over the context the
 * table renders in. The constructor registers itself as a property of that parent under a private
 * key, saving any enclosing table's context, and release restores it, so tables nest and each must
 * be released after rendering. Row data is built up front from the table data and row attributes,
 * while column data and the stage start empty and are filled by the renderer's passes. The table
 * name, header presence and banding are computed on first use and cached. transformName uses the
 * current row and stage to make names unique per data row.
 */
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.table.BandingData;
import oracle.cabo.ui.laf.base.xhtml.table.ColumnData;
import oracle.cabo.ui.laf.base.xhtml.table.RenderStage;
import oracle.cabo.ui.laf.base.xhtml.table.RowData;

/**
 * The context a table renders its contents in: it holds the per-table
 * state that columns and cells read (the table, its data, the current row
 * and column, the banding and the render stage), and while a data row
 * renders it turns the names of the elements in the row into names unique
 * to the row, "tableName:name:rowIndex".  While it is in use,
 * getTableRenderingContext() finds it from any context nested in it.
 */
public class TableRenderingContext extends RenderingContextProxy
  implements UIConstants
{
  /**
   * Returns the context of the table being rendered, or null if no table
   * is.
   */
  public static TableRenderingContext getTableRenderingContext(
    RenderingContext context)
  {
    if (context == null)
      return null;

    // The key is a private object, so only this class sets or reads the entry.
    return (TableRenderingContext)context.getProperty(MARLIN_NAMESPACE,
                                                      _TABLE_CONTEXT_KEY);
  }

  /**
   * Creates the context of a table and makes it the one that
   * getTableRenderingContext() finds, until release() is called.
   * @param parent the context the table is rendered in
   * @param node the table
   */
  public TableRenderingContext(
    RenderingContext parent,
    UINode           node)
  {
    _parent = parent;
    _table = node;
    // Any enclosing table's context is saved before this one replaces it, so release can put it
    // back.
    _previous = getTableRenderingContext(parent);

    _tableData = getTableDataFromBean(parent, node);

    _rowData = new RowData(this,
                           node.getNamedChild(parent, "rowHeaderStamp"),
                           _getList(node, ROW_HEADER_DATA_ATTR),
                           _getList(node, _ROW_FORMATS_ATTR),
                           _getList(node, _ROW_HEADER_FORMATS_ATTR));
    // Null table data gives zero rows, which leads to the empty-table row.
    _rowData.setRowCount((_tableData == null) ? 0 : _tableData.getLength());

    // Registration comes last, once every final field is set.
    parent.setProperty(MARLIN_NAMESPACE, _TABLE_CONTEXT_KEY, this);
  }

  /**
   * Makes the context of the enclosing table, if any, the one that
   * getTableRenderingContext() finds again.
   */
  public void release()
  {
    // The saved context is null for an outermost table, so this clears the entry; it must be
    // called once, in nesting order.
    _parent.setProperty(MARLIN_NAMESPACE, _TABLE_CONTEXT_KEY, _previous);
  }

  /**
   * Returns the data of the table, one item for each row: the tableData
   * attribute of the node.
   */
  protected DataObjectList getTableDataFromBean(
    RenderingContext rc,
    UINode           node)
  {
    return BeanAdapterUtils.getAdapterList(
             rc, node.getAttributeValue(rc, TABLE_DATA_ATTR));
  }

  /**
   * Returns the table.
   */
  public UINode getTable()
  {
    return _table;
  }

  /**
   * Returns the name of the table, the source of its events: its name
   * attribute, else its ID, else a name generated for this rendering.
   */
  public String getTableName()
  {
    // The name is cached on first call, so a generated name stays the same for every event and
    // transformed name in this rendering.
    if (_tableName == null)
    {
      Object name = _table.getAttributeValue(this, NAME_ATTR);
      if (name == null)
        name = _table.getAttributeValue(this, ID_ATTR);
      _tableName = (name == null)
                     ? BaseLafUtils.generateUniqueID(this)
                     : name.toString();
    }

    return _tableName;
  }

  /**
   * Returns the data of the table, or null.
   */
  public DataObjectList getTableData()
  {
    return _tableData;
  }

  /**
   * Returns true if the table has no rows.
   */
  public boolean isEmptyTable()
  {
    return _rowData.getRowCount() == 0;
  }

  /**
   * Returns the format of the table, or null.
   */
  public DataObject getTableFormat()
  {
    return BeanAdapterUtils.getAdapter(
             this, _table.getAttributeValue(this, TABLE_FORMAT_ATTR));
  }

  /**
   * Returns the width of the table, or null.
   */
  public Object getTableWidth()
  {
    return _table.getAttributeValue(this, WIDTH_ATTR);
  }

  /**
   * Returns the data of the columns.
   */
  public ColumnData getColumnData()
  {
    return _columnData;
  }

  /**
   * Returns the data of the rows.
   */
  public RowData getRowData()
  {
    return _rowData;
  }

  /**
   * Returns the banding of the table.  Explicit banding is read from the
   * column data, so this is first called once the columns have recorded
   * theirs.
   */
  public BandingData getBanding()
  {
    // Banding is built once and reused for every later row.
    if (_banding == null)
      _banding = BandingData.create(this);

    return _banding;
  }

  /**
   * Returns the stage the table is rendering in.
   */
  public RenderStage getRenderStage()
  {
    return _renderStage;
  }

  /**
   * Returns the selection of the table, its "tableSelection" child, or
   * null if it has none or it is not rendered.
   */
  public UINode getSelection()
  {
    return _getRenderedNamedChild("tableSelection");
  }

  /**
   * Returns the data of the selection, one item for each row: the
   * selection attribute of the selection, else the data of the table.
   */
  public DataObjectList getSelectionData()
  {
    UINode selection = getSelection();
    if (selection != null)
    {
      DataObjectList data = BeanAdapterUtils.getAdapterList(
                              this,
                              selection.getAttributeValue(this, SELECTION_ATTR));
      // A selection without its own selection list, or no selection at all, uses the table data.
      if (data != null)
        return data;
    }

    return _tableData;
  }

  /**
   * Returns the node shown below a row whose detail is disclosed, the
   * "detail" child of the table, or null if it has none or it is not
   * rendered.
   */
  public UINode getDetail()
  {
    return _getRenderedNamedChild("detail");
  }

  /**
   * Returns true if the detail of the row is disclosed: the row's item of
   * the detailDisclosure attribute has a true "disclosed" value.
   */
  public boolean isDetailDisclosed(int row)
  {
    // The disclosure list is read again on every call.
    DataObjectList disclosure = _getList(_table, _DETAIL_DISCLOSURE_ATTR);
    if ((disclosure == null) || (row < 0) || (row >= disclosure.getLength()))
      return false;

    DataObject item = disclosure.getItem(row);
    if (item == null)
      return false;

    Object disclosed = item.selectValue(this,
                                        DISCLOSED_ATTR.getAttributeName());
    // Boolean TRUE and the string "true" count as disclosed; anything else, including null or
    // other casings, does not.
    return Boolean.TRUE.equals(disclosed) || "true".equals(disclosed);
  }

  /**
   * Returns the number of columns of cells that the logical columns of the
   * table make: its indexed children that are rendered, a column group
   * counting the columns in it.
   */
  public int getColumnCount()
  {
    return ColumnGroupRenderer.getColumnCount(this, _table);
  }

  /**
   * Returns the number of cells that a row has before its logical columns:
   * one for the selection, one for the detail and one for the row header,
   * as the table has them.
   */
  public int getSpecialColumnCount()
  {
    // For example, a table with a selection and a row header but no detail has 2 special columns.
    int count = 0;
    if (getSelection() != null)
      count++;
    if (getDetail() != null)
      count++;
    if (_rowData.getRowHeaderStamp() != null)
      count++;

    return count;
  }

  /**
   * Returns the number of cells of a row: the special columns and the
   * logical columns.
   */
  public int getActualColumnCount()
  {
    // For example, 2 special columns and 3 logical columns give 5, the span used by full-width
    // cells.
    return getSpecialColumnCount() + getColumnCount();
  }

  /**
   * Returns the width recorded for a physical column, or null.
   */
  public Object getColumnWidth(int physicalIndex)
  {
    return _columnData.getWidth(physicalIndex);
  }

  /**
   * Returns the header stamp of the table, its "columnHeaderStamp" child,
   * or null.
   */
  public UINode getDefaultHeaderStamp()
  {
    return _table.getNamedChild(this, "columnHeaderStamp");
  }

  /**
   * Returns the node that heads a logical column: the "columnHeader" child
   * of a column, else the header stamp of the table, or null.
   */
  public UINode getActualColumnHeaderStamp(int logicalIndex)
  {
    // A stamped child has no column here, so it always takes the table's header stamp.
    UINode column = _getColumn(logicalIndex);
    if (column != null)
    {
      UINode header = column.getNamedChild(this, "columnHeader");
      if (header != null)
        return header;
    }

    return getDefaultHeaderStamp();
  }

  /**
   * Returns true if any logical column has a header.
   */
  public boolean hasColumnHeaders()
  {
    if (_hasColumnHeaders == null)
    {
      // The scan stops at the first header found, and the result is cached for the rest of the
      // rendering.
      boolean hasHeaders = (getDefaultHeaderStamp() != null);
      int count = _table.getIndexedChildCount(this);
      for (int i = 0; !hasHeaders && (i < count); i++)
        hasHeaders = (getActualColumnHeaderStamp(i) != null);

      _hasColumnHeaders = Boolean.valueOf(hasHeaders);
    }

    return _hasColumnHeaders.booleanValue();
  }

  /**
   * Returns true if any column has a "columnFooter" child.
   */
  public boolean isColumnFooterSet()
  {
    // Unlike hasColumnHeaders, this scans the columns on every call.
    int count = _table.getIndexedChildCount(this);
    for (int i = 0; i < count; i++)
    {
      UINode column = _getColumn(i);
      if ((column != null) &&
          (column.getNamedChild(this, "columnFooter") != null))
        return true;
    }

    return false;
  }

  /**
   * Returns true if the header cells carry generated IDs that the data
   * cells name in their headers attribute, in place of scope attributes:
   * for screen readers, when the table has both column and row headers.
   */
  public boolean isExplicitHeaderIDMode()
  {
    // All three must hold; a screen-reader page whose table has column headers but no row header
    // does not use generated header IDs.
    return BaseLafRenderer.isScreenReaderMode(this) &&
           (_rowData.getRowHeaderStamp() != null) &&
           hasColumnHeaders();
  }

  /**
   * Returns the name of the form the table is in: its formName attribute,
   * else the form being rendered, or null.
   */
  public String getFormName()
  {
    Object formName = _table.getAttributeValue(this, FORM_NAME_ATTR);
    if (formName != null)
      return formName.toString();

    return BaseLafRenderer.getParentFormName(this);
  }

  /**
   * Returns the name of the form that the table's events submit, or null
   * if they are links: the form name, if the table's formSubmitted
   * attribute is true.
   */
  public String getSubmittedFormName()
  {
    // formSubmitted defaults to false, so by default events are links and this returns null.
    if (!BaseLafRenderer.getBooleanAttributeValue(this, _table,
                                                  FORM_SUBMITTED_ATTR,
                                                  Boolean.FALSE))
      return null;

    return getFormName();
  }

  /**
   * Returns true if the table's events submit its form without validating
   * it.
   */
  public boolean isUnvalidated()
  {
    return BaseLafRenderer.getBooleanAttributeValue(this, _table,
                                                    UNVALIDATED_ATTR,
                                                    Boolean.FALSE);
  }

  /**
   * Returns the URL the table's events go to, or null for the page's own.
   */
  public String getDestination()
  {
    Object destination = _table.getAttributeValue(this, DESTINATION_ATTR);
    return (destination == null) ? null : destination.toString();
  }

  /**
   * Returns the IDs of the nodes that the table's events render again
   * partially, or null if they render the whole page: the table's own ID
   * and its partialTargets (a list of IDs, or one text of them separated by
   * spaces), when its partialRenderMode is set and not "none", or, with
   * that mode unset, when it has partialTargets.
   */
  public String[] getPartialTargets()
  {
    Object mode = _table.getAttributeValue(this, PARTIAL_RENDER_MODE_ATTR);
    String[] others = XhtmlLafUtils.getPartialTargets(this, _table);
    // With no mode, partial rendering happens only if partialTargets exist; with a mode, anything
    // other than "none" turns it on, even without targets.
    if ((mode == null) ? (others == null) : "none".equals(mode))
      return null;

    Object id = _table.getAttributeValue(this, ID_ATTR);
    if (others == null)
      others = new String[0];

    // Without an ID only the other targets are used, and an empty list gives null, meaning the
    // whole page. For example, ID "t" with targets "a b" gives {"t", "a", "b"}.
    if (id == null)
      return (others.length == 0) ? null : others;

    String[] all = new String[others.length + 1];
    all[0] = id.toString();
    System.arraycopy(others, 0, all, 1, others.length);
    return all;
  }

  /**
   * Sets whether the names of the elements in a data row are made unique
   * to the row, and returns the previous setting.
   */
  public boolean setUsesTransformedNames(boolean usesTransformedNames)
  {
    boolean old = _usesTransformedNames;
    _usesTransformedNames = usesTransformedNames;
    return old;
  }

  /**
   * Returns the name an element has on the client: in a data row,
   * "tableName:name:rowIndex", unless transformed names are turned off.
   */
  @Override
  public String transformName(String name)
  {
    int row = _rowData.getCurrentRow();
    // Names change only in the data stage while a row is current: table "t", name "qty" and row 2
    // give "t:qty:2". The result always goes on to the parent's transformName.
    if (_usesTransformedNames && (name != null) && (row >= 0) &&
        (_renderStage.getStage() == RenderStage.DATA_STAGE))
    {
      StringBuffer buffer = new StringBuffer(name.length() + 20);
      buffer.append(getTableName());
      buffer.append(':');
      buffer.append(name);
      buffer.append(':');
      buffer.append(row);
      name = buffer.toString();
    }

    return _parent.transformName(name);
  }

  /**
   * Pushes a child whose name is given as any key; a null key pushes an
   * unnamed child.
   */
  public void pushChild(
    UINode child,
    Object childKey,
    int    childIndex)
  {
    // The key is passed on as text, so any key type names the child by its toString.
    pushChild(child, (childKey == null) ? null : childKey.toString(),
              childIndex);
  }

  /**
   * Returns the context the table is rendered in.
   */
  @Override
  protected RenderingContext getRenderingContext()
  {
    return _parent;
  }

  /**
   * Returns the logical column, if it is a column rather than a node
   * stamped in the cells.
   */
  private UINode _getColumn(int logicalIndex)
  {
    // An index outside the children gives null instead of asking the node for it.
    if ((logicalIndex < 0) ||
        (logicalIndex >= _table.getIndexedChildCount(this)))
      return null;

    UINode child = _table.getIndexedChild(this, logicalIndex);
    if ((child != null) &&
        XhtmlLafRenderer.structureSatisfiesRole(this, child,
                                                XhtmlLafConstants.TABLE_COLUMN_ROLE))
      return child;

    return null;
  }

  private UINode _getRenderedNamedChild(String childName)
  {
    UINode child = _table.getNamedChild(this, childName);
    if ((child == null) ||
        Boolean.FALSE.equals(child.getAttributeValue(this, RENDERED_ATTR)))
      return null;

    return child;
  }

  private DataObjectList _getList(
    UINode       node,
    AttributeKey attrKey)
  {
    // The attribute is read and adapted against the parent context, not this proxy.
    return BeanAdapterUtils.getAdapterList(
             _parent, node.getAttributeValue(_parent, attrKey));
  }

  private final RenderingContext      _parent;
  private final UINode                _table;
  private final TableRenderingContext _previous;
  private final DataObjectList        _tableData;
  private final RowData               _rowData;
  /**
   * Column data and stage start empty for each table and are filled during its passes.
   */
  private final ColumnData            _columnData = new ColumnData();
  private final RenderStage           _renderStage = new RenderStage();
  private BandingData                 _banding;
  private String                      _tableName;
  private Boolean                     _hasColumnHeaders;
  /**
   * Names are transformed unless a caller turns this off through setUsesTransformedNames.
   */
  private boolean                     _usesTransformedNames = true;

  private static final Object _TABLE_CONTEXT_KEY = new Object();

  private static final AttributeKey _ROW_FORMATS_ATTR =
    AttributeKey.getAttributeKey("rowFormats");
  private static final AttributeKey _ROW_HEADER_FORMATS_ATTR =
    AttributeKey.getAttributeKey("rowHeaderFormats");
  private static final AttributeKey _DETAIL_DISCLOSURE_ATTR =
    AttributeKey.getAttributeKey("detailDisclosure");
}
