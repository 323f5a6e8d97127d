/*
 * Static functions for expressions that build controller URLs and parse included pages, each
 * reading the current page from the rendering context held by the implicit object. eventUrl and
 * pageUrl both delegate to destination, which resolves an optional page name against the current
 * page and asks the context's page encoder for the URL.
 */
package oracle.cabo.servlet.expl;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.data.PageIncludeBoundValue;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.expl.UIImplicitObject;

/**
 * Controller-specific EL functions.
 *
 */
public final class ControllerFunctions
{
  public static String eventUrl(UIImplicitObject uio, String name)
  {
    return destination(uio, null, name);
  }

  public static String pageUrl(UIImplicitObject uio, String name)
  {
    return destination(uio, name, null);
  }

  public static UINode parsePage(UIImplicitObject uio, String name)
  {
    RenderingContext rc = uio.getRenderingContext();
    // The parsed page is named relative to the page currently being rendered.
    Page parentPage = PageIncludeBoundValue.getCurrentPage(rc);
    return PageIncludeBoundValue.parsePage(rc,
                                           new Page(parentPage, name));
  }

  public static String destination(UIImplicitObject uio,
                                   String pageName,
                                   String eventName)
  {
    RenderingContext rc = uio.getRenderingContext();
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    Page page = PageIncludeBoundValue.getCurrentPage(rc);
    // A null or empty page name keeps the current page, so eventUrl always targets the page being
    // rendered.
    if (pageName != null && !"".equals(pageName))
      page = new Page(page, pageName);

    return bc.getPageEncoder().encodePageAndEvent(true, page, eventName, null);
  }

  private ControllerFunctions()
  {
  }
}
