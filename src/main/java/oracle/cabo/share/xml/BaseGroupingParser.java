/*
 * Collects the values of an element's child elements into an array whose runtime component type is
 * the configured child class. startElement opens a new list, and startChildElement asks the
 * context for the parser registered under that class and the child's tag. addCompletedChild
 * appends each child's result in document order. endElement turns the list into the array and
 * passes it through createNodeValue, which subclasses override to build their own value.
 */
package oracle.cabo.share.xml;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
   A base NodeParser for tag nodes that only group their children.
*/
public class BaseGroupingParser extends BaseNodeParser
{
  public BaseGroupingParser(Class childClass)
  {
    // The class is required up front because it both selects the child parsers and types the
    // result array.
    if (childClass == null)
      throw new NullPointerException();

    _childClass = childClass;
  }

  /**
     Prepares to start collecting a set of children.
     This method creates a List in which to collect the children.
  */
  public void startElement(ParseContext context,
                           String        namespace,
                           String        name,
                           Attributes    attributes) throws SAXParseException
  {
    // A new list is made for each element, so values from an earlier element handled by this
    // instance do not carry over.
    _values = new ArrayList();
  }

  /**
     Returns a parser capable of handling a child node.
     This implementation returns the parser registered for the child class.
  */
  public NodeParser startChildElement(ParseContext context,
                                      String        namespace,
                                      String        name,
                                      Attributes    children)
  {
    return context.getParser(_childClass, namespace, name);
  }

  /**
     Adds the most recently completed child node as the next child.
  */
  public void addCompletedChild(ParseContext context,
                                String        namespace,
                                String        name,
                                Object        childValue)
  {
    // Null child values, which are given when a child could not be parsed, are kept as null
    // entries.
    _values.add(childValue);
  }

  /**
     Completes building the group node.
     This implementation returns an array of the values of each of its
     children.
  */
  public Object endElement(ParseContext context,
                           String        namespace,
                           String        name) throws SAXParseException
  {
    Object []values = null;
    List v = _values;
    _values = null;
    int l = v.size();
    if (l != 0)
    {
      // Each value must be null or an instance of the child class, otherwise toArray throws
      // ArrayStoreException. For example, three String children with String as the child class
      // give a String[3]. With no children, values stays null rather than becoming an empty array.
      values = v.toArray((Object[])Array.newInstance(_childClass, l));
    }

    return createNodeValue(context, namespace, name, values);
  }


  /**
     This method is called by {@link #endElement} to create the value
     to return to the parent node.  Subclasses should override this
     method to create an object type correspondent to the values array.
     This implementation simply returns the values array.
     If the array is empty, null is returned instead of the empty array.
  */
  protected Object createNodeValue(ParseContext context,
                                   String        namespace,
                                   String        name,
                                   Object[]      values)
  {
    return values;
  }

  private Class _childClass;

  private List _values;
}
