/*
 * Adds view-object keys on top of the row-set data object: selectValue answers viewObject, name
 * and orderByClause from the resolved view object and hands every other key to the row-set
 * implementation.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.jbo.ViewObject;

/**
 * The ViewObject version of RowSetDataObjectImpl.
 *
 */
class ViewObjectDataObjectImpl extends RowSetDataObjectImpl
  implements JboUIConstants
{
  public ViewObjectDataObjectImpl(BoundValue viewObjectDef)
  {
    super(viewObjectDef);
  }

  public Object selectValue(RenderingContext context, Object key)
  {
    ViewObject viewObject = getViewObject(context);
    // This check runs before any key is looked at, so when no view object resolves, even keys the
    // superclass would handle give null.
    if (viewObject == null)
      return null;

    if ("viewObject".equals(key))
    {
      return viewObject;
    }
    else if("name".equals(key))
    {
      return viewObject.getName();
    }
    else if ("orderByClause".equals(key))
    {
      return viewObject.getOrderByClause();
    }
    else
    {
      return super.selectValue(context, key);
    }
  }

  protected ViewObject getViewObject(RenderingContext context)
  {
    return (ViewObject)getRowSet(context);
  }
}
