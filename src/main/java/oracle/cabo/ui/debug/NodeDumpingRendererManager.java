/*
 * Turns a rendered node tree into Java source: the manager hands the same DumpFactory to every URI
 * and ignores registration, the factory hands out one DumpRenderer, and that renderer writes a
 * class whose static methods rebuild the tree. _renderFunc writes one private static method per
 * node, named from the parent's method name plus the child's index or name. It writes a child's
 * method only after closing its own, so the methods come out one after another rather than nested.
 * The file is named after the simple class name and, as a relative path, lands in the working
 * directory.
 */
package oracle.cabo.ui.debug;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataTextNode;

// Renderer manager that returns the same factory for every renderer URI.
// Its renderer writes the rendered node tree out as a Java class that
// rebuilds the tree.
public class NodeDumpingRendererManager extends RendererManager
{
  public NodeDumpingRendererManager()
  {
    // With no class name, the generated class is TestClass in package oracle.cabo.ui.test.
    this("oracle.cabo.ui.test.TestClass");
  }
  
  public NodeDumpingRendererManager(String className)
  {
      _factory = new DumpFactory(className);
  }

  // Ignore the passed-in URI and just return the factory created in the
  // constructor
  public RendererFactory getFactory(String uri)
  {
    // Every URI, including one never registered, gets this same factory.
    return (_factory);
  }

  /**
   * Registrations are dropped, so getFactory keeps returning the dump factory.
   */
  public synchronized void registerFactory(
                             String rendererURI,
                             RendererFactory factory)
  {
    // Do nothing
  }
  
  public synchronized void unregisterFactory(
                                  String rendererURI)
  {
    // Do nothing
  }
  
  private static class DumpFactory implements RendererFactory
	{
	  public DumpFactory(String className)
		{
		  // Use only one renderer for all URIs.
			_renderer = new DumpRenderer(className);
		}

		// Always return the same renderer
		public Renderer getRenderer(String rendererURI)
		{
		  return (_renderer);
		}

		private Renderer _renderer;
	}
	
	// Dumps the nodes to a Java source file
	private static class DumpRenderer implements Renderer
	{
    public DumpRenderer(String className)
    {
      _fullName = className;
    }
  
    private static int count = 0;
 
		public void render(RenderingContext context, UINode node) throws IOException
		{
      // The file name and the generated class name both come from the text after the last dot,
      // e.g. oracle.cabo.ui.test.TestClass gives TestClass.java with package oracle.cabo.ui.test.
      String className = _getClassName();
			// Output is buffered in blocks of 16384 characters; the flush at the end pushes what
			// remains to the file.
			PrintWriter writer = new PrintWriter(
			  new BufferedWriter(
          new FileWriter( className + ".java"),
			    _DEFAULT_BUFFER_SIZE));
			  
			writer.print("package ");
			writer.print(_getPackageName());
			writer.println(';');
			writer.println();

      _writeImport(writer, "oracle.cabo.ui.data.ArrayDataSet");
      _writeImport(writer, "oracle.cabo.ui.data.DataObject");
      _writeImport(writer, "oracle.cabo.ui.data.DictionaryData");
      _writeImport(writer, "oracle.cabo.style.CSSStyle");

      _writeImport(writer, "oracle.cabo.ui.AttributeKey");
      _writeImport(writer, "oracle.cabo.ui.BaseMutableUINode");
      _writeImport(writer, "oracle.cabo.ui.RenderingContext");
      _writeImport(writer, "oracle.cabo.ui.UINode");
      _writeImport(writer, "oracle.cabo.ui.beans.table.TableFormat");
      _writeImport(writer, "oracle.cabo.ui.data.DataBoundValue");
      _writeImport(writer, "oracle.cabo.ui.data.DataTextNode");
      _writeImport(writer, "oracle.cabo.ui.data.bind.FixedBoundValue");
      _writeImport(writer, "oracle.cabo.ui.validate.DecimalValidater");
      
      writer.println();
      writer.print("public class ");
      writer.print(className);
      writer.println(" extends oracle.cabo.ui.debug.TypeParserWriter");
      writer.println('{');

      // The public getNode just calls _getNode, the method generated for the root, so every child
      // method name starts with _getNode_.
      writer.println("  public static UINode getNode(RenderingContext context)");
      writer.println("  {");
      writer.println("    return _getNode(context);");
      writer.println("  }");
      writer.println();

      String rootName = "_getNode";
      _renderFunc(context, node, writer, rootName);
      
      writer.println('}');
      writer.println();
      writer.flush();
		}

