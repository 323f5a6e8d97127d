/*
 * Keeps the per-rendering state behind RenderingContext: a namespace-keyed property table, a stack
 * of pushed children, and a parallel stack of rendered nodes with one local-property map per
 * level. It also holds a stack of data providers and a lazily created locale, configuration, error
 * log and look and feel. pushRenderedChild and popRenderedChild go in matched pairs, as do
 * pushChild and popChild, and a pop on an empty stack throws. The local properties and data
 * providers of a level are dropped when that level is popped. The look and feel is chosen from the
 * configuration's manager on first use and chosen again after setConfiguration, and the
 * RendererManager then comes from it for the current facet.
 */
package oracle.cabo.ui;

import java.io.IOException;

import java.util.HashMap;
import java.util.Locale;

import oracle.cabo.image.ImageContext;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.expl.VariableResolver;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.share.url.NullFormEncoder;
import oracle.cabo.share.url.ServletURLEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.style.StyleContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.provider.DataProviderStack;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelManager;

/**
 * The base implementation of RenderingContext: it keeps the stacks of
 * children and rendered children with their local properties, the
 * properties, the data providers and current data object, and the locale,
 * configuration, facet and look and feel.  Subclasses supply the output and
 * the agent.
 */
public abstract class RootRenderingContext implements RenderingContext, ImageContext
{
  /**
   * Creates a context with empty stacks.
   */
  public RootRenderingContext()
  {
  }

  /**
   * Returns the OutputMethod that rendering writes to.
   * @exception IOException if the output cannot be opened
   */
  public abstract OutputMethod getOutputMethod() throws IOException;

  /**
   * Returns the client agent rendered for.
   */
  public abstract Agent getAgent();

  /**
   * Returns null: a root context is nested in no other.
   */
  public RenderingContext getParentContext()
  {
    return null;
  }

  /**
   * Returns the RendererManager of the facet of this context in the look and
   * feel, or null if there is no look and feel.
   */
  public RendererManager getRendererManager()
  {
    // A null result reaches callers directly; ServletRenderingContext.getOutputMethod falls back
    // to a shared default manager in that case.
    LookAndFeel lookAndFeel = getLookAndFeel();
    if (lookAndFeel == null)
      return null;

    return lookAndFeel.getRendererManager(_facet);
  }

  /**
   * Returns the look and feel that the LookAndFeelManager of the
   * configuration chooses for this context, or null if there is none.
   */
  public LookAndFeel getLookAndFeel()
  {
    // The chosen look and feel is cached until setConfiguration clears it; if the manager returns
    // null, the choice is tried again on the next call.
    if (_lookAndFeel == null)
    {
      LookAndFeelManager manager = _getLookAndFeelManager();
      if (manager != null)
        _lookAndFeel = manager.getLookAndFeel(this);
    }

    return _lookAndFeel;
  }

  /**
   * Returns the locale context set, or else one for the default locale.
   */
  public LocaleContext getLocaleContext()
  {
    if (_localeContext == null)
      _localeContext = new LocaleContext(Locale.getDefault());

    return _localeContext;
  }

  /**
   * Returns a style context for the agent and locale of this context.
   */
  public StyleContext getStyleContext()
  {
    // Built anew on every call, so it reflects a locale context set since the last call.
    return new StyleContext(getAgent(), getLocaleContext());
  }

  /**
   * Returns this context, which is also the context of generated images.
   */
  public ImageContext getImageContext()
  {
    return this;
  }

  /**
   * Sets the locale context to render with.
   */
  public void setLocaleContext(LocaleContext localeContext)
  {
    _localeContext = localeContext;
  }

  /**
   * Returns the configuration set, or else an empty, unnamed one.
   */
  public Configuration getConfiguration()
  {
    // Once created, this fallback is kept and returned on later calls until setConfiguration
    // replaces it.
    if (_configuration == null)
      _configuration = new ConfigurationImpl(null);

    return _configuration;
  }

