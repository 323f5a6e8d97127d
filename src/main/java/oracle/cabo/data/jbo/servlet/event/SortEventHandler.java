package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.AttributeDef;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;

/**
 * Stores the attribute name from the "value" parameter in the context under a private key, then
 * delegates to a shared find-attribute handler that resolves that name and runs HandlerImpl.
 */
public class SortEventHandler extends BaseEventHandler
  implements JboServletConstants
{
  public SortEventHandler()
  {
    super();
  }

  //-------------------------------------------------------------------------
  //                        = P r o t e c t e d =
  //-------------------------------------------------------------------------

  protected EventResult handleEventImpl(BajaContext bajaContext,
                                        Page page,
                                        PageEvent event)
    throws Throwable
  {
    String attrName = event.getParameter("value");
    bajaContext.setProperty("http://xmlns.oracle.com/uix/bc4j",
                            _SORT_ATTR_NAME_PROPERTY,
                            attrName);

    // Now use the "find attribute" event handler to do our sort
    return _INSTANCE.handleEvent(bajaContext, page, event);
  }

  //-------------------------------------------------------------------------
  //                        = P r i v a t e =
  //-------------------------------------------------------------------------

  /**
   * Create the event handler instance. This instance uses an "attribute name"
   * binding to get the current attribute name and invokes an internal handler
   * to attempt to sort the view object.
   * @return the event handler instance
   */
  private static final EventHandler _createEventHandler()
  {
    // Built once when the class loads and shared by all instances. The attribute name travels
    // through the context property, so this handler holds no per-request state.
    FindAttributeEventHandler eventHandler = new FindAttributeEventHandler();
    eventHandler.setNameBinding(new SortAttrNameBinding());
    eventHandler.setHandlers(new EventHandler[] { new HandlerImpl() });
    return eventHandler;
  }

  //-------------------------------------------------------------------------
  //          = S o r t A t t r N a m e B i n d i n g =
  //-------------------------------------------------------------------------
  private static class SortAttrNameBinding implements Binding
  {
    public Object getValue(BindingContext context)
    {
      return context.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                 _SORT_ATTR_NAME_PROPERTY);
    }
  }

  //-------------------------------------------------------------------------
  //                  = H a n d l e r I m p l =
  //-------------------------------------------------------------------------
  private static class HandlerImpl extends BaseEventHandler
  {
    /**
     * Reads the "rowSetIterator" and "nestedAttrDefs" properties and the "state" parameter. It
     * always returns null.
     */
    protected EventResult handleEventImpl(BajaContext bajaContext,
                                          Page page,
                                          PageEvent event)
      throws Throwable
    {
      // We always return "null"
      EventResult result = null;

      // Get the currently gathered data
      RowSetIterator iterator = (RowSetIterator)bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                                                        "rowSetIterator");
      // The nested attributes
      AttributeDef[] attrDefs = (AttributeDef[])bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                                                        "nestedAttrDefs");

      // The current order state; the new order is its opposite
      String order = event.getParameter("state");

      // Get the view object
      ViewObject viewObject = iterator.getRowSet().getViewObject();

      // Build the new "order by" clause
      StringBuffer buffer = new StringBuffer(128);

      // Query column names are joined with dots. For example, nested columns A and B with state
      // "ascending" give "A.B DESC".
      for (int i = 0; i < attrDefs.length; i++)
      {
        if (i > 0)
        {
          buffer.append('.');
        }

        buffer.append(attrDefs[i].getColumnNameForQuery());

      }

      buffer.append(' ');

      // Only the exact state "ascending" gives DESC. Any other state, including a missing one,
      // gives ASC.
      if ("ascending".equals(order))
      {
        buffer.append("DESC");
      }
      else
      {
        buffer.append("ASC");
      }

      // Set the new clause if necessary
      String clause = buffer.toString();

      // The cache is cleared only when the clause changes, so repeating the same sort keeps the
      // cached rows.
      if (!clause.equals(viewObject.getOrderByClause()))
      {
          viewObject.setOrderByClause(clause);

          // Also clear the cache so the new ordering will be applied
          viewObject.clearCache();
      }

      return result;
    }

  }

  //-------------------------------------------------------------------------
  //                     = F i e l d s =
  //-------------------------------------------------------------------------

  /**
   * The sort attribute name.
   */
  private static final Object _SORT_ATTR_NAME_PROPERTY = new Object();

  /**
   * The singleton instance of this event handler.
   */
  private static final EventHandler _INSTANCE = _createEventHandler();

}
