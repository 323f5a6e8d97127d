package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo implementation for <code>document</code> JSP tag.
 */
public class DocumentTEI extends BaseTagExtraInfo
{
  /**
   * Fully qualified bean class name, given as a string rather than a class literal.
   */
  @Override
protected String getClassName()
  {
    return "oracle.cabo.ui.beans.DocumentBean";
  }
}
