package oracle.cabo.ui.data.bind;

import oracle.cabo.share.expl.Coercions;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue that converts the wrapped value to a Character type.
 */
public class ToCharacterBoundValue implements BoundValue
{
  /**
   * Creates the ToCharacterBoundValue that wraps the passed in BoundValue.
   */
  public ToCharacterBoundValue(BoundValue value)
  {
    if (value == null)
      throw new IllegalArgumentException();

    _wrapped = value;
  }

  /**
   * Returns the wrapped value converted to a Character.
   * @param context the RenderingContext
   * @return a Character of the first character in the wrapped value, or null
   * if the wrapped value was an empty String || null
   */
  public Object getValue(
      RenderingContext context
      )
  {
    Object value = _wrapped.getValue(context);

    // Exceptions from Coercions.toCharacter are not caught here. ToIntegerBoundValue logs them
    // instead.
    return Coercions.toCharacter(value);
  }

  private BoundValue _wrapped;
}
