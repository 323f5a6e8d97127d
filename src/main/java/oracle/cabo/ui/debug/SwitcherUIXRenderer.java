/*
 * Renders a switcher node for the dump by wrapping each named child in a case element whose name
 * attribute is the child's name.
 */
package oracle.cabo.ui.debug;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

class SwitcherUIXRenderer extends UIXRenderer
{
  public static Renderer sharedInstance()
  {
    return _sInstance;
  }
  
  protected void writeNamedChild(
    RenderingContext context,
    UINode           renderer,
    UINode           child,
    String           childrenName,
    String           specifiedName) 
    throws IOException
  {
    // Write the named child inside a <case> element
    OutputMethod method = context.getOutputMethod();
    method.startElement("case");
    method.writeAttribute("name", childrenName);
    // The child and its rendered-ancestor entry are pushed before rendering and popped in finally,
    // so the context stacks stay balanced even when rendering throws.
    context.pushChild(child, childrenName, -1);
    context.pushRenderedChild(context, child);   
    try
    {
      child.render(context);
    }
    finally
    {
      context.popRenderedChild(context);
      context.popChild();
    }
    method.endElement("case");
  }
  
  static private final Renderer _sInstance = new SwitcherUIXRenderer();
}
