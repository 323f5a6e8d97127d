/*
 * Exposes one named resource bundle as a DataProvider, caching one BundleDataObject per
 * translation locale in a Hashtable so each locale's bundle is wrapped once. getDataObject ignores
 * the namespace and local name, so every lookup for a given locale returns the same object. A
 * missing bundle is logged and yields null.
 */
package oracle.cabo.ui.data.provider;

import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 * Factory for creating DataProvider implementations around
 * ResourceBundles.
**/
public class BundleDataProvider implements DataProvider
{
  /**
   * Returns a localized DataProvider for the specified bundle.
   **/
  public static DataProvider getDataProvider(String bundleName)
  {
    return new BundleDataProvider(bundleName);
  }


  public DataObject getDataObject(RenderingContext context,
                                  String           uri,
                                  String           localName)
  {
    try
    {
      LocaleContext lContext = context.getLocaleContext();
      Locale language = lContext.getTranslationLocale();

      // The cache is keyed only by translation locale, and a miss triggers the bundle load.
      Object result = _bundleObjects.get(language);
      if (result == null)
      {
        ResourceBundle bundle = lContext.getBundle(_bundleName);

        result = new BundleDataObject(bundle);
        _bundleObjects.put(language, result);
      }

      return (BundleDataObject)result;
    }
    catch (MissingResourceException mre)
    {
      // Failures are never cached, so a missing bundle is retried and logged on every call.
      context.getErrorLog().logMessage("Bundle " + _bundleName + " not found");
      context.getErrorLog().logError(mre);
    }

    return null;
  }

  public void init(RenderingContext context)
  {
  }

  public void cleanup(RenderingContext context)
  {
  }



  protected BundleDataProvider(String bundleName)
  {
    _bundleName = bundleName;
    _bundleObjects = new Hashtable(13);
  }

  private Hashtable  _bundleObjects;
  private String     _bundleName;
}
