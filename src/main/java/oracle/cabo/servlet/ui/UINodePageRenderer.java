package oracle.cabo.servlet.ui;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.servlet.AbstractPageBroker;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageBroker;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.ui.event.ShowFacetEventHandler;
import oracle.cabo.servlet.ui.partial.PartialPageEventUtils;
import oracle.cabo.share.util.AnnotatedException;
import oracle.cabo.share.util.DebugUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageUtils;

/**
 * Implementation of PageRenderer that posts a configured UINode
 * tree into the rendering pipeline.
 */
public abstract class UINodePageRenderer
  implements PageRenderer
{
  /**
   * Creates a UINodePageRenderer for the given description.
   */
  public UINodePageRenderer(UINodePageDescription description)
  {
    _description = description;
  }


  /**
   * Renders the configured page for the current request.  Subclasses
   * may customize this for application-specific uses.
   * This implementation calls:
   * <ul>
   * <li>{@link #getCharacterEncoding} to set the character encoding</li>
   * <li>{@link #createRenderingContext} to create a RenderingContext</li>
   * <li>{@link #getRootUINode} to get a root UINode</li>
   * <li>{@link UINode#render} to render the UINode</li>
   * </ul>
   */
  @Override
  public void renderPage(
    BajaContext bajaContext, 
    Page        page
    ) throws IOException, ServletException
  {
    bajaContext.getServletResponse();
    // Determine if we are in embedded mode
    boolean embedded = isEmbedded(bajaContext, page);

    // Create a rendering context and set on it the necessary properties
    // to have all rendering occur to the stream
    RenderingContext rContext = createRenderingContext(bajaContext, 
                                                       null, page);

    // Initialize partial page context; do this before rendering starts
    _initPartialPageContext(bajaContext, rContext);
    
    // The partial page context is already attached before this check. An overriding
    // createRenderingContext must return a ServletRenderingContext (or a subclass) because of the
    // cast below.
    if (!(rContext instanceof ServletRenderingContext))
      throw new IllegalStateException("createRenderingContext() " + 
                                      "currently must return " +
                                      "ServletRenderingContext or a " + 
                                      "subclass.");

    ServletRenderingContext servletContext = 
      (ServletRenderingContext)rContext;

    // Get the facet from the request (if one exists)
    String facet = ShowFacetEventHandler.getFacet(bajaContext);
    // A facet is applied only when the request names one; otherwise the context keeps its default.
    if (facet != null)
      servletContext.setFacet(facet);

    // Set the correct content type and character encoding onto the
    // response.  That method is called even in embedded mode so that
    // we can get the proper encoding - it is just that the response won't
    // be used afterwards.
    servletContext.prepareResponse(getCharacterEncoding(bajaContext, page), 
                                   !embedded);
                                   
    // Because renderStarted is inside the try, the finally block calls renderEnded even when
    // renderStarted itself throws.
    try
    {
      // Inform the description that we are beginning rendering
      _description.renderStarted(bajaContext, page, servletContext);

      // Start off the document
      OutputMethod out = servletContext.getOutputMethod();
      out.startDocument();
      
      UINode rootUINode = getRootUINode(bajaContext, servletContext, page);

      if (rootUINode != null)
        rootUINode.render(servletContext);

      // And finish off the document
      out.endDocument();
    }
    catch (AnnotatedException e)
    {
      // The message reads "Error while rendering <page>", with " at <annotation>" added only when
      // an annotation is present.
      Throwable t = e.getAnnotatedThrowable();
      Object annotation = e.getAnnotation();
      String message = "Error while rendering " + page;
      if (annotation != null)
        message += " at " + annotation;
      
      // Log the error at this point
      bajaContext.getErrorLog().log(message, t, 0);
      // The error is logged here and then rethrown wrapped, so callers should not log it again.
      throw DebugUtils.createServletException(message, t);
    }
    catch (ThreadDeath td)
    {
      // Never swallow ThreadDeath
      throw td;
    }
    catch (UnhandledException e)
    {
      // Unwrap IOExceptions thrown from within rendering
      Throwable t = e.getRootCause();
      // An IOException wrapped during rendering is rethrown unwrapped so callers see the I/O
      // failure directly. Any other root cause leaves the wrapper unchanged.
      if (t instanceof IOException)
        throw (IOException)t;
      throw e;
    }
    catch (IOException ioe)
    {
      // Rethrow I/O failures as-is
      throw ioe;
    }
    catch (Throwable t)
    {
      // Log and wrap everything else
      bajaContext.getErrorLog().logError(t);
      // The catch order matters: ThreadDeath, UnhandledException and IOException are caught first,
      // so only the remaining throwables are logged and wrapped here.
      throw DebugUtils.createServletException("Error while rendering " + page,
                                              t);
    }
    finally
    {
      // This runs on every path, including failures, so each renderStarted is paired with a
      // renderEnded.
      _description.renderEnded(bajaContext, page, servletContext);

      // In embedded mode the response is left unfinished. This matches prepareResponse, which is
      // given !embedded.
      if (!embedded)
        servletContext.finishResponse();
    }
  }

  /**
   * Returns the ContentType for the response.  If the ContentType is 
   * <code>null</code>, it is up to the RendererManager to determine
   * the ContentType.
   * This method may be overridden by a subclass.  This default 
   * implementation returns <code>null</code>.
   * @prevo (none)
   * @postvo (none)
   * @return the ContentType for the response, or <code>null</code>
   *         to allow the RendererManager to determine the type.
   */
  protected String getContentType()
  {
    // This can be overridden by a subclass if needed
    return null;
  }

  /**
   * Returns the character encoding for the response, assuming one is
   * necessary and/or desired.  If the character encoding is 
   * <code>null</code>, it is up to the ServletResponse to determine the
   * encoding.
   * <p>
   * Prefers the encoding specified in pageEncoding if it is available.
   * Otherwise, uses the request's own character encoding if it's been set.
   * As a last ditch effort, use UTF-8 encoding.
   * </p>
   * @prevo (none)
   * @postvo (none)
   * @param bajaContext the BajaContext for the pending page posting
   * @param page The Page being rendered
   *        (guaranteed to be non-null)
   * @return the character encoding for the response, or <code>null</code>
   *         to allow the ServletResponse to determine the encoding.
   */
  protected String getCharacterEncoding(
    BajaContext bajaContext, 
    Page        page)
  {
    // Precedence is the page decoder's encoding, then the servlet request's encoding, then UTF-8.
    // This implementation therefore never returns null.
    String characterEncoding =
      bajaContext.getPageDecoder().getRequestCharacterEncoding();
    
    // If we don't have one yet, see if the servlet request has one set
    // on it.
    if (characterEncoding == null)
    {
      ServletRequest servletRequest =
        bajaContext.getServletRequest();
      characterEncoding = servletRequest.getCharacterEncoding();
      
      // Last ditch effort - use utf-8 encoding.
      if (characterEncoding == null)
      {
        characterEncoding = "UTF-8";
      }
    }

    return characterEncoding;
  }
    
  /**
   * Returns the UINode for the root of the tree to post into the 
   * pipeline for the current request.
   * This version returns the root UINode from the PageDescription.
   * This method is intended to be overridden by a subclass if
   * appropriate.
   * @prevo (none)
   * @postvo (none)
   * @param bajaContext        the current BajaContext for the request
   * @param context            the RenderingContext for the request.
   * @param page               the current Page
   * @return the root UINode
   */
  protected UINode getRootUINode(
    BajaContext      bajaContext,
    RenderingContext context,
    Page             page
    )
  {
    // This may be null. renderPage then writes an empty document, with only the start and end.
    return _description.getRootUINode();
  }

  /**
   * Creates the RenderingContext to use for the current request.
   * This version defers to the UIFactory service, if available,
   * otherwise creates a BajaRenderingContext.
   * This method is intended to be overridden by a subclass if
   * appropriate.
   * @prevo (none)
   * @postvo (none)
   * @param bajaContext        the current BajaContext for the request
   * @param out                the PrintWriter to which rendering should occur.
   * @param page               the current Page
   * @return the RenderingContext to use
   */
  protected RenderingContext createRenderingContext(
    BajaContext    bajaContext,
    PrintWriter    out, 
    Page           page)
  {
    UIFactory factory = (UIFactory)
      bajaContext.getService(UIFactory.class,
                        null);
    // Without a UIFactory service, a BajaRenderingContext is built. renderPage passes null for
    // out.
    if (factory != null)
    {
      return factory.createRenderingContext(bajaContext, out, page,
                                                getContentType());
    }
    else
    {
      return new BajaRenderingContext(bajaContext, out, page,
                                getContentType());
    }
  }


  /**
   * Returns the UINodePageDescription for this page renderer.
   */
  protected UINodePageDescription getPageDescription()
  {
    return _description;
  }

  /**
   * Set method for the page description to be used with this renderer
   */
  void __setPageDescription(UINodePageDescription description)
  {
    // This replaces the description used by all later renderPage calls on this renderer.
    _description = description;
  }

  /**
   * Utility method that determines whether the renderer is being
   * embedded.
   * @prevo (none)
   * @postvo (none)
   * @param bajaContext the BajaContext for the pending page posting
   * @param pageScope the Page for the current posting
   * @return True if we are in embedded mode, false otherwise
   */
  protected boolean isEmbedded(
    BajaContext   bajaContext, 
    Page          pageScope
    )
  {
    // Only an AbstractPageBroker can report embedding. Any other broker, or no broker at all,
    // means not embedded.
    Object broker =
      bajaContext.getService(PageBroker.class,                             
                             null);
                             
  
    if (broker instanceof AbstractPageBroker)
    {
      return ((AbstractPageBroker)broker).isEmbedded();
    }

    return false; 
  }

  /**
   * Initializes the PartialPageContext object on the RenderingContext
   * if one is set on the BajaContext
   */
  private void _initPartialPageContext(
    BajaContext      bajaContext,
    RenderingContext context)
  {
    // The rendering context is changed only when the BajaContext carries a partial page context.
    PartialPageContext masterNodeContext =
      PartialPageEventUtils.getPartialPageContext(bajaContext);
      
    if (masterNodeContext != null)
    {
      PartialPageUtils.setPartialPageContext(context,
                                             masterNodeContext);
    }
    
  }  
   
  private UINodePageDescription _description;
}
