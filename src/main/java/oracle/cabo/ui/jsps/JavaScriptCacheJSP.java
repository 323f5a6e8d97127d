package oracle.cabo.ui.jsps;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.html.HTMLWebBean;

class JavaScriptCacheJSP
{
  /**
   * Renders a head holding only a script that defines a global cached object. The cache headers
   * are added before render, since a servlet response ignores headers once output is committed.
   */
  public static void service(ServletRenderingContext context)
    throws IOException
  {
    DocumentBean document = new DocumentBean();
    BaseMutableUINode head = new HTMLWebBean("head");
      ScriptBean script = new ScriptBean();
      script.setText("var cached=new Object();");
    head.addIndexedChild(script);
    document.setMetaContainer(head);

    HttpServletResponse response =
      (HttpServletResponse) context.getServletResponse();

    // We're not going to make this seldom-changed JS file
    // private.  "public" allows it to be cached by proxies.
    response.addHeader("Cache-Control", "public");

    // Expire one year from now (date headers take milliseconds).
    response.addDateHeader("Expires", System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 365));

    document.render(context);
  }
}