  /**
   * Sets the configuration to render with; the look and feel is chosen again.
   */
  public void setConfiguration(Configuration configuration)
  {
    _configuration = configuration;
    // Clearing the cache makes getLookAndFeel ask the new configuration's LookAndFeelManager,
    // which may choose differently.
    _lookAndFeel = null;
  }

  /**
   * Sets the configuration registered under the name; an unknown name is
   * logged and leaves the configuration as it is.
   */
  public void setConfiguration(String name)
  {
    // In this class findConfiguration always returns null, so every name is logged as unknown
    // unless a subclass overrides it.
    Configuration configuration = findConfiguration(name);
    if (configuration == null)
    {
      // The name is concatenated into the message, so a null name shows as "null".
      getErrorLog().log("Could not find a Configuration named \"" + name + "\"",
                        null, 1);
    }
    else
    {
      setConfiguration(configuration);
    }
  }

  /**
   * Sets the facet of the look and feel to render with; null is the default
   * facet.
   */
  public void setFacet(String facet)
  {
    _facet = facet;
  }

  /**
   * Returns the log set up by the first call, one writing to the standard
   * error stream.
   */
  public ErrorLog getErrorLog()
  {
    if (_errorLog == null)
      _errorLog = new BaseErrorLog();

    return _errorLog;
  }

  /**
   * Returns an encoder that leaves URLs as they are.
   */
  public URLEncoder getURLEncoder()
  {
    return _sPlainURLEncoder;
  }

  /**
   * Returns the form encoder that leaves parameters as they are.
   */
  public FormEncoder getFormEncoder()
  {
    return NullFormEncoder.sharedInstance();
  }

  /**
   * Returns the name unchanged: the client sees the names of the page.
   */
  public String transformName(String name)
  {
    return name;
  }

  /**
   * Returns a property, or null.
   */
  public Object getProperty(
    String namespace,
    Object key)
  {
    // Properties live in a map of maps: the namespace picks an inner HashMap and the key picks the
    // value within it; a null namespace or key is an ordinary HashMap entry.
    HashMap properties = (HashMap)_properties.get(namespace);
    return (properties == null) ? null : properties.get(key);
  }

  /**
   * Sets a property; a null value removes it.
   */
  public void setProperty(
    String namespace,
    Object key,
    Object value)
  {
    HashMap properties = (HashMap)_properties.get(namespace);
    if (properties == null)
    {
      // Removing from a namespace never used creates no inner map; an inner map emptied by
      // removals is kept.
      if (value == null)
        return;

      properties = new HashMap(7);
      _properties.put(namespace, properties);
    }

    if (value == null)
      properties.remove(key);
    else
      properties.put(key, value);
  }

  /**
   * Returns a property local to a rendered ancestor, or the default value if
   * it has none; a property set before any child was rendered belongs to
   * index getRenderedAncestorNodeCount().
   */
  public Object getLocalProperty(
    int    ancestorIndex,
    Object key,
    Object defaultValue)
  {
    // Slot _renderedCount belongs to the node now rendered. With two nodes rendered, index 0 reads
    // slot 2, index 1 reads slot 1, and index 2 reads slot 0, the properties set before any
    // rendering. Index 3 gives frame -1 and the default.
    int frame = _renderedCount - ancestorIndex;
    if ((ancestorIndex < 0) || (frame < 0))
      return defaultValue;

    HashMap properties = _localProperties[frame];
    if (properties == null)
      return defaultValue;

    Object value = properties.get(key);
    // A stored value is never null because setLocalProperty removes on null, so null here means
    // the key is absent.
    return (value == null) ? defaultValue : value;
  }

  /**
   * Sets a property local to the node now rendered; a null value removes it.
   */
  public void setLocalProperty(
    Object key,
    Object value)
  {
    // Writes only the innermost level; before any pushRenderedChild this is slot 0, which
    // popRenderedChild never clears.
    HashMap properties = _localProperties[_renderedCount];
    if (properties == null)
    {
      if (value == null)
        return;

      properties = new HashMap(7);
      _localProperties[_renderedCount] = properties;
    }

    if (value == null)
      properties.remove(key);
    else
      properties.put(key, value);
  }

