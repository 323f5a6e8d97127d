/*
 * Wraps a rendering context so rendering writes to a different PageContext's JspWriter and the
 * "JspPageContext" property in the UI namespace returns that page context. The output method is
 * built lazily on first request and cached; other calls go to the wrapped context.
 */
package oracle.cabo.ui.jsps.tags;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.io.CloneWithPrintWriter;
import oracle.cabo.ui.io.OutputMethod;

/**
 * RenderingContext proxy that renders to the output of a different
 * PageContext than the wrapped context.
 */
class JspRenderingContextProxy extends RenderingContextProxy
{
  public JspRenderingContextProxy(
    RenderingContext wrapped,
    PageContext pageContext)
  {
    _wrapped = wrapped;
    _pageContext = pageContext;
  }

  public OutputMethod getOutputMethod() throws IOException
  {
    // Built once and cached, so all later calls share the same output method and writer.
    if (_out == null)
    {
      OutputMethod   out = _wrapped.getOutputMethod();
      PrintWriter   wtr = new PrintWriter(_pageContext.getOut());

      // When the wrapped output method cannot be cloned with a writer, it is cached as-is and
      // keeps writing to the wrapped context's output.
      if ((out instanceof CloneWithPrintWriter) &&
          ((CloneWithPrintWriter)out).supportsCloneWithPrintWriter())
      {
        out = ((CloneWithPrintWriter)out).cloneWithPrintWriter(wtr);
      }

      _out = out;
    }

    return _out;
  }

  @Override
  protected RenderingContext getRenderingContext()
  {
    return _wrapped;
  }

  //
  // Clone code
  //

  public java.lang.Object clone()
  {
    // Delegates to cloneHelper from the base proxy class.
    return cloneHelper();
  }

  @Override
  public java.lang.Object getProperty(String namespace, Object key)
  {
    // Only this namespace and key pair is intercepted; all other properties come from the
    // superclass.
    if (UINAMESPACE.equals(namespace) &&
        JSPPAGECONTEXT.equals(key))
    {
      return _pageContext;
    }

    return super.getProperty(namespace, key);
  }

  private OutputMethod _out;
  private final RenderingContext _wrapped;
  private final PageContext _pageContext;


  static final private String UINAMESPACE =
"http://xmlns.oracle.com/uix/ui";

  static final private String JSPPAGECONTEXT = "JspPageContext";
}
