package oracle.cabo.ui.partial;

import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.PartialRootRenderUtils;

/**
 * The context of the partial page pass that is currently in progress.
 * This context is responsible for knowing which partial targets
 * were requested and which targets have been rendered.
 */
public class PartialPageContext
{
  /**
   * Returns a full page context.  This is a special
   * context that ignores calls to addPartialTarget(),
   * and always returns false from isPartialTarget(String)
   */
  public static PartialPageContext getFullPageContext(
    PartialPageContext context
    )
  {
    // A null context means no partial pass is in progress, so it stays null rather than becoming a
    // full page context.
    if (context == null)
      return null;

    // Every caller gets its own instance. Its overridden mutators do nothing, so its
    // target list stays empty.
    return FullPageContext.getInstance();
  }

  public PartialPageContext()
  {
    this(null);
  }

  /**
   * Each target maps to Boolean.FALSE while it is requested but not yet rendered, and to
   * Boolean.TRUE once rendered. An id that is absent is not a target.
   */
  public PartialPageContext(String[] targetNames)
  {
    // Do not use any of the methods below, because they are
    // overridden in FullPageContext, which we want to avoid
    // in this constructor
    Object[] targets = null;
    if ((targetNames == null) ||
        (targetNames.length == 0))
    {
      // Null or empty input gives an empty array rather than null.
      targets = new Object[0];
    }
    else
    {
      for (int i = 0; i < targetNames.length; i++)
      {
        // The result is assigned back on every put because the returned array is the one kept.
        targets = ArrayMap.put(targets,
                               targetNames[i],
                               Boolean.FALSE);
      }
    }

    _targets = targets;
    _renderedTargets = new Stack();
    _deferredTable = new Stack();
    _rootDepth = 0;
  }


  /**
   * Returns true if no partial pass is actually in progress
   */
  public boolean isFullPageRender()
  {
    return false;
  }

  /**
   * Returns an enumeration of all partial targets
   */
  public Enumeration getPartialTargets()
  {
    return ArrayMap.getKeys(_targets);
  }

  /**
   * Returns true if the node with the ID is
   * the root of a partial subpage.
   */
  public boolean isPartialTarget(String id)
  {
    // Either stored value, FALSE or TRUE, marks a requested target. A null id never matches.
    return ((id != null) && (_getRenderedValue(id) != null));
  }

  /**
   * Returns true if the partial target with the ID
   * has been rendered.
   */
  public boolean isPartialTargetRendered(String id)
  {
    // Unknown ids and ids that are requested but not yet rendered both give false.
    return (Boolean.TRUE.equals(_getRenderedValue(id)));
  }

  /**
   * Returns true if at least one partial target has been rendered.
   */
  public boolean hasRenderedTargets()
  {
    for (Enumeration e = getPartialTargets(); e.hasMoreElements(); )
    {
      Object o = e.nextElement();
      if (isPartialTargetRendered((String)o))
        return true;
    }

    return false;
  }

  /**
   * Adds a partial target.
   */
  public void addPartialTarget(String id)
  {
    // The returned array replaces the field, as in the constructor.
    _targets = ArrayMap.put(_targets, id, Boolean.FALSE);
  }

  /**
   * Removes a partial target.  This will hide the partial target
   * from the isPartialTarget(String) and isPartialTargetRendered(String).
   */
  public void removePartialTarget(String id)
  {
    _targets = ArrayMap.remove(_targets, id);
  }

  /**
   * Gets the most immediate partial target that has been rendered.
   */
  public String getCurrentPartialTarget()
  {
    if (_renderedTargets.empty())
      return null;

    return (String)_renderedTargets.peek();
  }

  /**
     * Returns true if all of the partial targets have been rendered.
     */
  public boolean isPartialPassComplete()
  {
    return _done;
  }

