/*
 * Creates a new row on the context's "rowSetIterator" and exposes it to nested handlers as both
 * "row" and "attrList" while the inherited chain runs, then restores the earlier values.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;

public class CreateRowEventHandler extends ChainingEventHandler
  implements JboServletConstants
{
  /** Call CreateRow on the RowSetIterator from the context
  **/
  protected EventResult handleEventImpl(BajaContext ctx, Page page,
                                        PageEvent event)
    throws Throwable
  {
    RowSetIterator iter = (RowSetIterator) 
                            ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSetIterator");
    Row row = iter.createRow();

    BajaContextUtils.pushProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "row", row);
    // The same row is pushed as attrList because a Row is an AttributeList, the key the validation
    // maps in BaseEventHandler use.
    BajaContextUtils.pushProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "attrList", row); 

    EventResult ret = super.handleEventImpl(ctx, page, event);

    BajaContextUtils.popProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "attrList"); 
    BajaContextUtils.popProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "row");

    return ret;
  }

}
