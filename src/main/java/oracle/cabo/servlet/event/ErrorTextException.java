package oracle.cabo.servlet.event;

import oracle.cabo.servlet.Page;

/**
 * Extension to PageEventException that carries an error text
 * and a flag indicating whether the page should be reloaded.
 **/
public class ErrorTextException extends PageEventException
{
  /**
   * Constructor
   * @param message the error message.
   * @param page the Page that caused error.
   * @param pageEvent the PageEvent that caused error.
   **/
  public ErrorTextException(
    String message,
    Page   page,
    PageEvent   pageEvent)
  {
    // Constructors without the flag leave reloadPage false. getErrorText returns this message.
    super(message, page, pageEvent);
  }

  /**
   * Constructor
   * @param message the error message.
   * @param page the Page that caused error.
   * @param pageEvent the PageEvent that caused error.
   **/
  public ErrorTextException(
    String message,
    Page page,
    PageEvent pageEvent,
    Throwable cause)
  {
    super(message, page, pageEvent, cause);
  }

  /**
   * Constructor
   * @param message the error message.
   * @param page the Page that caused error.
   * @param pageEvent the PageEvent that caused error.
   * @param reloadPage flag indicating if the page should be reloaded
   * @see #getReloadPage
   **/
  public ErrorTextException(
    String message,
    Page   page,
    PageEvent   pageEvent,
    boolean     reloadPage)
  {
    // reloadPage is read back through getReloadPage.
    super(message, page, pageEvent);
    _reloadPage = reloadPage;
  }

  /**
   * Constructor
   * @param message the error message.
   * @param page the Page that caused error.
   * @param pageEvent the PageEvent that caused error.
   * @param reloadPage flag indicating if the page should be reloaded
   * @see #getReloadPage
   **/
  public ErrorTextException(
    String message,
    Page page,
    PageEvent pageEvent,
    Throwable cause,
    boolean reloadPage)
  {
    super(message, page, pageEvent, cause);
    _reloadPage = reloadPage;
  }
  
  /**
   * Returns the error text.
   **/
  public String getErrorText() { return getMessage(); }
  

  /**
   * Returns the flag indicating whether the page should be reloaded - default is false.
   **/
  public boolean getReloadPage()
  {
    return _reloadPage;
  }
  
  private boolean _reloadPage;
}
