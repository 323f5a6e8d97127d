package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo implmentation for <code>colorPicker</code> JSP tag.
 */
public class ColorPickerTEI extends BaseTagExtraInfo
{
  /**
   * Fully qualified bean class name, given as a string rather than a class literal.
   */
  @Override
protected String getClassName()
  {
    return "oracle.cabo.ui.beans.color.ColorPickerBean";
  }
}
