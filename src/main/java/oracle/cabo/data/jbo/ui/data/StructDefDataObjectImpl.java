/*
 * Exposes the structure definition held by a binding to the UI under the single key structDef. Any
 * other key, or a binding that yields nothing, gives null.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.jbo.StructureDef;

//DataObject implementation that provides access to the current StructDef
class StructDefDataObjectImpl implements DataObject
{
  public StructDefDataObjectImpl(BoundValue binding)
  {
    _binding = binding;
  }

  public Object selectValue(
    RenderingContext context,
    Object          key)
  {
    StructureDef structDef = getStructDef(context);

    if (structDef == null)
      return null;

    if ("structDef".equals(key))
      return structDef;

    return null;
  }

  protected StructureDef getStructDef(RenderingContext context)
  {
    // The value is read again and cast on every call, so the binding must yield a StructureDef or
    // null.
    return (StructureDef)_binding.getValue(context);
  }

  private BoundValue _binding;
}
