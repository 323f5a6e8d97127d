/*
 * Renders a node tree as pretty-printed XML to a writer by wrapping the caller's context in
 * ForceXML. ForceXML replaces the output method with a PrettyPrinter over an XMLOutputMethod and
 * always supplies the UIX dumping renderer manager. dumpTreeAsXML starts the document before
 * rendering and ends it afterwards, both on that same output method. Parent contexts are wrapped
 * again but keep the same output method, so anything rendered through them lands in the same XML
 * stream.
 */
package oracle.cabo.ui.debug;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.io.PrettyPrinter;
import oracle.cabo.ui.io.XMLOutputMethod;

public class NodeDumpingUtils
{
      // Renders the node tree as XML to writer, using the given encoding.
      // The output method of the passed-in context is not used.
      public static void dumpTreeAsXML(RenderingContext context,
                                                          UINode            node,
                                                          PrintWriter    writer,
                                                          String             encoding)
          throws IOException, UnsupportedEncodingException
      {
        RenderingContext newContext = new ForceXML(context, writer, encoding);
        newContext.getOutputMethod().startDocument();
        node.render(newContext);
        newContext.getOutputMethod().endDocument();
      }

  private NodeDumpingUtils()
  {
    // No instances
  }
  
  // RenderingContext that changes all output to XML and always returns the
  // rendermanager associated with UIX dumping.
  private static class ForceXML extends RenderingContextProxy
  {
    public ForceXML(
      RenderingContext        context,
      PrintWriter      writer,
      String                encoding) throws UnsupportedEncodingException
    {
      // The public constructor builds the output chain once; the private one lets the parent
      // wrappers reuse it instead of building a new one.
      this(context,
           new PrettyPrinter(new XMLOutputMethod(writer, encoding)));
    }
    
    public OutputMethod getOutputMethod() throws IOException
    {
      return (_out);
    }

    public RendererManager getRendererManager()
    {
      // Every node is rendered with the dumping manager's renderers, whatever manager the wrapped
      // context would use.
      return (UIXDumpingRendererManager.sharedInstance());
    }


    public RenderingContext getParentContext()
    {
      return (new ForceXML(super.getParentContext(), _out));
    }
    
    public Object clone()
    {
      return (cloneHelper());
    }
   
   protected RenderingContext getRenderingContext()
   {
     return (_wrapped);
   }

   private OutputMethod _out;
   private RenderingContext _wrapped;
   
   private ForceXML(RenderingContext   context,
                     OutputMethod    out) 
   {
     super(); 
     _wrapped = context; 
     _out    = out; 
   }  
  }
}
