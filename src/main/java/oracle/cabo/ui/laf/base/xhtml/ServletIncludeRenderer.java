/*
 * Inserts the output of another servlet resource at this point of the page by dispatching an
 * include through the current request and response. A missing source is skipped silently, while a
 * missing request, response or dispatcher is logged and skipped. A ServletException from the
 * include surfaces as an IOException that keeps the original as its cause.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a servlet include: the response of the servlet or page of the
 * web application at its source, included in the page.  Outside a servlet
 * request nothing is included, which is logged.
 */
public class ServletIncludeRenderer extends XhtmlLafRenderer
{
  /**
   * Includes the source.
   * @exception IOException if an I/O error occurs during rendering, or the
   *   included servlet fails
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object source = node.getAttributeValue(context, SOURCE_ATTR);
    if (source == null)
      return;

    ServletRequest request = ServletRenderingContext.getServletRequest(context);
    ServletResponse response =
      ServletRenderingContext.getServletResponse(context);
    // The source string is passed as is to getRequestDispatcher, so the servlet container resolves
    // a relative path against the current request.
    RequestDispatcher dispatcher = (request == null)
      ? null : request.getRequestDispatcher(source.toString());
    if ((dispatcher == null) || (response == null))
    {
      logMessage(context, "Could not include " + source);
      return;
    }

    // What is written so far goes first, the start tag of the element
    // around the include closed
    OutputMethod out = context.getOutputMethod();
    out.writeRawText("");
    out.flush();
    try
    {
      dispatcher.include(request, response);
    }
    catch (ServletException e)
    {
      // The servlet exception is kept as the cause so its stack trace survives; IOException is the
      // only checked exception renderContent can throw.
      IOException ioe = new IOException("Could not include " + source);
      ioe.initCause(e);
      throw ioe;
    }
  }
}
