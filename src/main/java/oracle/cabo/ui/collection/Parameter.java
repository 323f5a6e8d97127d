/*
 * Holds a string key and a value that is either a fixed string or a BoundValue. The single _value
 * field holds whichever was set last, so the two value setters replace each other, and getValue
 * resolves a binding against the context it is given.
 */
package oracle.cabo.ui.collection;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A key and value pair that a client action sends with its event; the
 * value may be bound.
 */
public class Parameter
{
  /**
   * Creates a parameter with no key and no value.
   */
  public Parameter()
  {
  }

  /**
   * Returns the key of the parameter.
   */
  public String getKey()
  {
    return _key;
  }

  /**
   * Sets the key of the parameter.
   */
  public void setKey(String key)
  {
    _key = key;
  }

  /**
   * Returns the value of the parameter, resolving a bound value against the
   * context.
   */
  public Object getValue(RenderingContext context)
  {
    // A BoundValue is resolved on every call, so the same parameter can give different values in
    // different contexts; a fixed string is returned as it is, and an unset value gives null.
    Object value = _value;
    if (value instanceof BoundValue)
      return ((BoundValue)value).getValue(context);

    return value;
  }

  /**
   * Sets a fixed value, replacing any binding.
   */
  public void setValue(String value)
  {
    _value = value;
  }

  /**
   * Binds the value, replacing any fixed value.
   */
  public void setValueBinding(BoundValue valueBinding)
  {
    _value = valueBinding;
  }

  private String _key;
  private Object _value;
}
