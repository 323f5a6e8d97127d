package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo implmentation for <code>contentFooter</code> JSP tag.
 */
public class ContentFooterTEI extends BaseTagExtraInfo
{
  /**
   * Fully qualified bean class name, given as a string rather than a class literal.
   */
  @Override
protected String getClassName()
  {
    return "oracle.cabo.ui.beans.layout.ContentFooterBean";
  }
}
