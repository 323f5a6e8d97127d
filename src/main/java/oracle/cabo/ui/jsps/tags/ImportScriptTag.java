/*
 * Overrides only createUINode to supply an ImportScriptBean node; every attribute of the element
 * goes through setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.ImportScriptBean;

/**
 * Tag of the "importScript" element, which creates a ImportScriptBean.
 */
public class ImportScriptTag extends BaseWebBeanTag
{
  /**
   * Creates a ImportScriptBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ImportScriptBean();
  }
}