  /**
   * Determines whether the script blocks should
   * be emitted into the head element.  These script
   * blocks are needed if we either did a full rendering pass or
   * the partialRoot is complete and at least one partial target
   * has been rendered.
   */
  public boolean shouldRenderPartialScripts(RenderingContext context)
  {
    return (PartialPageRendererUtils.isFullRenderingPass(context) ||
            (_getPartialRootComplete(context) && hasRenderedTargets()));
  }

  /**
   * Records that a partialRoot element has been entered, so we keep
   * track of the nesting depth of partialRoot elements
   */
  public void pushPartialRoot(RenderingContext context)
  {
    _rootDepth++;
  }

  /**
   * Records that a partialRoot element has been left, signifying that we
   * have finished nesting a partial subdocument
   */
  public void popPartialRoot(RenderingContext context)
  {
    _rootDepth--;

    // Only finish the pass when we close the outermost partialRoot
    if (_rootDepth > 0)
      return;

    // This is only a capacity estimate for the message buffer. For unrendered ids "a" and "bc" it
    // is (1+2)+(2+2)=7, while "a, bc" needs 5.
    int remaining = 0;
    boolean atLeastOne = false;

    for (Enumeration e = getPartialTargets(); e.hasMoreElements(); )
    {
      Object o = e.nextElement();
      String id = (String)o;
      if (isPartialTargetRendered(id))
        atLeastOne = true;
      else
        remaining += id.length() + 2; // Add 2 for ', '
    }

    // Under keep-alive, or when nothing was rendered, the pass stays open and neither _done nor
    // the completion flag changes.
    if (!isKeepAlive(context) && atLeastOne)
    {
      if (remaining > 0)
      {
        StringBuffer b = new StringBuffer(remaining);
        // The flag turns true after the first id is appended, so ", " goes before every id except
        // the first.
        boolean first = false;
        for (Enumeration e = getPartialTargets(); e.hasMoreElements(); )
        {
          String id = (String)e.nextElement();
          if (!isPartialTargetRendered(id))
          {
            if (first)
            {
              b.append(", ");
            }
            else
            {
              first = true;
            }
            b.append(id);
          }
        }

        // The unrendered targets are reported only when this partialRoot is embedded.
        if (PartialRootRenderUtils.isEmbedded(context))
        {
          context.getErrorLog().logMessage(
            "Partial updates cannot span partialRoot " +
            "elements.\nTargets " + b + " were not updated");
        }
      }

      // Partial targets have been rendered inside this tree
      _done = true;
      // The flag is also stored as a request attribute, so _getPartialRootComplete can read it
      // later in the same request.
      _setPartialRootComplete(context, true);
    }
  }

  /**
   * Pushes a rendered partial target.  This is called when rendering nodes
   * that are partial targets so that we keep track of what targets
   * have been rendered.
   */
  public void pushRenderedPartialTarget(
    RenderingContext context,
    String id)
  {
    _renderedTargets.push(id);
    // The id is pushed before the start event, so listeners see it from getCurrentPartialTarget.
    _firePartialTargetRenderEvent(context, id, true);
  }


  /**
   * Pops a rendered partial target.  This is called when popping nodes
   * that are partial targets so that we keep track of what targets
   * have been rendered.
   */
  public void popRenderedPartialTarget(RenderingContext context)
  {
    // On IE a target nested in another partial target is removed
    // instead of being marked as rendered
    String id = (String)_renderedTargets.pop();
    // A removed target no longer counts toward completion, and isPartialTarget returns false for
    // it afterwards.
    if (HtmlLafRenderer.isIE(context) &&
        _hasTargetAncestor(context, id))
    {
      removePartialTarget(id);
    }
    else
    {
      // mark it done
      ArrayMap.put(_targets, id, Boolean.TRUE);
    }

    // The pass is done only when no target is still FALSE. With no targets left, it is done.
    boolean done = true;

    Enumeration values = ArrayMap.getValues(_targets);
    while (values.hasMoreElements())
    {
      if (Boolean.FALSE.equals(values.nextElement()))
      {
        done = false;
        break;
      }
    }

    _done = done;
    // The end event fires after _done is updated, so listeners see the new state.
    _firePartialTargetRenderEvent(context, id, false);
  }

