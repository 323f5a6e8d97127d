package oracle.cabo.servlet.event;

import java.util.Hashtable;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * Table-driven implementation of EventHandler which can dispatch based on both the
 * the source of an event (i.e, what component it came from) as well as on the
 * type of the event (i.e., what the event wants to do).
 * 
 * FIXME: Consider guaranteeing the ordering of event handler lookup:
 *   1.  Source-based lookup, if a source is given and a table exists for it
 *   2.  Source-based lookup, if a source is given, but no handlers exist for it
 *   3.  Event-based lookup
 *   4.  Global fallback
 */
public class TableEventHandler implements EventHandler
{
  /**
   * Registers an EventHandler with the key that is the default 
   * if a particular source does not have specific EventHandlers.
   */
  public void setDefaultEventHandler (EventHandler handler)
  {
    ((TableEventHandler) getDefaultEventHandlerImpl(true)).setDefaultEventHandlerImpl(handler);
  }

  /**
   * @return the default EventHandler if a particular source 
   *                  does not have specific EventHandlers.
   */
  public EventHandler getDefaultEventHandler ()
  {
    // Returns the sub-table that setDefaultEventHandler creates on first use, not the handler
    // passed to it; that handler becomes the sub-table's own default.
    return _defaultHandler;
  }

  /**
   * Registers an EventHandler with the specified source key.  This will
   * be called for all events coming from that source.
   */
  public void registerEventHandler (
    String sourceKey, 
    EventHandler handler)
  {
    ((TableEventHandler) getEventHandlerImpl(sourceKey, true)).
              setDefaultEventHandlerImpl(handler);
  }

  /**
   * Removes an EventHandler with the specified source key.  
   * @see #registerEventHandler
   */
  public void unregisterEventHandler (String sourceKey)
  {
      // Lookup without create never adds an entry. A key with no entry falls back to this table's
      // default handler.
      TableEventHandler eventHandler = (TableEventHandler)
                           getEventHandlerImpl(sourceKey, false);
      if (eventHandler != null)
        eventHandler.setDefaultEventHandlerImpl(null);
  }
  
  
  
  /**
   * Registers an EventHandler with the specified event type for a 
   * particular source.
   * 
   * @param sourceKey    the key (normally a String) which uniquely identifies
   *                       the source of the component throwing an event
   * @param eventKey    the key (normally a String) which uniquely identifies
   * @param handler     the EventHandler used to handle events with type
   *                       eventKey which come from the component.
   */
  public void registerEventHandler (
    String sourceKey, 
    String eventKey, 
    EventHandler handler)
  {
    ((TableEventHandler) getEventHandlerImpl(sourceKey, true)).
              registerEventHandlerImpl(eventKey, handler);
  }

    /**
   * Removes an EventHandler with the specified event type and source.  
   * @see #registerEventHandler
   */
  public void unregisterEventHandler (String sourceKey, String eventKey)
  {
      // Lookup without create never adds an entry. A key with no entry falls back to this table's
      // default handler.
      TableEventHandler eventHandler = (TableEventHandler)
                           getEventHandlerImpl(sourceKey, false);
      if (eventHandler != null)
        eventHandler.unregisterEventHandlerImpl(eventKey);
  }
  
  /**
   * Registers an EventHandler with the specified event source.  The
   * specified EventHandler will be called for all events coming from 
   * components with this source. 
   * 
   * @param source      the source of the component throwing an Event
   * @param handler     the EventHandler used to handle Events from this source
   */
  public void registerEventHandlerForSource (
    String source, 
    EventHandler handler)
  {
    ((TableEventHandler) getDefaultEventHandlerImpl(true)).
      registerEventHandlerImpl(source, handler);
  }
  
  /**
   * Removes an EventHandler with the specified source key.  
   * @see #registerEventHandler
   */
  public void unregisterEventHandlerForSource (String sourceKey)
  {
      // Without create this is null when no default sub-table exists yet, so there is nothing to
      // remove.
      TableEventHandler eventHandler = (TableEventHandler)
                           getDefaultEventHandlerImpl(false);
      if (eventHandler != null)
        eventHandler.unregisterEventHandlerImpl(sourceKey);
  }

  /**
   * Resets the set of registered EventHandlers to the initial
   * state.
   */
  public void resetEventHandlers () 
  {
    // The parameter key survives a reset, so a sub-table keeps dispatching on the same parameter.
    _nullHandler = null;
    _defaultHandler = null;
    _map.clear();
  }

  /**
   * @return EventHandler associated with the specified key.
   */
  public EventHandler getEventHandler (String key)
  {
    // Falls back to the default handler when the key has no entry, and returns null when neither
    // exists.
    return getEventHandlerImpl(key, false);
  }

