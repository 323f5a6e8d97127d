/*
 * Maps its JSP element to a new FileUploadBean through the createUINode hook of BaseWebBeanTag,
 * and adds no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.FileUploadBean;

/**
 * Tag of the "fileUpload" element, which creates a FileUploadBean.
 */
public class FileUploadTag extends BaseWebBeanTag
{
  /**
   * Creates a FileUploadBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new FileUploadBean();
  }
}
