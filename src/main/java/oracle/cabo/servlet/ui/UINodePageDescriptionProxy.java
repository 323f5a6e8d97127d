/*
 * Forwards every UINodePageDescription call to the delegate returned by the abstract
 * getPageDescription, so a subclass overrides only the methods whose behavior it changes.
 * getPageRenderer is the one method that does more than forward: it rebinds a UINodePageRenderer
 * obtained from the delegate so that its page description becomes this proxy, letting the proxy's
 * overrides take part in rendering.
 */
package oracle.cabo.servlet.ui;

import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * UINodePageDescription implementation that forwards all calls
 * to another UINodePageDescription.  Subclasses can override individual
 * methods to change the forwarded behavior.
 */
public abstract class UINodePageDescriptionProxy implements UINodePageDescription
{
    public PageRenderer getPageRenderer(BajaContext context)
    {
        // getPageDescription is called anew on each forwarded call, so a subclass may return a
        // different delegate from one call to the next.
        PageRenderer pr = getPageDescription().getPageRenderer(context);
        // Point the renderer back at this proxy
        if (pr instanceof UINodePageRenderer)
        {
            UINodePageRenderer npr = (UINodePageRenderer)pr;
            npr.__setPageDescription(this);
        }
        // Renderers that are not UINodePageRenderers are returned unchanged and stay bound to the
        // delegate.
        return pr;
    }

    public EventHandler getEventHandler(BajaContext context)
    {
        return getPageDescription().getEventHandler(context);
    }

    public Object getProperty(String propertyName,
                              Object defaultValue)
    {
        return getPageDescription().getProperty(propertyName, defaultValue);
    }

    public UINode getRootUINode()
    {
        return getPageDescription().getRootUINode();
    }

    public UINode getHTMLHeadUINode()
    {
        return getPageDescription().getHTMLHeadUINode();
    }

    public void renderStarted(BajaContext context, Page page, RenderingContext rc)
        throws ServletException
    {
        getPageDescription().renderStarted(context, page, rc);
    }

    public void renderEnded(BajaContext context, Page currentPage, RenderingContext renderingContext)
        throws ServletException
    {
        getPageDescription().renderEnded(context, currentPage, renderingContext);
    }

    /**
     * Gets the UINodePageDescription to which calls are forwarded.
     */
    protected abstract UINodePageDescription getPageDescription();
}
