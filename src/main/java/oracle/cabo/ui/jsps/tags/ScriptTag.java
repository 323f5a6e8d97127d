/*
 * Supplies a new ScriptBean as the node behind its JSP element; all attribute setters come from
 * BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.ScriptBean;

/**
 * Tag of the "script" element, which creates a ScriptBean.
 */
public class ScriptTag extends BaseWebBeanTag
{
  /**
   * Creates a ScriptBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ScriptBean();
  }
}
