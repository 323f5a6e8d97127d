package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue that wraps another BoundValue to provide a default value.
 */
public class DefaultingBoundValue implements BoundValue
{
  /**
   * Creates a new DefaultingBoundValue, wrapping the specified value
   * and using the specified defaultValue
   * @param value the value to wrap
   * @param defaultValue the default value to use if the wrapped value
   *  is null
   */
  public DefaultingBoundValue(
    BoundValue value,
    Object     defaultValue)
  {
    if (value == null)
      throw new IllegalArgumentException();

    _wrapped = value;
    // Even a null default is wrapped, so in this form _default is never null.
    _default = new FixedBoundValue(defaultValue);

  }

  /**
   * Creates a new DefaultingBoundValue, wrapping the specified value
   * and delegation to the specified defaultValue if the wrapped value is
   * null.
   * @param value the value to wrap
   * @param defaultValue the default value to use if the wrapped value
   *  is null
   */
  public DefaultingBoundValue(
    BoundValue value,
    BoundValue defaultValue)
  {
    if (value == null)
      throw new IllegalArgumentException();

    _wrapped = value;
    // This default is stored unchecked, and getValue calls it whenever the wrapped value is null.
    _default = defaultValue;
  }

  /**
   * Retrieves the wrapped value, returning the default
   * value if the wrapped value is null.
   */
  public Object getValue(RenderingContext env)
  {
    Object returnValue = getWrappedValue(env);

    // The default is evaluated only for a null wrapped value; a default that also yields null is
    // returned as null.
    if (returnValue != null)
      return returnValue;
    else
      return _default.getValue(env);
  }

  /**
   * Allows subclasses to modify what the wrapped value is.
   */
  protected Object getWrappedValue(RenderingContext env)
  {
    // getValue applies the default to whatever this returns, so an override changes the value
    // before defaulting.
    return _wrapped.getValue(env);
  }


  private BoundValue _wrapped;
  private BoundValue _default;
}
