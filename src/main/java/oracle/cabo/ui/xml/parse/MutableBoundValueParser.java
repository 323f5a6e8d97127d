/*
 * Turns a leaf element into a mutable bound value, and handles only the "contextProperty" tag. Its
 * "select" attribute is resolved to a namespace and a name through NamespaceUtils. Any other tag
 * is logged as an error and yields null.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseErrorUtils;

import org.xml.sax.Attributes;

/**
 * NodeParser that parses MutableBoundValue XML.
 */
class MutableBoundValueParser extends LeafNodeParser
{
  public MutableBoundValueParser()
  {
  }

  protected Object getNodeValue(ParseContext context, String ns, String tag, Attributes atts)
  {
    if ("contextProperty".equals(tag))
    {
      String namespacedPropertyName = getRequiredAttribute(context, atts, "select");
      // A missing select attribute, or a name that cannot be resolved, falls through to the null
      // return.
      if (namespacedPropertyName != null)
      {
        NamespaceURI nsPropertyName =
          NamespaceUtils.createNamespaceURI(context, namespacedPropertyName);

        if (nsPropertyName != null)
        {
          return new ContextPropertyMutableBoundValue(nsPropertyName.getNamespace(),
                                                      nsPropertyName.getName());
        }
      }
    }
    else
    {
      ParseErrorUtils.log(context, "No MutableBoundValue parser found for "+tag,
                          null, 1);
    }

    return null;
  }
}
