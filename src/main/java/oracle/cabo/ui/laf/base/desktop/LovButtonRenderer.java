/*
 * Supplies the lovButton icon name, so IconButtonRenderer draws the list of values button as that
 * icon.
 */
package oracle.cabo.ui.laf.base.desktop;

/**
 * Renders the button of a list of values field: the icon "lovButton" of
 * the look and feel, linked to the field's destination.
 */
public class LovButtonRenderer extends IconButtonRenderer
{
  /**
   * Returns "lovButton".
   */
  @Override
  protected String getIconName()
  {
    return "lovButton";
  }
}
