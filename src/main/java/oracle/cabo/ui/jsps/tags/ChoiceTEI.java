package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo implementation for <code>choice</code> JSP tag.
 */
public class ChoiceTEI extends BaseTagExtraInfo
{
  /**
   * Fully qualified bean class name, given as a string rather than a class literal.
   */
  @Override
protected String getClassName()
  {
    return "oracle.cabo.ui.beans.form.ChoiceBean";
  }
}
