/*
 * Filters the output of a partial root down to the partial targets of the request.
 * PartialRenderingContext proxies another context and replaces its output with a
 * TargetsOutputMethod. It creates that output on first request and passes it on to any parent
 * context it hands out, so that rendering through a parent still goes through the same filter.
 * TargetsOutputMethod keeps a depth that is 0 outside every target, where an element is held as
 * pending until an id attribute names a target, and positive inside one, where all output passes
 * through. Each target's depth is pushed on a stack, so the matching endElement pops it and
 * reports the target finished to the PartialPageContext.
 */
package oracle.cabo.ui.partial;

import java.io.IOException;

import java.util.Stack;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.io.OutputMethod;

/**
 * The context in which the content of a partial root is rendered during a
 * partial page pass: its output keeps only the elements whose "id" is one
 * of the partial targets, with their content, and drops the rest, marking
 * each target in the PartialPageContext as rendered.
 */
public class PartialRenderingContext extends RenderingContextProxy
{
  /**
   * Creates a context that renders into the context only the partial
   * targets of its PartialPageContext.
   */
  public PartialRenderingContext(RenderingContext context)
  {
    // A null output makes getOutputMethod build the filter when first asked.
    this(context, null);
  }

  private PartialRenderingContext(
    RenderingContext context,
    TargetsOutputMethod out)
  {
    // Every call not overridden here is answered by this context, through getRenderingContext.
    _wrapped = context;
    _out = out;
  }

  /**
   * Returns the output method that keeps only the partial targets.
   * @exception IOException if the output cannot be opened
   */
  public OutputMethod getOutputMethod() throws IOException
  {
    // Built once and then reused, so all output of this context shares one depth, target stack and
    // pending element.
    if (_out == null)
    {
      OutputMethod out = _wrapped.getOutputMethod();

      // A partial root within a partial root keeps the outer one's output
      if (out instanceof TargetsOutputMethod)
        _out = (TargetsOutputMethod)out;
      else
        _out = new TargetsOutputMethod(
                     out,
                     this,
                     PartialPageUtils.getPartialPageContext(_wrapped));
    }

    return _out;
  }

  /**
   * Returns the parent context, whose output keeps only the partial targets
   * too.
   */
  public RenderingContext getParentContext()
  {
    RenderingContext parent = super.getParentContext();
    if (parent == null)
      return null;

    try
    {
      // Share the output, so that the parent's output is kept or dropped
      // with this one's
      getOutputMethod();
    }
    catch (IOException e)
    {
      // The parent opens the output again, and fails again, when written to
      ;
    }

    // The parent's wrapper reuses _out, which is still null if opening failed above.
    return new PartialRenderingContext(parent, _out);
  }

  /**
   * Returns a copy of this context.
   */
  public Object clone()
  {
    return cloneHelper();
  }

  /**
   * Supplies RenderingContextProxy with the wrapped context.
   */
  protected RenderingContext getRenderingContext()
  {
    return _wrapped;
  }

  /**
   * Hands on to the wrapped output only what is inside a partial target.
   * An element started outside the targets is held, with its attributes,
   * until its "id" shows whether it is a target.
   */
  private static final class TargetsOutputMethod implements OutputMethod
  {
    public TargetsOutputMethod(
      OutputMethod       wrapped,
      RenderingContext   context,
      PartialPageContext pageContext)
    {
      _wrapped = wrapped;
      _context = context;
      // The PartialRenderingContext that created this output; it is passed with each target pushed
      // and popped.
      _pageContext = pageContext;
    }

    public String getContentType()
    {
      return _wrapped.getContentType();
    }

    /**
     * Document boundaries, flushing and content type pass through whatever the depth, since they
     * belong to no element.
     */
    public void startDocument() throws IOException
    {
      _wrapped.startDocument();
    }

    public void endDocument() throws IOException
    {
      _wrapped.endDocument();
    }

    public void flush() throws IOException
    {
      _wrapped.flush();
    }

    public void writeComment(String text) throws IOException
    {
      // Comments and text are kept only inside a target; the check also ends the attribute phase
      // of any pending or just-started element.
      if (_isInside())
        _wrapped.writeComment(text);
    }

    public void writeText(String text) throws IOException
    {
      if (_isInside())
        _wrapped.writeText(text);
    }

    public void writeText(char[] chars, int start, int length)
      throws IOException
    {
      if (_isInside())
        _wrapped.writeText(chars, start, length);
    }

    public void writeText(char ch) throws IOException
    {
      if (_isInside())
        _wrapped.writeText(ch);
    }

    public void writeText(Object value) throws IOException
    {
      if (_isInside())
        _wrapped.writeText(value);
    }

    public void writeRawText(String text) throws IOException
    {
      if (_isInside())
        _wrapped.writeRawText(text);
    }

    public void writeRawText(char[] chars, int start, int length)
      throws IOException
    {
      if (_isInside())
        _wrapped.writeRawText(chars, start, length);
    }

    public void writeRawText(char ch) throws IOException
    {
      if (_isInside())
        _wrapped.writeRawText(ch);
    }

