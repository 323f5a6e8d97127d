// Stand-in for the media (interMedia) domains of the data layer, not available from a registry:
// the servlet that sends the media of a row from the retrieve path ("ord.RetrievePath").
package oracle.ord.im;

import java.io.IOException;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.common.ampool.ApplicationModuleRef;
import oracle.jbo.http.HttpContainer;

/**
 * Sends the content of a media attribute, with its MIME type, for the URL that
 * oracle.ord.html.OrdURLBuilder builds: the parameters appModule, pool, viewObject, key and
 * attribute name the root module of the client's HTTP session, its view object by full name, the
 * row by key and the attribute.  Answers 404 if any of them, or the content, is missing.
 */
public class OrdMediaServlet extends HttpServlet
{
  /**
   * Sends the media, or 404.
   */
  @Override
  protected void doGet(
    HttpServletRequest  request,
    HttpServletResponse response) throws IOException
  {
    HttpSession session = request.getSession(false);
    String appModule = request.getParameter("appModule");
    String pool = request.getParameter("pool");
    if ((session == null) || (appModule == null) || (pool == null))
    {
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }

    // The pool is the definition's full name, a dot and the configuration name
    ApplicationModuleRef ref = (ApplicationModuleRef)
      HttpContainer.findSessionCookie(session, appModule, pool, null,
                                      pool.substring(pool.lastIndexOf('.') + 1),
                                      null, null);
    OrdMediaDomain media;
    try
    {
      media = _findMedia(ref.useApplicationModule(true), request);
    }
    catch (JboException e)
    {
      media = null;
    }
    finally
    {
      ref.releaseApplicationModule(false, true);
    }

    byte[] content = (media != null) ? media.getContent() : null;
    if (content == null)
    {
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }

    if (media.getMimeType() != null)
      response.setContentType(media.getMimeType());
    response.setContentLength(content.length);
    response.getOutputStream().write(content);
  }

  // The media of the attribute of the row the request names, or null
  private static OrdMediaDomain _findMedia(
    ApplicationModule  module,
    HttpServletRequest request)
  {
    // The view object's full name is the root's, the nested modules' and its own, dotted
    String fullName = request.getParameter("viewObject");
    String keyText = request.getParameter("key");
    if ((fullName == null) || (keyText == null) ||
        !fullName.startsWith(module.getFullName() + "."))
      return null;

    StringTokenizer names =
      new StringTokenizer(fullName.substring(module.getFullName().length() + 1), ".");
    ViewObject viewObject = null;
    while ((module != null) && names.hasMoreTokens())
    {
      String name = names.nextToken();
      if (names.hasMoreTokens())
        module = module.findApplicationModule(name);
      else
        viewObject = module.findViewObject(name);
    }
    if (viewObject == null)
      return null;

    Row[] rows = viewObject.findByKey(
      new Key(keyText, viewObject.getKeyAttributeDefs()), 1);
    if ((rows == null) || (rows.length == 0))
      return null;

    Object value = rows[0].getAttribute(request.getParameter("attribute"));
    return (value instanceof OrdMediaDomain) ? (OrdMediaDomain)value : null;
  }
}
