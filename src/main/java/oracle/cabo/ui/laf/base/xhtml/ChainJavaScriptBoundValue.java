/*
 * Supplies a script value for the node a composite component renders as. It joins two scripts at
 * render time: the component's own attribute, read through a RootAttributeBoundValue, and a
 * chained BoundValue. Both are evaluated on every getValue call, not when the object is built.
 */
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.data.BoundValue;

/**
 * A BoundValue, for a node a composite component is rendered as, that
 * chains a script handler of the component (one of its attributes) with
 * another script: the component's handler runs first, and if it returns
 * false the other does not run.
 */
public class ChainJavaScriptBoundValue implements BoundValue
{
  /**
   * Creates the BoundValue.
   * @param attrKey the attribute of the component holding its handler
   * @param chained the script run after it
   */
  public ChainJavaScriptBoundValue(
    AttributeKey attrKey,
    BoundValue   chained)
  {
    _rootValue = RootAttributeBoundValue.getBoundValue(attrKey);
    _chained = chained;
  }

  /**
   * Returns the chained handlers, or the one that is not null.
   */
  public Object getValue(RenderingContext context)
  {
    // A null chained BoundValue is passed as a null script, so getChainedJS has only the
    // component's handler to work with.
    return XhtmlLafUtils.getChainedJS(_rootValue.getValue(context),
                                      (_chained == null)
                                        ? null : _chained.getValue(context),
                                      true);
  }

  private final BoundValue _rootValue;
  private final BoundValue _chained;
}
