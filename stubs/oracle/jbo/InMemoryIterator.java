// Stand-in for the application-module data layer, not available from a registry:
// an iterator over the query rows of a view object.
package oracle.jbo;

import java.util.ArrayList;
import java.util.List;

/**
 * An iterator over the query rows of a view object, with its own current row and range. The
 * current index is -1 before the first row and the row count after the last. When the current
 * row moves out of a bounded range, the range follows it.
 */
class InMemoryIterator implements RowSetIterator
{
  /**
   * Creates an iterator of the given row set over the view object's rows; null for either
   * means this object itself.
   */
  InMemoryIterator(InMemoryViewObject viewObject, InMemoryRowSet rowSet, String name)
  {
    _viewObject = (viewObject != null) ? viewObject : (InMemoryViewObject)this;
    _rowSet = (rowSet != null) ? rowSet : (InMemoryRowSet)this;
    _name = name;
    _current = -1;
    _rangeSize = -1;
  }

  public String getName()
  {
    return _name;
  }

  public RowSet getRowSet()
  {
    return _rowSet;
  }

  public Row first()
  {
    List rows = _viewObject.rows();
    if (!rows.isEmpty() && (_current > 0))
      _checkBackward();
    return _moveTo(rows.isEmpty() ? -1 : 0);
  }

  public Row next()
  {
    List rows = _viewObject.rows();
    return _moveTo(Math.min(_current + 1, rows.size()));
  }

  public Row previous()
  {
    _checkBackward();
    List rows = _viewObject.rows();
    return _moveTo(Math.max(Math.min(_current, rows.size()) - 1, -1));
  }

  public Row last()
  {
    return _moveTo(_viewObject.rows().size() - 1);
  }

  public Row createRow()
  {
    return _viewObject.createNewRow();
  }

  public void insertRow(Row row)
  {
    List rows = _viewObject.rows();
    int index;
    if ((_current >= 0) && (_current <= rows.size()))
      index = _current;
    else
      index = Math.min(_rangeStart, rows.size());
    _viewObject.insertRowAt(row, index);
  }

  public boolean setCurrentRow(Row row)
  {
    if (row == null)
    {
      _current = -1;
      return true;
    }

    int index = _indexOf(_viewObject.rows(), row);
    if (index < 0)
      return false;
    _moveTo(index);
    return true;
  }

  public Row[] findByKey(Key key, int maxNumOfRows)
  {
    return _viewObject.findRowsByKey(key, maxNumOfRows);
  }

  public int setRangeSize(int size)
  {
    _rangeSize = (size < 0) ? -1 : size;
    return _rangeSize;
  }

  public int setRangeStart(int start)
  {
    int count = _viewObject.rows().size();
    _rangeStart = Math.max(0, Math.min(start, count - 1));

    // The current row stays only if it is in the new range
    if ((_current < _rangeStart) || (_current >= _rangeEnd(count)))
      _current = (count > 0) ? _rangeStart : -1;
    return _rangeStart;
  }

  public int getRangeSize()
  {
    return _rangeSize;
  }

  public int getRangeStart()
  {
    return _rangeStart;
  }

  public Row[] getAllRowsInRange()
  {
    List rows = _viewObject.rows();
    int end = _rangeEnd(rows.size());
    List range = new ArrayList();
    for (int i = _rangeStart; i < end; i++)
      range.add(rows.get(i));
    return (Row[])range.toArray(new Row[range.size()]);
  }

  public boolean setCurrentRowAtRangeIndex(int index)
  {
    List rows = _viewObject.rows();
    int rowIndex = _rangeStart + index;
    if ((index < 0) || (rowIndex >= _rangeEnd(rows.size())))
      return false;
    _current = rowIndex;
    return true;
  }

  public Row getCurrentRow()
  {
    List rows = _viewObject.rows();
    return ((_current >= 0) && (_current < rows.size())) ? (Row)rows.get(_current) : null;
  }

  public int getRowCount()
  {
    return _viewObject.rows().size();
  }

  public int getRowCountInRange()
  {
    int count = _viewObject.rows().size();
    return Math.max(0, _rangeEnd(count) - _rangeStart);
  }

  public boolean hasNext()
  {
    return (_current < _viewObject.rows().size() - 1);
  }

  public boolean hasPrevious()
  {
    if (_rowSet.isForwardOnly())
      return false;
    return (Math.min(_current, _viewObject.rows().size()) > 0);
  }

  /**
   * Puts the iterator before the first row, with the range at the start.
   */
  void reset()
  {
    _current = -1;
    _rangeStart = 0;
  }

  /**
   * Keeps the current row current after a row was inserted at the given index.
   */
  void rowInserted(int index)
  {
    if (_current >= index)
      _current++;
  }

  /**
   * Keeps the current row current after the row at the given index was removed; if that was the
   * current row, the row that took its place (or else the new last row) becomes current.
   */
  void rowRemoved(int index, int count)
  {
    if (_current > index)
      _current--;
    if (_current >= count)
      _current = count - 1;
    if (_rangeStart > 0 && _rangeStart >= count)
      _rangeStart = Math.max(0, count - 1);
  }

  // Makes the row at the index current (-1 and the row count mean before the first and after
  // the last row), moving a bounded range to show it
  private Row _moveTo(int index)
  {
    List rows = _viewObject.rows();
    _current = index;
    if ((index < 0) || (index >= rows.size()))
      return null;

    if (_rangeSize > 0)
    {
      if (index < _rangeStart)
        _rangeStart = index;
      else if (index >= _rangeStart + _rangeSize)
        _rangeStart = index - _rangeSize + 1;
    }
    return (Row)rows.get(index);
  }

  private int _rangeEnd(int count)
  {
    return (_rangeSize < 0) ? count : Math.min(count, _rangeStart + _rangeSize);
  }

  private void _checkBackward()
  {
    if (_rowSet.isForwardOnly())
      throw new JboException("Row set " + _rowSet.getName() + " is forward-only");
  }

  private static int _indexOf(List rows, Row row)
  {
    for (int i = 0; i < rows.size(); i++)
    {
      if (rows.get(i) == row)
        return i;
    }
    return -1;
  }

  private final InMemoryViewObject _viewObject;
  private final InMemoryRowSet     _rowSet;
  private final String             _name;
  private int                      _current;
  private int                      _rangeStart;
  private int                      _rangeSize;
}
