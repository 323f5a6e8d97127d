/*
 * Renders a node by rendering a substitute tree in a new composite context nested in the node's
 * own context. render asks the subclass for the tree, builds the context, calls prerender and then
 * _render. renderInCompositeContext does the same for a tree the caller supplies, without the
 * subclass hooks. In both cases the node must be the innermost ancestor of the outer context,
 * because RootBoundValue and RootAttributeMap look for it there. Every push is matched by a pop in
 * a finally block.
 */
package oracle.cabo.ui.composite;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A Renderer that renders a node by rendering another tree of nodes in its
 * place, in a CompositeRenderingContext nested in the node's context.  Within
 * that tree, root bindings and ContextPoppingUINodes reach the node itself.
 */
public abstract class UINodeRenderer implements Renderer
{
  /**
   * Renders the tree that getRenderingUINode() gives for the node, after
   * prerender().
   * @exception IOException if an I/O error occurs during rendering
   */
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    UINode renderingNode = getRenderingUINode(context, node);
    // A null tree renders nothing: no composite context is created and prerender is not called.
    if (renderingNode == null)
      return;

    CompositeRenderingContext compositeContext =
      new CompositeRenderingContext(context,
                                    useGlobalCurrentDataObject(context));

    prerender(compositeContext, node);
    _render(compositeContext, renderingNode);
  }

  /**
   * Renders renderingNode in place of node, in a composite context nested in
   * the context; node is first pushed on the context unless it is already
   * the innermost ancestor there.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderInCompositeContext(
    RenderingContext context,
    UINode           node,
    UINode           renderingNode
    ) throws IOException
  {
    if (renderingNode == null)
      return;

    // If the node is already innermost, as when this is called from the node's own render, it is
    // not pushed a second time.
    boolean pushNode = (context.getAncestorNode(0) != node);
    if (pushNode)
    {
      context.pushChild(node, null, -1);
      context.pushRenderedChild(context, node);
    }

    try
    {
      _render(new CompositeRenderingContext(context, true), renderingNode);
    }
    finally
    {
      // Pops in the reverse of the push order, even if rendering throws.
      if (pushNode)
      {
        context.popRenderedChild(context);
        context.popChild();
      }
    }
  }

  /**
   * Returns the root of the tree rendered in place of the node, or null to
   * render nothing.
   */
  protected abstract UINode getRenderingUINode(
    RenderingContext context,
    UINode           node);

  /**
   * Prepares the composite context before the tree is rendered in it; this
   * one does nothing.
   */
  protected void prerender(
    RenderingContext compositeContext,
    UINode           node)
  {
  }

  /**
   * Returns true if the tree shares the current data object of the context
   * the node is rendered in; this one returns true.
   */
  protected boolean useGlobalCurrentDataObject(RenderingContext context)
  {
    return true;
  }

  /**
   * Renders the tree as the root of the composite context, then cleans up
   * the data providers added to that context.
   */
  private static void _render(
    CompositeRenderingContext compositeContext,
    UINode                    renderingNode
    ) throws IOException
  {
    // Pushing the tree's root makes it the innermost ancestor of the composite context before its
    // render runs.
    compositeContext.pushChild(renderingNode, null, -1);
    compositeContext.pushRenderedChild(compositeContext, renderingNode);
    try
    {
      renderingNode.render(compositeContext);
    }
    finally
    {
      // Popping the child first leaves the stack of children empty, so that
      // popping the rendered child cleans up every data provider of the
      // composite context, those added before rendering too.
      compositeContext.popChild();
      compositeContext.popRenderedChild(compositeContext);
    }
  }
}
