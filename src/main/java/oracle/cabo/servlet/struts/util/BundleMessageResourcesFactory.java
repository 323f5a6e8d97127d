package oracle.cabo.servlet.struts.util;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.MessageResourcesFactory;

/**
 * <p>Implementation of the {@link MessageResourcesFactory}
 * factory class.  This factory uses java.util.ResourceBundle
 * to locate and load packages of <code>BundleMessageResources</code> for
 * individual Locales.</p>
 */

public class BundleMessageResourcesFactory extends MessageResourcesFactory {


    // ---------------------------------------------------------- Public Methods


    /**
     * Create and return a new {@link MessageResources} instance, for
     * the specified configuration parameter.
     *
     * @param config Configuration parameter for the resource bundle
     */
    public MessageResources createResources(String config) {
        // Each call creates a new instance with its own locale cache, using the factory's
        // returnNull setting at that moment.
        return new BundleMessageResources(this, config, returnNull);
    }

}
