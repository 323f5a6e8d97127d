/*
 * Resolves a named row set and its definition from the view object and view object definition that
 * an enclosing handler left in the context, and creates the row set when it is missing and the
 * definition allows auto-creation. The pair is pushed into the bc4j namespace as rowSetDef and
 * rowSet while the chained handlers run, then popped. setHandlers puts a
 * FindRowSetIteratorEventHandler between this handler and the supplied handlers, so those handlers
 * run one level deeper with an iterator lookup in between.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.def.RowSetDef;
import oracle.cabo.data.jbo.def.ViewObjectDef;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.RowSet;
import oracle.jbo.ViewObject;

public class FindRowSetEventHandler
  extends ChainingEventHandler
  implements JboServletConstants
{
  // ---------------------------------------------------------------------
  // ---    METHOD SUMMARY      -----------------------------------------
  // ---------------------------------------------------------------------
  
  /**
   * Returns the name property.
   */
  public String getName()
  {
    return _name;
  }
  
  /**
   * Sets the name property.
   */
  public void setName(String name)
  {
    _name = name;
  }
  
  /**
   * Sets the EventHandler that will be invoked by this event handler.
   */
  public void setHandlers(EventHandler[] handlers)
  {
    // The supplied handlers go to a new iterator-finding handler, and only that one handler is
    // chained to this one; this method sets no name on it.
    ChainingEventHandler subHandler = new FindRowSetIteratorEventHandler();
    subHandler.setHandlers(handlers);
    super.setHandlers( new EventHandler[]{subHandler});
  }
  
  // ---------------------------------------------------------------------
  // ---    METHODS FROM ChainingEventHandler  --------------------------
  // ---------------------------------------------------------------------
  
  @Override
  protected EventResult 
    handleEventImpl(
      BajaContext context,
      Page page,
      PageEvent event
      ) throws Throwable
  {
    // viewObjectDef and viewObject must already be in the context, as both are dereferenced
    // directly below.
    ViewObjectDef viewObjectDef = (ViewObjectDef)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "viewObjectDef");
    ViewObject viewObject = (ViewObject)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "viewObject");
    RowSetDef rowSetDef = viewObjectDef.findRowSetDef(_name);
    RowSet rowSet = viewObject.findRowSet(_name);
    // A row set is created only when the lookup returns null and the definition's auto-create flag
    // is true; otherwise a null row set is pushed as is.
    if (rowSet == null && rowSetDef.isAutoCreate())
    {
       rowSet = viewObject.createRowSet(_name);
    }

    EventResult result = null;
    // Pushed before chaining so the nested handlers, such as FindRowSetIteratorEventHandler, read
    // these values from the context.
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "rowSetDef", rowSetDef);
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "rowSet", rowSet);
    result = super.handleEventImpl(context, page, event);
    // Popped in reverse order of the pushes, after the chained handlers return.
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "rowSet");
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "rowSetDef");
    return result;
  }

  // ---------------------------------------------------------------------
  // ---    INSTANCE VARIABLES  -----------------------------------------
  // ---------------------------------------------------------------------

  private String _name;
}
