package oracle.cabo.ui.data;

/**
 * A bound value which wraps another value looking for nulls. When null is encountered,
 * the specified default value will be returned.
 */
public class DefaultingBoundValue
  extends oracle.cabo.ui.data.bind.DefaultingBoundValue
{
  public DefaultingBoundValue(BoundValue value, Object defaultValue)
  {
    // Null checking and the default come entirely from the superclass.
    super(value, defaultValue);
  }
}
