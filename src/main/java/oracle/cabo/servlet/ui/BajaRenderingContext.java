/*
 * Creates a servlet rendering context for one controller request from a BajaContext. It takes the
 * request, response, servlet config, agent, locale context, error log and page encoder from that
 * context. The page and the BajaContext are stored as properties under the controller namespace,
 * and the static getters read them back. The constructor may remap the translation locale through
 * the configuration, computes a base URI, and adds the controller and help data providers. UI
 * services are enabled last, once properties and providers are in place.
 */
package oracle.cabo.servlet.ui;

import java.io.PrintWriter;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpUtils;
import javax.servlet.jsp.PageContext;

import oracle.bali.share.nls.LocaleMapper;
import oracle.bali.share.nls.LocaleUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.expl.ControllerVariableResolver;
import oracle.cabo.servlet.ui.data.BajaDataProvider;
import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.nls.MutableLocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.provider.CachingDataProvider;
import oracle.cabo.ui.expl.UIVariableResolver;

public class BajaRenderingContext extends ServletRenderingContext
{

  public static BajaContext getBajaContext(
      RenderingContext context)
  {
    // A null rendering context yields null instead of throwing.
    if (context == null)
      return null;

    return (BajaContext)context.getProperty("http://xmlns.oracle.com/uix/controller", BAJA_CONTEXT_PROPERTY);
  }

  public static Page getPage(
    RenderingContext context)
  {
    if (context == null)
      return null;

    return (Page)context.getProperty("http://xmlns.oracle.com/uix/controller", PAGE_PROPERTY);
  }

  public BajaRenderingContext(
    BajaContext context,
    Page page)
  {
    // No writer is supplied, so null is passed on as the PrintWriter.
    this(context,null,page);
  }

  public BajaRenderingContext(
    BajaContext context,
    PrintWriter out,
    Page page)
  {
    this(context, out, page, null);
  }


  public BajaRenderingContext(
    BajaContext context,
    PrintWriter out,
    Page page,
    String encoding)
  {
    super(context.getServletRequest(),
          context.getServletResponse(),
          (ServletConfig)context.getService(ServletConfig.class, null),
          out,
          encoding,
          context.getAgent(),
          context.getLocaleContext(),
          null,
          context.getErrorLog(),
          context.getPageEncoder());

    PageContext pageContext = (PageContext)
      context.getService(PageContext.class, null);

    // The JSP page context is set only when the BajaContext provides one; createVariableResolver
    // checks for it later.
    if (pageContext != null)
      setJspPageContext(pageContext);

    // Unlike the other service lookups, the page is passed as the second argument here.
    Configuration configuration = (Configuration)
      context.getService(Configuration.class, page);


    if (configuration != null)
    {
      LocaleMapper mapper = (LocaleMapper)
         configuration.getProperty(Configuration.TRANSLATION_LOCALE_MAPPER);

      if (mapper != null)
      {
        LocaleContext lc = getLocaleContext();
        Locale transLocale = lc.getTranslationLocale();
        if (transLocale != null)
        {
          Locale newLocale = mapper.mapLocale(transLocale);

          // The locale context is replaced only when the mapper returns a different locale. The
          // new context keeps the original locale, time zone and format contexts, but takes its
          // reading direction from the mapped locale.
          if (!transLocale.equals(newLocale))
          {
            MutableLocaleContext mlc = new MutableLocaleContext(
                                               lc.getLocale(),
                                               newLocale);

            mlc.setReadingDirection(
                    LocaleUtils.getReadingDirectionForLocale(newLocale));
            mlc.setTimeZone(lc.getTimeZone());
            mlc.setDateFormatContext(lc.getDateFormatContext());
            mlc.setDecimalFormatContext(lc.getDecimalFormatContext());

            setLocaleContext(mlc);
          }
        }
      }

      setConfiguration(configuration);
    }

    HttpServletRequest request = context.getServletRequest();

    setProperty("http://xmlns.oracle.com/uix/controller", PAGE_PROPERTY, page);
    setProperty("http://xmlns.oracle.com/uix/controller", BAJA_CONTEXT_PROPERTY, context);

    //compute the baseURI to the servlet application
    String url = new String(HttpUtils.getRequestURL(request));

    int doubleSlash = url.indexOf("//");
    if (doubleSlash >= 0)
    {
      int lastSlash = url.indexOf('/', doubleSlash + 2);
      String baseURI = url.substring(0, lastSlash + 1);

      // note that baseURI will only be set if the previous condition is true
      setProperty("http://xmlns.oracle.com/uix/controller", BASE_URI_PROPERTY, baseURI);
    }

    // The BajaDataProvider is wrapped in a CachingDataProvider before it is added.
    CachingDataProvider cpo = new CachingDataProvider(
                                    new BajaDataProvider(context));
    addDataProvider(cpo);

    // The help provider of the application's configuration serves the
    // helpTopics and helpSystem data objects.
    DataProvider helpProvider = (DataProvider)
      ApplicationConfiguration.getInstance(getServletContext(this)).getProperty(
        ApplicationConfiguration.HELP_PROVIDER);
    // The help provider is added only when the application configuration supplies one.
    if (helpProvider != null)
      addDataProvider(helpProvider);

    UIServiceUtils.__enableUIServices(context, this);
  }


  protected final UIVariableResolver createVariableResolver()
  {
    BajaContext bajaContext = getBajaContext(this);
    PageContext pageContext = getJspPageContext();
    UIVariableResolver vr;

    // Inside a JSP, the resolver is built from the page context. Otherwise it is built from the
    // servlet request and config.
    if (pageContext != null)
    {
      vr = new ControllerVariableResolver(bajaContext, pageContext);
    }
    else
    {
      vr = new ControllerVariableResolver(
                        bajaContext,
                        (HttpServletRequest)getServletRequest(),
                        getServletConfig());
    }

    return vr;
  }

  /**
   * This key, together with PAGE_PROPERTY and BASE_URI_PROPERTY, is stored under the controller
   * namespace.
   */
  public static final String BAJA_CONTEXT_PROPERTY =
    "bajaContext";

  public static final String PAGE_PROPERTY =
    "page";


  public static final String BASE_URI_PROPERTY =
    "baseURI";
}
