/*
 * Base class for bound values keyed by a name that is either fixed through setName or computed per
 * render through setNameBinding. Subclasses call getName(context) and implement getValue.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Base BoundValue for "name" lookups.
 */
public abstract class BasePropertyBoundValue implements BoundValue,
                                                        JboUIConstants
{
  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  public void setNameBinding(BoundValue binding)
  {
    _nameBinding = binding;
  }

  protected String getName(RenderingContext context)
  {
    String name = null;

    if (_nameBinding != null)
    {
      // The binding takes precedence, and its result must be a String or the cast throws.
      name = (String)_nameBinding.getValue(context);
    }

    // Fall back to the fixed name when the binding yields nothing
    if (name == null)
    {
      name = _name;
    }

    // For example, with the fixed name "label" and a binding that yields null, the result is
    // "label"; with neither set, it is null.
    return name;
  }

  public abstract Object getValue(RenderingContext c);

  private String _name;
  private BoundValue _nameBinding;
}
