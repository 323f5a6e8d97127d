// Stand-in for the application-module data layer, not available from a registry:
// one example row of find-by-example criteria.
package oracle.jbo;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An example row: a row matches if it satisfies the condition of every attribute set here.
 */
final class InMemoryViewCriteriaRow implements ViewCriteriaRow
{
  InMemoryViewCriteriaRow(InMemoryViewObject viewObject)
  {
    _viewObject = viewObject;
  }

  public void setUpperColumns(boolean upper)
  {
    _upper = upper;
  }

  public void setAttribute(String name, Object value)
  {
    AttributeDef def = _viewObject.findAttributeDef(name);
    if (def == null)
      throw new JboException("No attribute " + name + " in " + _viewObject.getName());
    _values.put(def, value);
  }

  /**
   * Returns true if the values of a row satisfy every condition of this example row.
   */
  boolean matches(Object[] values)
  {
    for (Iterator i = _values.entrySet().iterator(); i.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)i.next();
      Condition condition = Condition.fromCriteria((AttributeDef)entry.getKey(),
                                                   entry.getValue(), _upper);
      if ((condition != null) && !condition.matches(values))
        return false;
    }
    return true;
  }

  private final InMemoryViewObject _viewObject;
  private final Map                _values = new LinkedHashMap();
  private boolean                  _upper;
}
