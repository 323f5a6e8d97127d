package oracle.cabo.ui.data.bind;

import java.util.MissingResourceException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue implementation that uses a bundle name and key
 * to retrieve a resource out of a ResourceBundle.
 * The bundle is looked up through the LocaleContext of the
 * RenderingContext. If the bundle or the key cannot be found,
 * the error is logged and null is returned.
 */
public class BundleBoundValue implements BoundValue
{
  public BundleBoundValue(String bundleName, String key)
  {
    // Both the bundle name and the key are required.
    if (bundleName == null || key == null)
      throw new IllegalArgumentException();

    _bundleName = bundleName;
    _key = key;
  }


  public Object getValue(RenderingContext env)
  {
    try
    {
      // The bundle is fetched on every call through the locale context, so the result follows that
      // context's locale.
      return env.getLocaleContext().getBundle(_bundleName).
      getObject(_key);
    }
    catch (MissingResourceException mre)
    {
      // Only a MissingResourceException is caught here; it is logged and the result is null.
      env.getErrorLog().log("Couldn't find key:" + _key +
                            " in bundle:" + _bundleName, mre,
        0);

      return null;
    }
  }

  private String _bundleName;
  private String _key;
}
