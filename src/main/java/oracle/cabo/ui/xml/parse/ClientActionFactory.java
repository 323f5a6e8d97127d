/*
 * Registers parsers that build client action beans from elements in the UIX UI namespace. Three
 * element names map to action classes, and a second factory handles parameter elements.
 * registerSelf installs both factories in the same parser manager.
 */
package oracle.cabo.ui.xml.parse;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.beans.BeanParserFactory;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.action.FireAction;
import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.action.LovOpenWindowAction;
import oracle.cabo.ui.collection.Parameter;

public class ClientActionFactory 
  extends BeanParserFactory 
{
  
  static private final String _FIRE_ACTION = "fireAction";
  static private final String _FIRE_PARTIAL_ACTION = "firePartialAction";
  static private final String _LOV_OPEN_WINDOW_ACTION = "lovOpenWindowAction";
  
  /**
   * Keyed by element name, and filled by the static block before the shared instance's constructor
   * reads it.
   */
  static private final ArrayMap _sDefinitions = new ArrayMap(3);
  static private final ArrayMap _sParameterDefinitions = new ArrayMap(1);

  static
  {
    // fire action
    UIBeanDef uibd = new UIBeanDef(
      FireAction.class.getName());
    
    _sDefinitions.put(_FIRE_ACTION, uibd);

    // fire partial action
    uibd = new UIBeanDef(
      FirePartialAction.class.getName());
    
    _sDefinitions.put(_FIRE_PARTIAL_ACTION, uibd);
    
    // lov open window action
    uibd = new UIBeanDef(
      LovOpenWindowAction.class.getName());
    
    _sDefinitions.put(_LOV_OPEN_WINDOW_ACTION, uibd);
    
    // Parameter
    uibd = new UIBeanDef(
      Parameter.class.getName(), 
      "value");
    
    _sParameterDefinitions.put("parameter", uibd);
    
    // This field is declared further down, but a static final field may be assigned once inside a
    // static initializer.
    _sParameterFactory = new BeanParserFactory(
      Parameter.class,  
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
      ClientAction.class,
      "http://xmlns.oracle.com/uix/ui",
      _sDefinitions);
  }
  
  public void registerSelf(ParserManager pManager)
  {
    super.registerSelf(pManager);
    // Without this call, parameter elements would have no parser in this manager.
    _sParameterFactory.registerSelf(pManager);
  }
  
  private static final BeanParserFactory _sParameterFactory;
  /**
   * Static initializers run in text order, so this must stay after the static block and the map
   * fields; otherwise the constructor would see an empty or null map.
   */
  private static final ClientActionFactory _sInstance = 
    new ClientActionFactory();
  
}
