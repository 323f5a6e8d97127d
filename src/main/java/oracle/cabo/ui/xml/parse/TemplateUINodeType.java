/*
 * Node type for template-defined elements; createUINode ignores the element names and returns a
 * TemplateUINode bound to the template given through setTemplate.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.composite.Template;
import oracle.cabo.ui.composite.TemplateUINode;

class TemplateUINodeType extends BaseUINodeType
{
  public TemplateUINodeType(String namespace,
                            String[] namedChildren,
                            Object[] penroseData,
                            UINodeType extendType)
  {
    super(namespace, namedChildren, penroseData, extendType);
  }

  public void setTemplate(Template template)
  {
    _template = template;
  }

  @Override
  public BaseMutableUINode createUINode(
    String namespaceURI,
    String localName) throws
      InstantiationException,
      IllegalAccessException
  {
    TemplateUINode node = new TemplateUINode();

    // setTemplate must run before nodes are created, or each node gets a null template.
    node.setTemplate(_template);

    return node;
  }

  private Template _template;
}
