package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.CloneWithPrintWriter;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a try: its indexed children, or, if rendering them fails with a
 * RuntimeException, which is logged, its catch child in their place.  The
 * children render into a buffer first, so that nothing of theirs is left
 * on the page when they fail.
 */
public class TryRenderer extends XhtmlLafRenderer
{
  /**
   * Renders the children, or the catch child.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    StringWriter buffer = new StringWriter();
    try
    {
      super.renderContent(_getBufferContext(context, out, buffer), node);
    }
    catch (RuntimeException e)
    {
      context.getErrorLog().log("Error rendering the contents of a try", e, 1);
      renderNamedChild(context, node, _CATCH_CHILD);
      return;
    }

    out.writeRawText(buffer.toString());
  }

  // Returns the context in which the children render into the buffer, or
  // the context itself if its output method can't be cloned
  private static RenderingContext _getBufferContext(
    RenderingContext context,
    OutputMethod     out,
    StringWriter     buffer)
  {
    if (!(out instanceof CloneWithPrintWriter) ||
        !((CloneWithPrintWriter)out).supportsCloneWithPrintWriter())
      return context;

    return new BufferContext(context,
      ((CloneWithPrintWriter)out).cloneWithPrintWriter(new PrintWriter(buffer)));
  }

  // The context that the children render in: all but the output is the
  // try's own context
  private static final class BufferContext extends RenderingContextProxy
  {
    public BufferContext(
      RenderingContext context,
      OutputMethod     out)
    {
      _context = context;
      _out = out;
    }

    @Override
    public OutputMethod getOutputMethod()
    {
      return _out;
    }

    @Override
    protected RenderingContext getRenderingContext()
    {
      return _context;
    }

    private final RenderingContext _context;
    private final OutputMethod     _out;
  }

  private static final String _CATCH_CHILD = "catch";
}