  /**
   * Returns an ancestor on the stack of children, 0 being the innermost.
   */
  public UINode getAncestorNode(int index)
  {
    // Children are stored outermost first, so with three pushed, index 0 maps to _ancestors[2] and
    // index 3 maps to -1, giving null.
    int i = _ancestorCount - 1 - index;
    if ((index < 0) || (i < 0))
      return null;

    return _ancestors[i];
  }

  /**
   * Returns the number of nodes on the stack of children.
   */
  public int getAncestorNodeCount()
  {
    return _ancestorCount;
  }

  /**
   * Returns a rendered ancestor, 0 being the node now rendered.
   */
  public UINode getRenderedAncestorNode(int index)
  {
    int i = _renderedCount - 1 - index;
    if ((index < 0) || (i < 0))
      return null;

    return _rendered[i];
  }

  /**
   * Returns the number of nodes being rendered.
   */
  public int getRenderedAncestorNodeCount()
  {
    return _renderedCount;
  }

  /**
   * Pushes a child on the stack of children.
   */
  public void pushChild(
    UINode child,
    String childName,
    int    childIndex)
  {
    // The array doubles when full, 32 to 64 to 128, copying only the occupied entries.
    if (_ancestorCount == _ancestors.length)
    {
      UINode[] ancestors = new UINode[_ancestorCount * 2];
      System.arraycopy(_ancestors, 0, ancestors, 0, _ancestorCount);
      _ancestors = ancestors;
    }

    _ancestors[_ancestorCount++] = child;
  }

  /**
   * Pops the innermost child from the stack of children.
   */
  public void popChild()
  {
    if (_ancestorCount == 0)
      throw new IllegalStateException("No child to pop");

    // Clearing the slot drops the reference, so a popped node is not kept alive by the array.
    _ancestors[--_ancestorCount] = null;
  }

  /**
   * Pushes a rendered child with an empty set of local properties; on
   * entering the first level the data providers are initialized.
   */
  public void pushRenderedChild(
    RenderingContext currentContext,
    UINode           child)
  {
    // One more slot for local properties than for rendered nodes.
    if (_renderedCount + 1 == _localProperties.length)
    {
      // Both arrays grow to the same length one push earlier than strictly needed for _rendered.
      // With length 32 and 31 rendered, this push would write _localProperties[32], so both arrays
      // become 64 first.
      int length = _localProperties.length * 2;
      UINode[] rendered = new UINode[length];
      System.arraycopy(_rendered, 0, rendered, 0, _renderedCount);
      _rendered = rendered;

      HashMap[] localProperties = new HashMap[length];
      // Copies _renderedCount + 1 maps, so slot 0 and every current level keep their properties.
      System.arraycopy(_localProperties, 0, localProperties, 0,
                       _renderedCount + 1);
      _localProperties = localProperties;
    }

    _rendered[_renderedCount++] = child;
    // The new level starts with no local properties even if the slot still held a map.
    _localProperties[_renderedCount] = null;

    // Runs after the child and its empty local map are in place, so the context handed to the
    // providers already reports the new child at rendered index 0; a null currentContext falls
    // back to this context.
    _dataProviders.pushRenderedChild(
                       (currentContext == null) ? this : currentContext);
  }

  /**
   * Pops the innermost rendered child, cleaning up the data providers added
   * while it rendered and dropping its local properties.
   */
  public void popRenderedChild(RenderingContext currentContext)
  {
    if (_renderedCount == 0)
      throw new IllegalStateException("No rendered child to pop");

    // The providers go while the child and its local properties are still
    // on the stack, as when they were initialized.
    _dataProviders.popRenderedChild(
                       (currentContext == null) ? this : currentContext);

    // The slot at _renderedCount is cleared before the decrement and the node slot at it; slot 0
    // is never cleared here because _renderedCount is at least 1 at this point.
    _localProperties[_renderedCount] = null;
    _rendered[--_renderedCount] = null;
  }

