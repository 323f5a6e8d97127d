/*
 * Parses a template renderer element into a Renderer. The required name attribute names a
 * template, which TemplateUtils loads through a resolver chosen by _getTemplateResolver. Any
 * exception thrown during creation is logged as a warning and yields null, so parsing carries on.
 */
package oracle.cabo.ui.laf.xml.parse;

import java.io.IOException;

import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

public class TemplateRendererParser
  extends LeafNodeParser
  implements XMLConstants
{
  protected Object getNodeValue(
    ParseContext context,
    String       namespace,
    String       nodeName,
    Attributes   attrs) throws SAXParseException
  {
    // Obtain the rendererName attribute
    String rendererName = getRequiredAttribute(context,
                                               attrs,
                                               "name");

    // When getRequiredAttribute gives null, no template is looked up and the node value is null.
    if (rendererName == null)
      return null;
    try
    {
      // Create and return the template renderer
      return TemplateUtils.createTemplateRenderer(_getTemplateResolver(context,
                                                                       rendererName
                                                   ),
                                                   rendererName,
                                                   context.getErrorLog());
    }
    catch (Exception e)
    {
      logWarning(context, null, e);
      return null;
    }
  }

  /**
   * Uses the context's resolver only if it can provide the named template. A null resolver, a null
   * provider or an IOException falls back to a ClassResourceNameResolver built with null.
   */
  private static NameResolver _getTemplateResolver(
    ParseContext context,
    String templateName)
  {
    NameResolver resolver = XMLUtils.getResolver(context);

    if (resolver != null)
    {
      try
      {
        if ((resolver.getProvider(templateName) != null))
        {
          return resolver;
        }
      }
      catch (IOException ignored)
      {}
    }

    return new ClassResourceNameResolver(null);
  }
}
