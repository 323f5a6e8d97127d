// Stand-in for the application-module data layer, not available from a registry:
// find-by-example criteria of a view object.
package oracle.jbo;

import java.util.ArrayList;
import java.util.List;

/**
 * Criteria of a view object: a row matches if there are no criteria rows or it matches one.
 */
final class InMemoryViewCriteria implements ViewCriteria
{
  InMemoryViewCriteria(InMemoryViewObject viewObject)
  {
    _viewObject = viewObject;
  }

  public ViewCriteriaRow createViewCriteriaRow()
  {
    return new InMemoryViewCriteriaRow(_viewObject);
  }

  public void insertRow(ViewCriteriaRow row)
  {
    _rows.add(row);
  }

  /**
   * Returns true if the values of a row match the criteria.
   */
  boolean matches(Object[] values)
  {
    if (_rows.isEmpty())
      return true;

    for (int i = 0; i < _rows.size(); i++)
    {
      if (((InMemoryViewCriteriaRow)_rows.get(i)).matches(values))
        return true;
    }
    return false;
  }

  private final InMemoryViewObject _viewObject;
  private final List               _rows = new ArrayList();
}
