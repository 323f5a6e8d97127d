/*
 * Renders, on a servlet error page, the stack trace of the exception the request carries, as
 * preformatted text. The trace is collected in memory and then written with writeText as a single
 * block of text, not as raw markup. Outside a servlet request, or when the attribute does not hold
 * a Throwable, nothing is written at all.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders the exception that an error page reports (the request attribute
 * "javax.servlet.error.exception"): its stack trace in a "pre" element.
 */
public class DisplayExceptionRenderer extends XhtmlLafRenderer
{
  /**
   * Writes the stack trace of the exception, if there is one.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    ServletRequest request = ServletRenderingContext.getServletRequest(context);
    Object exception = (request == null)
                         ? null : request.getAttribute(_EXCEPTION_ATTRIBUTE);
    // A missing request, a missing attribute and a value that is not a Throwable all render
    // nothing, not even the pre element.
    if (!(exception instanceof Throwable))
      return;

    StringWriter trace = new StringWriter();
    PrintWriter writer = new PrintWriter(trace);
    ((Throwable)exception).printStackTrace(writer);
    // Flushing makes sure the whole trace has reached the StringWriter before it is read.
    writer.flush();

    OutputMethod out = context.getOutputMethod();
    out.startElement("pre");
    out.writeText(trace.toString());
    out.endElement("pre");
  }

  private static final String _EXCEPTION_ATTRIBUTE =
    "javax.servlet.error.exception";
}
