package oracle.cabo.servlet.ui;

import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Interface for classes that manage a UI Node tree.
 */
public interface UINodePageDescription extends PageDescription
{
    /**
     * Returns the root UINode for this document.
     */
    UINode getRootUINode();

    /**
     * Returns a UINode tree corresponding to the <code>head</code> portion of the HTML document.
     * If the UINodePageDescription has not registered any head content, a null value will be
     * used.
     */
    UINode getHTMLHeadUINode();


    /**
     * Perform any necessary setup before rendering starts.
     * This method gives the UINodePageDescription an opportunity to do things like set up
     * JavaScript and other rendering infrastructure-related things.
     */
    void renderStarted(BajaContext context,
                        Page currentPage,
                        RenderingContext renderingContext)
        throws ServletException;

    /**
     * Perform any necessary tasks at the end of rendering.
     * This method gives the UINodePageDescription an opportunity to do things like set up
     * JavaScript and other rendering infrastructure-related things.
     */
    void renderEnded(BajaContext context,
                     Page currentPage,
                     RenderingContext renderingContext)
        throws ServletException;
}
