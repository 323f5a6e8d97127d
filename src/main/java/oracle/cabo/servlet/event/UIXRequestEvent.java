package oracle.cabo.servlet.event;

import java.util.EventObject;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * This class contains data required to be send to any interested 
 * implementations of the UIXRequestListener interface.
 * It can reference the current page, as well as pending events cued up
 * in the request.
 */
public class UIXRequestEvent extends EventObject
{
  /**
   * Creates a new UIXRequestEvent with the page and context
   */
  public UIXRequestEvent(Page page, BajaContext context)
  {
    // Without a pending event, getEvent returns null.
    this(page, context, null);
  }

  /**
   * Creates a new UIXRequestEvent with the page, context, and pending
   * event that was dispatched during this request
   */
  public UIXRequestEvent(Page page, BajaContext context, PageEvent e)
  {
    // The page becomes the EventObject source, so it must be non-null; EventObject rejects a null
    // source.
    super(page);
    _context = context;
    _event = e;
  }

  /**
   * Gets the current page
   * @@return the current page
   */
  public Page getPage()
  {
    return (Page)this.getSource();
  }

  /**
   * Gets the current context 
   */
  public BajaContext getContext()
  {
    return _context;
  }

  /**
   * Returns the PageEvent associated with this event.
   */
  public PageEvent getEvent()
  {
    return _event;
  }

  private BajaContext _context;
  private PageEvent   _event;
}
