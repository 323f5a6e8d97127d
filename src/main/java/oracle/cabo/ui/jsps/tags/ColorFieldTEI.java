package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo implmentation for <code>colorField</code> JSP tag.
 */
public class ColorFieldTEI extends BaseTagExtraInfo
{
  /**
   * Fully qualified bean class name, given as a string rather than a class literal.
   */
  @Override
protected String getClassName()
  {
    return "oracle.cabo.ui.beans.color.ColorFieldBean";
  }
}
