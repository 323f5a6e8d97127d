/*
 * Wraps a "bulletedList" element with a single integer attribute, ROWS_ATTR. The instance and
 * static getters both fall back to 10.
 */
package oracle.cabo.ui.beans.layout;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * BEAN: bulletedList.
 * <p>
 * This bulletedList lays out its contents as a list.
 * The "rows" attribute defaults to 10.
 */
public class BulletedListBean extends MarlinBean
{
  public BulletedListBean()
  {
    super("bulletedList");
  }

  public final int getRows()
  {
    // If setRows was never called, the result is 10, and after setRows(3) it is 3.
    return BaseWebBean.resolveInteger(getAttributeValue(UIConstants.ROWS_ATTR), 10);
  }

  public final void setRows(int rows)
  {
    // Stores the value as a boxed Integer from IntegerUtils.
    setAttributeValue(UIConstants.ROWS_ATTR, IntegerUtils.getInteger(rows));
  }

  public static int getRows(
    MutableUINode node)
  {
    return BaseWebBean.resolveInteger( node.getAttributeValue(null, UIConstants.ROWS_ATTR), 10);
  }

  public static void setRows(
    MutableUINode node,
    int           rows)
  {
    node.setAttributeValue(UIConstants.ROWS_ATTR, IntegerUtils.getInteger(rows));
  }

  /**
   * The inheriting flag is ignored; only localName goes to MarlinBean.
   */
  protected BulletedListBean(           boolean inheriting, String localName)
  {
    super(localName);
  }
}
