/*
 * Records a fixed facet name as a property of the BajaContext when an event arrives, and getFacet
 * reads that property back later in the same request. The handler returns no EventResult, so the
 * requested page is kept and only the facet it renders with changes.
 */
package oracle.cabo.servlet.ui.event;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;

/**
 * An EventHandler that has the page rendered with a facet, such as
 * "printable", of its look and feel.
 */
public class ShowFacetEventHandler implements EventHandler
{
  /**
   * Returns the facet an event of the request chose, or null.
   */
  public static String getFacet(BajaContext context)
  {
    return (String)context.getProperty(_CONTROLLER_NAMESPACE, _FACET_KEY);
  }

  /**
   * Creates the handler that chooses the named facet.
   */
  public ShowFacetEventHandler(String facet)
  {
    if (facet == null)
      throw new NullPointerException();

    _facet = facet;
  }

  /**
   * Chooses the facet for the rest of the request; the page stays the same.
   */
  public EventResult handleEvent(
    BajaContext context,
    Page        page,
    PageEvent   event)
  {
    // Overwrites any facet set earlier in the request, so the last of these handlers to run wins.
    context.setProperty(_CONTROLLER_NAMESPACE, _FACET_KEY, _facet);
    return null;
  }

  private final String _facet;

  private static final String _CONTROLLER_NAMESPACE =
    "http://xmlns.oracle.com/uix/controller";
  /**
   * A private Object instance as the key, so only this class can set or read the property, even
   * within the shared controller namespace.
   */
  private static final Object _FACET_KEY = new Object();
}
