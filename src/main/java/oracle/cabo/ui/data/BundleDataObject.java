package oracle.cabo.ui.data;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;

/**
 * DataObject implemented by a ResourceBundle.
 */
public class BundleDataObject implements KeyedDataObject
{

  /**
   * Creates a BundleDataObject for the given bundle.
   */
  public BundleDataObject(ResourceBundle bundle)
  {
    _bundle = bundle;
  }

  /**
   * Implementation of DataObject.selectValue().
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    try
    {
      // The key must be non-null because toString() is called on it; any key object is matched by
      // its string form.
      return _bundle.getObject(key.toString());
    }
    catch (MissingResourceException MRE)
    {
      // A missing key is logged and yields null, so the context must be non-null whenever a key
      // may be absent.
      context.getErrorLog().logError(MRE);
      return null;
    }
  }

  /**
   * Implementation of KeyedDataObject.keys().
   */
  public Enumeration keys(RenderingContext context)
  {
    return _bundle.getKeys();
  }


  private ResourceBundle _bundle;
}
