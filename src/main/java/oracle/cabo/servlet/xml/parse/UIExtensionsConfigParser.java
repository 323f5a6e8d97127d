/*
 * Reads a configuration element whose child elements, in the element's own namespace, name UI
 * extension classes and template library locations as text. Each extension class is loaded,
 * instantiated and collected. Each library becomes a TemplateLibrary that uses one ParserManager,
 * built on first need and registered with every extension, whichever side of the first library
 * that extension appears on. At the end of the element, all libraries are wrapped in a single
 * TemplateUIExtension, appended after the loaded classes, and the whole list is returned as an
 * array. The static createLookAndFeelManager separately builds a LookAndFeelManager from custom
 * look and feel providers and extensions already stored in a registry.
 */
package oracle.cabo.servlet.xml.parse;

import java.util.ArrayList;
import java.util.Map;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.servlet.xml.PageDescriptionUtils;
import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.StringParser;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.composite.TemplateLibrary;
import oracle.cabo.ui.composite.TemplateUIExtension;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.config.LookAndFeelProvider;

import org.xml.sax.Attributes;

/**
 * The node parser for the UIExtensions configuration.
 */
public class UIExtensionsConfigParser extends BaseNodeParser
{
  /**
   * Taken from the configuration element itself, so child elements count only when they share its
   * namespace.
   */
  private String _namespace;
  private ArrayList _extensions;
  private ArrayList _templateLibraries;
  /**
   * Stays null until the first template library is loaded.
   */
  private ParserManager _parserManager;

  private final String _EXTENSION_CLASS_ELEMENT = "extension-class";
  private final String _TEMPLATE_LIBARY_ELEMENT = "template-library";

  // creates a LookAndFeelManager holding the custom look and feels and
  // UIExtensions of the registry, and stores it in the registry.
  public static void createLookAndFeelManager(Map registry,
                                              NameResolver resolver,
                                              ErrorLog errorLog)
  {
    // Custom look and feels are registered first and their manager is passed on;
    // _registerUIExtensions creates a manager only if none exists yet, so a registry with neither
    // entry yields null and nothing is stored.
    LookAndFeelManager laFeelManager =
      _registerUIExtensions(_registerCustomLAFs(registry, resolver, errorLog),
                            registry,
                            errorLog);

    if (laFeelManager != null)
    {
      // XXX: what if there is already a LookAndFeelManager?
      registry.put(Configuration.LOOK_AND_FEEL_MANAGER, laFeelManager);
    }
  }

  public UIExtensionsConfigParser()
  {
    _extensions = new ArrayList();
    _templateLibraries = new ArrayList();
  }

  public void startElement(ParseContext context,
                    String       namespace,
                    String       localName,
                    Attributes   atts)
  {
    // The namespace in which the configuration lives
    _namespace = namespace;
  }

  public NodeParser startChildElement(ParseContext context,
                    String       namespace,
                    String       localName ,
                    Attributes   atts)
  {
    // Skip over anything not specifying our own namespace
    if (!namespace.equals(_namespace))
      return null;

    // Both element kinds carry only text, so a StringParser supplies their content, which arrives
    // in addCompletedChild.
    if (_EXTENSION_CLASS_ELEMENT.equals(localName)
        || _TEMPLATE_LIBARY_ELEMENT.equals(localName))
    {
      return new StringParser();
    }

    return null;
  }

  public void addCompletedChild(ParseContext context,
                    String       namespace,
                    String       localName ,
                   Object       child)
  {
    // Empty or missing text is skipped, so an empty element loads nothing and logs nothing.
    if ((child != null) && (!"".equals(child)))
    {
      if (_EXTENSION_CLASS_ELEMENT.equals(localName))
      {
        _loadExtensionClass(context, child.toString());
      }
      else
      if (_TEMPLATE_LIBARY_ELEMENT.equals(localName))
      {
        _loadTemplateLibrary(context, child.toString());
      }
    }
  }

  public Object endElement(ParseContext context,
                          String       namespace,
                           String       localName)
  {
    // All libraries become one extension, placed after the individually loaded classes.
    if(!_templateLibraries.isEmpty())
    {
      TemplateLibrary[] libraries = new TemplateLibrary[_templateLibraries.size()];
      _templateLibraries.toArray(libraries);
      _extensions.add(new TemplateUIExtension(libraries));
    }
    // An element with nothing usable returns null rather than an empty array.
    if (_extensions.isEmpty())
      return null;

    UIExtension[] extensions = new UIExtension[_extensions.size()];
    _extensions.toArray(extensions);
    return extensions;
  }

