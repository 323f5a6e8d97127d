package oracle.cabo.servlet.ui;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.TableEventHandler;
import oracle.cabo.ui.UINode;

/**
 * A UINode page description which manages event handlers dynamically.  It uses a
 * TableEventHandler to dispatch events to registered event handlers, and allows the user
 * to register source-specific event handlers as well as a default event handler.
 */
public class DefaultUINodePageDescription extends BaseUINodePageDescription
{
    /**
     * Creates a DefaultUINodePageDescription with no root UINode.
     */
    public DefaultUINodePageDescription()
    {
        // Without a root node until setRootUINode is called.
        this(null);
    }

    /**
     * Creates a DefaultUINodePageDescription with the specified root UINode.
     * @param rootUINode the root UINode.
     */
    public DefaultUINodePageDescription(UINode rootUINode)
    {
        setRootUINode(rootUINode);
    }

    public void setDefaultEventHandler(EventHandler handler)
    {
        _getEventHandlerTable().setDefaultEventHandler(handler);
    }

    public EventHandler getDefaultEventHandler()
    {
        // Reads the table without creating it, so queries and unregistering on a fresh description
        // allocate nothing.
        TableEventHandler events = _events;
        return (events != null) ? events.getDefaultEventHandler() : null;
    }

    public void registerEventHandler(String eventType, EventHandler handler)
    {
        _getEventHandlerTable().registerEventHandler(eventType, handler);
    }

    public void registerEventHandlerForSource(String fireSource, EventHandler handler)
    {
        _getEventHandlerTable().registerEventHandlerForSource(fireSource, handler);
    }

    public void registerEventHandler(String fireSource,
                                     String eventType,
                                     EventHandler handler)
    {
        _getEventHandlerTable().registerEventHandler(fireSource, eventType, handler);
    }

    public void unregisterEventHandler(String eventType)
    {
        TableEventHandler events = _events;
        if (events != null)
            events.unregisterEventHandler(eventType);
    }

    public void unregisterEventHandler(String fireSource, String eventType)
    {
        TableEventHandler events = _events;
        if (events != null)
            events.unregisterEventHandler(fireSource, eventType);
    }

    public void resetEventHandlers()
    {
        TableEventHandler events = _events;
        if (events != null)
            events.resetEventHandlers();
    }

    /**
     * Null until a handler or default handler has been registered.
     */
    public final EventHandler getEventHandler(BajaContext context)
    {
        return _events;
    }

    /**
     * The table is created on first registration and kept for the life of the description.
     */
    private TableEventHandler _getEventHandlerTable()
    {
        TableEventHandler table = _events;
        if (table == null)
            table = _events = new TableEventHandler();
        return table;
    }

    protected PageRenderer createPageRenderer()
    {
        // The renderer refers back to this description for its root and head nodes.
        return new HTMLUINodePageRenderer(this);
    }

    private TableEventHandler _events;
}
