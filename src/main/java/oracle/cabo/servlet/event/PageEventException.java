package oracle.cabo.servlet.event;

import oracle.bali.share.util.WrappingThrowable;
import oracle.cabo.servlet.Page;

/**
 * <code>oracle.cabo.servlet.event.PageEventException</code>
 * Root exception for all page flow exceptions related
 * to a page event.
 * <p>
 * The <code>PageEventException</code> captures
 * the page, event and a root cause.
 * <p>
 * Specific subclasses of exception may be used in certain
 * circumstances.
 */
public class PageEventException extends Exception implements WrappingThrowable
{
  /**
   * Create with message, page and page event.
   */
  public PageEventException(String message,
                            Page page,
                            PageEvent event)
  {
    super(message);
    // Page and event are held by reference; getPage returns a clone, but getEvent returns the
    // event itself.
    _page = page;
    _event = event;
  }

  /**
   * Create with message rootCause exception, page and page event.
   */
  public PageEventException(String message,
                            Page page,
                            PageEvent event,
                            Throwable rootCause)
  {
    super(message);
    _page = page;
    _event = event;
    // The root cause is exposed only through getRootCause; it is not passed to the Exception
    // constructor.
    _rootCause = rootCause;
  }

  /**
   * Return the page event.
   */
  public PageEvent getEvent()
  { return _event; }

  /**
   * Return a copy of the page
   */
  public Page getPage()
  {
    if (_page == null)
      return null;

    // A clone is returned so that callers cannot change the page recorded in the exception.
    return (Page)_page.clone();
  }

  /**
   * Return the root cause of this exception
   */
  public Throwable getRootCause()
  { return _rootCause; }

  /**
   * Convert to a String.
   */
  public String toString()
  { 
    // Only non-null parts are appended, for example "...: msg,page=...,event=...".
    StringBuffer sb = new StringBuffer(super.toString());
    if (_page != null)
    {
      sb.append(",page=");
      sb.append(_page.toString());
    }
    
    if (_event != null)
    {
      sb.append(",event=");
      sb.append(_event.toString());
    }
    
    if (_rootCause != null)
    {
      sb.append(",rootCause=");
      sb.append(_rootCause);
    }
    
    return new String(sb);
  }

  private Page _page;
  private PageEvent _event;
  private Throwable _rootCause;
}
