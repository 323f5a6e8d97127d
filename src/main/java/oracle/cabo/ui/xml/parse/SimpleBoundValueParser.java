/*
 * Maps a leaf element's tag to a non-composite bound value. The contextProperty, rootChildExists,
 * encodedParameter and null tags each build their own kind, and any other tag logs a warning and
 * yields null. Tags that need an attribute yield null when it is missing, after
 * getRequiredAttribute reports it.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.composite.RootChildExistsBoundValue;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.data.bind.EncodedParameterBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;

import org.xml.sax.Attributes;

/**
 * NodeParser that parses non-composite BoundValue XML.  This includes
 * "contextProperty", which is used for XSLT compatibility.
 */
class SimpleBoundValueParser extends LeafNodeParser
{
  public SimpleBoundValueParser()
  {
  }

  protected Object getNodeValue(ParseContext context, String ns, String tag, Attributes atts)
  {
    Object value = null;

    if ("contextProperty".equals(tag))
    {
      // The select value is resolved by NamespaceUtils, which falls back to its default namespace
      // when the name does not carry one.
      String namespacedPropertyName = getRequiredAttribute(context, atts, "select");
      if (namespacedPropertyName != null)
      {
        NamespaceURI nsPropertyName =
          NamespaceUtils.createNamespaceURI(context, namespacedPropertyName);
                
        // A name that cannot be resolved leaves value null, with no further warning here.
        if (nsPropertyName != null)
        {
          value = new ContextPropertyBoundValue(nsPropertyName.getNamespace(),
                                                nsPropertyName.getName());
        }
      }
    }
    else if ("rootChildExists".equals(tag))
    {
      String name = getRequiredAttribute(context, atts, "name");
      if (name != null)
      {
        value = new RootChildExistsBoundValue(name);
      }
    }
    else if ("encodedParameter".equals(tag))
    {
      String name = getRequiredAttribute(context, atts, "name");
      if (name != null)
      {
        value = new EncodedParameterBoundValue(name);
      }
    }
    else if ("null".equals(tag))
    {
      // Returns the shared null constant rather than building a new fixed bound value.
      value = FixedBoundValue.NULL_VALUE;
    }
    else
    {
      logWarning(context, "No BoundValue parser found for "+tag);
    }

    return value;
  }
}
