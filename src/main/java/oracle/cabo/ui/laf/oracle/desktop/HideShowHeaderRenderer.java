package oracle.cabo.ui.laf.oracle.desktop;

/**
 * <code>HideShowHeaderRenderer</code> is a header renderer
 * that renders as a hide/show header.
 */
public class HideShowHeaderRenderer extends HeaderRenderer
{

  /**
   * Always true, so this header always renders in hide/show form.
   */
  protected boolean isHideShow()
  {
    return true;
  }
}
