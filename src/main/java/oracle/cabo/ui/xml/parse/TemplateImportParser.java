/*
 * Parses a templateImport element by loading the file named in its required "source" attribute and
 * parsing it as a Template.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.composite.Template;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

public class TemplateImportParser extends LeafNodeParser
{
  protected Object getNodeValue(
    ParseContext context,
    String        namespaceURI,
    String        localName,
    Attributes    attrs) throws
      SAXParseException
  {
    String source = getRequiredAttribute(context, attrs, "source");

    if (source != null)
    {
      try
      {
        return XMLUtils.parseInclude(context, source,
                                     Template.class);
      }
      catch (SAXParseException spe)
      {
        // Parse errors from the included file propagate unchanged, while any other failure is only
        // logged and null is returned; a missing source also yields null.
        throw spe;
      }
      catch (Exception e)
      {
        logWarning(context, "Couldn't create the template", e);
      }
    }

    return null;
  }
}
