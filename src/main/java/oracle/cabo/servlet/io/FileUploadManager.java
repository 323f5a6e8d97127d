package oracle.cabo.servlet.io;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;

/**
 * A FileUploadManager handles the uploading of files in a multipart form
 *
 */
public abstract class FileUploadManager
{
  /**
   * Subclasses turn a multipart request into a PageEvent. Init and destroy do nothing here, so
   * overriding them is optional.
   */
  public FileUploadManager()
  {
  }

  /**
   * Initializes this instance from the given ServletConfig.
   * @param config the servlet config containing our init params
   */
  public void init(ServletConfig config)
  {
  }

  public abstract PageEvent decodeMultipartRequest(BajaContext bc, Page page)
    throws java.io.IOException, ServletException;

  public void destroy()
  {
  }
}
