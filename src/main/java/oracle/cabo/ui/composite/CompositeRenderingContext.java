/*
 * Nests a RootRenderingContext inside the context in which a composite node renders. Output,
 * renderer manager, look and feel, agent, locale, configuration, error log, encoders, name
 * transformation and all properties come from the parent, so inner nodes write to the same output
 * and share property state with the rest of the rendering. The stacks of children, the data
 * providers and the local current data object are inherited from RootRenderingContext and kept
 * apart. Data lookups ask this context's providers first, and ask the parent only after the
 * package-private __setPublicDataScope(true) is called.
 */
package oracle.cabo.ui.composite;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * The context in which the nodes that a composite node renders in its place
 * are rendered.  It has its own stacks of children, local properties and
 * data providers, and hands output, environment and properties on to the
 * parent context, in which the composite node itself is the innermost
 * ancestor.  Data the composite's providers do not give comes from the parent
 * only with a public data scope; the current data object is the parent's
 * when it is global.
 */
public class CompositeRenderingContext extends RootRenderingContext
{
  /**
   * Creates a context nested in the parent context; with
   * globalCurrentDataObject true, the current data object is the parent's.
   */
  public CompositeRenderingContext(
    RenderingContext parentContext,
    boolean          globalCurrentDataObject)
  {
    // A parent is required because nearly every method here passes its call on to it.
    if (parentContext == null)
      throw new NullPointerException();

    _parentContext = parentContext;
    _globalCurrentDataObject = globalCurrentDataObject;
  }

  /**
   * Returns the context the composite node is rendered in.
   */
  public RenderingContext getParentContext()
  {
    return _parentContext;
  }

  /**
   * Returns the output method of the parent context.
   * @exception IOException if the output cannot be opened
   */
  public OutputMethod getOutputMethod() throws IOException
  {
    // Inner nodes get the parent's output method, so their output goes into the same stream as the
    // composite node's.
    return _parentContext.getOutputMethod();
  }

  /**
   * Returns the RendererManager of the parent context.
   */
  public RendererManager getRendererManager()
  {
    return _parentContext.getRendererManager();
  }

  /**
   * Returns the look and feel of the parent context.
   */
  public LookAndFeel getLookAndFeel()
  {
    return _parentContext.getLookAndFeel();
  }

  /**
   * Returns the agent of the parent context.
   */
  public Agent getAgent()
  {
    return _parentContext.getAgent();
  }

  /**
   * Returns the locale context of the parent context.
   */
  public LocaleContext getLocaleContext()
  {
    return _parentContext.getLocaleContext();
  }

  /**
   * Returns the configuration of the parent context.
   */
  public Configuration getConfiguration()
  {
    return _parentContext.getConfiguration();
  }

  /**
   * Returns the error log of the parent context.
   */
  public ErrorLog getErrorLog()
  {
    return _parentContext.getErrorLog();
  }

  /**
   * Returns the URL encoder of the parent context.
   */
  public URLEncoder getURLEncoder()
  {
    return _parentContext.getURLEncoder();
  }

  /**
   * Returns the form encoder of the parent context.
   */
  public FormEncoder getFormEncoder()
  {
    return _parentContext.getFormEncoder();
  }

  /**
   * Transforms the name as the parent context does.
   */
  public String transformName(String name)
  {
    // Names are transformed exactly as in the parent, so names generated inside the composite
    // match those outside it.
    return _parentContext.transformName(name);
  }

  /**
   * Returns a property of the parent context; properties are shared by the
   * whole rendering.
   */
  public Object getProperty(
    String namespace,
    Object key)
  {
    // Properties are never stored locally, so a value set inside the composite is seen by the
    // parent and by later nodes outside it, and the other way round.
    return _parentContext.getProperty(namespace, key);
  }

  /**
   * Sets a property of the parent context.
   */
  public void setProperty(
    String namespace,
    Object key,
    Object value)
  {
    _parentContext.setProperty(namespace, key, value);
  }

  /**
   * Returns the DataObject that this context's data providers give, or else,
   * with a public data scope, the one the parent context gives.
   */
  public DataObject getDataObject(
    String namespaceURI,
    String name)
  {
    // Local providers come first; the parent is asked only when they give null and public scope is
    // on, so a composite's provider can hide a parent data object with the same namespace and
    // name.
    DataObject data = super.getDataObject(namespaceURI, name);
    if ((data == null) && _publicDataScope)
      data = _parentContext.getDataObject(namespaceURI, name);

    return data;
  }

  /**
   * Returns the current DataObject, the parent's if it is global.
   */
  public DataObject getCurrentDataObject()
  {
    // With a global current data object, both reads and writes go to the parent, so a DataObject
    // made current outside the composite is the one its inner nodes see.
    if (_globalCurrentDataObject)
      return _parentContext.getCurrentDataObject();

    return super.getCurrentDataObject();
  }

  /**
   * Sets the current DataObject, the parent's if it is global, and returns
   * the one it replaces.
   */
  public DataObject setCurrentDataObject(DataObject dataObject)
  {
    if (_globalCurrentDataObject)
      return _parentContext.setCurrentDataObject(dataObject);

    // Otherwise the inherited local slot is used, and changes inside the composite leave the
    // parent's current DataObject untouched.
    return super.setCurrentDataObject(dataObject);
  }

  /**
   * Makes the data of the parent context visible, or not, in this context.
   */
  void __setPublicDataScope(boolean publicDataScope)
  {
    // The flag starts as false, so parent data stays hidden until this is called; being
    // package-private, it can be changed only from this package.
    _publicDataScope = publicDataScope;
  }

  private final RenderingContext _parentContext;
  private final boolean          _globalCurrentDataObject;
  /**
   * Not final, because the data scope can be switched after construction.
   */
  private boolean                _publicDataScope;
}
