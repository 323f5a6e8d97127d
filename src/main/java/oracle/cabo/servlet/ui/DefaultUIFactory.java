package oracle.cabo.servlet.ui;

import java.io.PrintWriter;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.ui.RenderingContext;

/**
 * A natural {@link UIFactory} implementation for use with a generic UINode tree.
 * It creates BajaRenderingContexts, DefaultUINodePageDescriptions and
 * HTMLUINodePageRenderers.  It is the UIFactory returned by
 * {@link oracle.cabo.servlet.ui.BaseUIPageBroker#getUIFactory BaseUIPageBroker.getUIFactory}
 * if one is not explicitly provided.
 */
public class DefaultUIFactory extends UIFactory
{
    /**
     * One shared instance serves every broker that has no factory of its own; it keeps no
     * per-request state.
     */
    public static UIFactory sharedInstance()
    {
        return _sInstance;
    }

    /**
     * Creates a DefaultUIFactory.
     */
    protected DefaultUIFactory()
    {
    }

    public RenderingContext createRenderingContext(BajaContext context,
                                                   PrintWriter out,
                                                   Page page,
                                                   String tagName)
    {
        return new BajaRenderingContext(context, out, page, tagName);
    }

    public BaseUINodePageDescription createUINodePageDescription()
    {
        return new DefaultUINodePageDescription();
    }

    /**
     * The context is not used; the renderer depends only on the page description.
     */
    public PageRenderer createPageRenderer(BajaContext context, UINodePageDescription nodePage)
    {
        return new HTMLUINodePageRenderer(nodePage);
    }

    private static final DefaultUIFactory _sInstance = new DefaultUIFactory();
}
