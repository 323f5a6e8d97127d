package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/** 
 * A value which changes each time we read it
 *   -- note the name says "value" but really we do not have set support for
 *      these ...
 */
public interface BoundValue
{
  /**
   * Return the current value.
   */
  public Object getValue(RenderingContext arc);
}