  /**
   * Adds a PartialTargetRenderListener.  The listeners will be notified
   * whenever a partial target is either rendered or finished rendering
   */
  public void addPartialTargetRenderListener(
    PartialTargetRenderListener l
    )
  {
    // Adding the same listener twice means it is notified twice, and one remove call drops only
    // one of the entries.
    if (_listeners == null)
      _listeners = new Vector(2);
    _listeners.addElement(l);
  }

  /**
   * Removes a PartialTargetRenderListener.
   */
  public void removePartialTargetRenderListener(
    PartialTargetRenderListener l
    )
  {
    if (_listeners != null)
      _listeners.removeElement(l);
  }

  /**
   * Called to record a node ID and the corresponding transformed ID
   */
  public void addNodeTransformedId(
    RenderingContext context,
    String nodeId,
    String transformedId)
  {
    if ((nodeId != null) && (transformedId != null))
    {
      // The map lives on the rendering context and is created on first use. A later call with the
      // same nodeId overwrites the earlier value.
      Map idMap = (Map) context.getProperty("http://xmlns.oracle.com/uix/ui",
               _NODE_TRANSFORMED_ID);
      if (idMap != null)
      {
        idMap.put(nodeId, transformedId);
      } 
      else
      {
        Map newIdMap = new HashMap();
        newIdMap.put(nodeId, transformedId);
        context.setProperty("http://xmlns.oracle.com/uix/ui",
                _NODE_TRANSFORMED_ID,
                newIdMap);
      }
    }
  }


  /**
   * Returns true if the transformed ID recorded for the node ID
   * equals the given transformed ID.
   */
  private boolean _isNodeTransformedId(
    RenderingContext context,
    String nodeId,
    String transformedId       
   )
  {
     Map idMap = (Map) context.getProperty("http://xmlns.oracle.com/uix/ui",
               _NODE_TRANSFORMED_ID);

     if (idMap == null)
       return false;

     // A nodeId that was never recorded gives false.
     Object temp = idMap.get(nodeId);
     if (temp == null)
       return false;

     return (((String)temp).equals(transformedId)) ;
  }


  /**
   * Looks at all the ancestors of the current node, and returns true
   * if one of them is a partial target.
   */
  private boolean _hasTargetAncestor(
    RenderingContext context,
    String id
    )
  {
    // Index 0 is the node being tested.
    int count = context.getRenderedAncestorNodeCount();

    // Skip the first one, the node we are testing
    for (int i = 1; i < count; i++)
    {
      UINode node = context.getRenderedAncestorNode(i);

      Object o = node.getAttributeValue(context, UIConstants.ID_ATTR);
      if (o instanceof String)
      {
        String otherId = (String)o;
        // An ancestor counts only if it has a different id, is itself a partial target, and is not
        // the transformed id recorded for this node.
        if (!otherId.equals(id) &&
            isPartialTarget(otherId) &&
            !_isNodeTransformedId(context, id, otherId))
        {
          return true;
        }
      }
    }

    return false;
  }

  private boolean _getPartialRootComplete(RenderingContext context)
  {
    // The value is cached after the first lookup. With a null context nothing is cached, the
    // method returns false, and the next call tries again.
    if (_partialRootComplete == null)
    {
      if (context != null)
      {
        Object objPartialRootComplete = 
          PartialPageUtils.getServletAttribute(context, _PARTIAL_ROOT_COMPLETE_KEY);
    
        // if the flag has never been set, set its default value
        if (objPartialRootComplete == null)
        {
          // By default the root is complete unless it is embedded. The value is written back so
          // later reads in the request agree.
          boolean complete = !PartialRootRenderUtils.isEmbedded(context);
          _setPartialRootComplete(context, complete);
        }
        else
        {
          _partialRootComplete = (Boolean) objPartialRootComplete;
        }
      }
    }

    // Only return true if the value of _partialRootComplete is true.
    // The flag may not have been set yet.
    return Boolean.TRUE.equals(_partialRootComplete);
  }

