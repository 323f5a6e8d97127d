/*
 * Sets the range of the row set iterator in the context from the event's value and size
 * parameters, where value is a 1-based start row or the literal all. Nothing happens when no
 * iterator is present, and a null result is returned in every case.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSetIterator;

public class GotoEventHandler
  extends BaseEventHandler
  implements JboServletConstants
{
  // ---------------------------------------------------------------------
  // ---    METHODS FROM BaseEventHandler  ------------------------------
  // ---------------------------------------------------------------------
  
  @Override
  protected EventResult 
    handleEventImpl(
      BajaContext context,
      Page page,
      PageEvent event
      ) throws Throwable
  {
    EventResult result = null;

    RowIterator iterator = (RowSetIterator)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSetIterator");
    if (iterator != null)
    {
      try
      {
        String valueString = event.getParameter("value");
        String sizeString = event.getParameter("size");
        
        // For all, the range size is set to -1 and the start to 0, and the size parameter is
        // ignored.
        if("all".equals(valueString))
        {
          iterator.setRangeSize(-1);
          iterator.setRangeStart(0);
        }
        else
        {
          // value is 1-based, so value "11" with size "10" gives start 10 and a range size of 10;
          // a missing parameter reaches parseInt as null and throws NumberFormatException.
          int start = Integer.parseInt(valueString) - 1;
          int size = Integer.parseInt(sizeString);

          // A size of zero or below leaves both range size and start unchanged.
          if (size > 0)
          {
            iterator.setRangeSize(size);
            iterator.setRangeStart(start);
          }
        }
      
        iterator.getAllRowsInRange();
      }
      catch (NumberFormatException nfe)
      {
        // Number parsing failures are rethrown wrapped in an unchecked exception.
        throw new UnhandledException(nfe);
      }
    }

    return result;
  }
}
