package oracle.cabo.ui.laf.xml;

import java.io.IOException;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.xml.ClassParserFactory;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseContextImpl;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.TreeBuilder;
import oracle.cabo.share.xml.XMLProvider;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.style.Style;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelExtension;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.icon.Icon;
import oracle.cabo.ui.laf.xml.parse.BundleNode;
import oracle.cabo.ui.laf.xml.parse.IconNode;
import oracle.cabo.ui.laf.xml.parse.IconParserFactory;
import oracle.cabo.ui.laf.xml.parse.RendererNode;
import oracle.cabo.ui.laf.xml.parse.RendererParserFactory;
import oracle.cabo.ui.laf.xml.parse.RenderersNode;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Utilities for parsing Look and Feel extensions.
 */
public class LookAndFeelUtils 
{
  /**
   * Creates a LookAndFeelExtension by parsing an XML Document with the
   * default ParserManager.
   */
  public static LookAndFeelExtension createLookAndFeelExtension(
    LookAndFeelManager lafManager,
    XMLProvider xmlProvider,
    NameResolver resolver,
    ErrorLog errorLog,
    InputSource inputSource) throws IOException, SAXException
  {
    return createLookAndFeelExtension(lafManager,
                                      xmlProvider,
                                      resolver,
                                      errorLog,
                                      inputSource,
                                      _getDefaultManager());
  }

  /**
   * Creates a LookAndFeelExtension by parsing an XML Document.
   */
  public static LookAndFeelExtension createLookAndFeelExtension(
    LookAndFeelManager lafManager,
    XMLProvider xmlProvider,
    NameResolver resolver,
    ErrorLog errorLog,
    InputSource inputSource,
    ParserManager manager) throws IOException, SAXException
  {
    // The manager is stored on the context so nested parsers can read it back through
    // getLookAndFeelManager during the parse.
    ParseContextImpl context = new ParseContextImpl(errorLog);
    context.setProperty("http://xmlns.oracle.com/uix/ui/laf",
                        _LOOK_AND_FEEL_MANAGER_PROPERTY,
                        lafManager);
    
    // A null resolver leaves the context without one rather than clearing a resolver set
    // elsewhere.
    if (resolver != null)
      XMLUtils.setResolver(context, resolver);

    // The root element must parse into a LookAndFeelExtension; any other result fails the cast
    // below with ClassCastException.
    TreeBuilder treeBuilder = new TreeBuilder(
      manager,
      LookAndFeelExtension.class);

    return (LookAndFeelExtension) treeBuilder.parse(xmlProvider, inputSource,
                                                    context);
  }

  /**
   * Creates a ParserManager and registers ParserFactories for parsing LAFs.
   */
  public static ParserManager createDefaultManager()
  {
    ParserManager manager = new ParserManager();

    _registerFactory(manager, LookAndFeelExtension.class,
                     "LookAndFeelExtension");
    // Parser classes are found by naming convention, for example "RenderersNode" maps to
    // oracle.cabo.ui.laf.xml.parse.RenderersNodeParser.
    _registerFactory(manager, RenderersNode.class, "RenderersNode");
    _registerFactory(manager, RendererNode.class, "RendererNode");
    // Renderers, icons and styles use dedicated factories that pick a parser per element rather
    // than one parser class.
    manager.registerFactory(Renderer.class,
                            "http://xmlns.oracle.com/uix/ui/laf",
                            new RendererParserFactory());

    // IconsNode is registered for IconNode[], so an icons element yields an array of
    // IconNode; bundles below work the same way.
    _registerFactory(manager, IconNode[].class, "IconsNode");
    _registerFactory(manager, IconNode.class, "IconNode");
    manager.registerFactory(Icon.class,
                            "http://xmlns.oracle.com/uix/ui/laf",
                            new IconParserFactory());

    _registerFactory(manager, BundleNode[].class, "BundlesNode");
    _registerFactory(manager, BundleNode.class, "BundleNode");

    // The style parser is registered by class name
    String styleParser = "oracle.cabo.style.xml.parse.CSSStyleParser";
    ClassParserFactory factory = new ClassParserFactory(styleParser);
    manager.registerFactory(Style.class,
                            "http://xmlns.oracle.com/uix/ui/laf",
                            factory);

    return manager;
  }
  
  /**
   * Gets a LookAndFeel from the current LookAndFeelManager.
   */
  public static LookAndFeel getLookAndFeel(
    ParseContext context,
    String id)
  {
    return getLookAndFeelManager(context).getLookAndFeelById(id);
  }
  
  /**
   * Gets the current LookAndFeelManager.
   */
  public static LookAndFeelManager getLookAndFeelManager(
    ParseContext context)
  {
    return (LookAndFeelManager) context.getProperty("http://xmlns.oracle.com/uix/ui/laf",
                                                    _LOOK_AND_FEEL_MANAGER_PROPERTY);
  }
  
  /**
   * Returns the shared default manager for LAF parsing, creating it on
   * first use.
   */
  private static ParserManager _getDefaultManager()
  {
    // Created on the first call and then shared by every call to the overload that takes no
    // ParserManager.
    if (_sManager == null)
      _sManager = createDefaultManager();
      
    return _sManager;
  }
  
  /**
   * Register a ParserFactory on a ParserManager.
   */
  private static void _registerFactory(
    ParserManager manager,
    Class uiClass,
    String nodeName)
  {
    // Get class name
    String factoryName = _LAF_PARSE_PACKAGE + nodeName + "Parser";
    
    // Register
    manager.registerFactory(uiClass,
                            "http://xmlns.oracle.com/uix/ui/laf",
                            new ClassParserFactory(factoryName));
  }
  
  // Not instantiable.
  private LookAndFeelUtils()
  {
  }
  
  // The default manager keeps track of all the NodeParserFactories that
  // handle LAF XML parsing.
  private static ParserManager _sManager;

  /**
   * Trailing dot is required; _registerFactory appends the node name directly.
   */
  private static final String _LAF_PARSE_PACKAGE =
    "oracle.cabo.ui.laf.xml.parse.";

  // Property that stores the LAF manager being used to parse LAF extensions.
  private static final String _LOOK_AND_FEEL_MANAGER_PROPERTY =
    "_lafManager";
}
