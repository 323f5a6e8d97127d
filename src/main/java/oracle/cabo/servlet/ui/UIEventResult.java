package oracle.cabo.servlet.ui;

import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.ui.data.DataProvider;

/**
 * Class for capturing UI general UI event results. Clients can construct one of these
 * objects, call <code>setDataProvider()</code>, then return this as
 * the result value of an event.
 */
public class UIEventResult extends EventResult
{
  
  /**
   * Construct a new <code>UIEventResult</code> with no
   * value.
   */
  public UIEventResult()
  {
  }


  /**
   * Construct a new <code>UIEventResult</code> with
   * the specified value.
   */
  public UIEventResult(Object value)
  {
    // The value goes to EventResult; the data provider stays null until set.
    super(value);
  }

  /**
   * Return the result <code>DataProvider</code>.
   */
  public DataProvider getDataProvider()
  {
    // Null unless setDataProvider has been called.
    return _data;
  }

  /**
   * Set the result <code>DataProvider</code>.
   */
  public void setDataProvider(DataProvider dp)
  {
    _data = dp;
  }

  /**
   * The result <code>DataProvider</code>.
   */
  private DataProvider _data;
}
