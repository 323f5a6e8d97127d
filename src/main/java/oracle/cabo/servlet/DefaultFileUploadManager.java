package oracle.cabo.servlet;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.io.BaseFileUploadManager;
import oracle.cabo.share.util.MultipartFormItem;

/**
 * Default implementation of BaseFileUploadManager that always delegates
 * back to the PageBroker.
 * 
 * @see PageBroker#doUploadFile
 * @see BaseFileUploadManager#doUploadFile
 */
class DefaultFileUploadManager extends BaseFileUploadManager
{
  /**
   * Override superclass implementation to ask PageBroker if file uploads
   * should occur.
   */
  public PageEvent decodeMultipartRequest(
    BajaContext context, 
    Page page) throws IOException, ServletException
  {
    // The broker decides whether uploads are handled; null means no event is decoded from the
    // multipart request.
    if (_getPageBroker(context).shouldHandleUploadFile(context, page))
    {
      return super.decodeMultipartRequest(context, page);
    }
    else
    {
      return null;
    }
  }
  
  /**
   * This default implementation delegates to the PageBroker.
   * 
   * @see PageBroker#doUploadFile
   */
  protected String doUploadFile(BajaContext context, Page page, MultipartFormItem item)
    throws IOException
  {
    return _getPageBroker(context).doUploadFile(context, page, item);
  }
  
  /**
   * The PageBroker service must exist and be an AbstractPageBroker, or the cast or the later call
   * fails.
   */
  private AbstractPageBroker _getPageBroker(BajaContext context)
  {
    // The lookup is keyed on the PageBroker interface.
    return (AbstractPageBroker)context.getService(PageBroker.class, null);
  }
}
