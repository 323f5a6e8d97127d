package oracle.cabo.servlet.struts.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.bali.share.util.ClassLoaderUtils;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.MessageResourcesFactory;

/**
 * <p>Implementation of <strong>MessageResources</strong> that is based on
 * java.util.ResourceBundle.  Bundles are cached per Locale.</p>
 */

class BundleMessageResources extends MessageResources {
    // ----------------------------------------------------------- Constructors


    /**
     * Construct a <code>MessageResources</code> for the given bundle base name.
     *
     * @param factory The MessageResourcesFactory that created us
     * @param config The configuration parameter for these MessageResources
    */
    public BundleMessageResources(MessageResourcesFactory factory, String config) {
        super(factory, config);
    }


    /**
     * Construct a <code>MessageResources</code> for the given bundle base name.
     *
     * @param factory The MessageResourcesFactory that created us
     * @param config The configuration parameter for these MessageResources
     * @param returnNull Return a null string if a key is not found
    */
    public BundleMessageResources(MessageResourcesFactory factory, String config,
                                  boolean returnNull) {
        super(factory, config, returnNull);
    }

    // ------------------------------------------------------- Public Methods


    /**
     * Retrieve the message string associated with the specified key, for the
     * specified <code>Locale</code>.
     *
     * @param locale The Locale for which to select a bundle
     * @param key The message key to look up
     *
     * @return the localized string.  If the resource bundle can't be found,
     *  return either a null value or a placeholder value of the form
     *  "???key???".
     */
    public String getMessage(Locale locale, String key) {
        // The placeholder or null applies when no bundle exists or the key is absent. For a found
        // bundle, the MissingResourceException that ResourceBundle.getString throws is caught.
        ResourceBundle bundle = _getBundle(locale);

        if ( bundle != null ) {
            try {
                return bundle.getString(key);
            }
            catch (MissingResourceException e) {
                // Key absent from the bundle; fall through to null or the placeholder.
            }
        }

        return returnNull ? null : "???" + messageKey(locale, key) + "???";
    }

    /**
     * Caches per locale either the bundle or _NULL_OBJECT for a failed lookup, so a missing bundle
     * is not searched again. The whole check-and-load runs under the lock, so concurrent first
     * calls for one locale load it once.
     */
    private ResourceBundle _getBundle(Locale locale) {
        synchronized (_locales) {
            Object result = _locales.get(locale);

            if ( result == _NULL_OBJECT )
                return null;
            else if ( result != null )
                return (ResourceBundle) result;
            else {
                try {
                    // Uses the context class loader so bundles packaged with the web application
                    // are found.
                    ClassLoader classLoader =
                        ClassLoaderUtils.getContextClassLoader();

                    if ( locale == null )
                        locale = Locale.getDefault();

                    ResourceBundle bundle =
                        ResourceBundle.getBundle( getConfig(),
                                                  locale,
                                                  classLoader);

                    _locales.put( locale, bundle );

                    return bundle;

                }
                catch (MissingResourceException e) {
                    // Records the miss under the locale so later calls return null without
                    // retrying getBundle.
                    _locales.put(locale, _NULL_OBJECT);

                    return null;
                }
            }
        }
    }

    private HashMap _locales = new HashMap();

    /**
     * Marker distinct from null, because HashMap.get also returns null for a locale never looked
     * up.
     */
    private static final Object _NULL_OBJECT = new Object();
}
