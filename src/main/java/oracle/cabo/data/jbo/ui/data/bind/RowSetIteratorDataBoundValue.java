/*
 * Returns the rowSetIteratorData context property as-is, with no cast or check. The class has no
 * state, so callers can share the single instance from sharedInstance.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A bound value which returns the current RowSetIterator's DataSet.
 */
public class RowSetIteratorDataBoundValue
  implements BoundValue, JboUIConstants
{

  public Object getValue(RenderingContext context)
  {
    return context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSetIteratorData");
  }

  public static RowSetIteratorDataBoundValue sharedInstance()
  {
    return _sInstance;
  }

  private static final RowSetIteratorDataBoundValue _sInstance =
    new RowSetIteratorDataBoundValue();
}
