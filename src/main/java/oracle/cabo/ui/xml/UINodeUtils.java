package oracle.cabo.ui.xml;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.xml.ClassParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.TreeBuilder;
import oracle.cabo.share.xml.XMLProvider;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.expl.DataExpressionParser;
import oracle.cabo.ui.expl.ELExpressionParser;
import oracle.cabo.ui.expl.UIFunctions;
import oracle.cabo.ui.xml.parse.AttributeMapParser;
import oracle.cabo.ui.xml.parse.BoundValueParserFactory;
import oracle.cabo.ui.xml.parse.ClientActionFactory;
import oracle.cabo.ui.xml.parse.ClientValidaterFactory;
import oracle.cabo.ui.xml.parse.ContextMapParser;
import oracle.cabo.ui.xml.parse.DataObjectListParserFactory;
import oracle.cabo.ui.xml.parse.DataObjectParserFactory;
import oracle.cabo.ui.xml.parse.DataProviderFactory;
import oracle.cabo.ui.xml.parse.TemplateParserFactory;
import oracle.cabo.ui.xml.parse.UINodeListParserFactory;
import oracle.cabo.ui.xml.parse.UINodeParserFactory;
import oracle.cabo.ui.xml.parse.model.PrivateUIFunctions;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Utilities for creating instances of UINode
 */
public class UINodeUtils
{

  /**
   * Return a new instance of UINode from the XML document file specified
   */
  public static UINode createUINode(
    RenderingContext context,
    File             source
    ) throws IOException,
             SAXException
  {
    // The byte stream is closed in finally, so the file is released even when parsing throws.
    InputSource is = _createSource(source);

    try
    {
      return createUINode(context, is);
    }
    finally
    {
      is.getByteStream().close();
    }
  }

  /**
   * Return a new instance of UINode from the XML document source specified
   */
  public static UINode createUINode(
    RenderingContext context,
    InputSource      source
    ) throws IOException,
             SAXException

  {
    // The XML provider comes from the context's configuration, and errors go to the context's
    // error log.
    ErrorLog errLog = context.getErrorLog();
    XMLProvider provider = XMLUtils.getXMLProvider(context.getConfiguration(), errLog);
    return createUINode(provider, errLog, source);
  }

  /**
   * Return a new instance of UINode from the XML document file specified
   */
  public static UINode createUINode(
    XMLProvider provider,
    ErrorLog    errorLog,
    File        source
    ) throws IOException,
             SAXException
  {
    // This overload parses with the shared default manager.
    InputSource is = _createSource(source);


    try
    {
      return createUINode(provider, errorLog, is, _getDefaultManager());
    }
    finally
    {
      is.getByteStream().close();
    }
  }

  /**
   * Return a new instance of UINode from the XML document provided
   */
  public static UINode createUINode(
    XMLProvider provider,
    ErrorLog    errorLog,
    InputSource source
    ) throws IOException,
             SAXException
  {
    return createUINode(provider, errorLog, source, _getDefaultManager());
  }

  /**
   * Return a new instance of UINode from the XML document provided using and
   * the NodeParsers provided by the ParserManager provided.
   */
  public static UINode createUINode(
    XMLProvider   provider,
    ErrorLog      errorLog,
    InputSource   source,
    ParserManager manager
    ) throws IOException,
             SAXException
  {

    Object context = null;

    
    // A null log is replaced, so callers may pass null and still get errors recorded somewhere.
    if (errorLog == null)
    {
      errorLog = new BaseErrorLog();
    }

    
    // The tree builder is asked for a UINode root, and the result is cast to one.
    TreeBuilder builder = new TreeBuilder(manager, UINode.class);

    return (UINode)builder.parse(provider, source, errorLog);
  }

  /**
   * DataObject and DataObjectList parsing is registered, and Style elements are parsed by
   * CSSStyleParser, all under the given namespace. The parser is named as a string and is
   * instantiated by ClassParserFactory.
   */
  public static void registerInlineComplexAttributes(ParserManager manager, String uiNamespaceURI)
  {
    DataObjectParserFactory.sharedInstance().registerSelf(manager, uiNamespaceURI);
    DataObjectListParserFactory.sharedInstance().registerSelf(manager, uiNamespaceURI);
    ClassParserFactory factory = new ClassParserFactory("oracle.cabo.style.xml.parse.CSSStyleParser");
    manager.registerFactory(Style.class, uiNamespaceURI, factory);
  }

  /**
   * Every call builds and fills a new manager. Only _getDefaultManager keeps one for reuse.
   */
  public static ParserManager createDefaultManager()
  {
    ParserManager manager = new ParserManager();

    // register NodeParserFactories which are the way we tie
    // handling on an XML tag to Classes which handle that
    // information.
    UINodeParserFactory.getMarlinFactory().registerSelf(manager);
    UINodeParserFactory.getHTMLFactory().registerSelf(manager);
    BoundValueParserFactory.sharedInstance().registerSelf(manager);
    ClientActionFactory.sharedInstance().registerSelf(manager);
    ClientValidaterFactory.sharedInstance().registerSelf(manager);
    registerInlineComplexAttributes(manager, "http://xmlns.oracle.com/uix/ui");
    DataProviderFactory.sharedInstance().registerSelf(manager);
    TemplateParserFactory.sharedInstance().registerSelf(manager);

    // Register the UINodeList handler
    UINodeListParserFactory.sharedInstance().registerSelf(manager);

    AttributeMapParser.registerSelf(manager);

    // Register the ContextMap handler
    ContextMapParser.registerSelf(manager);

    // register the aliases for the UIX ui namespace
    // which are the old Namespaces used by marlin and HTML
    manager.registerNamespaceAlias(
      "http://xmlns.oracle.com/uix/ui",
      "http://bali.us.oracle.com/cabo/marlin");
    // Both older namespaces resolve to the current ui namespace, so documents written against
    // either still parse.
    manager.registerNamespaceAlias(
      "http://xmlns.oracle.com/uix/ui",
      "http://xmlns.oracle.com/cabo/marlin");

    // register expression parsers and set up default
    manager.registerExpressionParser(ELExpressionParser.sharedInstance());
    manager.registerExpressionParser(DataExpressionParser.sharedInstance());
    // Both expression parsers are registered. DataExpressionParser handles expressions that do not
    // choose a parser.
    manager.setDefaultExpressionParser(DataExpressionParser.sharedInstance());
    
    // register function objects for the public uix function namespace
    // so that they can called from UI XML expressions
    XMLUtils.registerFunctions(
      manager,
      "http://xmlns.oracle.com/uix/ui",
      UIFunctions.class);

    // register function objects for the private uix function namespace
    // so that they can be called from inside UI XML expressions
    XMLUtils.registerFunctions(
      manager,
      "http://xmlns.oracle.com/uix/ui",
      PrivateUIFunctions.class);
    return manager;
  }

  
  /**
   * Built lazily on first use, then shared by every createUINode call that is not given a manager.
   */
  private static ParserManager _getDefaultManager()
  {
    if (_sManager == null)
    {
      _sManager = createDefaultManager();
    }
    return _sManager;
  }

  private static ParserManager _sManager;
  private static InputSource _createSource(File file
    ) throws IOException
  {
    // Open a FileInputStream - better than InputStreams since we
    // can finalize/close.
    InputSource is = new InputSource(new BufferedInputStream(new FileInputStream(file)));

    // Give the XMLParser a system id to resolve relative paths
    // against
    is.setSystemId(file.toURI().toString());
    return is;
  }

  /**
   * Only static methods are provided, so this class is never instantiated.
   */
  private UINodeUtils()
  {
  }
}
