/*
 * Supplies one shared parser factory that turns bc4j-namespace elements into Binding objects,
 * using the tag-to-type map built by BindingTypes; the instance is created once in the static
 * initializer and handed out by sharedInstance.
 */
package oracle.cabo.data.jbo.xml.parse;

import java.util.Dictionary;

import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.share.xml.beans.BeanParserFactory;

/**
 * Parser factory that performs XML                 --> Binding 
 * conversion.
 */
public class BindingParserFactory extends BeanParserFactory
{
  public static BindingParserFactory sharedInstance()
  {
    return _sInstance;
  }

  private BindingParserFactory(Dictionary types)
  {
    super(Binding.class, "http://xmlns.oracle.com/uix/bc4j", types);
  }

  private static final BindingParserFactory _sInstance;
  
  /**
   * Runs once at class load, so every caller of sharedInstance gets this same factory.
   */
  static
  {
    Dictionary types = BindingTypes.createTypeMap();
    _sInstance = new BindingParserFactory(types);
  }
}
