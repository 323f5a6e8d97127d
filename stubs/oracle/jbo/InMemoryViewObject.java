// Stand-in for the application-module data layer, not available from a registry:
// a view object whose rows are held in memory.
package oracle.jbo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * A view object. On first use it copies the committed rows of its view definition; its query
 * keeps those that match the definition's where clause and the applied criteria, in the order
 * of the order by clause. Inserted, changed and removed rows stay in this copy, where queries
 * see them, until the transaction commits them to the definition or rolls them back.
 */
final class InMemoryViewObject extends InMemoryRowSet implements ViewObject
{
  /**
   * Creates a view object of the given instance name and definition in the module.
   */
  InMemoryViewObject(InMemoryApplicationModule module, String name, ViewDefinition definition)
  {
    super(null, name);
    _module = module;
    _definition = definition;
    _orderBy = definition.getOrderBy();
    _iterators.add(this);
    setRangeSize(definition.getRangeSize());
  }

  public AttributeDef findAttributeDef(String name)
  {
    return _definition.findAttribute(name);
  }

  public AttributeDef[] getAttributeDefs()
  {
    InMemoryAttributeDef[] attributes = _definition.getAttributes();
    AttributeDef[] copy = new AttributeDef[attributes.length];
    System.arraycopy(attributes, 0, copy, 0, attributes.length);
    return copy;
  }

  public int getAttributeCount()
  {
    return _definition.getAttributes().length;
  }

  public AttributeDef getAttributeDef(int index)
  {
    return _definition.getAttributes()[index];
  }

  public String getDefFullName()
  {
    return _definition.getDefFullName();
  }

  public String getFullName()
  {
    return _module.getFullName() + "." + getName();
  }

  public AttributeDef[] getKeyAttributeDefs()
  {
    return (AttributeDef[])_definition.getKeyAttributes().clone();
  }

  public String getOrderByClause()
  {
    return _orderBy;
  }

  public void setOrderByClause(String clause)
  {
    _orderBy = clause;
  }

  public void clearCache()
  {
    // Unlike the library's clearCache, which empties the row cache, this stub only marks the query
    // as not run; the loaded rows and the iterators' positions stay until the query runs again on
    // the next rows() call.
    _executed = false;
  }

  public ViewCriteria createViewCriteria()
  {
    return new InMemoryViewCriteria(this);
  }

  public void applyViewCriteria(ViewCriteria criteria)
  {
    _criteria = (InMemoryViewCriteria)criteria;
    _executed = false;
  }

  public ApplicationModule getApplicationModule()
  {
    return _module;
  }

  public RowSet findRowSet(String name)
  {
    return (name == null) ? this : (RowSet)_rowSets.get(name);
  }

  public RowSet createRowSet(String name)
  {
    if ((name == null) || _rowSets.containsKey(name))
      throw new JboException("View object " + getName() + " already has a row set " + name);

    InMemoryRowSet rowSet = new InMemoryRowSet(this, name);
    rowSet.setRangeSize(_definition.getRangeSize());
    _iterators.add(rowSet);
    _rowSets.put(name, rowSet);
    return rowSet;
  }

  /**
   * Returns the view definition.
   */
  ViewDefinition getDefinition()
  {
    return _definition;
  }

  /**
   * Registers an iterator over this view object's rows.
   */
  void addIterator(InMemoryIterator iterator)
  {
    _iterators.add(iterator);
  }

  /**
   * Returns true if the query has run since it was last changed.
   */
  boolean isQueryExecuted()
  {
    return _executed;
  }

  /**
   * Returns the query rows, running the query first if needed.
   */
  List rows()
  {
    if (!_executed)
      runQuery();
    return _rows;
  }

