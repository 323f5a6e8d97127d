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
 * The environment of one rendering: where the output goes, the stack of
 * nodes being rendered, properties, data, and the client's agent, locale and
 * configuration.
 */
public interface RenderingContext
{
  /**
   * Key, in the UIX namespace, of the property holding the file system path
   * of the root of the web application.
   */
  public static final String CONTEXT_PATH_PROPERTY = "contextPath";

  /**
   * Key, in the UIX namespace, of the property holding the URI of the root of
   * the web application, as the client requests it.
   */
  public static final String CONTEXT_URI_PROPERTY = "contextURI";

  /**
   * Returns the context that this one is nested in, or null for the
   * outermost context.
   */
  public RenderingContext getParentContext();

  /**
   * Returns the OutputMethod that rendering writes to.
   * @exception IOException if the output cannot be opened
   */
  public OutputMethod getOutputMethod() throws IOException;

  /**
   * Returns the RendererManager that finds the Renderer of each node.
   */
  public RendererManager getRendererManager();

  /**
   * Returns the look and feel that renders the page.
   */
  public LookAndFeel getLookAndFeel();

  /**
   * Returns the client agent rendered for.
   */
  public Agent getAgent();

  /**
   * Returns the locale, time zone and formats to render with.
   */
  public LocaleContext getLocaleContext();

  /**
   * Returns the configuration to render with.
   */
  public Configuration getConfiguration();

  /**
   * Returns the context that styles are looked up in.
   */
  public StyleContext getStyleContext();

  /**
   * Returns the context that generated images are made in.
   */
  public ImageContext getImageContext();

  /**
   * Returns the log for errors met while rendering.
   */
  public ErrorLog getErrorLog();

  /**
   * Returns the encoder of URLs written to the page.
   */
  public URLEncoder getURLEncoder();

  /**
   * Returns the encoder of form parameters written to the page.
   */
  public FormEncoder getFormEncoder();

  /**
   * Returns the name under which the client sees a form field or ID of the
   * page.
   */
  public String transformName(String name);

  /**
   * Returns a property shared by the whole rendering, or null.
   */
  public Object getProperty(
    String namespace,
    Object key);

  /**
   * Sets a property shared by the whole rendering; a null value removes it.
   */
  public void setProperty(
    String namespace,
    Object key,
    Object value);

  /**
   * Returns a property local to a rendered ancestor, 0 being the node now
   * rendered, or the default value if none is set.
   */
  public Object getLocalProperty(
    int    ancestorIndex,
    Object key,
    Object defaultValue);

  /**
   * Sets a property local to the node now rendered; it goes when that node
   * is done.
   */
  public void setLocalProperty(
    Object key,
    Object value);

  /**
   * Returns an ancestor on the stack of children, 0 being the innermost, or
   * null if there are not so many.
   */
  public UINode getAncestorNode(int index);

  /**
   * Returns the number of nodes on the stack of children.
   */
  public int getAncestorNodeCount();

  /**
   * Returns a rendered ancestor, 0 being the node now rendered, or null if
   * there are not so many.
   */
  public UINode getRenderedAncestorNode(int index);

  /**
   * Returns the number of nodes being rendered.
   */
  public int getRenderedAncestorNodeCount();

  /**
   * Pushes a child on the stack of children, with its name if it is a named
   * child or else its index.
   */
  public void pushChild(
    UINode child,
    String childName,
    int    childIndex);

  /**
   * Pops the innermost child from the stack of children.
   */
  public void popChild();

  /**
   * Records that the child is now rendered, with a new set of local
   * properties; currentContext is the context the caller renders in.
   */
  public void pushRenderedChild(
    RenderingContext currentContext,
    UINode           child);

  /**
   * Records that the innermost rendered child is done, dropping its local
   * properties and the data providers added while rendering it.
   */
  public void popRenderedChild(RenderingContext currentContext);

  /**
   * Returns the DataObject that the data providers give for the namespace and
   * name, or null.
   */
  public DataObject getDataObject(
    String namespaceURI,
    String name);

  /**
   * Returns the current DataObject, the default of relative data bindings.
   */
  public DataObject getCurrentDataObject();

  /**
   * Sets the current DataObject and returns the one it replaces.
   */
  public DataObject setCurrentDataObject(DataObject dataObject);

  /**
   * Adds a data provider for the rest of the rendering of the node now
   * rendered.
   */
  public void addDataProvider(DataProvider dataProvider);
}
