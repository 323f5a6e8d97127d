package oracle.cabo.servlet.ui;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.servlet.AbstractPageBroker;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.NullEventHandler;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventException;
import oracle.cabo.servlet.util.ConfigUtils;
import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.partial.PartialPageContext;

/**
 * A PageBroker that supports Configuration retrieval and registration of UIExtensions.
 * <p>
 * Extensions can be registered by calling <code>registerUIExtension</code>, or
 * through the "oracle.cabo.ui.UIExtensions" initialization parameter.
 * </p>
 */
public class BaseUIPageBroker extends AbstractPageBroker
{
    /**
     * Registers a "_ui" page rendered by UIServiceUtils, whose events are handled by the shared
     * NullEventHandler.
     */
    public BaseUIPageBroker()
    {
        registerPageDescription("_ui",
                                UIServiceUtils.getPageRenderer(),
                                NullEventHandler.sharedInstance());
    }

    /**
     * For a partial request, the partial context is stored before the superclass runs, so handlers
     * and renderers see it. If the request ends on a different page, it is widened to a full-page
     * context afterward.
     */
    public Page handleRequest(BajaContext context, Page page, PageEvent event)
         throws PageEventException
    {
        PartialPageContext pc = null;
        if (_isPartialEvent(event))
        {
            // "partialTargets" is split into name tokens, one per target to re-render.
            pc = new PartialPageContext(XMLUtils.parseNameTokens(
                                          event.getParameter("partialTargets")));
            _setPartialContext(context, pc);
        }

        Page result = super.handleRequest(context, page, event);
        if (pc != null)
        {
            // If the request ended on a different page, render the full page
            Page initialPage = (Page)context.getServletRequest().getAttribute(
                                 "oracle.cabo.servlet.page.initialPage");
            String initialPageName = (initialPage != null) ? initialPage.getName() :
                                      ((page != null) ? page.getName() : null);
            String resultPageName = (result == null) ? null :
                                     result.getName();
            // Two null names count as equal, so a request with no page on either side keeps its
            // partial context.
            if (!_equals(initialPageName, resultPageName))
                _setPartialContext(context, PartialPageContext.getFullPageContext(pc));
        }

        return result;
    }

    /**
     * Returns the configured UIFactory for this broker, or the default
     * UIFactory if none has been set.
     */
    public UIFactory getUIFactory()
    {
        // Read on every call, so setting the factory back to null restores the shared default.
        UIFactory fact = _uiFactory;
        if (fact == null)
            fact = DefaultUIFactory.sharedInstance();
        return fact;
    }

    /**
     * Configures the UIFactory for this broker.  If null, the default
     * UIFactory is used.
     */
    public void setUIFactory(UIFactory factory)
    {
        _uiFactory = factory;
    }
    
    /**
     * Registers a new UIExtension with this broker.
     * @param ext the new UIExtension
     */
    public void registerUIExtension(UIExtension ext)
    {
        // Clearing the cached configuration makes the next getConfiguration build a new default
        // one, so this extension reaches its look-and-feel manager.
        _extensions.add(ext);
        // Invalidate the configuration:
        _configuration = null;
    }

    /**
     * Returns standard services for this PageBroker, including:
     * <ul>
     * <li>oracle.cabo.share.config.Configuration</li>
     * <li>oracle.cabo.servlet.ui.UIFactory</li>
     * </ul>
     * <p>
     * A PageBroker based on this class has the option of overriding this behavior,
     * providing user-defined access to other services, or choosing different conditions under
     * which those services can be accessed.
     * </p>
     */
    public Object getService(BajaContext context,
                             Class serviceClass,
                             Object serviceID)
    {
        // Types are matched by identity, so a subclass of Configuration or UIFactory falls through
        // to the superclass. For Configuration, serviceID must be a Page or null, or the cast
        // throws ClassCastException.
        if (Configuration.class == serviceClass)
          return  getConfiguration(context, (Page)serviceID);
        if (UIFactory.class == serviceClass)
          return getUIFactory();
        return super.getService(context, serviceClass, serviceID);
    }

