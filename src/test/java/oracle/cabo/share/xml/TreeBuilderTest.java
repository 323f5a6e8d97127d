/*
 * Builds object trees from XML strings with TreeBuilder. A ParserManager maps a root class and a
 * namespace to a ParserFactory, the factory hands out a NodeParser for each element, and errors go
 * to a RecordingErrorLog whose entries the tests then inspect. In the list tests, <list> groups
 * its children into an Integer[] and each <item> becomes an Integer from its value attribute.
 * Every document is read with the system id test.xml, so logged messages name that file and a
 * line. Other tests add a parser extension for a second namespace and a bean parser driven by
 * introspection.
 */
package oracle.cabo.share.xml;

import java.io.StringReader;
import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.share.error.LogEntry;
import oracle.cabo.share.error.RecordingErrorLog;
import oracle.cabo.share.xml.beans.BeanParserFactory;
import oracle.cabo.share.xml.beans.IntrospectionBeanDef;

import org.junit.Assert;
import org.junit.Test;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
   Parses small documents through TreeBuilder with parsers handed out by
   a ParserManager.
*/
public class TreeBuilderTest
{
  @Test
  public void testTreeWithBadElement() throws Exception
  {
    ParserManager manager = _createListManager();
    RecordingErrorLog log = new RecordingErrorLog(null);

    // The root class Integer[] selects the list factory registered for it.
    Object value = _parse(manager, Integer[].class, log,
                          "<list xmlns='urn:test'>\n" +
                          "  <item value='1'/>\n" +
                          "  <item value='two'/>\n" +
                          "  <item value='3'/>\n" +
                          "</list>");

    // the bad element gives null; the others are parsed
    Assert.assertArrayEquals(new Integer[]{1, null, 3}, (Integer[]) value);

    // One entry only: the other two items parsed without error.
    LogEntry[] entries = log.getLogEntries();
    Assert.assertEquals(1, entries.length);
    Assert.assertEquals(0, entries[0].getLevel());
    Assert.assertTrue(entries[0].getMessage(),
                      entries[0].getMessage().contains("test.xml, line 3,"));
    Assert.assertTrue(entries[0].getMessage(),
                      entries[0].getMessage().endsWith("Not a number: two"));
  }

  @Test
  public void testMalformedXML() throws Exception
  {
    ParserManager manager = _createListManager();
    RecordingErrorLog log = new RecordingErrorLog(null);

    try
    {
      _parse(manager, Integer[].class, log,
             "<list xmlns='urn:test'>\n  <item value='1'>\n</list>");
      Assert.fail("parsed a document that is not well-formed");
    }
    catch (SAXParseException e)
    {
      // expected
    }

    // The parse error is logged as well as thrown, at the same level 0 as the element error above.
    LogEntry[] entries = log.getLogEntries();
    Assert.assertEquals(1, entries.length);
    Assert.assertEquals(0, entries[0].getLevel());
    Assert.assertTrue(entries[0].getMessage(),
                      entries[0].getMessage().contains("test.xml, line 3,"));
  }

  @Test
  public void testExtension() throws Exception
  {
    ParserManager manager = _createListManager();
    // replaces the value of an element that has x:size by the size
    manager.registerExtension("urn:ext", new BaseParserExtension()
      {
        // Called when the list element carrying an urn:ext attribute ends; properties holds that
        // attribute under the key size, with the string value "5".
        public Object elementEnded(ParseContext context,
                                   String       namespace,
                                   String       name,
                                   Object       value,
                                   Dictionary   properties)
        {
          // This array replaces the Integer[] the grouping parser built, which is why the length
          // is 5 and not 1.
          return new Integer[Integer.parseInt((String) properties.get("size"))];
        }
      });
    RecordingErrorLog log = new RecordingErrorLog(null);

    Object value = _parse(manager, Integer[].class, log,
                          "<list xmlns='urn:test' xmlns:x='urn:ext' x:size='5'>" +
                          "<item value='1'/><other/></list>");

    // Five empty slots; the parsed item value 1 is gone with the list parser's result.
    Assert.assertEquals(5, ((Integer[]) value).length);
    // <other> is not parsed by anything
    Assert.assertEquals(1, log.getHighestLevel());
  }

