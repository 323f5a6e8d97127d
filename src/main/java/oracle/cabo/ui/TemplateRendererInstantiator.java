/*
 * Builds a Renderer from a UIX template stored as a class resource. The constructor fixes the
 * resource class and template name, and each instantiate call parses that template and wraps the
 * resulting Template in a TemplateRenderer subclass. Name resolution uses a caching resolver
 * backed by a map held by the instance, so repeated calls share it. Parse failures surface as
 * UnhandledException rather than as a null result.
 */
package oracle.cabo.ui;

import java.io.IOException;

import oracle.bali.share.collection.OptimisticHashMap;
import oracle.bali.share.util.UnhandledException;
import oracle.cabo.share.io.CachingNameResolver;
import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.share.xml.ParseContextImpl;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.XMLProvider;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.composite.Template;
import oracle.cabo.ui.composite.TemplateRenderer;
import oracle.cabo.ui.xml.UINodeUtils;

import org.xml.sax.SAXException;

class TemplateRendererInstantiator implements RendererInstantiator
{
  public TemplateRendererInstantiator(
     Class    resourceClass,
     String   templateName)
  {
    // Both arguments are required, so a null for either fails at construction instead of later
    // inside instantiate.
    if (resourceClass == null)
      throw new IllegalArgumentException();

    if (templateName == null)
      throw new IllegalArgumentException();

    _resourceClass = resourceClass;
    _templateName = templateName;
  }

  public Renderer instantiate()
  {
    try
    {
      ParserManager manager = UINodeUtils.createDefaultManager();
      XMLProvider provider = null;
      // The resolver looks names up relative to _resourceClass and is handed this instance's
      // _templates map, so that map outlives each call and is shared by every instantiate on this
      // object.
      CachingNameResolver resolver = new CachingNameResolver(
                                   new ClassResourceNameResolver(_resourceClass),
                                   _templates,
                                   false);

      Object o = XMLUtils.parseSource(new ParseContextImpl(null),
                                      provider,
                                      manager,
                                      resolver,
                                      _templateName,
                                      Template.class);
      // A parse result that is not a Template, including null, skips this branch and the method
      // returns null.
      if (o instanceof Template)
        return new Impl((Template) o);
    }
    catch (IOException ioe)
    {
      // A missing template is fatal and is rethrown wrapped, as is a SAXException.
      _showInstantiationError(ioe);
      throw new UnhandledException(ioe,
                       "Instantiation of UIX Components Renderer failed, " +
                       "template " + _templateName + " not found.");
    }
    catch (SAXException saxe)
    {
      _showInstantiationError(saxe);
      throw new UnhandledException(saxe,
                       "Instantiation of UIX Components Renderer failed, " +
                       "template " + _templateName + " could not be parsed.");
    }
    return null;
  }

  private void _showInstantiationError(
    Throwable t
    )
  {
  }

  private static class Impl extends TemplateRenderer
  {
    public Impl(
      Template template
      )
    {
      // Impl hands back this same Template for every RenderingContext, so one parse serves every
      // rendering through this renderer.
      _template = template;
    }

    protected Template getTemplate(
      RenderingContext context
      )
    {
      return _template;
    }

    private final Template _template;
  }

  /**
   * Created with initial capacity 59 and reached only through the resolver built in instantiate.
   */
  private OptimisticHashMap  _templates = new OptimisticHashMap(59);
  private Class _resourceClass;
  private String _templateName;
}