  private void _setPartialRootComplete(
    RenderingContext context, boolean partialRootComplete)
  {
    // When there is no servlet request, only this local field holds the value.
    _partialRootComplete = new Boolean(partialRootComplete);
    PartialPageUtils.setServletAttribute(context,
      _PARTIAL_ROOT_COMPLETE_KEY,
      _partialRootComplete);
  }

  public boolean isKeepAlive(RenderingContext context)
  {
    // Only the presence of the property matters, not its value.
    return (context.getProperty("http://xmlns.oracle.com/uix/ui",
                                UIConstants.PARTIAL_KEEP_ALIVE_PROPERTY) != null);
  }

  public boolean hasDeferredTable()
  {
    try
    {
      // The top of the stack is the innermost table. An empty stack gives false.
      Object hasDeferredTable = _deferredTable.peek();
      return Boolean.TRUE.equals(hasDeferredTable);
    }
    catch (EmptyStackException e)
    {
      // No enclosing table has been pushed
      return false;
    }
  }

  public void pushDeferredTable(Boolean tableDeferred)
  {
    _deferredTable.push(tableDeferred);
  }

  public void popDeferredTable()
  {
   try 
   {
     // Popping an empty stack is ignored, so an unbalanced pop does not throw.
     _deferredTable.pop();
   } 
   catch (EmptyStackException e)
   {
     // Nothing to pop
   }
  }

  private void _firePartialTargetRenderEvent(
    RenderingContext context,
    String id,
    boolean startEvent)
  {
    if ((_listeners == null) || _listeners.isEmpty())
    return;

    // Clone in case listeners are added/removed during our loop
    Vector v = (Vector)_listeners.clone();
    Enumeration e = v.elements();
    while (e.hasMoreElements())
    {
      PartialTargetRenderListener l =
          (PartialTargetRenderListener)e.nextElement();
      if (startEvent)
        l.partialTargetRenderStarted(context, this, id);
      else
        l.partialTargetRenderEnded(context, this, id);
    }
  }

  private Object _getRenderedValue(String id)
  {
    // The lookup compares ids with equals, not identity.
    return ArrayMap.getByEquality(_targets, id);
  }

  private Object[] _targets;
  private Stack _renderedTargets; // IDs of partial targets being rendered
  private boolean _done;
  private Vector _listeners;
  private static String _PARTIAL_ROOT_COMPLETE_KEY =
    "oracle.cabo.ui.partial.partialRootComplete";
  /**
   * Null means the flag has not been read or set yet.
   */
  private Boolean _partialRootComplete = null;
  private Stack _deferredTable;
  private int _rootDepth = 0;
  private static final Object _NODE_TRANSFORMED_ID = new Object();

  /**
   * Special PartialPageContext that ignores changes made to its
   * partial targets.
   */
  private static class FullPageContext extends PartialPageContext
  {
    public static FullPageContext getInstance()
    {
      return new FullPageContext();
    }

    public boolean isFullPageRender()
    {
      return true;
    }

    public void addPartialTarget(String id)
    {
    }

    public void removePartialTarget(String id)
    {
    }

    public void pushRenderedPartialTarget(
      RenderingContext context,
      String id)
    {
    }

    public void popRenderedPartialTarget(RenderingContext context)
    {
    }

    public void addPartialTargetRenderListener(PartialTargetRenderListener l)
    {
    }


    public void removePartialTargetRenderListener(PartialTargetRenderListener l)
    {
    }

    private FullPageContext()
    {
      // The cast selects the String[] constructor, which leaves this context with no targets.
      super((String[])null);
    }
  }
}
