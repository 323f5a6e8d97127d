/*
 * Fetches the PartialPageContext stored on the BajaContext under the UI namespace and the
 * UIConstants property key; a null result means the request is for a full page.
 */
package oracle.cabo.servlet.ui.partial;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.partial.PartialPageContext;

/**
 * Helpers for the partial page events of the controller.
 */
public final class PartialPageEventUtils
{
  /**
   * Returns the PartialPageContext that the page broker set up for a
   * partial page request, or null for a request of a full page.
   */
  public static PartialPageContext getPartialPageContext(BajaContext context)
  {
    return (PartialPageContext)
      context.getProperty(_UI_NAMESPACE,
                          UIConstants.PARTIAL_PAGE_CONTEXT_PROPERTY);
  }

  /**
   * Private, since the class holds only static helpers.
   */
  private PartialPageEventUtils()
  {
  }

  private static final String _UI_NAMESPACE = "http://xmlns.oracle.com/uix/ui";
}
