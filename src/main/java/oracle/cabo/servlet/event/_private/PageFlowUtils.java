package oracle.cabo.servlet.event._private;

import javax.servlet.ServletRequest;

import oracle.cabo.servlet.event.EventResult;

public final class PageFlowUtils
{

  public static EventResult getEventResult(ServletRequest request)
  {
    // Null when no result has been stored on this request.
    return (EventResult)request.getAttribute(_EVENT_RESULT_KEY);
  }

  public static void setEventResult(ServletRequest request, EventResult result)
  {
    request.setAttribute(_EVENT_RESULT_KEY, result);
  }

  /**
   * Returns whether the handler checking normally done after an event
   * is processed is enabled.
   */
  public static boolean isHandlerCheckingEnabled(ServletRequest request)
  {
    // Checking is on unless the attribute is present; only its presence matters.
    return (request.getAttribute(_HANDLER_CHECKING_KEY) == null);
  }

  /**
   * Enables or skips the handler checking normally done after an event is processed.
   */
  public static void setHandlerCheckingEnabled(ServletRequest request,
                                               boolean v)
  {
    // Setting null removes the attribute, so enabling restores the default state.
    request.setAttribute(_HANDLER_CHECKING_KEY, (v) ? null : Boolean.FALSE);
  }

  private PageFlowUtils() { }

  private final static String _EVENT_RESULT_KEY =
    "oracle.cabo.servlet.event.EventResult";

  private static final String _HANDLER_CHECKING_KEY =
    "oracle.cabo.servlet.event._private.handlerChecking";
}
