package oracle.cabo.ui.jsps;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpUtils;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.layout.FrameBean;
import oracle.cabo.ui.beans.layout.FrameBorderLayoutBean;

/**
 * System redirect page that sets up redirecting frameset
 *
 * Do not edit the page manually, edit it by editing the sourcing HTML file.
 */

class FrameRedirectJSP
{

  public static void service(
    RenderingContext context) throws ServletException, IOException
  {
    HttpServletRequest request = 
      (HttpServletRequest) ServletRenderingContext.getServletRequest(context);    
    
    context.getOutputMethod().writeRawText(_sContentStart);

    String redirect = request.getParameter("redirect");

    FrameBorderLayoutBean layoutBean = new FrameBorderLayoutBean();

    layoutBean.setShortDesc("Content");

    HttpServletResponse response;

    if ((redirect == null) || shouldRedirect(redirect, context, request))
    {

      // Set the onLoad and onUnLoad events for the frameset to get
      // properly set up for notifying the top frame of page redirects.
      if (redirect != null)
      {
        layoutBean.setAttributeValue(UIConstants.ON_LOAD_ATTR,
                                     "top.document.title = top.frames[0].document.title");
        layoutBean.setAttributeValue(UIConstants.ON_UNLOAD_ATTR,
                                     "_checkUnload(event)");
        
        FrameBean frameBean = new FrameBean();

        frameBean.setShortDesc("Content");
        frameBean.setLongDescURL("#");
        frameBean.setHeight("100%");
        frameBean.setWidth("100%");

        frameBean.setSource(redirect + "?" + request.getQueryString());
        layoutBean.setCenter(frameBean);
        JspUtils.__setNoFramesContent(layoutBean);
      }
    }
    else {
      response = (HttpServletResponse) ServletRenderingContext.getServletResponse(context);    
      response.sendError(HttpServletResponse.SC_BAD_REQUEST);
      return;
    }


    layoutBean.render(context);

    context.getOutputMethod().writeRawText(_sContentEnd);
  }

  static boolean shouldRedirect(String redirect,
                                RenderingContext context,
                                HttpServletRequest request)
  {
    if (redirect != null)
    {
      // First check if we are trying to redirect to a valid entry
      if (GenericEntry._isValidEntry(redirect))
        return true;
    
      // Otherwise only http style URLs and paths are supported.
      if (!redirect.startsWith("http://") && 
          !redirect.startsWith("https://") &&
          !redirect.startsWith("/"))
      {
        return false;            
      }

      // Protocol-relative URLs ("//host/...", "/\host/...") name a host too.
      if (!redirect.startsWith("/") || _namesHost(redirect))
      {
        // We will only allow redirection when the url's host is the same we
        // received the original request on, or is on the safe redirect list.
        String sRequestHost = 
          getHostFromURLString(
              HttpUtils.getRequestURL(request).toString());
        String sUrlHost = getHostFromURLString(redirect);
        if (!sRequestHost.equals(sUrlHost))
        {
          // Check for redirect entries.
          if (!ServletRenderingContext.getSafeRedirectList(context).contains(sUrlHost)) 
            return false;      
        }      
      }      
    }
    
    return true;
  }

  /**
   * Returns true if a value starting with "/" is read by browsers as
   * naming a host rather than a path on the current host.
   */
  private static boolean _namesHost(String redirect)
  {
    for (int i = 1; i < redirect.length(); i++)
    {
      char c = redirect.charAt(i);
      if ((c == '/') || (c == '\\'))
        return true;
      if (!Character.isISOControl(c))
        return false;
    }
    return false;
  }

  private static String getHostFromURLString(String urlStr)
  {
    String sHost = "";  

    try {
      URL url = new URL(urlStr);        
      sHost = url.getHost();          
    }
    catch (MalformedURLException e) {}
    
    return sHost;
  }

  private static String _sContentStart    = null;
  private static String _sContentEnd      = null;

  private static final String _CONTENT_MARKER = "<!--content-->";
  private static final int _SUFFICIENT_BUFFER_SIZE = 6000;  

  /**
   * Load the source template from the associated resource
   */
  static 
  {
    try 
    {
      InputStream in = 
        FrameRedirectJSP.class.getResourceAsStream("FrameRedirectSource.html");

      if (in != null) 
      {
        Reader reader = new InputStreamReader(in, "iso-8859-1");

        char[] buf = new char[_SUFFICIENT_BUFFER_SIZE];
        int bytesRead = reader.read(buf);

        String sSource = new String(buf, 0, bytesRead);

        int iContentMarker = sSource.lastIndexOf(_CONTENT_MARKER);
        _sContentStart = sSource.substring(0, iContentMarker);
        _sContentEnd   = sSource.substring(iContentMarker + _CONTENT_MARKER.length());              
      }
    } 
    catch (IOException ioe) 
    {
      ioe.printStackTrace();
    }
  }
}
