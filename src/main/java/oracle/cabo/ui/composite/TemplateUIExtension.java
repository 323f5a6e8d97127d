package oracle.cabo.ui.composite;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelExtension;
import oracle.cabo.ui.xml.parse.UINodeParserFactory;

/**
 * A simple UIExtension implementation for registering templates. 
 */
public class TemplateUIExtension
  implements UIExtension
{
  /**
   * Create a UIExtension that will register the templates of the
   * specified library.
   */
  public TemplateUIExtension(TemplateLibrary library)
  {
    // A null library passes this constructor and only fails once registerSelf reads its
    // namespaces.
    this(new TemplateLibrary[]{ library});
  }

  public TemplateUIExtension(TemplateLibrary[] libraries)
  {
    if (libraries == null)
      throw new NullPointerException();
    // The array is kept as given, not copied, so later changes by the caller affect what
    // registerSelf registers. Null elements are not rejected here.
    _libraries  = libraries;
    _isLenient  = false;
  }

  public boolean isLenient()
  {
    return _isLenient;
  }

  /**
   * Set whether or not this <code>UIExtension</code> is in lenient
   * mode.  If <code>true</code>, a <code>ParserFactory</code>
   * will be registered which allows the templates to be
   * referenced, even if they are currently undefined.  (They
   * must be defined before being run through the parser.)
   * The default is <code>false</code>.
   */
  public void setLenient(boolean isLenient)
  {
    _isLenient = isLenient;
  }

  //
  // UIExtension API
  //

  public void registerSelf(LookAndFeel lookAndFeel)
  {
    // Look-and-feel extensions get no template renderers.
    if (lookAndFeel instanceof LookAndFeelExtension)
      return;

    HashMap libraryMap = new HashMap();
    int libraryCount = _libraries.length;

    // Step 1: build up a map keyed by namespace URI, where each
    // value is the RendererFactory for that particular namespace URI.
    for (int i = 0; i < libraryCount; i++)
    {
      TemplateLibrary library = _libraries[i];
      String[] namespaces = library.getNamespaceURIs();
      int count = namespaces.length;
    
      for (int j = 0; j < count; j++)
      {
        String namespaceURI = namespaces[j];
        RendererFactoryImpl factory = (RendererFactoryImpl)
          libraryMap.get(namespaceURI);
        // Passes the factory built so far, null for the first library declaring this namespace, so
        // libraries sharing a namespace feed one entry; the returned factory replaces it.
        libraryMap.put(namespaceURI, library.getRenderers(factory, namespaceURI));
      }
    }

    // No library declared a namespace, so nothing is registered.
    if (libraryMap.isEmpty())
      return;
    
    // Step 2: Register these namespaces as _additional_ renderers on all
    // existing facets
    Enumeration facets = lookAndFeel.getSupportedFacets();
    while (facets.hasMoreElements())
    {
      String facetName = (String) facets.nextElement();
      RendererManager rendererManager = 
        lookAndFeel.getRendererManager(facetName);

      Iterator keys = libraryMap.keySet().iterator();
      while (keys.hasNext())
      {
        String namespaceURI = (String) keys.next();
        RendererFactoryImpl rendererMap = (RendererFactoryImpl)libraryMap.get(namespaceURI);
        // Throws IllegalStateException if the facet already has a factory for this namespace, so
        // registering twice on one look and feel fails. HashMap order is unspecified, so some
        // namespaces may already be registered when that happens.
        registerRendererFactory(rendererManager, namespaceURI, rendererMap);
      }
    
    }
  }
  public void registerSelf(ParserManager manager)
  {
    HashMap libraryMap = new HashMap();
    int libraryCount = _libraries.length;

    // Step 1: build up a map keyed by namespace URI, where each
    // value is the dictionary of UINode types for that particular
    // namespace URI.
    for (int i = 0; i < libraryCount; i++)
    {
      TemplateLibrary library = _libraries[i];
      String[] namespaces = library.getNamespaceURIs();
      int count = namespaces.length;
    
      for (int j = 0; j < count; j++)
      {
        String namespaceURI = namespaces[j];
        Dictionary types = (Dictionary)
          libraryMap.get(namespaceURI);
        // Same accumulation as the renderer map: the dictionary so far, or null, goes in and the
        // result replaces it.
        libraryMap.put(namespaceURI, library.getUINodeTypes(types, namespaceURI));
      }
    }
    
    if (libraryMap.isEmpty())
      return;

    Iterator keys = libraryMap.keySet().iterator();
    while (keys.hasNext())
    {
      String namespaceURI = (String) keys.next();
      Dictionary types = (Dictionary) libraryMap.get(namespaceURI);
      registerUINodeParserFactory(manager, namespaceURI, types);
    }
  }

  /**
   * Registers a new <code>RendererFactory</code> for a particular namespace
   * URI.  The <code>RendererFactory</code> should be for a complete
   * collection of
   * <code>Renderer</code>s.  The default behavior of this method is simply
   * to register the <code>RendererFactory</code>.  If the manager already
   * has a <code>RendererFactory</code> for the namespace URI,<i>
   * <code>IllegalStateException</code> will be thrown</i>.
   */
  protected void registerRendererFactory(
                                         RendererManager manager,
                                         String      namespaceURI,
                                         RendererFactoryImpl  factory)
  {
    if (manager.getFactory(namespaceURI) != null)
      throw new IllegalStateException("RendererFactory already registered at " + 
                                      namespaceURI);

    manager.registerFactory(namespaceURI, factory);
  }

  protected void registerUINodeParserFactory(
                                         ParserManager manager,
                                         String namespaceURI,
                                         Dictionary nodeTypes)
  {
    Class factoryClass = UINode.class;
    
    if (manager.getFactory(factoryClass, namespaceURI) != null)
      throw new IllegalStateException("ParserFactory already registered at " + 
                                      namespaceURI);
    
    // _isLenient is read here, so setLenient must be called before registerSelf(ParserManager) to
    // take effect.
    UINodeParserFactory factory = new UINodeParserFactory(namespaceURI, null, 
                                                          nodeTypes, _isLenient);
    manager.registerFactory(factoryClass, namespaceURI, factory);
  }

  private final TemplateLibrary[] _libraries;
  private boolean _isLenient;
}
