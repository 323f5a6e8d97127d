package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A bound value which provides a commit method
 */
public interface MutableBoundValue extends BoundValue
{
  /**
   * Sets the given value into the bound value.
   */
  public void setValue(RenderingContext arc, Object value);
}
