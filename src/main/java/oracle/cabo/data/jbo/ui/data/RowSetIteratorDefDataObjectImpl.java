/*
 * Exposes the definition of a row set iterator to the UI, rather than the live iterator.
 * selectValue reads the definition from the binding on each call and answers only the keys
 * rangeSize and name; any other key gives null.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.data.jbo.def.RowSetIteratorDef;
import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;

class RowSetIteratorDefDataObjectImpl implements DataObject, JboUIConstants
{
  //================= Constructors ============================

  public RowSetIteratorDefDataObjectImpl(
    BoundValue binding)
  {
    _binding = binding;
  }

  //============ Implementation of DataObject ========================

  public Object selectValue(
    RenderingContext context,
    Object          key)
  {
    RowSetIteratorDef rowSetIteratorDef = getRowSetIteratorDef(context);

    // Without a definition in scope, every key maps to null.
    if (rowSetIteratorDef == null)
      return null;

    // The range size is reported as configured in the definition, which may be negative, and not
    // as the iterator's current range size.
    if ("rangeSize".equals(key))
      return IntegerUtils.getInteger(rowSetIteratorDef.getRangeSize());

    if ("name".equals(key))
      return rowSetIteratorDef.getName();

    return null;
  }
  
  //=================== Protected methods ==========================

  protected RowSetIteratorDef getRowSetIteratorDef(RenderingContext context)
  {
    return (RowSetIteratorDef)_binding.getValue(context);
  }

  //=================== Private (final) variables ===================

  private final BoundValue _binding;
}