  /**
   * Returns the DataObject that the data providers give, or null.
   */
  public DataObject getDataObject(
    String namespaceURI,
    String name)
  {
    // Providers are asked with this context itself; a proxy that needs to be passed to them uses
    // the three-argument form.
    return getDataObject(this, namespaceURI, name);
  }

  /**
   * Returns the DataObject that the data providers, asked with the given
   * context, give; the provider added last is asked first.
   */
  public DataObject getDataObject(
    RenderingContext context,
    String           namespaceURI,
    String           name)
  {
    return _dataProviders.getDataObject(context, namespaceURI, name);
  }

  /**
   * Returns the current DataObject.
   */
  public DataObject getCurrentDataObject()
  {
    return _currentDataObject;
  }

  /**
   * Sets the current DataObject and returns the one it replaces.
   */
  public DataObject setCurrentDataObject(DataObject dataObject)
  {
    DataObject old = _currentDataObject;
    _currentDataObject = dataObject;
    return old;
  }

  /**
   * Adds a data provider for the rest of the rendering of the node now
   * rendered, or for the whole rendering if none is rendered yet.
   */
  public void addDataProvider(DataProvider dataProvider)
  {
    _dataProviders.addDataProvider(this, dataProvider);
  }

  /**
   * Returns the resolver of the variables of expressions evaluated while
   * rendering, created on first use by createVariableResolver().
   */
  public VariableResolver getVariableResolver()
  {
    // If createVariableResolver returns null, nothing is cached and it is called again on every
    // later call.
    if (_variableResolver == null)
      _variableResolver = createVariableResolver();

    return _variableResolver;
  }

  /**
   * Creates the resolver of the variables of expressions; this one returns
   * null, for a context that offers no variables.
   */
  protected VariableResolver createVariableResolver()
  {
    return null;
  }

  /**
   * Returns the configuration registered under the name, or null; this one
   * knows no registry and returns null.
   */
  protected Configuration findConfiguration(String name)
  {
    return null;
  }

  /**
   * Returns the LookAndFeelManager of the configuration, or else the shared
   * default one.
   */
  private LookAndFeelManager _getLookAndFeelManager()
  {
    // A manager set in the configuration takes precedence over the shared default.
    LookAndFeelManager manager = (LookAndFeelManager)
      getConfiguration().getProperty(Configuration.LOOK_AND_FEEL_MANAGER);
    if (manager == null)
      manager = LookAndFeelManager.getDefaultLookAndFeelManager();

    return manager;
  }

  /**
   * Maps each namespace to its own HashMap of key to value.
   */
  private HashMap           _properties = new HashMap(13);

  /**
   * Holds pushed children outermost first in slots 0 to _ancestorCount - 1; the slots above are
   * null.
   */
  private UINode[]          _ancestors = new UINode[_INITIAL_DEPTH];
  private int               _ancestorCount;

  // _localProperties[i] belongs to the rendered child at depth i; slot 0
  // holds what is set before any child is rendered.
  private UINode[]          _rendered = new UINode[_INITIAL_DEPTH];
  private HashMap[]         _localProperties = new HashMap[_INITIAL_DEPTH];
  private int               _renderedCount;

  private DataProviderStack _dataProviders = new DataProviderStack(8);
  private DataObject        _currentDataObject;

  private LocaleContext     _localeContext;
  private Configuration     _configuration;
  private ErrorLog          _errorLog;
  private String            _facet;
  /**
   * Cache for getLookAndFeel, cleared by setConfiguration.
   */
  private LookAndFeel       _lookAndFeel;
  private VariableResolver  _variableResolver;

  /**
   * Starting length of all three stack arrays, which double as needed.
   */
  private static final int  _INITIAL_DEPTH = 32;

  private static final URLEncoder _sPlainURLEncoder =
    new ServletURLEncoder(null, null);
}
