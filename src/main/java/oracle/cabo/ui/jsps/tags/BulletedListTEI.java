package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo implementation for <code>bulletedList</code> JSP tag.
 */
public class BulletedListTEI extends BaseTagExtraInfo
{
  /**
   * Fully qualified bean class name, given as a string rather than a class literal.
   */
  @Override
protected String getClassName()
  {
    return "oracle.cabo.ui.beans.layout.BulletedListBean";
  }
}
