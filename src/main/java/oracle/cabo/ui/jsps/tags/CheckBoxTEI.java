package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo implementation for <code>checkBox</code> JSP tag.
 */
public class CheckBoxTEI extends BaseTagExtraInfo
{
  /**
   * Fully qualified bean class name, given as a string rather than a class literal.
   */
  @Override
protected String getClassName()
  {
    return "oracle.cabo.ui.beans.form.CheckBoxBean";
  }
}
