/*
 * Supplies one shared parser factory that turns bc4j-namespace elements into DataProvider objects,
 * using the tag-to-type map built by DataProviderTypes; the instance is created once at class load
 * and returned by sharedInstance.
 */
package oracle.cabo.data.jbo.xml.parse;

import java.util.Dictionary;

import oracle.cabo.share.xml.beans.BeanParserFactory;
import oracle.cabo.ui.data.DataProvider;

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
    super(DataProvider.class, "http://xmlns.oracle.com/uix/bc4j", types);
  }

  private static final DataProviderParserFactory _sInstance;
  
  /**
   * The constructor is private, so this block is the only place a factory is made.
   */
  static
  {
    Dictionary types = DataProviderTypes.createTypeMap();
    _sInstance = new DataProviderParserFactory(types);
  }
}
