package oracle.cabo.servlet.event;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * <code>oracle.cabo.servlet.event.NullEventHandler</code>
 * An implementation of <code>EventHandler</code>
 * that does nothing.
 * <p>
 */
public class NullEventHandler implements EventHandler
{
  /**
   * Return a <code>NullEventHandler</code> instance.
   */
  public static EventHandler sharedInstance()
  { return _sInstance; }

  /**
   * Produce a EventResult result.
   * This ignores all event information.
   * @param context the context in which to execute the method.
   * @param page the current page.
   * @param event the current user action.
   */
  public EventResult handleEvent(BajaContext context,
                                   Page page,
                                   PageEvent event) throws Throwable
  { return null; }


  /**
   * One shared instance suffices, since handleEvent keeps no state and always returns null.
   */
  private static EventHandler _sInstance = new NullEventHandler();

}