    public void startElement(String name) throws IOException
    {
      if (_isInside())
      {
        // Inside a target every element is kept, one level deeper, and _started lets its
        // attributes through.
        _wrapped.startElement(name);
        _depth++;
        _started = true;
      }
      else
      {
        // Outside, the element is held; attributes left from an earlier pending element are
        // cleared.
        _pendingName = name;
        _pendingAttributes.removeAllElements();
      }
    }

    public void endElement(String name) throws IOException
    {
      // End tags outside a target are dropped, just as their start tags were.
      if (!_isInside())
        return;

      _started = false;
      _wrapped.endElement(name);
      // The closing element is a target when its depth equals the one pushed for it: 1 for a
      // target found among pending attributes, or the depth of its element for a target nested
      // inside another.
      if (!_targetDepths.empty() &&
          (((Integer)_targetDepths.peek()).intValue() == _depth))
      {
        _targetDepths.pop();
        if (_pageContext != null)
          _pageContext.popRenderedPartialTarget(_context);
      }

      // Closing the outermost target brings the depth back to 0, so later output is dropped again
      // until another id names a target.
      _depth--;
    }

    public void writeAttribute(String name, Object value) throws IOException
    {
      if (_pendingName != null)
      {
        // The id is queued with the others, so the replay below writes every attribute of the
        // element in its original order.
        _pendingAttributes.addElement(new Object[]{name, value});
        if (_isTargetID(name, value))
        {
          String element = _pendingName;
          _pendingName = null;
          _wrapped.startElement(element);
          // The target becomes the outermost kept element at depth 1, which _startTarget records
          // on the stack.
          _depth = 1;
          _startTarget(value);
          for (int i = 0; i < _pendingAttributes.size(); i++)
            _writeAttribute((Object[])_pendingAttributes.elementAt(i));
          _pendingAttributes.removeAllElements();
          _started = true;
        }
      }
      else if (_started)
      {
        // Inside a target, attributes go straight through; an id naming another target nests one
        // at the current depth.
        _wrapped.writeAttribute(name, value);
        if (_isTargetID(name, value))
          _startTarget(value);
      }
    }

    public void writeAttribute(String name, String namespace, String localPart)
      throws IOException
    {
      // A namespaced attribute is queued as a three-element array; only a plain writeAttribute can
      // show a target.
      if (_pendingName != null)
        _pendingAttributes.addElement(new Object[]{name, namespace, localPart});
      else if (_started)
        _wrapped.writeAttribute(name, namespace, localPart);
    }

    public void writeURIAttribute(String name, Object value) throws IOException
    {
      // The two nulls pad URI attributes to four elements so that _writeAttribute can tell them
      // from namespaced ones.
      if (_pendingName != null)
        _pendingAttributes.addElement(new Object[]{name, value, null, null});
      else if (_started)
        _wrapped.writeURIAttribute(name, value);
    }

    // Returns true if output now goes inside a target; any other output
    // than an attribute ends the attributes of the element just started
    private boolean _isInside()
    {
      // Clearing both flags closes the attribute phase, so attributes arriving after text or a
      // child element are dropped.
      _pendingName = null;
      _started = false;
      return (_depth > 0);
    }

    private boolean _isTargetID(String name, Object value)
    {
      // Only an attribute named exactly "id" counts, with its value compared as a string; without
      // a PartialPageContext nothing is a target.
      return ("id".equals(name) &&
              (value != null) &&
              (_pageContext != null) &&
              _pageContext.isPartialTarget(value.toString()));
    }

    private void _startTarget(Object id)
    {
      // The depth at which the target's element was started, matched in endElement.
      _targetDepths.push(new Integer(_depth));
      // Reached only after _isTargetID, which requires a non-null _pageContext; each push is
      // paired with the pop in endElement.
      _pageContext.pushRenderedPartialTarget(_context, id.toString());
    }

    private void _writeAttribute(Object[] attribute) throws IOException
    {
      String name = (String)attribute[0];
      // The array length records the kind of attribute: 2 plain, 3 namespaced, 4 URI.
      if (attribute.length == 2)
        _wrapped.writeAttribute(name, attribute[1]);
      else if (attribute.length == 3)
        _wrapped.writeAttribute(name, (String)attribute[1], (String)attribute[2]);
      else
        _wrapped.writeURIAttribute(name, attribute[1]);
    }

    private final OutputMethod       _wrapped;
    private final RenderingContext   _context;
    private final PartialPageContext _pageContext;

    // The depth of elements inside the outermost target rendered, 0 outside
    private int _depth;

    // The depths of the targets rendered
    private final Stack _targetDepths = new Stack();

    // True right after an element is started inside a target
    private boolean _started;

    // The element started outside the targets, and its attributes
    private String _pendingName;
    private final Vector _pendingAttributes = new Vector();
  }

  private final RenderingContext _wrapped;
  /**
   * Null until getOutputMethod first succeeds; it may be the filter of an enclosing partial root
   * or shared with parent wrappers.
   */
  private TargetsOutputMethod _out;
}
