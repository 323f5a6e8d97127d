package oracle.cabo.ui.data.bind;

import java.awt.Color;

import oracle.cabo.share.expl.Coercions;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Converts to a Color object
 * @see Coercions#toColor
 */
public class ToColorBoundValue extends DefaultingBoundValue
{
  /**
   * Constructs a ToColorBoundValue that wraps the passed in
   * BoundValue so that you can ensure a Color value.
   * @param wrapped the BoundValue to wrap
   */
  public ToColorBoundValue(
    BoundValue wrapped
    )
  {
    this(wrapped, null);
  }

  /**
   * Constructs a ToColorBoundValue that wraps the passed in
   * BoundValue so that you can ensure a Color value.
   * @param wrapped the BoundValue to wrap
   * @param defval the value to return if the wrapped value is null
   *   or not an appropriate value for Coercions.toColor()
   */
  public ToColorBoundValue(
    BoundValue wrapped,
    Color      defval
    )
  {
    // defval may be null.
    super(wrapped, defval);
  }

  protected Object getWrappedValue(
    RenderingContext context
    )
  {
    try
    {
      // A value that Coercions.toColor rejects is logged and treated as null rather than failing
      // the render.
      return Coercions.toColor(super.getWrappedValue(context));
    }
    catch (IllegalArgumentException iae)
    {
      context.getErrorLog().logError(iae);
      return null;
    }
  }
}