  /**
   * Runs the query and puts every iterator before the first row, with its range at the start;
   * throws a DMLException if the where or order by clause cannot be used.
   */
  void runQuery()
  {
    List where = Condition.parseWhere(_definition.getWhere(), this);
    Comparator order = _parseOrderBy(_orderBy);

    List result = new ArrayList();
    List all = _allRows();
    for (int i = 0; i < all.size(); i++)
    {
      InMemoryRow row = (InMemoryRow)all.get(i);
      Object[] values = row.getValues();
      boolean matches = (_criteria == null) || _criteria.matches(values);
      for (int j = 0; matches && (j < where.size()); j++)
        matches = ((Condition)where.get(j)).matches(values);
      if (matches)
        result.add(row);
    }

    if (order != null)
      Collections.sort(result, order);

    _rows = result;
    _executed = true;
    for (int i = 0; i < _iterators.size(); i++)
      ((InMemoryIterator)_iterators.get(i)).reset();
  }

  /**
   * Creates a new row, not yet inserted.
   */
  Row createNewRow()
  {
    return new InMemoryRow(this, Long.valueOf(_definition.nextRowId()),
                           new Object[getAttributeCount()], true);
  }

  /**
   * Inserts a row created by this view object at the given index of the query rows.
   */
  void insertRowAt(Row row, int index)
  {
    if (!(row instanceof InMemoryRow) || (((InMemoryRow)row).getStructureDef() != this))
      throw new JboException("The row was not created by view object " + getName());

    InMemoryRow inserted = (InMemoryRow)row;
    List all = _allRows();
    if (inserted.isDead() || !inserted.isNew() || _contains(all, inserted))
      throw new JboException("The row cannot be inserted into " + getName() + " again");

    rows().add(index, inserted);
    all.add(inserted);
    for (int i = 0; i < _iterators.size(); i++)
      ((InMemoryIterator)_iterators.get(i)).rowInserted(index);
  }

  /**
   * Removes a row; a row that was committed is removed from the definition at the next commit.
   */
  void removeRow(InMemoryRow row)
  {
    if (row.isDead())
      return;

    row.markDead();
    if (_rows != null)
    {
      int index = _indexOf(_rows, row);
      if (index >= 0)
      {
        _rows.remove(index);
        for (int i = 0; i < _iterators.size(); i++)
          ((InMemoryIterator)_iterators.get(i)).rowRemoved(index, _rows.size());
      }
    }

    if (_loaded != null)
    {
      int index = _indexOf(_loaded, row);
      if (index >= 0)
        _loaded.remove(index);
    }

    if (!row.isNew())
      _removedRowIds.add(row.getRowId());
  }

  /**
   * Returns up to max rows (all if negative) with the key: query rows first, then the rows the
   * query leaves out.
   */
  Row[] findRowsByKey(Key key, int max)
  {
    List found = new ArrayList();
    if (key != null)
    {
      List candidates = new ArrayList(rows());
      List all = _allRows();
      for (int i = 0; i < all.size(); i++)
      {
        if (!_contains(candidates, all.get(i)))
          candidates.add(all.get(i));
      }

      for (int i = 0; i < candidates.size(); i++)
      {
        if ((max >= 0) && (found.size() >= max))
          break;
        Row row = (Row)candidates.get(i);
        if (key.equals(row.getKey()))
          found.add(row);
      }
    }
    return (Row[])found.toArray(new Row[found.size()]);
  }

  /**
   * Throws a JboException if a new or changed row is not valid.
   */
  void validateChanges()
  {
    if (_loaded == null)
      return;

    for (int i = 0; i < _loaded.size(); i++)
    {
      InMemoryRow row = (InMemoryRow)_loaded.get(i);
      if (row.isNew() || row.isModified())
        row.validate();
    }
  }

  /**
   * Stores the new, changed and removed rows in the definition.
   */
  void commitChanges()
  {
    Map changed = new LinkedHashMap();
    if (_loaded != null)
    {
      for (int i = 0; i < _loaded.size(); i++)
      {
        InMemoryRow row = (InMemoryRow)_loaded.get(i);
        if (row.isNew() || row.isModified())
          changed.put(row.getRowId(), row.getValues());
      }
    }

    _definition.apply(_removedRowIds, changed);
    _removedRowIds.clear();

    if (_loaded != null)
    {
      for (int i = 0; i < _loaded.size(); i++)
        ((InMemoryRow)_loaded.get(i)).markCommitted();
    }
  }

  /**
   * Drops all changes; the rows are copied from the definition again at the next query.
   */
  void rollbackChanges()
  {
    _loaded = null;
    _rows = null;
    _removedRowIds.clear();
    _executed = false;
  }

