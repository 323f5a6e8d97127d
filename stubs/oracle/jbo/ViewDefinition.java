// Stand-in for the application-module data layer, not available from a registry:
// a view definition of the settings file: its attributes and its committed rows.
package oracle.jbo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A view definition: the attributes, where clause, order and range size of its view objects,
 * and the committed rows that all its view objects read, kept in memory by row number in the
 * order they were added.
 */
final class ViewDefinition
{
  /**
   * Creates a definition holding the given rows, numbered from 1 in order.
   */
  ViewDefinition(
    String                 name,
    String                 defFullName,
    InMemoryAttributeDef[] attributes,
    String                 where,
    String                 orderBy,
    int                    rangeSize,
    List                   rows)
  {
    _name = name;
    _defFullName = defFullName;
    _attributes = attributes;
    _where = where;
    _orderBy = orderBy;
    _rangeSize = rangeSize;

    List keys = new ArrayList();
    for (int i = 0; i < attributes.length; i++)
    {
      if (attributes[i].isKey())
        keys.add(attributes[i]);
    }
    _keyAttributes = (AttributeDef[])keys.toArray(new AttributeDef[keys.size()]);

    for (int i = 0; i < rows.size(); i++)
      _committed.put(Long.valueOf(nextRowId()), rows.get(i));
  }

  String getName()
  {
    return _name;
  }

  String getDefFullName()
  {
    return _defFullName;
  }

  InMemoryAttributeDef[] getAttributes()
  {
    return _attributes;
  }

  AttributeDef[] getKeyAttributes()
  {
    return _keyAttributes;
  }

  String getWhere()
  {
    return _where;
  }

  String getOrderBy()
  {
    return _orderBy;
  }

  int getRangeSize()
  {
    return _rangeSize;
  }

  /**
   * Returns the attribute of the given name, or null.
   */
  InMemoryAttributeDef findAttribute(String name)
  {
    for (int i = 0; i < _attributes.length; i++)
    {
      if (_attributes[i].getName().equals(name))
        return _attributes[i];
    }
    return null;
  }

  /**
   * Returns a new row number.
   */
  synchronized long nextRowId()
  {
    return ++_lastRowId;
  }

  /**
   * Returns copies of the committed rows: row number to values, in order.
   */
  synchronized Map snapshot()
  {
    Map copy = new LinkedHashMap();
    for (Iterator i = _committed.entrySet().iterator(); i.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)i.next();
      copy.put(entry.getKey(), _copy((Object[])entry.getValue()));
    }
    return copy;
  }

  /**
   * Returns a copy of the committed values of a row, or null if there is no such row.
   */
  synchronized Object[] committedValues(Long rowId)
  {
    Object[] values = (Object[])_committed.get(rowId);
    return (values == null) ? null : _copy(values);
  }

  /**
   * Removes the rows of the given numbers, then stores copies of the given rows (row number to
   * values): changed rows keep their place and new rows go last.
   */
  synchronized void apply(List removedRowIds, Map changedRows)
  {
    for (int i = 0; i < removedRowIds.size(); i++)
      _committed.remove(removedRowIds.get(i));

    for (Iterator i = changedRows.entrySet().iterator(); i.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)i.next();
      _committed.put(entry.getKey(), _copy((Object[])entry.getValue()));
    }
  }

  private static Object[] _copy(Object[] values)
  {
    Object[] copy = new Object[values.length];
    for (int i = 0; i < values.length; i++)
      copy[i] = Values.copy(values[i]);
    return copy;
  }

  private final String                 _name;
  private final String                 _defFullName;
  private final InMemoryAttributeDef[] _attributes;
  private final AttributeDef[]         _keyAttributes;
  private final String                 _where;
  private final String                 _orderBy;
  private final int                    _rangeSize;
  private final Map                    _committed = new LinkedHashMap();
  private long                         _lastRowId;
}
