package oracle.cabo.servlet.ui;

import java.io.PrintWriter;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.ui.RenderingContext;

/**
 * An abstract factory which defines a type of document renderer and
 * all of its associated components.
 */
public abstract class UIFactory
{
    /**
     * Creates the RenderingContext that writes the given page to out. DefaultUIFactory passes all
     * four arguments unchanged to a BajaRenderingContext.
     */
    public abstract RenderingContext createRenderingContext(BajaContext context,
                                                            PrintWriter out,
                                                            Page page,
                                                            String tagName);

    /**
     * Create a UINodePageDescription instance.  For applications based on UINodes,
     * this is the class that manages the root UINode, the head, and any other state
     * data that the application needs to maintain.
     */
    public abstract BaseUINodePageDescription createUINodePageDescription();

    /**
     * Create a PageRenderer instance for the given UINodePageDescription.
     */
    public abstract PageRenderer createPageRenderer(BajaContext context,
                                                    UINodePageDescription nodePage);
}