  /**
   * Returns the attribute a where or order by clause names: by attribute name, by attribute or
   * column name in any case, or else by the part after the last dot (a qualified column).
   */
  InMemoryAttributeDef resolveAttribute(String name)
  {
    InMemoryAttributeDef def = _definition.findAttribute(name);
    if (def != null)
      return def;

    InMemoryAttributeDef[] attributes = _definition.getAttributes();
    for (int i = 0; i < attributes.length; i++)
    {
      if (attributes[i].getName().equalsIgnoreCase(name) ||
          attributes[i].getColumnNameForQuery().equalsIgnoreCase(name))
        return attributes[i];
    }

    int dot = name.lastIndexOf('.');
    if ((dot >= 0) && (dot < name.length() - 1))
      return resolveAttribute(name.substring(dot + 1));

    throw new DMLException("View object " + getName() + " has no attribute or column " + name);
  }

  // The rows of this view object, copied from the definition on first use
  private List _allRows()
  {
    if (_loaded == null)
    {
      _loaded = new ArrayList();
      Map committed = _definition.snapshot();
      for (Iterator i = committed.entrySet().iterator(); i.hasNext(); )
      {
        Map.Entry entry = (Map.Entry)i.next();
        _loaded.add(new InMemoryRow(this, (Long)entry.getKey(), (Object[])entry.getValue(),
                                    false));
      }
    }
    return _loaded;
  }

  // Reads "Name [ASC|DESC], ..." into a comparator; null values sort last in ascending order
  // and first in descending order
  private Comparator _parseOrderBy(String clause)
  {
    if ((clause == null) || (clause.trim().length() == 0))
      return null;

    // The library puts the order by clause into its SQL as it stands, but this stub accepts only a
    // comma-separated list of attribute or column names, each with an optional ASC or DESC, and
    // throws a DMLException for anything else when the query runs.
    StringTokenizer items = new StringTokenizer(clause, ",");
    final int count = items.countTokens();
    final int[] indexes = new int[count];
    final boolean[] descending = new boolean[count];
    for (int i = 0; i < count; i++)
    {
      StringTokenizer words = new StringTokenizer(items.nextToken());
      if (!words.hasMoreTokens())
        throw new DMLException("Cannot read the order by clause \"" + clause + "\"");

      indexes[i] = resolveAttribute(words.nextToken()).getIndex();
      if (words.hasMoreTokens())
      {
        String direction = words.nextToken();
        if ("DESC".equalsIgnoreCase(direction))
          descending[i] = true;
        else if (!"ASC".equalsIgnoreCase(direction))
          throw new DMLException("Cannot read the order by clause \"" + clause + "\"");
      }
      if (words.hasMoreTokens())
        throw new DMLException("Cannot read the order by clause \"" + clause + "\"");
    }

    return new Comparator()
    {
      public int compare(Object o1, Object o2)
      {
        Object[] a = ((InMemoryRow)o1).getValues();
        Object[] b = ((InMemoryRow)o2).getValues();
        for (int i = 0; i < count; i++)
        {
          Object x = a[indexes[i]];
          Object y = b[indexes[i]];
          int result;
          if (x == null)
            result = (y == null) ? 0 : 1;
          else if (y == null)
            result = -1;
          else
            result = Values.compare(x, y);

          if (result != 0)
            return descending[i] ? -result : result;
        }
        return 0;
      }
    };
  }

  private static boolean _contains(List rows, Object row)
  {
    return (_indexOf(rows, row) >= 0);
  }

  private static int _indexOf(List rows, Object row)
  {
    for (int i = 0; i < rows.size(); i++)
    {
      if (rows.get(i) == row)
        return i;
    }
    return -1;
  }

  private final InMemoryApplicationModule _module;
  private final ViewDefinition            _definition;
  private final List                      _iterators = new ArrayList();
  private final Hashtable                 _rowSets = new Hashtable();
  private final List                      _removedRowIds = new ArrayList();
  private List                            _loaded;
  private List                            _rows;
  private boolean                         _executed;
  private String                          _orderBy;
  private InMemoryViewCriteria            _criteria;
}
