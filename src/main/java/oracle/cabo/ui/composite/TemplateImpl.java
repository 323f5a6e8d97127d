/*
 * Holds a template's fixed description (namespace, local name, root node, node type and the name
 * of its base renderer) and answers role and data-scope queries for it. getNodeRole and
 * __useGlobalCurrentDataObject both look up the base renderer through the rendering context's
 * renderer manager, using the base namespace and local name. With no context or no base local
 * name, no renderer is found. Roles added through addNodeRole are placed after the renderer's role
 * and the composite role. Data scope starts private and can be changed with setDataScope.
 */
package oracle.cabo.ui.composite;

import java.util.ArrayList;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RoledRenderer;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.xml.parse.UINodeType;

/**
 * Default Template implementation.
 */
public class TemplateImpl implements Template
{
  /**
   * Constructor
   *
   * @param namespace node template namespace
   * @param localName node template local name
   * @param rootNode the source for all other methods 
   * @param nodeType UINodeType
   * @param baseNamespace namespace of the underlying renderer
   * @param baseLocalName local name of the underlying renderer
   */
  public TemplateImpl(String namespace, String localName, UINode rootNode,
                      UINodeType nodeType, String baseNamespace, String baseLocalName)
  {
    _namespace = namespace;
    _localName = localName;
    _node = rootNode;
    _nodeType = nodeType;
    _baseNamespace = baseNamespace;
    _baseLocalName = baseLocalName;
    // Templates start with private data scope. TemplateRenderer.prerender compares the scope by
    // reference against DATA_SCOPE_PUBLIC, so only that exact constant turns public scope on.
    _dataScope = DATA_SCOPE_PRIVATE;    
  }

  /**
   * @return DATA_SCOPE_PUBLIC or DATA_SCOPE_PRIVATE 
   */
  public Object getDataScope()
  {
      return _dataScope;
  }

  public void setDataScope(Object dataScope)
  {
      _dataScope = dataScope;
  }

  public String getNamespaceURI()
  {
    return _namespace;
  }

  public String getLocalName()
  {
    return _localName;
  }

  public UINodeType getUINodeType()
  {
    return _nodeType;
  }

  public UINode getUINode(RenderingContext arc)
  {
    return _node;
  }

  public NodeRole getNodeRole(RenderingContext arc)
  {
    Renderer renderingRenderer = _getRenderer(arc);

    NodeRole result = null;
    if (renderingRenderer instanceof RoledRenderer)
    {
      result = ((RoledRenderer)renderingRenderer).getNodeRole(arc, _node);
    }
      
    // When no roles were added, a null renderer role becomes the unknown-template role, and a role
    // that already satisfies the composite role is returned unchanged. Any other role falls
    // through to be wrapped.
    if (_roles == null)
    {
      if (result == null)
        return _UNKNOWN_TEMPLATE_ROLE;
      
      if (result.satisfiesRole(UIConstants.COMPOSITE_ROLE))
        return result;
    }
    else
    {
      if (result == null)
        result = UIConstants.UNKNOWN_ROLE;
    }
      
    // The first two slots hold the renderer role and then the composite role, followed by the
    // added roles. For example, 3 added roles give size 5, and _roles.get(i - 2) fills slots 2 to
    // 4.
    int size = 2;
    
    if (_roles != null)
      size += _roles.size();
    
    NodeRole[] roles = new NodeRole[size];
    int i = 0;

    roles[i++] = result;
    roles[i++] = UIConstants.COMPOSITE_ROLE; 

    if (_roles != null)
    {
      for (; i < size; i++)
        roles[i] = (NodeRole)_roles.get(i - 2);
    }

    // The combined role takes the template's local name.
    return new NodeRole(_localName, roles);
  }

  public void addNodeRole(NodeRole role)
  {
    if (_roles == null)
      _roles = new ArrayList();
    
    _roles.add(role);
  }

  /**
   * Package-private accessors
   */
  String __getBaseNamespace()
  {
    return _baseNamespace;
  }

  String __getBaseLocalName()
  {
    return _baseLocalName;
  }

  boolean __useGlobalCurrentDataObject(RenderingContext arc)
  {
    Renderer renderingRenderer = _getRenderer(arc);
    // Only a UINodeRenderer base can opt in to the global current data object. Any other renderer,
    // or none at all, yields false.
    if (renderingRenderer instanceof UINodeRenderer)
    {
      return ((UINodeRenderer)renderingRenderer).useGlobalCurrentDataObject(arc);
    }
    return false;
  }

  private Renderer _getRenderer(RenderingContext arc)
  {
    Renderer renderingRenderer = null;
    if ( arc != null )
    {
        // Without a base local name there is no underlying renderer, so callers receive null and
        // treat it as a renderer without a role.
        if (_baseLocalName != null)
        {
          renderingRenderer = arc.getRendererManager().getRenderer(_baseNamespace,
                                                                   _baseLocalName);
        }
    }

    return renderingRenderer;   
  }
  
  private final String _namespace;
  private final String _localName;
  private final UINode _node;
  private final UINodeType _nodeType;
  private final String _baseNamespace;
  private final String _baseLocalName;
  private ArrayList _roles;
  private Object  _dataScope; 

  /**
   * Fallback role returned when the base renderer gives no role and no roles have been added.
   */
  static final NodeRole _UNKNOWN_TEMPLATE_ROLE =
    new NodeRole("unknownTemplate", new NodeRole[] {UIConstants.COMPOSITE_ROLE, 
                                                    UIConstants.UNKNOWN_ROLE});
  
  public static final Object DATA_SCOPE_PUBLIC = "public";
  public static final Object DATA_SCOPE_PRIVATE = "private";
}
