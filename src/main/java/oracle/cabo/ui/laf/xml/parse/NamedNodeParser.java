/*
 * Template for parsers of an element with a name and a single typed child. startElement records
 * the name and namespace, and startChildElement delegates each child to the parser the context
 * registers for the child class. addCompletedChild keeps a result of that class, and endElement
 * hands all three to the subclass's createNode. State lives in fields, so one instance serves one
 * element, with calls in SAX order.
 */
package oracle.cabo.ui.laf.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;

/**
 * Base of the parsers of an element whose "name" attribute (required) and
 * "namespace" attribute (by default the UIX namespace) name what its child,
 * an object of one class, gives.
 */
public abstract class NamedNodeParser extends BaseNodeParser
  implements XMLConstants
{
  /**
   * Creates the parser of an element whose child is of the class.
   */
  protected NamedNodeParser(Class childClass)
  {
    // Used both to find the child's parser and to filter completed children.
    _childClass = childClass;
  }

  /**
   * Reads the name and namespace.
   */
  public void startElement(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    // A missing name is kept as null and makes endElement return no node.
    _name = getRequiredAttribute(context, attrs, "name");
    _namespace = attrs.getValue("namespace");
    if (_namespace == null)
      _namespace = UIConstants.MARLIN_NAMESPACE;
  }

  /**
   * Returns the parser of the child.
   */
  public NodeParser startChildElement(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    // Lookup by child class means the element name only chooses among parsers registered for that
    // class.
    return context.getParser(_childClass, namespace, localName);
  }

  /**
   * Keeps the completed child.
   */
  public void addCompletedChild(
    ParseContext context,
    String       namespace,
    String       localName,
    Object       child)
  {
    // Results of another class and nulls are ignored; when several children of the class complete,
    // the last one wins.
    if (_childClass.isInstance(child))
      _child = child;
  }

  /**
   * Returns the node of the name, namespace and child, or null without a
   * name.
   */
  public Object endElement(
    ParseContext context,
    String       namespace,
    String       localName)
  {
    // createNode is never called without a name, so subclasses may rely on name being non-null.
    if (_name == null)
      return null;

    return createNode(_namespace, _name, _child);
  }

  /**
   * Returns the node of the element, or null for none.
   * @param namespace the namespace the element names
   * @param name the name the element names
   * @param child the child, or null if it had none
   */
  protected abstract Object createNode(
    String namespace,
    String name,
    Object child);

  private final Class _childClass;
  private String      _name;
  private String      _namespace;
  /**
   * Stays null when no child of the class completed, which createNode must accept.
   */
  private Object      _child;
}
