package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Simple <code>BoundValue</code> that returns <code>Boolean.TRUE</code>
 * unless <code>BaseLafRenderer.isInaccessibleMode(RenderingContext)</code>
 * is true, in which case it returns <code>Boolean.FALSE</code>.
 */
public class UseAccessibilityBoundValue
  implements BoundValue
{
  /**
   * Returns a shared instance of this <code>BoundValue</code>.
   */
  static public BoundValue sharedInstance()
  {
    return _sInstance;
  }


  /**
   * Private so callers must use sharedInstance(). The class holds no state and computes its answer
   * from each target, so one instance serves every rendering context.
   */
  private UseAccessibilityBoundValue()
  {
    // nothing
  }

  /**
   * {@inheritDoc}
   */
  public Object getValue(
    RenderingContext target
    )
  {
    return BaseLafRenderer.isInaccessibleMode(target) ? Boolean.FALSE : Boolean.TRUE;
  }

  static private final BoundValue _sInstance = new UseAccessibilityBoundValue();
}
