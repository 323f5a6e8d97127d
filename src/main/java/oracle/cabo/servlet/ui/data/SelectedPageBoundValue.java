/*
 * Answers Boolean.TRUE while rendering only when the page that BajaRenderingContext reports for
 * the context has the name given at construction, so a bound attribute such as a link's selected
 * state follows the current page.
 */
package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Boolean.TRUE while the page of a given name is being rendered, else
 * Boolean.FALSE: the "selected" state of links to that page.
 */
public class SelectedPageBoundValue implements BoundValue
{
  /**
   * Creates the value for the page of the given name.
   */
  public SelectedPageBoundValue(String pageName)
  {
    // Rejecting null here means the equals() call in getValue always has a receiver.
    if (pageName == null)
      throw new NullPointerException();

    _pageName = pageName;
  }

  /**
   * Returns whether the page being rendered has the name.
   */
  public Object getValue(RenderingContext context)
  {
    Page page = BajaRenderingContext.getPage(context);
    // With no page in the context, for example when rendering outside the controller, the result
    // is FALSE.
    return ((page != null) && _pageName.equals(page.getName()))
             ? Boolean.TRUE : Boolean.FALSE;
  }

  private final String _pageName;
}
