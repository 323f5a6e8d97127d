package oracle.cabo.servlet.ui;

import java.io.IOException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.HeadBean;
import oracle.cabo.ui.beans.include.IncludeUINodeList;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;

/**
 * A PageRenderer that outputs the rendering of a UINode structure as an HTML page.
 * When rendering HTML, XHTML or mobile XML, the root UINode is wrapped in a document
 * with a head, and in a body unless it already provides a body or frameset, so long as
 * the content doesn't already provide the document itself.
 */
public class HTMLUINodePageRenderer extends UINodePageRenderer
{
    public HTMLUINodePageRenderer(UINodePageDescription page)
    {
        super(page);
    }

    /**
     * Wrap the UINode provided by the UINodePageDescription to produce HTML output
     * @param context the current BajaContext
     * @param rc the rendering context.
     * @param page the current Page
     */
    protected UINode getRootUINode(BajaContext context,
                                   RenderingContext rc,
                                   Page page)
    {
        // Get the root UINode
        UINode domNode = super.getRootUINode(context, rc, page);

        // See whether or not we're embedded.
        if (isEmbedded(context, page))
            return domNode;

        // See if rendering HTML
        if (!_isHTMLOrXHTMLOrMobileXML(rc))
            return domNode;

        // Check for any element that goes between "document" and "body".  If this tag
        // exists, then don't add the head or body elements.  This isn't perfect, but it
        // handles the very common cases:

        // XML case
        UINode firstChild = BaseUINodePageDescription.__findContent(rc, domNode);
        // Without a first content node nothing can be recognized as a document, so the root is
        // wrapped.
        if (firstChild != null)
        {
            // Check for the document role
            NodeRole r = firstChild.getNodeRole(rc);
            // A node with the document role already produces the document element.
            if (r != null)
            if (r.satisfiesRole(XhtmlLafConstants.DOCUMENT_ROLE))
                return domNode;

            String ns = firstChild.getNamespaceURI();
            String name = firstChild.getLocalName();

            // partialRoot may also be the document
            if ("http://xmlns.oracle.com/uix/ui".equals(ns) &&
                ("document".equals(name) ||
                 "partialRoot".equals(name)))
            {
                return domNode;
            }

            // HTML case
            if ("http://www.w3.org/TR/REC-html40".equals(ns) &&
                "html".equalsIgnoreCase(name))
            {
                return domNode;
            }
        }

        // Create a document decorator rootUINode.
        DocumentBean rootUINode = new DocumentBean();

        // Get the head UINode.  Put it in the decorator's metaContainer.
        UINode headUINode = getHTMLHeadUINode(context, page);
        // Null only when an override of getHTMLHeadUINode returns null; the default falls back to
        // a minimal head.
        if (headUINode != null)
            rootUINode.setMetaContainer(headUINode);

        // A null root yields a document holding only the head.
        if (domNode != null)
        {
            // Check for a body or frameset node.  If we find it, we'll just add it to rootUINode.
            // Otherwise, we'll put the domNode inside a body node, and then add the
            // body node to rootUINode.
            UINode bodyOrFrameUINode = null;

            // First, check to see if we have a body or frameset component
            NodeRole r = (firstChild == null) ? null : firstChild.getNodeRole(rc);
            if (r != null && r.satisfiesRole(XhtmlLafConstants.BODY_ROLE))
                bodyOrFrameUINode = domNode;
            else if (firstChild != null)
            {
              String ns = firstChild.getNamespaceURI();
              String name = firstChild.getLocalName();
              if ("http://xmlns.oracle.com/uix/ui".equals(ns) &&
                  ("body".equals(name) ||
                   "frameBorderLayout".equals(name)))
              {
                  bodyOrFrameUINode = domNode;
              }
              else if (("http://www.w3.org/TR/REC-html40".equals(ns) &&
                        "body".equalsIgnoreCase(name)) ||
                       "frameset".equalsIgnoreCase(name))
              {
                  bodyOrFrameUINode = domNode;
              }
            }

            // If we didn't find a body or frameset node use a body
            if (bodyOrFrameUINode == null)
            {   // We need to provide a container, body, etc
                BodyBean bodyUINode = new BodyBean();
                // The include node list is installed before the child is added.
                bodyUINode.setIndexedNodeList(new IncludeUINodeList());
                bodyUINode.addIndexedChild(domNode);
                domNode = bodyUINode;
            }

            rootUINode.addIndexedChild(domNode);
        }
        return rootUINode;
    }

    /**
     * Gets the head UINode structure that will be appended to the root UINode
     * structure.
     */
    protected UINode getHTMLHeadUINode(BajaContext context,
                                       Page page)
    {
        UINode headUINode = getPageDescription().getHTMLHeadUINode();
        if (headUINode == null)
        {
            // The fallback head is one static instance shared by all renderers, so it must never
            // be modified.
            headUINode = _sMinimalHead;
        }
        return headUINode;
    }

    private static boolean _isHTMLOrXHTMLOrMobileXML(RenderingContext rc)
    {
        try
        {
            String ct = rc.getOutputMethod().getContentType();
            // Exact matches only; a type with parameters such as "text/html; charset=UTF-8" is not
            // treated as HTML.
            return ("text/html".equals(ct) ||
                    "application/xhtml+xml".equals(ct) ||
                    "text/vnd.oracle.mobilexml".equals(ct));
        }
        catch (IOException ioe)
        {
            // The error is logged and the page is treated as non-HTML, so the root is returned
            // unwrapped.
            rc.getErrorLog().logError(ioe);
            return false;
        }
    }

    private static final UINode _sMinimalHead = new HeadBean();
}
