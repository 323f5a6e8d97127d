package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo class for TextTag.
 * @see TextTag
 */
public class TextTEI extends BaseTagExtraInfo {

  /**
   * Overrides BaseTagExtraInfo.getClassName().
   */
  protected String getClassName() {
    // The bean class is named only as a string, so a rename of the bean class won't update it.
    return "oracle.cabo.ui.BaseMutableUINode";
  }
}
