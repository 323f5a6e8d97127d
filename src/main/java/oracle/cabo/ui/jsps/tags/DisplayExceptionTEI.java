package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo implmentation for <code>displayException</code> JSP tag.
 */
public class DisplayExceptionTEI extends BaseTagExtraInfo
{
  /**
   * Fully qualified bean class name, given as a string rather than a class literal.
   */
  @Override
protected String getClassName()
  {
    return "oracle.cabo.ui.beans.debug.DisplayExceptionBean";
  }
}
