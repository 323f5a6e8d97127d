/*
 * Supplies one shared parser factory that turns bc4j-namespace elements into BoundValue objects,
 * using the tag-to-type map built by BoundValueTypes; the instance is created once at class load
 * and returned by sharedInstance.
 */
package oracle.cabo.data.jbo.xml.parse;

import java.util.Dictionary;

import oracle.cabo.share.xml.beans.BeanParserFactory;
import oracle.cabo.ui.data.BoundValue;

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
    super(BoundValue.class, "http://xmlns.oracle.com/uix/bc4j", types);
  }

  private static final BoundValueParserFactory _sInstance;
  
  /**
   * The constructor is private, so this block is the only place a factory is built.
   */
  static
  {
    Dictionary types = BoundValueTypes.createTypeMap();
    _sInstance = new BoundValueParserFactory(types);
  }
}
