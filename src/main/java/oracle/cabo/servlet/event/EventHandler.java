package oracle.cabo.servlet.event;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * Component that consumes PageEvents.
 * <p>
 * EventHandler objects may result in
 * the creation of an EventResult that controls the further execution of an
 * event.
 * @see EventResult
 **/
public interface EventHandler 
{
  /**
   * Handles a PageEvent.
   * @param context BajaContext being serviced.
   * @param page Page context.
   * @param event PageEvent context.
   * @see PageEventException
   **/
  public EventResult handleEvent(
    BajaContext   context,
    Page   page,
    PageEvent   event) throws Throwable;
}
