/*
 * Collects the templates inside a templateLibrary element into one array. startElement creates a
 * fresh Vector, which must happen before any child completes. Each child is parsed by the parser
 * registered for Template, and addCompletedChild adds a single Template or every element of a
 * Template[]. endElement then copies the collected templates out.
 */
package oracle.cabo.ui.xml.parse;

import java.util.Vector;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.composite.Template;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

public class TemplateLibraryParser extends BaseNodeParser
{
  @Override
  public void startElement(
    ParseContext context,
    String        namespaceURI,
    String        localName,
    Attributes    attrs)
  {
    _values = new Vector();
  }


  @Override
  public NodeParser startChildElement(
    ParseContext context,
    String        namespaceURI,
    String        localName,
    Attributes    attrs)
  {
    return context.getParser(Template.class, namespaceURI, localName);
  }

  /**
   * Invoked every time a child is completed.
   */
  @Override
  public void addCompletedChild(
    ParseContext context,
    String        namespaceURI,
    String        localName,
    Object        obj) throws
      SAXParseException
  {
    if (obj instanceof Template)
    {
      _values.addElement(obj);
    }
    else if (obj instanceof Template[])
    {
      // A nested library's array is flattened, so a library holding one template and a library of
      // two yields three templates.
      Template[] templates = (Template[])obj;
      for (int idx = 0; idx < templates.length; idx++)
        _values.addElement(templates[idx]);
    }
  }


  @Override
  public Object endElement(
    ParseContext context,
    String        namespaceURI,
    String        localName)
  {
    Template templates[];
    int      numValues = _values.size();

    // An empty library gives null, not a zero-length array.
    if (numValues == 0)
    {
      templates = null;
    }
    else
    {
      templates = new Template[numValues];
      _values.copyInto(templates);
    }
    return templates;
  }


  private Vector _values;
}