  @Test
  public void testBeans() throws Exception
  {
    // Maps the element name shape to an IntrospectionBeanDef for Shape, naming children as the
    // property that receives nested shape elements.
    Hashtable beanDefs = new Hashtable();
    beanDefs.put("shape",
                 new IntrospectionBeanDef(Shape.class.getName(), "children"));
    ParserManager manager = new ParserManager();
    // Registers for Shape in urn:test, so a TreeBuilder rooted at Shape.class finds it.
    new BeanParserFactory(Shape.class, "urn:test", beanDefs).registerSelf(manager);
    RecordingErrorLog log = new RecordingErrorLog(null);

    Shape shape = (Shape) _parse(manager, Shape.class, log,
                                 "<shape xmlns='urn:test' name='root' size='2'>" +
                                 "<label> Hello </label>" +
                                 "<shape name='a' size='1'/><shape name='b'/>" +
                                 "</shape>");

    // The test treats Integer.MAX_VALUE as a log with no entries, as against 1 in testExtension
    // where an element went unparsed.
    Assert.assertEquals(Integer.MAX_VALUE, log.getHighestLevel());
    Assert.assertEquals("root", shape.getName());
    // The attribute string "2" is converted to the int the setter takes.
    Assert.assertEquals(2, shape.getSize());
    // Element text keeps its surrounding spaces; it is not trimmed.
    Assert.assertEquals(" Hello ", shape.getLabel());
    Assert.assertEquals(2, shape.getChildren().length);
    Assert.assertEquals("a", shape.getChildren()[0].getName());
    Assert.assertEquals(1, shape.getChildren()[0].getSize());
    Assert.assertEquals("b", shape.getChildren()[1].getName());
  }

  /**
     A bean with a text, a number and child beans.
  */
  public static class Shape
  {
    public String getName()
    {
      return _name;
    }

    public void setName(String name)
    {
      _name = name;
    }

    public int getSize()
    {
      return _size;
    }

    public void setSize(int size)
    {
      _size = size;
    }

    public String getLabel()
    {
      return _label;
    }

    public void setLabel(String label)
    {
      _label = label;
    }

    public Shape[] getChildren()
    {
      return _children;
    }

    public void setChildren(Shape[] children)
    {
      _children = children;
    }

    private String  _name;
    private int     _size;
    private String  _label;
    /**
     * Filled from the nested <shape> elements in document order, as the children checks show.
     */
    private Shape[] _children;
  }

  // <list> parses into Integer[], each <item> into an Integer
  private static ParserManager _createListManager()
  {
    ParserManager manager = new ParserManager();
    // This factory answers only the element name list; null for any other name leaves that element
    // without a parser.
    manager.registerFactory(Integer[].class, "urn:test", new ParserFactory()
      {
        public NodeParser getParser(ParseContext context,
                                    String       namespace,
                                    String       name)
        {
          // BaseGroupingParser collects each child's value into an array of the class it is given,
          // which is why the root class is Integer[].
          return "list".equals(name) ? new BaseGroupingParser(Integer.class) : null;
        }
      });
    // Registered under Integer.class, the element class given to the grouping parser, so the
    // list's children in urn:test find ItemParser.
    manager.registerFactory(Integer.class, "urn:test", new ParserFactory()
      {
        public NodeParser getParser(ParseContext context,
                                    String       namespace,
                                    String       name)
        {
          return "item".equals(name) ? new ItemParser() : null;
        }
      });
    return manager;
  }

  /**
   * Parses xml with a new TreeBuilder rooted at root and the JAXP provider; errors are logged to
   * log, and a fatal parse failure is thrown.
   */
  private static Object _parse(ParserManager     manager,
                               Class             root,
                               RecordingErrorLog log,
                               String            xml) throws Exception
  {
    InputSource source = new InputSource(new StringReader(xml));
    // The system id is what puts "test.xml" into the logged messages that the tests match.
    source.setSystemId("test.xml");
    return new TreeBuilder(manager, root).parse(new JaxpXMLProvider(),
                                                source,
                                                log);
  }

  /**
   * Turns an <item> into an Integer taken from its value attribute alone.
   */
  private static class ItemParser extends LeafNodeParser
  {
    protected Object getNodeValue(ParseContext context,
                                  String       namespace,
                                  String       name,
                                  Attributes   attributes)
      throws SAXParseException
    {
      String value = attributes.getValue("value");
      try
      {
        // A missing attribute makes valueOf throw NumberFormatException too, so it is logged as
        // "Not a number: null".
        return Integer.valueOf(value);
      }
      catch (NumberFormatException e)
      {
        // Logs with the context's location and returns null as the element's value instead of
        // stopping the parse, so the other items still come through.
        logError(context, "Not a number: " + value, null);
        return null;
      }
    }
  }
}
