package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo class for SubmitButtonTag.
 * @see SubmitButtonTag
 */
public class SubmitButtonTEI extends BaseTagExtraInfo {

  /**
   * Overrides BaseTagExtraInfo.getClassName().
   */
  protected String getClassName() {
    // The bean class is named only as a string, so a rename of the bean class won't update it.
    return "oracle.cabo.ui.beans.form.SubmitButtonBean";
  }
}
