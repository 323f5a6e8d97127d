package oracle.cabo.ui.xml.parse;

import java.util.Hashtable;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.collection.ArrayUINodeList;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.ContextMap;
import oracle.cabo.ui.collection.DictionaryContextMap;
import oracle.cabo.ui.collection.FlaggedAttributeMap;
import oracle.cabo.ui.collection.UINodeList;

import org.xml.sax.Attributes;

/**
 * The actual construction factory used when parsing UIX trees to UINodes.
 *
 */
public class UIXParseFactory
{  
  public static UIXParseFactory getUIXParseFactory(
    ParseContext tlc
    )
  {
    // One factory is kept per ParseContext, stored under a private key. The first call stores a
    // default factory, so later calls return the same instance.
    UIXParseFactory factory = 
      (UIXParseFactory) tlc.getProperty("http://xmlns.oracle.com/uix/ui", _FACTORY_KEY);
    
    if (factory == null)
    {
      factory = new UIXParseFactory();
      setUIXParseFactory(tlc, factory);
    }

    return factory;
  }

  public static void setUIXParseFactory(ParseContext tlc, UIXParseFactory factory)
  {
    tlc.setProperty("http://xmlns.oracle.com/uix/ui",
                    _FACTORY_KEY,
                    factory);
  }

  /**
   * Called when UIX parse has started
   */
  public void parseStarted(ParseContext tlc)
  {
  }

  /**
   * Called when UIX parse has ended
   */
  public void parseEnded(ParseContext tlc)
  {
  }

  /**
   * Creates the UINode corresponding to a given UINodeType
   */
  public BaseMutableUINode createUINode(
      ParseContext  parseContext,
      UINodeType     nodeType,
      String         xmlns, 
      String         name,
      Attributes     atts
      ) 
    throws InstantiationException, IllegalAccessException
  {
    // The context and attributes are unused here; only the node type decides what is created.
    return nodeType.createUINode(xmlns, name);
  }


  /**
   * Creates an AttributeMap of a specified size.
   */
  public AttributeMap createAttributeMap(
    ParseContext parseContext,  
    BaseMutableUINode node, 
    int count
    )
  {
    // A count of zero or less uses the default capacity; a positive count is only an initial
    // capacity, not a limit.
    return (count <= 0) 
      ? new FlaggedAttributeMap()
      : new FlaggedAttributeMap(count);
  }

  /**
   * Creates a UINodeList of a specified size
   */
  public UINodeList createUINodeList(
    ParseContext parseContext,  
    BaseMutableUINode node, 
    int count)
  {
    // Same rule as for attribute maps: a positive count is only the initial capacity.
    return (count <= 0) 
      ? new ArrayUINodeList()
      : new ArrayUINodeList(count);
  }

  /**
   * Creates a ContextMap of a specified size.
   */
  public ContextMap createContextMap(
    ParseContext parseContext,  
    BaseMutableUINode node, 
    int count
    )
  {
    // A positive count sizes the backing Hashtable; otherwise the map's default is used.
    return (count <= 0) 
      ? new DictionaryContextMap()
      : new DictionaryContextMap(new Hashtable(count));
  }


  /**
   * A private identity key, so only this class can read or replace the stored factory.
   */
  private static final Object _FACTORY_KEY = new Object();
}
