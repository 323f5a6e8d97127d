/*
 * A mutable UI node whose namespace, local name, role and rendering all come from an assigned
 * Template. The name getters return null until setTemplate is called, while getNodeRole needs a
 * template already set. Each node owns one renderer, an inner TemplateRenderer that ignores the
 * rendering context and asks this node for its template.
 */
package oracle.cabo.ui.composite;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class TemplateUINode
  extends BaseMutableUINode
{
  public static final String ROOT_ATTR_DATA_OBJECT_NAME = "rootAttr";

  // There is exactly one renderer per UINode.  So there should be
  // no dependencies on the RenderingContext that the Renderer gets
  // passed.
  private class Impl extends TemplateRenderer
  {
    protected Template getTemplate(RenderingContext arc)
    {
      // Looks up the template on each call, so a later setTemplate changes what this renderer
      // uses.
      return TemplateUINode.this.getTemplate();
    }
  }
  
  public TemplateUINode()
  {
    super(null, null);
    
    _renderer = new Impl();;
  }

  //
  // UINode
  //
  public String getNamespaceURI()
  {
    Template template = getTemplate();
    if (template == null) return null;
    return template.getNamespaceURI();
  }

  public String getLocalName()
  {
    Template template = getTemplate();
    if (template == null) return null;    
    return template.getLocalName();
  }

  //
  // Impl methods
  //

  public void setTemplate(Template template)
  {
    _template = template;
  }
  
  public Template getTemplate()
  {
    return _template;
  }

  public NodeRole getNodeRole(RenderingContext arc)
  {
    return _template.getNodeRole(arc);
  }  
  
  protected Renderer getRenderer(RenderingContext arc, UINode node)
  {
    return _renderer;
  }

  private Renderer _renderer;
  private Template _template;
}
