package oracle.cabo.ui.composite;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RoledRenderer;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Abstract class that selects the template to be rendered and returns 
 * the node Role of a template 
 */
public abstract class TemplateRenderer extends UINodeRenderer
  implements RoledRenderer, UIConstants  
{
  /**
   * Subclasses must implement this method to return the appropriate template.
   */
  protected abstract Template getTemplate(RenderingContext arc);

  /**
   * <p>Returns the NodeRole for this node.
   */
  public NodeRole getNodeRole(RenderingContext arc, UINode node)
  {
    // With no template the role is UNKNOWN_ROLE.
    Template template = getTemplate(arc);
    if (template == null)
      return UIConstants.UNKNOWN_ROLE;
      
    return template.getNodeRole(arc);
  }

/**
 * <p>Performs any processing that needs to be performed before each node 
 *  is rendered.
 */
  protected void prerender(
    RenderingContext arc, 
    UINode node)
 {
  // set the dataScope flag
  Template template = getTemplate(arc);
  // Only TemplateImpl carries a data scope; other templates leave the context's scope unchanged.
  if (template instanceof TemplateImpl) 
  {
      // Compared by identity with the constant; a public scope needs arc to be a
      // CompositeRenderingContext for this cast.
      if (TemplateImpl.DATA_SCOPE_PUBLIC == ((TemplateImpl)template).getDataScope() )
          ((CompositeRenderingContext)arc).__setPublicDataScope(true);
  }
    
 // add a data provider that returns the current node's attributes
 // as objects, e.g. root@attrName.
  arc.addDataProvider(RootAttributeDataObject.getDataProvider());
 }
 
  /* 
   * Return a reference to the node to render.
   */
  protected UINode getRenderingUINode(
    RenderingContext arc, 
    UINode node)
  {
    Template template = getTemplate(arc);
    // With no template there is no node to render.
    if (template == null)
      return null;

    return template.getUINode(arc);
  }

  protected boolean useGlobalCurrentDataObject(RenderingContext arc)
  {
    Template template = getTemplate(arc);
    // Templates that are not TemplateImpl never use the global current data object.
    if (template instanceof TemplateImpl)
    {
      return ((TemplateImpl)template).__useGlobalCurrentDataObject(arc);
    }
    return false;
  }
}
