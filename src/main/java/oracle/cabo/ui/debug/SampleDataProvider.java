/*
 * Acts as a data provider that answers every getDataObject call with the same shared
 * SampleDataObject, ignoring the select and collection names, while init and cleanup do nothing.
 * Hint parsing is turned on per ParseContext by storing Boolean.TRUE under the UI namespace, keyed
 * on the shared provider. createBoundValue wraps an existing binding in a HintBoundValue for one
 * attribute key.
 */
package oracle.cabo.ui.debug;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

public class SampleDataProvider implements DataProvider
{
  public static DataProvider sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Enable parsing of the UIX hints by setting a parse property
   * in the UI namespace, keyed on the shared instance.
   */
  public static void enableHintParsing(
    ParseContext parseContext)
  {
    parseContext.setProperty("http://xmlns.oracle.com/uix/ui", 
                             sharedInstance(), 
                             Boolean.TRUE);
  }
  
  public static boolean isHintParsingEnabled(
    ParseContext parseContext)
  {
    // Boolean.TRUE.equals returns false when the property was never set, so an absent or null
    // property reads as disabled.
    return Boolean.TRUE.equals(parseContext.getProperty("http://xmlns.oracle.com/uix/ui", 
                                                        sharedInstance()));
  }

  public static BoundValue createBoundValue(
    BoundValue           current, 
                         AttributeKey attrKey)
  {
    return new HintBoundValue(current, attrKey);
  }

  public DataObject getDataObject(
    RenderingContext context,
    String           selectValue,
    String           collection)
  {
    return SampleDataObject.sharedInstance();
  }

  public void init(RenderingContext context)
  {
    
  }

  public void cleanup(RenderingContext context)
  {
    
  }
  
  static private final DataProvider _sInstance = new SampleDataProvider();
}
