/*
 * Builds, on every getValue call, a URL that sends a named event, so a bound destination follows
 * the current data. Inside the controller a null destination goes to the page encoder with the
 * current page; otherwise the event argument is appended to the destination URL.
 */
package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A destination that sends an event: the URL of a destination (a value or
 * a BoundValue; the current page if null) with the event parameter added.
 */
public class EventBoundValue implements BoundValue
{
  /**
   * Creates the destination that sends the named event to another
   * destination.
   * @param destination the destination's URL or a BoundValue giving it;
   *   null for the page being rendered
   * @param eventName the name of the event
   */
  public EventBoundValue(Object destination, String eventName)
  {
    _destination = destination;
    _eventName = eventName;
  }

  /**
   * Returns the URL that sends the event.
   */
  public Object getValue(RenderingContext context)
  {
    Object destination = _destination;
    if (destination instanceof BoundValue)
      destination = ((BoundValue)destination).getValue(context);

    // With a controller context the page encoder builds the whole URL, event included, so nothing
    // is appended below; without one the URL encoder's default URL is the target.
    if (destination == null)
    {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      if (bajaContext != null)
        return bajaContext.getPageEncoder().encodePageAndEvent(
                 false,
                 PageIncludeBoundValue.getCurrentPage(context),
                 _eventName,
                 null);

      destination = context.getURLEncoder().getDefaultURL();
    }

    // The parameter name is the URL encoder's encoding of "event"; name and value are then
    // query-encoded, so destination "a.jsp" with event "save" yields that URL carrying the event
    // argument set to save.
    String eventParameter = context.getURLEncoder().encodeParameter(_EVENT);
    StringBuffer buffer = new StringBuffer();
    EncoderUtils.appendURLArguments(
      buffer,
      (destination == null) ? null : destination.toString(),
      new String[]{EncoderUtils.encodeUIXQueryParameter(eventParameter),
                   EncoderUtils.encodeUIXQueryParameter(_eventName)});
    return buffer.toString();
  }

  private final Object _destination;
  private final String _eventName;

  private static final String _EVENT = "event";
}
