package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo implmentation for <code>colorPalette</code> JSP tag.
 */
public class ColorPaletteTEI extends BaseTagExtraInfo
{
  /**
   * Fully qualified bean class name, given as a string rather than a class literal.
   */
  @Override
protected String getClassName()
  {
    return "oracle.cabo.ui.beans.color.ColorPaletteBean";
  }
}
