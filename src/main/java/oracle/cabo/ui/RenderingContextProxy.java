/*
 * Implements every RenderingContext method by calling getRenderingContext() afresh and forwarding
 * the call with its arguments unchanged. A subclass changes behaviour by overriding single
 * methods, and it can switch targets between calls by returning a different context. Nothing is
 * stored here: all stacks, properties and data providers live in the wrapped context and are
 * shared with it. The currentContext argument of the push and pop methods is passed through as
 * given, so the proxy stands in for the wrapped context only where the caller passes the proxy
 * itself.
 */
package oracle.cabo.ui;

import java.io.IOException;

import oracle.cabo.image.ImageContext;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.style.StyleContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * A RenderingContext that hands every call on to the context returned by
 * getRenderingContext(); subclasses override what they change.
 */
public abstract class RenderingContextProxy
  implements RenderingContext, Cloneable
{
  /**
   * Creates a proxy; the context handed on to comes from
   * getRenderingContext().
   */
  public RenderingContextProxy()
  {
  }

  /**
   * Returns the context that calls are handed on to.
   */
  protected abstract RenderingContext getRenderingContext();

  /**
   * Returns a shallow copy of this proxy, for subclasses that implement
   * clone().
   */
  protected Object cloneHelper()
  {
    try
    {
      // Object.clone copies fields by reference, so a clone and its original wrap the same context
      // objects unless the subclass replaces them afterwards.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Cannot happen: this class is Cloneable.
      throw new IllegalStateException(e.toString());
    }
  }

  /**
   * Hands getParentContext on to the wrapped context.
   */
  public RenderingContext getParentContext()
  {
    // Returns the wrapped context's parent, not the wrapped context itself, so the proxy does not
    // appear as a level of nesting.
    return getRenderingContext().getParentContext();
  }

  /**
   * Hands getOutputMethod on to the wrapped context.
   */
  public OutputMethod getOutputMethod() throws IOException
  {
    return getRenderingContext().getOutputMethod();
  }

  /**
   * Hands getRendererManager on to the wrapped context.
   */
  public RendererManager getRendererManager()
  {
    return getRenderingContext().getRendererManager();
  }

  /**
   * Hands getLookAndFeel on to the wrapped context.
   */
  public LookAndFeel getLookAndFeel()
  {
    return getRenderingContext().getLookAndFeel();
  }

  /**
   * Hands getAgent on to the wrapped context.
   */
  public Agent getAgent()
  {
    return getRenderingContext().getAgent();
  }

  /**
   * Hands getLocaleContext on to the wrapped context.
   */
  public LocaleContext getLocaleContext()
  {
    return getRenderingContext().getLocaleContext();
  }

  /**
   * Hands getStyleContext on to the wrapped context.
   */
  public StyleContext getStyleContext()
  {
    return getRenderingContext().getStyleContext();
  }

  /**
   * Hands getImageContext on to the wrapped context.
   */
  public ImageContext getImageContext()
  {
    // If the wrapped context is a RootRenderingContext, this yields that root itself and not the
    // proxy.
    return getRenderingContext().getImageContext();
  }

  /**
   * Hands getConfiguration on to the wrapped context.
   */
  public Configuration getConfiguration()
  {
    return getRenderingContext().getConfiguration();
  }

  /**
   * Hands getErrorLog on to the wrapped context.
   */
  public ErrorLog getErrorLog()
  {
    return getRenderingContext().getErrorLog();
  }

  /**
   * Hands getURLEncoder on to the wrapped context.
   */
  public URLEncoder getURLEncoder()
  {
    return getRenderingContext().getURLEncoder();
  }

  /**
   * Hands getFormEncoder on to the wrapped context.
   */
  public FormEncoder getFormEncoder()
  {
    return getRenderingContext().getFormEncoder();
  }

  /**
   * Hands transformName on to the wrapped context.
   */
  public String transformName(String name)
  {
    return getRenderingContext().transformName(name);
  }

  /**
   * Hands getProperty on to the wrapped context.
   */
  public Object getProperty(
    String namespace,
    Object key)
  {
    return getRenderingContext().getProperty(namespace, key);
  }

  /**
   * Hands setProperty on to the wrapped context.
   */
  public void setProperty(
    String namespace,
    Object key,
    Object value)
  {
    // Properties are stored only in the wrapped context, so values set through the proxy are
    // visible to that context and to any other proxy over it.
    getRenderingContext().setProperty(namespace, key, value);
  }

  /**
   * Hands getLocalProperty on to the wrapped context.
   */
  public Object getLocalProperty(
    int    ancestorIndex,
    Object key,
    Object defaultValue)
  {
    return getRenderingContext().getLocalProperty(ancestorIndex, key,
                                                  defaultValue);
  }

  /**
   * Hands setLocalProperty on to the wrapped context.
   */
  public void setLocalProperty(
    Object key,
    Object value)
  {
    // Goes into the local properties of the node that the wrapped context is now rendering.
    getRenderingContext().setLocalProperty(key, value);
  }

  /**
   * Hands getAncestorNode on to the wrapped context.
   */
  public UINode getAncestorNode(int index)
  {
    return getRenderingContext().getAncestorNode(index);
  }

  /**
   * Hands getAncestorNodeCount on to the wrapped context.
   */
  public int getAncestorNodeCount()
  {
    return getRenderingContext().getAncestorNodeCount();
  }

  /**
   * Hands getRenderedAncestorNode on to the wrapped context.
   */
  public UINode getRenderedAncestorNode(int index)
  {
    return getRenderingContext().getRenderedAncestorNode(index);
  }

  /**
   * Hands getRenderedAncestorNodeCount on to the wrapped context.
   */
  public int getRenderedAncestorNodeCount()
  {
    return getRenderingContext().getRenderedAncestorNodeCount();
  }

  /**
   * Hands pushChild on to the wrapped context.
   */
  public void pushChild(
    UINode child,
    String childName,
    int    childIndex)
  {
    getRenderingContext().pushChild(child, childName, childIndex);
  }

  /**
   * Hands popChild on to the wrapped context.
   */
  public void popChild()
  {
    getRenderingContext().popChild();
  }

  /**
   * Hands pushRenderedChild on to the wrapped context.
   */
  public void pushRenderedChild(
    RenderingContext currentContext,
    UINode           child)
  {
    // currentContext is forwarded unchanged. A RootRenderingContext hands it to its data providers
    // and falls back to itself only when it is null, so a subclass that wants the providers to see
    // the proxy must pass the proxy here.
    getRenderingContext().pushRenderedChild(currentContext, child);
  }

  /**
   * Hands popRenderedChild on to the wrapped context.
   */
  public void popRenderedChild(RenderingContext currentContext)
  {
    // A RootRenderingContext passes this context to its data providers' cleanup just as
    // pushRenderedChild passed it to their setup, so the two calls are paired with the same
    // context.
    getRenderingContext().popRenderedChild(currentContext);
  }

  /**
   * Hands getDataObject on to the wrapped context.
   */
  public DataObject getDataObject(
    String namespaceURI,
    String name)
  {
    // A RootRenderingContext asks its providers with itself as the context on this path, so
    // overrides in the proxy are not seen by those providers.
    return getRenderingContext().getDataObject(namespaceURI, name);
  }

  /**
   * Hands getCurrentDataObject on to the wrapped context.
   */
  public DataObject getCurrentDataObject()
  {
    return getRenderingContext().getCurrentDataObject();
  }

  /**
   * Hands setCurrentDataObject on to the wrapped context.
   */
  public DataObject setCurrentDataObject(DataObject dataObject)
  {
    return getRenderingContext().setCurrentDataObject(dataObject);
  }

  /**
   * Hands addDataProvider on to the wrapped context.
   */
  public void addDataProvider(DataProvider dataProvider)
  {
    // A RootRenderingContext registers the provider against itself rather than against the proxy.
    getRenderingContext().addDataProvider(dataProvider);
  }
}
