/*
 * Connects the servlet page framework to GenericEntry services. __enableUIServices records on a
 * rendering context, as the generic entry path, the encoded URL of a page named by
 * UI_SERVICE_PAGE_NAME. The renderer returned by getPageRenderer forwards a request to
 * GenericEntry.serviceGeneric, using the encoded URL of the requested page as the service name and
 * the ServletConfig service as the configuration.
 */
package oracle.cabo.servlet.ui;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.jsps.GenericEntry;

class UIServiceUtils
{
  public static final String UI_SERVICE_PAGE_NAME = "_ui";

  public static PageRenderer getPageRenderer()
  {
    return _sPageRenderer;
  }

  static void __enableUIServices(
    BajaContext      bajaContext,
    RenderingContext context)
  {
    // The path is built from the page encoder of the current BajaContext, so it has to be set
    // again for each request's rendering context.
    GenericEntry.setGenericEntryPath(context,
                           bajaContext.getPageEncoder().
                           encodePageURL(_UI_SERVICE_PAGE));
  }
  
  /**
   * Prevent construction.
   */
  private UIServiceUtils() { }

  /**
   * Renderer keeps no fields, so one instance is shared by every caller of getPageRenderer.
   */
  private static final PageRenderer _sPageRenderer = new Renderer();
  private static final Page _UI_SERVICE_PAGE = new Page(UI_SERVICE_PAGE_NAME);

  private static class Renderer implements PageRenderer
  {
    /**
     * The response is written entirely by GenericEntry; this method only gathers the request, the
     * response, the config and the service name.
     */
    public void renderPage(
      BajaContext bajaContext,
      Page        page) throws IOException,
                                            ServletException
    {
      // Retrieve the servlet config
      ServletConfig config = (ServletConfig)
        bajaContext.getService(ServletConfig.class,
                           null);

      // Get service name
      String serviceName = bajaContext.getPageEncoder().encodePageURL(page);

      // Forward over to the generic entry
      GenericEntry.serviceGeneric(
        bajaContext.getServletRequest(),
        bajaContext.getServletResponse(),
        config,
        serviceName);
    }
  }
}
