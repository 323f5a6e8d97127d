package oracle.cabo.data.jbo.xml.parse;

import java.util.Dictionary;

import oracle.cabo.share.xml.beans.BeanParserFactory;

/**
 * Parser factory that performs XML --> DataProvider conversion.
 */
public class DataProviderParserFactory extends BeanParserFactory
{
  public static DataProviderParserFactory sharedInstance()
  {
    return _sInstance;
  }

  private DataProviderParserFactory(Dictionary types)
  {
    // The DataProvider class is resolved on first use and cached. A failure to load it becomes
    // NoClassDefFoundError.
    super(dataProviderClass != null ? dataProviderClass : (dataProviderClass = classForName("oracle.cabo.ui.data.DataProvider")), "http://xmlns.oracle.com/uix/bc4j", types);
  }

  private static final DataProviderParserFactory _sInstance;
  
  static
  {
    Dictionary types = DataProviderTypes.createTypeMap();
    // Created once during class initialization and returned by sharedInstance().
    _sInstance = new DataProviderParserFactory(types);
  }

  static Class dataProviderClass;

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