    /**
     * Extracts any recognized UI-related initialization parameters from the
     * ServletConfig, including "oracle.cabo.ui.UIExtensions".
     */
    public void init(Servlet servlet, ServletConfig config) throws ServletException
    {
        super.init(servlet, config);

        // Handle UIExtensions init-parameter
        String extensionClassesList = ConfigUtils.getInitParameterIgnoreCase(
                                          config, _UI_EXTENSIONS_KEY);
        // The list is comma-separated and each name is trimmed, e.g. "a.B, c.D" gives "a.B" and
        // "c.D". StringTokenizer yields no empty tokens for adjacent commas.
        if (extensionClassesList != null)
        {
            StringTokenizer tokenizer = new StringTokenizer(extensionClassesList,
                                                            _EXTENSION_SEPARATOR, false);

            while (tokenizer.hasMoreTokens())
            {
                String extensionClassName = tokenizer.nextToken().trim();

                try
                {
                    // Instantiate an extension
                    Class extensionClass = ClassLoaderUtils.loadClass(extensionClassName);
                    // Each class needs an accessible no-argument constructor and must implement
                    // UIExtension. Any failure, including a failed cast, is logged and the
                    // remaining names are still tried.
                    UIExtension extension = (UIExtension) extensionClass.newInstance();

                    // Register the component
                    registerUIExtension(extension);
                }
                catch (Exception e)
                {
                    ServletContext servletContext = config.getServletContext();
                    servletContext.log("Could not create extension: " + extensionClassName);
                    servletContext.log(e.toString());
                }
            }
        }
    }

    /**
     * Returns any UIExtensions registered with this broker.
     */
    protected UIExtension[] getUIExtensions()
    {
        // Returns a new array, so changes to it do not alter the registered list.
        UIExtension[] registered = new UIExtension[_extensions.size()];
        _extensions.toArray(registered);
        return registered;
    }

    /**
     * Returns the name of the Configuration with which this BaseUIPageBroker should
     * be configured.  If <code>null</code> is returned, a default configuration is created
     * and used on a one-per-page-broker basis.
     * <p>
     * Subclasses may override this method to dynamically choose the configuration.
     * </p>
     * @return null in the default implementation
     */
    protected String getConfigurationName(BajaContext context,
                                          Page page)
    {
        return null;
    }

    /**
     * Returns a Configuration to be used to look up screen information, icons,
     * or anything else that may be controlled by the client-specific configuration.
     * <p>
     * If <code>getConfigurationName</code> returns a name, the Configuration registered
     * under that name is used; otherwise, or if none is found, a default Configuration
     * is created once and cached.
     * </p>
     * @see oracle.cabo.share.config.Configuration#getConfiguration
     */
    protected synchronized Configuration getConfiguration(BajaContext context,
                                                           Page page)
    {
        // Synchronized so the cached default is created at most once per broker. A named
        // Configuration is looked up again on every call, not cached.
        String configName = getConfigurationName(context, page);

        if (configName != null)
        {
            ServletContext servletContext =
                getServlet().getServletConfig().getServletContext();

            Configuration cfg =
                Configuration.getConfiguration(servletContext, configName);

            if (cfg != null)
                return cfg;

            // An unknown name is logged on every request that uses it, and the default
            // configuration is used instead.
            context.getErrorLog().log(
                "BaseUIPageBroker: could not find a Configuration named \"" +
                configName + "\";  using a default configuration.", null, 1);
        }

        if (_configuration == null)
            _configuration = createDefaultConfiguration();
        
        return _configuration;
    }

