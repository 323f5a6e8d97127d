package oracle.cabo.ui.xml.parse;

import java.util.Vector;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

import org.xml.sax.Attributes;

/**
 * A factory for parsing DataObjectList objects.  The child elements are
 * parsed as DataObject objects and collected into a DataObjectList
 * that contains an array of DataObject objects.
 */
public class DataObjectListParserFactory implements ParserFactory {
  /**
   * Holds the children of one list element, so a new instance is needed for each element.
   */
  private static class Parser extends BaseNodeParser {
    public void startElement(
      ParseContext     context,
      String           uri,
      String           localName,
      Attributes       attrs)
    {
      // A fresh Vector per element keeps lists from separate elements apart.
      _objects = new Vector();
    }

    public NodeParser startChildElement(
      ParseContext     context,
      String           uri,
      String           localName,
      Attributes       attrs)
    {
      // every child is parsed as a DataObject
      return context.getParser(DataObject.class, uri, localName);
    }

    /**
     * Null children are kept as null entries so positions match the child elements. Any other
     * non-DataObject is dropped silently.
     */
    public void addCompletedChild(
      ParseContext     context,
      String           uri,
      String           elementName,
      Object           object)
    {
      // Null is valid
      if (object instanceof DataObject || (object == null))
        _objects.addElement(object);
    }

    public Object endElement(
      ParseContext     context,
      String           uri,
      String           localName)
    {
      // Need an array; always trim to fit
      int size = _objects.size();

      // A list element with no kept children yields null rather than an empty ArrayDataSet.
      if (size > 0)
      {
        // The array is sized exactly, so 3 children give a 3-element array with no spare slots.
        DataObject[] objects = new DataObject[size];
        _objects.copyInto(objects);
        return new ArrayDataSet(objects);
      }

      return null;
    }

    private Vector _objects;
  }

  /**
   * Gets the one and only instance of this factory.
   */
  public static DataObjectListParserFactory sharedInstance()
  {
    return _sInstance;
  }

  public void registerSelf(ParserManager manager)
  {
    registerSelf(manager, "http://xmlns.oracle.com/uix/ui");
  }

  public void registerSelf(ParserManager manager, String namespace)
  {
    // Registered under DataObjectList, so elements parsed where a DataObjectList is expected in
    // this namespace come here.
    manager.registerFactory(DataObjectList.class,
                            namespace, this);
  }

  /**
   * Get the parser for a particular element.
   * @param context The context for the parse
   * @param uri The namespace URI
   * @param localName The name of the element
   */
  public NodeParser getParser(ParseContext context,
                              String       uri,
                              String       localName)
  {
    // A new Parser per call because each Parser keeps the state of one element.
    return new Parser();
  }

  /* member variables */
  private static final DataObjectListParserFactory _sInstance =
    new DataObjectListParserFactory();
}
