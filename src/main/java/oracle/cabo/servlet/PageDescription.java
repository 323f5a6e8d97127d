package oracle.cabo.servlet;

import oracle.cabo.servlet.event.EventHandler;

/**
 * Describes a page: how it is rendered, how its events are handled,
 * and its properties.
 */
public interface PageDescription
{
  /**
   * Returns the renderer for the page.
   */
  public PageRenderer getPageRenderer(BajaContext context);

  /**
   * Returns the event handler for the page.
   */
  public EventHandler getEventHandler(BajaContext context);

  /**
   * Gets a property, or the default value.
   */
  public Object getProperty(String propertyName, Object defaultValue);
}
