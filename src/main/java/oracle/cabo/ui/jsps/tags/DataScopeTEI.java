package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo implementation for <code>dataScope</code> JSP tag.
 */
public class DataScopeTEI extends BaseTagExtraInfo
{
  /**
   * Fully qualified bean class name, given as a string rather than a class literal.
   */
  @Override
protected String getClassName()
  {
    return "oracle.cabo.ui.beans.DataScopeBean";
  }
}