    /**
     * Every call produces a new, uniquely named configuration and registers it with the servlet
     * context.
     */
    protected ConfigurationImpl createDefaultConfiguration()
    {
        String configName = _getNextConfigurationName();
        ServletConfig servletConfig = getServlet().getServletConfig();
        ApplicationConfiguration appConfig = getApplicationConfiguration();
        ConfigurationImpl impl =
            (appConfig != null) ? appConfig.createConfiguration(configName) :
                                   new ConfigurationImpl(configName);

        String appRoot = ConfigUtils.getInitParameterIgnoreCase(servletConfig, _BASE_URI_KEY);
        if (appRoot != null)
            impl.putRelativeURI(Configuration.BASE_DIRECTORY, appRoot);

        // Tell the default Configuration whether gif files are enabled
        if (!ConfigUtils.getBooleanInitParameter(servletConfig, _GIF_ENABLED_KEY, true))
            impl.putProperty(_GIF_ENABLED, Boolean.FALSE);

        // Tell the default Configuration whether we are headless
        if (ConfigUtils.getBooleanInitParameter(servletConfig, _HEADLESS_KEY, false))
            impl.putProperty(Configuration.HEADLESS, Boolean.TRUE);

        String tecateURLStr = ConfigUtils.getInitParameterIgnoreCase(servletConfig,
                                                                     _TECATE_SERVLET_URL_KEY);
        // A malformed image servlet URL is logged and the property is left unset; it does not fail
        // creation.
        if (tecateURLStr != null)
        {
            try
            {
                impl.putProperty(Configuration.IMAGE_SERVLET_URL,
                                 new URL(tecateURLStr));
            }
            catch (MalformedURLException e)
            {
                servletConfig.getServletContext().log(
                                  "Malformed URL for "
                                  + _TECATE_SERVLET_URL_KEY
                                  + ": "
                                  + tecateURLStr);
            }
        }

        // Check if we should disable compression of content
        if (ConfigUtils.getBooleanInitParameter(servletConfig,
                                                _DISABLE_CONTENT_COMPRESSION_KEY, false))
            impl.putProperty(Configuration.DISABLE_CONTENT_COMPRESSION, Boolean.TRUE);

        // Register any extensions in it
        if (!_extensions.isEmpty())
        {
            // A manager supplied by the application configuration is reused; otherwise a default
            // one is created. Extensions are added in registration order.
            LookAndFeelManager laf =
                (LookAndFeelManager)impl.getProperty(Configuration.LOOK_AND_FEEL_MANAGER);
            if (laf == null)
                // If we have to work from scratch, then create a default manager
                laf = LookAndFeelManager.createDefaultLookAndFeelManager();

            for (int i=0; i < _extensions.size(); i++)
                laf.registerUIExtension((UIExtension)_extensions.get(i));
            impl.putProperty(Configuration.LOOK_AND_FEEL_MANAGER, laf);
        }

        impl.register(servletConfig.getServletContext());
        return impl;
    }

    protected final ApplicationConfiguration getApplicationConfiguration()
    {
        ServletContext servletContext =
            getServlet().getServletConfig().getServletContext();

        return ApplicationConfiguration.getInstance(servletContext);
    }

    /**
     * The counter is static and guarded by a class-wide lock, so names are unique across all
     * brokers of this class, e.g. "BaseUIPBCfg1", then "BaseUIPBCfg2".
     */
    private static String _getNextConfigurationName()
    {
        // Generate name:
        synchronized (_CONFIGURATION_NAME)
        {
            ++_sConfigurationIndex;
            return _CONFIGURATION_NAME + _sConfigurationIndex;
        }
    }
    
    private static boolean _equals(String s1, String s2)
    {
        // Null-safe: two nulls are equal; null never equals a non-null string.
        return (s1 == s2) || ((s1 != null) && s1.equals(s2));
    }
    
    private static boolean _isPartialEvent(PageEvent event)
    {
        if (event == null)
          return false;
        // Only the exact, case-sensitive value "true" marks a partial request.
        return "true".equals(event.getParameter("partial"));
    }

    private static void _setPartialContext(
      BajaContext context, PartialPageContext partialContext)
    {
        // Stored under the UIX ui namespace, where the partial page context property is read.
        context.setProperty("http://xmlns.oracle.com/uix/ui",
                            UIConstants.PARTIAL_PAGE_CONTEXT_PROPERTY,
                            partialContext);
    }

    private Configuration _configuration;
    private UIFactory _uiFactory;
    private ArrayList _extensions = new ArrayList();

    private static final String _UI_EXTENSIONS_KEY = "oracle.cabo.ui.UIExtensions";
    private static final String _EXTENSION_SEPARATOR = ",";
    private static final String _BASE_URI_KEY = "oracle.cabo.share.config.baseURI";
    private static final String _GIF_ENABLED_KEY = "oracle.cabo.image.gifEnabled";
    private static final String _HEADLESS_KEY = "oracle.cabo.image.Headless";

    private static final String _TECATE_SERVLET_URL_KEY = "oracle.cabo.image.ServletURL";

    private static final String _DISABLE_CONTENT_COMPRESSION_KEY =
        "oracle.cabo.ui.disableContentCompression";

    private static final String _CONFIGURATION_NAME = "BaseUIPBCfg";
    private static int _sConfigurationIndex = 0;

    private static final String _GIF_ENABLED = "gifEnabled";
}
