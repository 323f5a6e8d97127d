package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.def.RowSetDef;
import oracle.cabo.data.jbo.def.ViewObjectDef;
import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.jbo.RowSet;
import oracle.jbo.ViewObject;

/**
 * Provider that resolves a named RowSet of the ViewObject in scope and pushes it, its def and a
 * data object over it.
 */
public class RowSetDataProvider extends BaseNamedObjectDataProvider implements JboUIConstants
{
  //------------------------------------------------ DataProvider functions

 /**
  * Called to initialize the data provider
  */
  public void init(
    RenderingContext context)
  {
    RowSetDef rowSetDef = null;
    RowSet rowSet = null;

    ViewObjectDef viewObjectDef =
      (ViewObjectDef) context.getProperty("http://xmlns.oracle.com/uix/bc4j", "viewObjectDef");
    if (viewObjectDef == null)
      log(context, "Current ViewObjectDef not found");

    ViewObject viewObject =
      (ViewObject) context.getProperty("http://xmlns.oracle.com/uix/bc4j", "viewObject");
    if (viewObject == null)
      log(context, "No ViewObject is in scope.");

    //Get the name of this RowSet
    String name = getName(context);

    //If a ViewObjectDef and ViewObject are in scope
    //  perform appropriate property intialization/validation
    if ((viewObjectDef == null) || (viewObject == null))
    {
      //no ViewObjectDef or ViewObject in scope, do nothing right now
    }
    else //viewObjectDef != null && viewObject != null
    {
      //If no RowSet name is provided, use the ViewObject itself
      // as the RowSet.
      if (name == null)
      {
        // With no name, the ViewObject itself is the row set, and its def is the row set def.
        rowSet = viewObject;
        rowSetDef = viewObjectDef;
      }
      else
      {
        //Find RowSetDef
        rowSetDef = viewObjectDef.findRowSetDef(name);
        if (rowSetDef == null)
          log(context, "RowSetDef for " + name + " not found");

        //Find RowSet
        rowSet = viewObject.findRowSet(name);
        // Auto-creation needs the def. With no def, a missing row set is only logged.
        if ((rowSet == null) && (rowSetDef != null) && rowSetDef.isAutoCreate())
        {
          rowSet = viewObject.createRowSet(name);
        }
        if (rowSet == null)
          log(context, "RowSet " + name + " not found");
      }

      if ((rowSetDef == null) || (rowSet == null))
      {
        //no RowSetDef or no RowSet, do nothing right now
      }
      else //(rowSetDef != null) && (rowSet != null)
      {
        // Forward-only is only ever switched on here, never off.
        if (rowSetDef.isForwardOnly())
          rowSet.setForwardOnly(true);

        // Moving to the first row makes a row set that has not run yet execute before rendering.
        if (!rowSet.isExecuted())
          rowSet.first();
      }
    }

    //Set local properties
    RenderingContextUtils.pushProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSetDef",
      _ROW_SET_DEF_LOCAL_PROPERTY,
      rowSetDef);

    // Pushed even when null, so the pops in cleanup stay balanced.
    RenderingContextUtils.pushProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSet",
      _ROW_SET_LOCAL_PROPERTY,
      rowSet);

    // A shared static object bound to the "rowSet" context property, so it reads whichever row set
    // is pushed at the time.
    RenderingContextUtils.pushProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSetData",
      _ROW_SET_DATA_LOCAL_PROPERTY,
      _CURRENT_ROW_SET_DATA);
  }

  /**
   * Called to cleanup the data provider.  Pops off local properties
   */
  public void cleanup(
    RenderingContext context)
  {
    // Pops run in the reverse order of the pushes in init.
    RenderingContextUtils.popProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSetData",
      _ROW_SET_DATA_LOCAL_PROPERTY);

    RenderingContextUtils.popProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSet",
      _ROW_SET_LOCAL_PROPERTY);

    RenderingContextUtils.popProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSetDef",
      _ROW_SET_DEF_LOCAL_PROPERTY);
  }

  /**
   * DataProvider interface --
   *
   * Returns the RowSet DataObject currently in scope.
   */
  public DataObject getDataObject(RenderingContext context, String name, String suffix)
  {
    // Reads the context, not the static field, so it returns whatever is pushed under "rowSetData"
    // now.
    return (DataObject) context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSetData");
  }

  //---------------------------------------------------- Private variables

  private static final Object _ROW_SET_LOCAL_PROPERTY = new Object();
  private static final Object _ROW_SET_DATA_LOCAL_PROPERTY = new Object();
  private static final Object _ROW_SET_DEF_LOCAL_PROPERTY = new Object();

  private static final DataObject _CURRENT_ROW_SET_DATA =
    new RowSetDataObjectImpl(new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/bc4j", "rowSet"));
}