  private void _loadExtensionClass(ParseContext context, String className)
  {
    try
    {
      Class beanClass = ClassLoaderUtils.loadClass(className);

      // A class of the wrong type is warned about and skipped; construction through newInstance
      // needs an accessible no-argument constructor.
      if (UIExtension.class.isAssignableFrom(beanClass) == false)
      {
        logWarning(context,
                   "Class " + beanClass.getName() +
                   " does not implement UIExtension.");
        return;
      }

      UIExtension extension = (UIExtension) beanClass.newInstance();
      _addExtension(extension);
    }
    catch (Exception e)
    {
      // Load and construction failures are only warnings, so the remaining entries are still
      // processed.
      logWarning(context,
                 "Could not create extension: " + className, e);
    }
  }

  private void _loadTemplateLibrary(ParseContext context, String library)
  {
    // create the default parser manager if we haven't already
    ParserManager manager = _getParserManager();
    NameResolver resolver = XMLUtils.getResolver(context);
    // The context's default expression parser is passed by class name, so library templates parse
    // with the same default as the enclosing configuration.
    String defaultExpressionParser =
                XMLUtils.getDefaultExpressionParser(context).getName();
    TemplateLibrary templateLibrary = new TemplateLibrary(resolver, 
                                                          library, 
                                                          manager, 
                                                          context.getXMLProvider(), 
                                                          context.getErrorLog(),
                                                          defaultExpressionParser);
    _templateLibraries.add(templateLibrary);

  }

  private void _addExtension(UIExtension extension)
  {
    // Before the first library there is no manager yet; such extensions are registered later in
    // _getParserManager, so each one is registered once either way.
    if (_parserManager != null)
    {
      extension.registerSelf(_parserManager);
    }

    _extensions.add(extension);
  }

  /**
   * Built once, from the extensions loaded so far. Extension classes listed after the first
   * template library are registered with it by _addExtension.
   */
  private ParserManager _getParserManager()
  {
    if (_parserManager == null)
    {
      ParserManager parserManager =
                             PageDescriptionUtils.createDefaultManager();
            for (int i = 0; i < _extensions.size(); i++)
      {
        UIExtension e = (UIExtension) _extensions.get(i);
        e.registerSelf(parserManager);
      }

      _parserManager = parserManager;
    }

    return _parserManager;
  }

    // custom LookAndFeel creation
    private static LookAndFeelManager _registerCustomLAFs(Map registry,
                                                          NameResolver resolver,
                                                          ErrorLog errorLog)
    {
        LookAndFeelManager laFeelManager = null;
        LookAndFeelProvider[] lafProviders =
                (LookAndFeelProvider[])registry.get(ApplicationConfiguration.LOOK_AND_FEELS);
        // Without providers the method returns null, leaving manager creation to
        // _registerUIExtensions.
        if (lafProviders != null)
        {
            // XXX: the default lookandfeel manager should be settable.
            laFeelManager = LookAndFeelManager.createDefaultLookAndFeelManager();
    
            for (int i = 0; i < lafProviders.length; i++)
            {
                lafProviders[i].registerLookAndFeel(laFeelManager, resolver, errorLog);
            }
    
        }
        return laFeelManager;
    }

    private static LookAndFeelManager _registerUIExtensions(
                                                LookAndFeelManager p_laFeelManager, 
                                                Map registry,
                                                ErrorLog errorLog)
    {
        LookAndFeelManager laFeelManager = p_laFeelManager;
        
        UIExtension[] extensions =
                         (UIExtension[])registry.get(ApplicationConfiguration.UI_EXTENSIONS);
        if (extensions != null)
        {
            // Reuses the manager from the look and feel step when one exists, so custom look and
            // feels and extensions end up in the same manager.
            if (laFeelManager == null)
            {
                laFeelManager = LookAndFeelManager.createDefaultLookAndFeelManager();
            }
            for (int i = 0; i < extensions.length; i++)
            {
                laFeelManager.registerUIExtension(extensions[i]);
            }
        }

        return laFeelManager;
    }
}
