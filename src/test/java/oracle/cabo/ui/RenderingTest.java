/*
 * Renders a small node tree to a string and walks paths through a tree. Both tests use a
 * RootRenderingContext whose RendererManager knows the HTML namespace and whose output method is
 * an XMLOutputMethod writing into a StringWriter. The rendering test checks that an attribute
 * bound to a context property and a text child both come out escaped. The path test checks how
 * PathUtils records named and indexed steps to the node with a given ID, and how a Path is
 * followed from different starting nodes.
 */
package oracle.cabo.ui;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.html.HTMLRendererFactory;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.io.XMLOutputMethod;
import oracle.cabo.ui.path.Path;
import oracle.cabo.ui.path.PathUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class RenderingTest
{
  @Test
  public void testTreeRendersThroughRendererManager() throws IOException
  {
    // A plain node finds its renderer through the context's RendererManager;
    // the HTML bean brings its own.
    BaseMutableUINode paragraph = new BaseMutableUINode(_HTML_NAMESPACE, "p");
    paragraph.setAttributeValue(AttributeKey.getAttributeKey("title"),
                                new ContextPropertyBoundValue("test", "title"));
    // Per the expected output, < and & are escaped in text but the quotes are left as they are.
    paragraph.addIndexedChild(new TextNode("a < b & \"c\""));
    HTMLWebBean div = new HTMLWebBean("DIV");
    div.addIndexedChild(paragraph);

    Context context = new Context();
    // The bound title reads this property only at render time, so it can be set after the tree is
    // built.
    context.setProperty("test", "title", "Tom & Jerry");
    div.render(context);
    // Flushing pushes buffered output into the StringWriter before getText reads it.
    context.getOutputMethod().flush();

    // The bean's element name DIV is written in lower case.
    assertEquals("<div><p title=\"Tom &amp; Jerry\">a &lt; b &amp; \"c\"</p></div>",
                 context.getText());
  }

  @Test
  public void testPathFoundAndFollowed()
  {
    BaseMutableUINode root = new BaseMutableUINode(_HTML_NAMESPACE, "div");
    BaseMutableUINode list = new BaseMutableUINode(_HTML_NAMESPACE, "ul");
    BaseMutableUINode item = new BaseMutableUINode(_HTML_NAMESPACE, "li");
    item.setID("target");
    root.addIndexedChild(new TextNode("first"));
    // A named child, unlike the indexed text child, becomes a name step in a path.
    root.setNamedChild("footer", list);
    list.addIndexedChild(new BaseMutableUINode(_HTML_NAMESPACE, "li"));
    list.addIndexedChild(item);

    Context context = new Context();
    Path path = PathUtils.findPathWithID(context, root, "target");

    // From root: the named child footer, then index 1 in the list, which is the second li.
    assertEquals(2, path.getElementCount());
    assertEquals("footer", path.getElementName(0));
    assertEquals(1, path.getElementIndex(1));
    assertSame(item, path.followPath(context, root));
    // With start 0 and end 1 only the first step is followed, which reaches the list.
    assertSame(list, path.followPath(context, root, 0, 1));
    // Starting from item, the footer step finds nothing, so null comes back.
    assertNull(path.followPath(context, item));
    assertNull(PathUtils.findPathWithID(context, root, "missing"));
  }

  private static class Context extends RootRenderingContext
  {
    public Context()
    {
      _manager = new RendererManager();
      _manager.registerFactory(_HTML_NAMESPACE,
                               HTMLRendererFactory.getRendererFactory());
      // Made once, so getOutputMethod always returns the writer that getText reads back.
      _out = new XMLOutputMethod(new PrintWriter(_text));
    }

    public RendererManager getRendererManager()
    {
      return _manager;
    }

    public OutputMethod getOutputMethod()
    {
      return _out;
    }

    public Agent getAgent()
    {
      return null;
    }

    public String getText()
    {
      return _text.toString();
    }

    private final RendererManager _manager;
    private final StringWriter    _text = new StringWriter();
    private final OutputMethod    _out;
  }

  private static final String _HTML_NAMESPACE =
    "http://www.w3.org/TR/REC-html40";
}
