package oracle.cabo.data.jbo.xml.parse;

import java.util.Dictionary;

import oracle.cabo.share.xml.beans.BeanParserFactory;

/**
 * Parser factory that performs XML --> BoundValue conversion.
 */
public class BoundValueParserFactory extends BeanParserFactory
{
  public static BoundValueParserFactory sharedInstance()
  {
    return _sInstance;
  }

  private BoundValueParserFactory(Dictionary types)
  {
    // The BoundValue class is resolved on first use and cached. A missing class surfaces as
    // NoClassDefFoundError.
    super(boundValueClass != null ? boundValueClass : (boundValueClass = classForName("oracle.cabo.ui.data.BoundValue")), "http://xmlns.oracle.com/uix/bc4j", types);
  }

  private static final BoundValueParserFactory _sInstance;
  
  static
  {
    Dictionary types = BoundValueTypes.createTypeMap();
    // Built once when the class initializes, and shared by every caller.
    _sInstance = new BoundValueParserFactory(types);
  }

  static Class boundValueClass;

  static Class classForName(String className) 
  { 
    try 
    { 
      return Class.forName(className); 
    } 
    catch (ClassNotFoundException noClassError) 
    { 
      throw new NoClassDefFoundError(noClassError.getMessage()); 
    }
  }
}
