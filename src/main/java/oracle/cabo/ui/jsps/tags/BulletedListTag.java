/*
 * Maps its JSP element to a new BulletedListBean through the createUINode hook of BaseWebBeanTag,
 * and adds no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.BulletedListBean;

/**
 * Tag of the "bulletedList" element, which creates a BulletedListBean.
 */
public class BulletedListTag extends BaseWebBeanTag
{
  /**
   * Creates a BulletedListBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new BulletedListBean();
  }
}