    private void _renderFunc(RenderingContext context, UINode node, PrintWriter writer, String funcName)
        throws IOException
    {
      writer.println("  private static UINode " + funcName + "(RenderingContext context)");
      writer.println("  {");

      // A text node becomes a one-line method that returns a DataTextNode built from its raw text
      // bound value; no attributes or children are written for it.
      if (node instanceof DataTextNode)
      {
        writer.print("    return new DataTextNode(");
        BoundValue value = (BoundValue) ((DataTextNode)node).getRawAttributeValue(context, UIConstants.TEXT_ATTR);
        TypeParserWriter.formatObject(context, writer, value);
        writer.println(");");
        writer.println("  }");
        writer.println();
      }
      else
      {
        // Any other node is rebuilt from its namespace, local name and, when present, its node ID,
        // and then gets one setAttributeValue call per raw attribute value.
        writer.print("    BaseMutableUINode node = new BaseMutableUINode(\"");
        writer.print(node.getNamespaceURI());
        writer.print("\", \"");
        writer.print(node.getLocalName());
        writer.print('\"');
        String nodeID = node.getNodeID();
        if (nodeID != null)
        {
          writer.print(", \"");
          writer.print(nodeID);
          writer.print('\"');
        }
        writer.println(");");

        Enumeration e = node.getAttributeNames(context);
        if (e != null)
        {
          while (e.hasMoreElements())
          {
            AttributeKey key = (AttributeKey) e.nextElement();
            _writeAttribute(context, writer, key, node.getRawAttributeValue(context, key));
          }
        }

        // The first pass writes the calls to the child functions, the
        // second pass writes the child functions themselves.
        for (int pass = 0; pass < 2; pass++)
        {
          // Pass 0 writes the addIndexedChild and setNamedChild calls inside the current method
          // and then closes it with return node; pass 1 then writes each child's own method. For a
          // root with two indexed children this gives _getNode, then _getNode_0 followed by its
          // descendants' methods, then _getNode_1.
          int length = node.getIndexedChildCount(context);
          for (int i = 0; i < length; i++)
            _writeIndexedChildFunc(pass, context, node, writer, funcName, i);

          e = node.getChildNames(context);
          if (e != null)
          {
            while (e.hasMoreElements())
            {
              String name = (String) e.nextElement();
              // A named child's method takes its name, e.g. a child named foo under the root gets
              // _getNode_foo.
              String childName = _getName(funcName, name);
    
              if (pass == 0)
              {
                writer.print("    node.setNamedChild(\"");
                writer.print(name);
                writer.print("\", ");
                writer.print(childName);
                writer.println("(context));");
              }
              else
                _renderFunc(context, node.getNamedChild(context, name), writer, childName);
            }
          }
  
          if (pass == 0)
          {
            writer.println("    return node;");
            writer.println("  }");
            writer.println();
          }
        }
      }
    }
    
    private void _writeIndexedChildFunc(int pass, RenderingContext context, UINode parent, PrintWriter writer, String parentName, int idx) throws IOException
    {
      // An indexed child's method takes its position, e.g. the first child of the root gets
      // _getNode_0.
      String childName = _getName(parentName, String.valueOf(idx));

      if (pass == 0)
      {
        writer.print("    node.addIndexedChild(");
        writer.print(childName);
        writer.println("(context));");
      }
      else
        _renderFunc(context, parent.getIndexedChild(context, idx), writer, childName);
    }

    private static void _writeImport(PrintWriter writer, String className)
    {
      writer.print("import ");
      writer.print(className);
      writer.println(';');
    }
    
    private static void _writeAttribute(RenderingContext context, PrintWriter writer, AttributeKey attrKey, Object value)
    {
      writer.print("    node.setAttributeValue(AttributeKey.getAttributeKey(\"");
      writer.print(attrKey.getAttributeName());
      writer.print("\"), ");
      // formatObject writes the value as the argument expression of the generated call.
      TypeParserWriter.formatObject(context, writer, value);
      writer.println(");");
    }

    private static String _getName(String parent, String child)
    {
      return (parent + '_' + child);
    }

    private String _getPackageName()
    {
      return (_fullName.substring(0, _fullName.lastIndexOf('.')));
    }

    private String _getClassName()
    {
      return (_fullName.substring(_fullName.lastIndexOf('.')+ 1));
    }

    private String _fullName;

    private static final int _DEFAULT_BUFFER_SIZE = 16384;
	}
  
  // One factory, which hands out one renderer to all callers.
  private RendererFactory _factory;
}
