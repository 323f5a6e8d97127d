package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo class for TableLayoutTag.
 * @see TableLayoutTag
 */
public class TableLayoutTEI extends BaseTagExtraInfo {

  /**
   * Overrides BaseTagExtraInfo.getClassName().
   */
  protected String getClassName() {
    // The bean class is named only as a string, so a rename of the bean class won't update it.
    return "oracle.cabo.ui.beans.layout.TableLayoutBean";
  }
}
