// Stand-in for the application-module data layer, not available from a registry:
// a named row set over a view object's query.
package oracle.jbo;

import java.util.Hashtable;

/**
 * A row set over the query rows of a view object; the view object's row sets share its rows,
 * each with its own iterators.
 */
class InMemoryRowSet extends InMemoryIterator implements RowSet
{
  /**
   * Creates a row set of the view object; null means this object itself.
   */
  InMemoryRowSet(InMemoryViewObject viewObject, String name)
  {
    super(viewObject, null, name);
    _owner = (viewObject != null) ? viewObject : (InMemoryViewObject)this;
  }

  public long getEstimatedRowCount()
  {
    return _owner.rows().size();
  }

  public void executeQuery()
  {
    _owner.runQuery();
  }

  public boolean isExecuted()
  {
    return _owner.isQueryExecuted();
  }

  public void setForwardOnly(boolean forwardOnly)
  {
    _forwardOnly = forwardOnly;
  }

  public RowSetIterator findRowSetIterator(String name)
  {
    return (name == null) ? this : (RowSetIterator)_iterators.get(name);
  }

  public RowSetIterator createRowSetIterator(String name)
  {
    // A null name throws here, unlike the library's createRowSetIterator, which accepts null and
    // creates an iterator without a name.
    if ((name == null) || _iterators.containsKey(name))
      throw new JboException("Row set " + getName() + " already has an iterator " + name);

    InMemoryIterator iterator = new InMemoryIterator(_owner, this, name);
    iterator.setRangeSize(_owner.getDefinition().getRangeSize());
    _owner.addIterator(iterator);
    _iterators.put(name, iterator);
    return iterator;
  }

  public ViewObject getViewObject()
  {
    return _owner;
  }

  /**
   * Returns true if the iterators of this row set cannot move back.
   */
  boolean isForwardOnly()
  {
    return _forwardOnly;
  }

  private final InMemoryViewObject _owner;
  private final Hashtable          _iterators = new Hashtable();
  private boolean                  _forwardOnly;
}
