package oracle.cabo.servlet.ui;

import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.share.util.NamespaceMap;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.HeadBean;

/**
 * The default implementation of PageDescription, which wraps
 * a UINode root.
 */
public abstract class BaseUINodePageDescription implements
                                                UINodePageDescription
{
  // ---------- Implementation of PageDescription ----------
  public abstract EventHandler getEventHandler(BajaContext context);


  /**
   * Sets the EventHandler to use for any events fired on this page.
   */
  public abstract void setDefaultEventHandler(EventHandler handler);


  public abstract void registerEventHandler(
      String eventNode,
      EventHandler handler);


  /**
   * Rejects wildcard registration by default; subclasses that support it must override this.
   */
  public void registerEventHandlerForSource(
      String source,
      EventHandler handler)
  {
    throw new IllegalStateException("Wildcarded events with explicit sources " +
                           " not supported for " +
                           getClass().getName());
  }


  /**
   * Registers an EventHandler to get notified when an event is fired
   * with a particular source and node.
   */
  public abstract void registerEventHandler(
      String source,
      String eventNode,
      EventHandler handler);



  public final PageRenderer getPageRenderer(
    BajaContext bajaContext)
  {
    // Assumes a UIFactory service is registered; if getService returns null, the next line throws
    // NullPointerException.
    UIFactory uiFactory = (UIFactory)
      bajaContext.getService(UIFactory.class, null);
    return uiFactory.createPageRenderer(
                          bajaContext,
                          this);
  }

  /**
   * Synchronized, with the map created lazily on the first setProperty, so pages without
   * properties allocate none.
   */
  public synchronized Object getProperty(String namespace, Object key)
  {
    return (_properties == null) ? null : _properties.get(namespace, key);
  }


  public synchronized void setProperty(
    String namespace,
    Object key,
    Object value)
  {
    if (_properties == null)
    {
      _properties = new NamespaceMap(37);
    }
    _properties.put(namespace, key, value);
  }

  // ---------- Implementation of UINodePageDescription ----------
  public UINode getRootUINode()
  {
    return _root;
  }

  /**
   * Sets the root UINode
   */
  public void setRootUINode(UINode root)
  {
    _root = root;
  }

  /**
   * nodes must be non-null. A single node whose content, after unwrapping single-child dataScopes,
   * is a head is used as-is; anything else is wrapped in a new HeadBean.
   */
  public void setHTMLHeadUINodes(UINode[] nodes)
  {
    // favor an existing head element if it is the single node
    if (nodes.length == 1)
    {
      // Passes a null context, so for a node outside the UIX namespace only the node itself is
      // checked.
      UINode content = __findContent(null, nodes[0]);
      if ((content != null) && "head".equals(content.getLocalName()))
      {
        setHTMLHeadUINode(nodes[0]);
        return;
      }
    }

    // Wrap in <uix:head>
    HeadBean bean = new HeadBean();

    NodeUtils.addIndexedChildren(bean, nodes);
    setHTMLHeadUINode(bean);
  }

  public void setHTMLHeadUINode(UINode headRoot)
  {
    _head = headRoot;
  }

  public UINode getHTMLHeadUINode()
  {
    return _head;
  }

  // ---------- Implementation of MultiRendererPageDescription ----------
  public void renderStarted(
    BajaContext context,
    Page page,
    RenderingContext rc) throws ServletException
  {
    // No-op by default
  }

  public void renderEnded(
    BajaContext context,
    Page page,
    RenderingContext rc) throws ServletException
  {
    // No-op by default
  }

  // -----------------------------------------------------------


  private static boolean _isStyleSheetLink(UINode head)
  {
    // True only for a UIX-namespace styleSheet element.
    String namespace = head.getNamespaceURI();
    if ("http://xmlns.oracle.com/uix/ui".equals(namespace))
    {
      return "styleSheet".equals(head.getLocalName());
    }

    return false;
  }


  /**
   * Unwraps wrapper nodes to find the node that actually supplies head content. Returns null only
   * for null input.
   */
  static UINode __findContent(
    RenderingContext context,
    UINode headContent)
  {
    if (headContent == null)
      return null;

    String namespace = headContent.getNamespaceURI();
    if ("http://xmlns.oracle.com/uix/ui".equals(namespace))
    {
      // Weed out dataScoped ones
      if ("dataScope".equals(headContent.getLocalName()))
      {
        // Don't substitute unless the dataScope has exactly one child
        if (headContent.getIndexedChildCount(context) != 1)
        {
          return headContent;
        }
        // A dataScope with exactly one child is transparent, so search inside that child.
        return __findContent(
                                context,
                                headContent.getIndexedChild(context, 0));
      }

      return headContent;
    }

    // Do not allow substituting nodes that have the structure role
    if (context != null && 
        headContent.getIndexedChildCount(context) > 0 &&
        !(headContent.getNodeRole(context)).
          satisfiesRole(UIConstants.STRUCTURAL_ROLE))
    { 
      // A non-UIX node with children that is not structural is treated as a wrapper, so descend
      // into its first child. This only happens when a context is available.
      return __findContent(
                                context,
                                headContent.getIndexedChild(context, 0));
    }

    return headContent;
  }

  private NamespaceMap _properties;
  private UINode _head;
  private UINode _root;
}
