package oracle.cabo.ui.xml.parse;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.beans.BeanParserFactory;

/**
 * Parses ClientAction beans in the uix/ui namespace from the elements fireAction,
 * firePartialAction and lovOpenWindowAction, plus their parameter children.
 */
public class ClientActionFactory 
  extends BeanParserFactory 
{
  
  static private final String _FIRE_ACTION = "fireAction";
  static private final String _FIRE_PARTIAL_ACTION = "firePartialAction";
  static private final String _LOV_OPEN_WINDOW_ACTION = "lovOpenWindowAction";
  
  /**
   * The capacities match the three action entries and the one parameter entry put in below.
   */
  static private final ArrayMap _sDefinitions = new ArrayMap(3);
  static private final ArrayMap _sParameterDefinitions = new ArrayMap(1);

  static Class clientActionClass;
  static Class fireActionClass;
  static Class firePartialActionClass;
  static Class lovOpenWindowActionClass;
  static Class parameterClass;
  
  /**
   * This block runs before the _sInstance initializer further down. The constructor therefore
   * receives _sDefinitions already filled, and _sParameterFactory is set before any instance
   * exists.
   */
  static
  {
    // fire action
    UIBeanDef uibd = new UIBeanDef(
      (fireActionClass != null ? 
       fireActionClass :
       (fireActionClass = classForName("oracle.cabo.ui.action.FireAction"))
      ).getName());
    
    _sDefinitions.put(_FIRE_ACTION, uibd);

    // fire partial action
    uibd = new UIBeanDef(
      (firePartialActionClass != null ? 
       firePartialActionClass :
       (firePartialActionClass = classForName("oracle.cabo.ui.action.FirePartialAction"))
      ).getName());
    
    _sDefinitions.put(_FIRE_PARTIAL_ACTION, uibd);
    
    // lov open window action
    uibd = new UIBeanDef(
      (lovOpenWindowActionClass != null ? 
       lovOpenWindowActionClass :
       (lovOpenWindowActionClass = classForName("oracle.cabo.ui.action.LovOpenWindowAction"))
      ).getName());
    
    _sDefinitions.put(_LOV_OPEN_WINDOW_ACTION, uibd);
    
    // Parameter
    uibd = new UIBeanDef(
      (parameterClass != null ? 
       parameterClass :
       (parameterClass = classForName("oracle.cabo.ui.collection.Parameter"))
      ).getName(), 
      "value");
    
    _sParameterDefinitions.put("parameter", uibd);
    
    _sParameterFactory = new BeanParserFactory(
      parameterClass != null ? 
       parameterClass :
       (parameterClass = classForName("oracle.cabo.ui.collection.Parameter")),  
      "http://xmlns.oracle.com/uix/ui",
      _sParameterDefinitions);
    
  }
  
  static public ClientActionFactory sharedInstance()
  {
    return _sInstance;
  }
  
  private ClientActionFactory()
  {
    super(
      clientActionClass != null ? 
      clientActionClass :
      (clientActionClass = classForName("oracle.cabo.ui.action.ClientAction")),
      "http://xmlns.oracle.com/uix/ui",
      _sDefinitions);
  }
  
  public void registerSelf(ParserManager pManager)
  {
    super.registerSelf(pManager);
    // Registering this factory also registers the parameter factory, so parameter elements parse
    // wherever the actions do.
    _sParameterFactory.registerSelf(pManager);
  }
  
  private static final BeanParserFactory _sParameterFactory;
  private static final ClientActionFactory _sInstance = 
    new ClientActionFactory();
  
  /**
   * A missing class is rethrown as an Error, which fails class initialization when it happens
   * during the static block.
   */
  static Class classForName(String pName)
  {
    try
    {
      return Class.forName(pName);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
    
}