  /**
   * Handles an event.<p>
   *
   * Events are dispatched by the TableEventHandler as follows:
   *  1.  If a source is associated with the event, and if 
   *            that source has set up any EventHandlers, those are used.
   *  2.  If no source is associated with the event, but if 
   *            there is a default EventHandler in the table, that is used.
   *  3.  The EventHandler within this table whose key corresponds to the
   *        passed event is used.
   *  4.  The default EventHandler within this table is used
   *  5.  If none of the above, an UnhandledEventException is thrown
   *        when the event has a key; otherwise nothing is done.
   */
  public EventResult handleEvent(
    BajaContext context,
    Page        page,
    PageEvent   e) throws Throwable
  {
    // A table built with the public constructor has no parameter key, so it looks up by event
    // name. Sub-tables look up by the value of the encoded "source" parameter.
    String sourceKey = _getEventKey(context, e);
    // A key with no entry falls through to the default handler here, so the exception below only
    // fires when no default exists either.
    EventHandler handler = getEventHandlerImpl(sourceKey, false);
    if (handler != null)
      return handler.handleEvent(context, page, e);
    else
    {
        // If nobody is here to handle error, complain
        // FIXME unregistered events may not be errors (?)
        if (sourceKey != null)
          throw new UnhandledEventException(page, e);
    }

    // Reached only for a null key with neither a null-key handler nor a default; the event is
    // ignored.
    return null;
  }

  /**
   * Register an EventHandler for the given event name
   */
  protected void registerEventHandlerImpl(String eventKey, 
                                          EventHandler handler)
  {
    // A null key lives in its own field because Hashtable rejects null keys.
    if (eventKey == null)
    {
      _nullHandler = handler;
    }
    else if (handler == null)
    {
      // A null handler means removal, because Hashtable also rejects null values.
      unregisterEventHandlerImpl(eventKey);
    }
    else
    {
      _map.put(eventKey, handler);
    }
  }

  /**
   * Remove an EventHandler for the given event name
   */
  protected void unregisterEventHandlerImpl(String eventKey)
  {
    if (eventKey == null)
    {
      _nullHandler = null;
    }
    else 
    {
        _map.remove(eventKey);
    }
  }

    /**
     * A null event yields a null key, which selects the null-key handler.
     */
    private String _getEventKey(BajaContext context, PageEvent e)
    {
        if (e == null)
            return null;
        String key;
        // The parameter name is encoded with the page encoder before it is read, so it matches the
        // encoded name in the request.
        if (_paramKey == null)
            key = e.getName();
        else
            key = e.getParameter(context.getPageEncoder().encodeParameter(_paramKey));
        return key;
    }
    
  /**
   * Register the default EventHandler used when none 
   * are explicitly registered for the event.
   */
  protected void setDefaultEventHandlerImpl(EventHandler handler)
  {
    _defaultHandler = handler;
  }

  /**
   * Retrieve the handler for the event name
   */
  protected EventHandler getEventHandlerImpl(String eventKey,
                                             boolean create)
  {
      EventHandler handler;
      
      // A registered handler always wins. Otherwise create decides between adding a sub-table and
      // falling back to the default.
      if (eventKey == null)
          handler = _nullHandler;
      else
          handler = (EventHandler) _map.get(eventKey);

      if (handler == null)
      {
          if (create)
          {
              // If we are registering a handler for an event source which
              // doesn't currently have a handler, it is a little confusing
              // to put the handler in the fallback.  So, we provide a subtable
              // instead.
              handler = new TableEventHandler(TableEventHandler.SOURCE_KEY);
              // With a null key, the sub-table goes into the null-key field rather than the map.
              registerEventHandlerImpl(eventKey, handler);
          }
          else
          {
              // This may still be null when no default has been set.
              handler = getDefaultEventHandlerImpl(false); 
          }
      }
       
      return handler;
  }

  /**
   * Retrieves the handler used when none 
   * are explicitly registered for the event.
   */
  protected EventHandler getDefaultEventHandlerImpl(boolean create)
  {
      // The default is created lazily as a sub-table dispatching on the "source" parameter, so
      // setDefaultEventHandler and source registration share it.
      if ((_defaultHandler == null) && (create))
          _defaultHandler = new TableEventHandler(TableEventHandler.SOURCE_KEY);
         
      return _defaultHandler;
  }


  ///////////////////////////////////////////////////////////////////////////
  //
  // constructors
  //
  ///////////////////////////////////////////////////////////////////////////

  public TableEventHandler()
  {
      // A top-level table dispatches on the event name.
      this(null);
  }

  protected TableEventHandler(String paramKey)
  {
      _paramKey = paramKey;
      _map = new Hashtable(5);
  }

  /**
   * The default event handler for this TableEventHandler.
   */
  private EventHandler _defaultHandler;
  /**
   * Handler for events whose key is null. It is kept outside the map.
   */
  private EventHandler _nullHandler;

  /**
   * The registry, mapping source key values to the 
   * associated EventHandler values.
   */
  private Hashtable _map;
  /**
   * Null means dispatch on the event name; otherwise on the named request parameter.
   */
  private String _paramKey;

    private static String SOURCE_KEY = "source";
}
