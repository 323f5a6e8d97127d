/*
 * Supplies FlattenedDataSet with parameters read from one PageEvent. getParameter answers the
 * superclass's lookups and createChildren builds nested sets over the same event, so every level
 * reads the same request.
 */
package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.FlattenedDataSet;

/**
 * A DataSet over the flattened parameters of a PageEvent, such as the
 * "r0:length", "r0:foo:0" and "r0:foo:1" parameters that a table posts.
 */
public class PageEventFlattenedDataSet extends FlattenedDataSet
{
  /**
   * Returns the number of rows of the named data set in the event: its
   * length parameter as a number, else 0.
   */
  public static int getDataSetLength(PageEvent event, String name)
  {
    // The key comes from getLengthKey; for the name "r0" it is the "r0:length" parameter, whose
    // value becomes the row count.
    return getDataSetLength(event.getParameter(getLengthKey(name)));
  }

  /**
   * Creates the named data set over the parameters of the event.
   */
  public PageEventFlattenedDataSet(PageEvent event, String name)
  {
    super(name);
    _event = event;
  }

  /**
   * Returns the event's parameter of the name.
   */
  protected String getParameter(String paramName)
  {
    return _event.getParameter(paramName);
  }

  /**
   * Returns the data set of the event nested under the name.
   */
  protected DataSet createChildren(String tempName)
  {
    return new PageEventFlattenedDataSet(_event, tempName);
  }

  private final PageEvent _event;
}
