package oracle.cabo.ui.xml.parse;

import java.util.Dictionary;

import oracle.cabo.share.xml.ParseContext;

/**
 * ParserFactory for UINodes, using <code>UINodeType</code> information
 * to configure the parser.
 *
 */
public class UINodeParserFactory extends AbstractUINodeParserFactory
{

  /**
   * Returns the standard UINode factory.  This parser assumes that
   * the incoming XML is namespace-qualified, so will not return
   * a valid UINode object for unqualified text.
   */
  public static UINodeParserFactory getMarlinFactory()
  {
    return _sMarlinFactory;
  }


  /**
   * Returns the standard HTML UINode factory.  This parser
   * ignores the namespace of the incoming XML entirely - any text can be
   * qualified or unqualified.
   */
  public static UINodeParserFactory getHTMLFactory()
  {
    return _sHTMLFactory;
  }


  /**
   * Constructor used to assign a UINodeType explicitly.  The created
   * factory is lenient.
   *
   * @param namespace the expected namespace of all text parsed by
   *                  this class
   * @param defaultType the type capable of handling elements not recognized
   *                    in <code>types</code>, or <code>null</code> if no
   *                    default action should be taken
   * @param types dictionary mapping XML element names to UINodeType objects
   */
  public UINodeParserFactory(
    String namespace, 
    UINodeType defaultType,
    Dictionary types
    )
  {
    // The three-argument form is always lenient.
    this(namespace, defaultType, types, true);
  }

  /**
   * Constructor used to assign a UINodeType explicitly.  This version supports
   * a switch for setting lenience.
   * @param namespace the expected namespace of all text parsed by 
   *                  this class
   * @param defaultType the type capable of handling elements not recognized
   *                    in <code>types</code>, or <code>null</code> if no
   *                    default action should be taken
   * @param types dictionary mapping XML element names to UINodeType objects
   * @param isLenient switch controlling how to handle unrecognized elements
   */
  public UINodeParserFactory(
    String namespace, 
    UINodeType defaultType,
    Dictionary types,
    boolean isLenient
    )
  {
    super(namespace);
    _types = types;
    _defaultType = defaultType;
    _isLenient = isLenient;
  }


  protected UINodeType getUINodeTypeImpl(
    ParseContext tlc,
    String namespace,
    String name)
  {
    // A type listed by name wins; the default applies only to unlisted names. With no table and no
    // default, the result is null.
    UINodeType type = null;

    // First, check the types name list
    if (_types != null)
      type = (UINodeType) _types.get(name);
    
    // Then revert to the default type
    if (type == null)
      type = _defaultType;
    
    return type;
  }

  protected boolean isLenient()
  {
    return _isLenient;
  }

  private static Dictionary _createMarlinTypeTable()
  {
    // Build up a map of UINodeTypes, given their element names
    Dictionary uiTypes = MarlinTypes.getTypeDictionary();

    // Add the switcher support
    uiTypes.put("switcher", SwitcherUINodeType.sharedInstance());

    // Pull out the bound text single-item parser
    uiTypes.put("boundText", BoundTextUINodeType.sharedInstance());

    // Add the include support
    uiTypes.put("include", IncludeUINodeType.sharedInstance());

    // Add the rootChild support
    uiTypes.put("rootChild", RootChildUINodeType.sharedInstance());

    // Add the browseMenu support
    uiTypes.put("browseMenu", BrowseMenuUINodeType.sharedInstance());

    // Later puts replace any entry MarlinTypes already registered under the same name.
    uiTypes.put("rawText", RawTextUINodeType.sharedInstance());

    // Add the processing wrapper
    uiTypes.put("processing", new ProcessingUINodeType(
      (UINodeType) uiTypes.get("processing")));

    // "processing" wraps whatever type MarlinTypes registered under that name, so it must be read
    // before any other put of that key. If none was registered, the wrapper receives null.
    uiTypes.put("page", PageUINodeType.sharedInstance());

    // map the verbose and verboseNote elements to empty tags
    uiTypes.put("verbose", BaseUINodeType.getDefaultUINodeType());
    // Both map to the default type and therefore parse as empty elements.
    uiTypes.put("verboseNote",BaseUINodeType.getDefaultUINodeType());

    return uiTypes;
  }

  private final boolean _isLenient;
  private final UINodeType _defaultType;
  // Dictionary mapping element names to UINodeType objects.
  private final Dictionary _types;
  private static UINodeParserFactory _sMarlinFactory;
  private static UINodeParserFactory _sHTMLFactory;

  static
  {
    // The table is built once, at class initialization, and shared by the Marlin factory. It has
    // no default type and is not lenient, so unlisted element names yield no type.
    Dictionary marlinTypeTable = _createMarlinTypeTable();
    // The Marlin factory is not lenient
    _sMarlinFactory = new UINodeParserFactory(
      "http://xmlns.oracle.com/uix/ui", null,
      marlinTypeTable, false);

    // The HTML factory is lenient
    _sHTMLFactory = new UINodeParserFactory(
      "http://www.w3.org/TR/REC-html40", 
      HTMLUINodeType.sharedInstance(),
      null);
  }
}
