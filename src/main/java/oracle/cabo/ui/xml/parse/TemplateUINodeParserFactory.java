/*
 * Finds the node type for an element by looking up a registered Template with that namespace and
 * name and returning its UINodeType.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.composite.Template;
import oracle.cabo.ui.composite.TemplateUtils;

/**
 * UINodeParserFactory implementation that understands Template
 * elements.
 */
public class TemplateUINodeParserFactory extends AbstractUINodeParserFactory
{

  public TemplateUINodeParserFactory(String namespace)
  {
    super(namespace);
  }


  protected UINodeType
  getUINodeTypeImpl(
    ParseContext context,
    String       namespace,
    String       name)
  {
    UINodeType returnValue = null;

    // With no context, or no template registered under that name, the result is null.
    if (context != null)
    {
      Template template = TemplateUtils.getTemplate(context, namespace, name);

      if (template != null)
      {
        returnValue = template.getUINodeType();
      }
    }
    return returnValue;
  }
}
