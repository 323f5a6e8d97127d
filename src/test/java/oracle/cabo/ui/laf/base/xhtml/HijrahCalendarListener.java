/*
 * Hooks only the start of rendering, before any page content is written, and leaves the other
 * three events empty.
 */
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.servlet.event.UIXRequestEvent;
import oracle.cabo.servlet.event.UIXRequestListener;
import oracle.cabo.share.nls.MutableLocaleContext;

/**
 * A request listener that renders each page with the Hijrah calendar, the
 * calendar type 1 of the locale context.
 */
public class HijrahCalendarListener implements UIXRequestListener
{
  public void eventStarted(UIXRequestEvent e)
  {
  }

  public void eventEnded(UIXRequestEvent e)
  {
  }

  /**
   * Casts the locale context, so the context must supply a MutableLocaleContext or rendering fails
   * with ClassCastException.
   */
  public void renderStarted(UIXRequestEvent e)
  {
    ((MutableLocaleContext)e.getContext().getLocaleContext()).setCalendar(1);
  }

  public void renderEnded(UIXRequestEvent e)
  {
  }
}
