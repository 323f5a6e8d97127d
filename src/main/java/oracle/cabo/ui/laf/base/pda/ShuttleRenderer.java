/*
 * Reuses the desktop shuttle layout but replaces the rendered binding of the move and reorder
 * button cells with a fixed false, leaving their other bindings untouched.
 */
package oracle.cabo.ui.laf.base.pda;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;

/**
 * Renders a shuttle for PDAs, which run no scripts: its two lists, without
 * the buttons that move items between them and reorder them, which need
 * the shuttle's script.
 */
public class ShuttleRenderer
  extends oracle.cabo.ui.laf.base.desktop.ShuttleRenderer
{
  /**
   * Returns the cell of the move buttons, never rendered.
   */
  @Override
  protected UINode getMoveButtons(
    BoundValue renderedValue,
    BoundValue moveValue,
    BoundValue moveAllValue,
    BoundValue removeValue,
    BoundValue removeAllValue
    )
  {
    // The caller's renderedValue is dropped; the move, move-all, remove and remove-all bindings
    // pass through unchanged.
    return super.getMoveButtons(FixedBoundValue.FALSE_VALUE, moveValue,
                                moveAllValue, removeValue, removeAllValue);
  }

  /**
   * Returns the cell of the reorder buttons, never rendered.
   */
  @Override
  protected UINode getReorderButtons(
    BoundValue renderedValue,
    BoundValue topValue,
    BoundValue upValue,
    BoundValue downValue,
    BoundValue bottomValue
    )
  {
    // In the same way, the reorder cell is built with its top, up, down and bottom bindings but is
    // never shown.
    return super.getReorderButtons(FixedBoundValue.FALSE_VALUE, topValue,
                                   upValue, downValue, bottomValue);
  }
}
