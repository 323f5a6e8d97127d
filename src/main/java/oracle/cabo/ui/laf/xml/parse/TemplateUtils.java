/*
 * Parses a named template source into a Template, using a default UINode parser manager, and wraps
 * it in a TemplateRenderer subclass. createTemplateRenderer is the entry point, and the private
 * constructor keeps the class from being instantiated.
 */
package oracle.cabo.ui.laf.xml.parse;

import java.io.IOException;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.xml.ParseContextImpl;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.composite.Template;
import oracle.cabo.ui.composite.TemplateRenderer;
import oracle.cabo.ui.xml.UINodeUtils;

import org.xml.sax.SAXException;

/**
 * Utilities for creating Renderers from parsed templates.
 */
class TemplateUtils
{
  public static Renderer createTemplateRenderer(
    NameResolver resolver,
    String       templateName,
    ErrorLog     errorLog)
  {
    try
    {
      ParserManager manager = UINodeUtils.createDefaultManager();
      // Parses with a new ParseContextImpl that reports to the caller's error log, asking for a
      // Template result. If the result is not a Template, including null, the method returns null.
      Object o = XMLUtils.parseSource(
                   new ParseContextImpl(errorLog),
                   null,
                   manager,
                   resolver,
                   templateName,
                   Template.class);
      if (o instanceof Template)
      {
        return new Impl((Template) o);
      }
    }
    catch (IOException e)
    {
      // An IOException is rethrown wrapped in UnhandledException with the template name. A
      // SAXException only falls through to the null return.
      _showInstantiationError(e, templateName, errorLog);
      throw new UnhandledException(e,
                                   "Instantiation of UIX Components " +
                                   "(Marlin) Renderer failed, " +
                                   "template " + templateName + " " +
                                   "not found.");
    }
    catch (SAXException e)
    {
      _showInstantiationError(e, templateName, errorLog);
    }

    return null;
  }

  private static void _showInstantiationError(Throwable th,
                                              String templateName,
                                              ErrorLog log)
  {
  }

  /**
   * <p> Private constructor to prevent instantiation.</p>
   */
  private TemplateUtils()
  {
  }

  /**
   * Inner class representing implementation of renderer
   */
  private static class Impl extends TemplateRenderer
  {
    /**
     * Holds one parsed Template and returns it for every rendering context.
     */
    public Impl(Template template)
    {
      _template = template;
    }

    @Override
    protected Template getTemplate(RenderingContext context)
    {
      return _template;
    }

    /**
     * Tells the TemplateRenderer base not to use the global current data object in any context.
     */
    @Override
    protected boolean useGlobalCurrentDataObject(RenderingContext context)
    {
      return false;
    }

    /**
     * Reports UNKNOWN_ROLE for every node and context.
     */
    @Override
    public NodeRole getNodeRole(RenderingContext context, UINode node)
    {
      return UIConstants.UNKNOWN_ROLE;
    }

    private final Template _template;
  }
}
