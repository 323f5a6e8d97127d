/*
 * Renders a node in three overridable steps, all skipped when the node's rendered attribute is
 * false. prerender writes the start of an element and its attributes, renderContent renders the
 * indexed children, and postrender closes the element. Subclasses usually override
 * getElementName(), renderAttributes() or renderContent(). prerender and postrender each call
 * getElementName() separately, so it must give the same name both times. Each child is pushed on
 * the context around its own rendering and popped in a finally block. The static helpers read
 * attributes with defaults, reach translations, icons and rendering properties through the look
 * and feel and BaseLafUtils, build URLs, and infer agent capabilities from the agent type.
 */
package oracle.cabo.ui.laf.base;

import java.io.IOException;

import java.util.MissingResourceException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * The base of the renderers of the look and feels: render() writes a node
 * as prerender() (the start of its element, if getElementName() names one,
 * and its attributes), renderContent() (its indexed children) and
 * postrender() (the end of its element), unless the node is not rendered.
 * Static helpers give the attributes, translated strings, icons, rendering
 * properties and agent capabilities that renderers need.
 */
public class BaseLafRenderer implements Renderer, BaseLafConstants
{
  /**
   * Creates the renderer.
   */
  public BaseLafRenderer()
  {
  }

  /**
   * Renders the node, unless isRendered() is false: prerender(),
   * renderContent(), then postrender().
   * @exception IOException if an I/O error occurs during rendering
   */
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // This check runs before anything is written, so a hidden node leaves no element, attribute or
    // child output at all.
    if (!isRendered(context, node))
      return;

    prerender(context, node);
    renderContent(context, node);
    postrender(context, node);
  }

  /**
   * Returns false if the node's rendered attribute is false.
   */
  protected boolean isRendered(
    RenderingContext context,
    UINode           node)
  {
    // Only Boolean.FALSE hides the node. Null (unset) and any other value, the string "false"
    // included, let it render.
    return !Boolean.FALSE.equals(node.getAttributeValue(context, RENDERED_ATTR));
  }

  /**
   * Starts the element named by getElementName(), if any, and writes its
   * attributes with renderAttributes().
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    String name = getElementName(context, node);
    // With no element name nothing is written here, not even the attributes, so a renderer that
    // needs an id on its output must name an element.
    if (name != null)
    {
      context.getOutputMethod().startElement(name);
      // renderAttributes runs right after startElement so that the attributes land on this
      // element, before any content is rendered.
      renderAttributes(context, node);
    }
  }

  /**
   * Renders the content of the node; this one renders its indexed children.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    renderIndexedChildren(context, node);
  }

  /**
   * Ends the element named by getElementName(), if any.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void postrender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The name is asked for again rather than kept from prerender, so getElementName() must give
    // the same answer for both calls.
    String name = getElementName(context, node);
    if (name != null)
      context.getOutputMethod().endElement(name);
  }

  /**
   * Returns the name of the element that holds the rendering of the node, or
   * null for none; this one returns null.
   */
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return null;
  }

  /**
   * Writes the attributes of the node's element; this one writes its ID.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // An override that adds attributes should still call this, or the element loses its id.
    renderID(context, node);
  }

  /**
   * Writes the "id" attribute of the node's element, if getID() gives one.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderID(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object id = getID(context, node);
    // A node without an id attribute writes no id; no ID is generated here.
    if (id != null)
      renderID(context, id, false);
  }

  /**
   * Writes an "id" attribute; an ID not yet transformed is first
   * transformed into the name the client sees.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected static void renderID(
    RenderingContext context,
    Object           id,
    boolean          isTransformed
    ) throws IOException
  {
    if (id == null)
      return;

    // transformName maps the page-level ID to the name the client sees. Callers holding a name
    // that is already transformed pass true, so it is not transformed twice.
    if (!isTransformed)
      id = context.transformName(id.toString());

    context.getOutputMethod().writeAttribute("id", id);
  }

  /**
   * Returns the ID of the node: its id attribute.
   */
  protected Object getID(
    RenderingContext context,
    UINode           node)
  {
    return node.getAttributeValue(context, ID_ATTR);
  }

  /**
   * Writes an attribute; a null value writes nothing.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected static void renderAttribute(
    RenderingContext context,
    String           name,
    Object           value
    ) throws IOException
  {
    // A null value leaves the attribute out entirely rather than writing it empty.
    if (value != null)
      context.getOutputMethod().writeAttribute(name, value);
  }

  /**
   * Writes an attribute with the value of an attribute of the node; a null
   * or false value writes nothing, and true writes the bare attribute.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected static void renderAttribute(
    RenderingContext context,
    UINode           node,
    String           name,
    AttributeKey     attrKey
    ) throws IOException
  {
    Object value = node.getAttributeValue(context, attrKey);
    // Boolean.FALSE is dropped here and null is dropped by the call below. Any other value,
    // Boolean.TRUE included, goes to the output method as it is.
    if (!Boolean.FALSE.equals(value))
      renderAttribute(context, name, value);
  }

  /**
   * Renders the indexed children of the node with renderIndexedChild(),
   * with renderBetweenIndexedChildren() before each child but the first.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderIndexedChildren(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The count can include empty slots, which the loop skips.
    int count = node.getIndexedChildCount(context);
    boolean first = true;
    for (int i = 0; i < count; i++)
    {
      // Empty slots are skipped before the separator decision. Children [A, null, B] give A, then
      // the separator with index 2, then B. A child whose rendered attribute is false is not null,
      // so it still gets a separator before it.
      if (node.getIndexedChild(context, i) == null)
        continue;

      // first stays true until a child is present, so no separator comes before the first present
      // child, even when earlier slots are empty.
      if (first)
        first = false;
      else
        renderBetweenIndexedChildren(context, node, i);

      renderIndexedChild(context, node, i);
    }
  }

  /**
   * Renders what comes between two indexed children, before the child at
   * the index; this one calls renderBetweenIndexedChildren(context, node).
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode           node,
    int              index
    ) throws IOException
  {
    // The index is the slot of the child about to render, not a count of children already
    // rendered. Subclasses that don't need it override the two-argument form.
    renderBetweenIndexedChildren(context, node);
  }

  /**
   * Renders what comes between two indexed children; this one renders
   * nothing.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
  }

  /**
   * Renders the indexed child at the index, pushed on the context while it
   * renders.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderIndexedChild(
    RenderingContext context,
    UINode           node,
    int              index
    ) throws IOException
  {
    // The child is fetched again by index rather than passed in, so callers need only supply the
    // index.
    UINode child = node.getIndexedChild(context, index);
    if (child == null)
      return;

    // pushChild records the child's position (no name, this index) and pushRenderedChild marks it
    // as the node now rendered. Both are undone in reverse order below.
    context.pushChild(child, null, index);
    context.pushRenderedChild(context, child);
    try
    {
      renderChild(context, child);
    }
    finally
    {
      // Popping in finally, even when rendering throws, keeps the context's stacks balanced for
      // the nodes rendered afterwards.
      context.popRenderedChild(context);
      context.popChild();
    }
  }

  /**
   * Renders the named child of the node, if it has one.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderNamedChild(
    RenderingContext context,
    UINode           node,
    String           childName
    ) throws IOException
  {
    // getNamedChild is overridable, so a subclass can change which child renders under this name.
    renderNamedChild(context, node, getNamedChild(context, node, childName),
                     childName);
  }

  /**
   * Renders a child of the node under the child name, pushed on the context
   * while it renders; a null child renders nothing.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderNamedChild(
    RenderingContext context,
    UINode           node,
    UINode           child,
    String           childName
    ) throws IOException
  {
    if (child == null)
      return;

    // An index of -1 marks a child reached by name rather than by position.
    context.pushChild(child, childName, -1);
    context.pushRenderedChild(context, child);
    try
    {
      renderChild(context, child);
    }
    finally
    {
      context.popRenderedChild(context);
      context.popChild();
    }
  }

  /**
   * Renders a child that is already pushed on the context.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderChild(
    RenderingContext context,
    UINode           child
    ) throws IOException
  {
    // The context must already hold this child's pushes; calling this directly, without them,
    // renders the child outside its place in the context.
    child.render(context);
  }

  /**
   * Returns the named child of the node, or null.
   */
  protected UINode getNamedChild(
    RenderingContext context,
    UINode           node,
    String           childName)
  {
    return node.getNamedChild(context, childName);
  }

  /**
   * Returns the number of indexed children of the node that are there and
   * not set not to render.
   */
  protected int getVisibleIndexedChildCount(
    RenderingContext context,
    UINode           node)
  {
    int count = node.getIndexedChildCount(context);
    int visible = 0;
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      // Uses the same test as isRendered(): only Boolean.FALSE hides a child, and empty slots are
      // not counted. Children [A, null, B with rendered false] give 1.
      if ((child != null) &&
          !Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
        visible++;
    }

    return visible;
  }

  /**
   * Returns the AttributeKey of the name.
   */
  public static AttributeKey getAttributeKey(String name)
  {
    return AttributeKey.getAttributeKey(name);
  }

  /**
   * Returns a Boolean attribute of the node as a boolean, the default value
   * if it is not set.
   */
  public static boolean getBooleanAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     attrKey,
    Boolean          defaultValue)
  {
    Object value = node.getAttributeValue(context, attrKey);
    // An unset attribute falls back to the default, which may itself be null.
    if (value == null)
      value = defaultValue;

    if (value instanceof Boolean)
      return ((Boolean)value).booleanValue();

    // A non-Boolean value is true only when its text is "true" in any case. So "TRUE" gives true,
    // while "yes" or a null default gives false.
    return (value != null) && "true".equalsIgnoreCase(value.toString());
  }

  /**
   * Returns a number attribute of the node as an int, the default value if
   * it is not set or is not a number.
   */
  public static int getIntAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     attrKey,
    int              defaultValue)
  {
    Object value = node.getAttributeValue(context, attrKey);
    if (value instanceof Number)
      return ((Number)value).intValue();

    if (value != null)
    {
      try
      {
        // The text is trimmed first, so " 12 " gives 12. Text that is not an int, including
        // numbers beyond the int range, gives the default.
        return Integer.parseInt(value.toString().trim());
      }
      catch (NumberFormatException e)
      {
        ;
      }
    }

    return defaultValue;
  }

  /**
   * Returns the Integer of the value.
   */
  public static Integer getInteger(int value)
  {
    return IntegerUtils.getInteger(value);
  }

  /**
   * Returns the node's selected attribute as a boolean.
   */
  public static boolean isSelected(
    RenderingContext context,
    UINode           node)
  {
    // Only Boolean.TRUE counts as selected; the string "true" does not.
    return Boolean.TRUE.equals(node.getAttributeValue(context, SELECTED_ATTR));
  }

  /**
   * Returns true if the node is the element of the local name in the UIX
   * namespace.
   */
  public static boolean isEqualMarlinName(
    UINode node,
    String localName)
  {
    // The namespace is checked first. localName must not be null, since its equals method is
    // called.
    return MARLIN_NAMESPACE.equals(node.getNamespaceURI()) &&
           localName.equals(node.getLocalName());
  }

  /**
   * Returns the string that the look and feel translates the key to, or
   * null if it has none.
   */
  public static String getTranslatedString(
    RenderingContext context,
    String           key)
  {
    Object value = getTranslatedValue(context, key);
    return (value == null) ? null : value.toString();
  }

  /**
   * Returns the value that the look and feel translates the key to for the
   * locale of the context; a missing translation is logged and gives null.
   */
  public static Object getTranslatedValue(
    RenderingContext context,
    String           key)
  {
    LookAndFeel lookAndFeel = context.getLookAndFeel();
    // With no look and feel there is nothing to translate from, so the result is null and nothing
    // is logged.
    if (lookAndFeel == null)
      return null;

    try
    {
      return lookAndFeel.getTranslatedValue(context.getLocaleContext(), key);
    }
    catch (MissingResourceException e)
    {
      // A missing key is logged rather than thrown and gives null, so callers must handle null
      // text.
      context.getErrorLog().log("No translation for the key \"" + key + "\"",
                                null, 1);
      return null;
    }
  }

  /**
   * Fills the pattern's numbered placeholders, "{0}" and on, with the
   * parameters.
   */
  public static String formatString(
    RenderingContext context,
    String           pattern,
    String[]         parameters)
  {
    return BaseLafUtils.getFormattedString(context, pattern, parameters);
  }

  /**
   * Returns the name of the form that the nodes now rendered are in, or
   * null.
   */
  public static String getParentFormName(RenderingContext context)
  {
    return BaseLafUtils.getParentFormName(context);
  }

  /**
   * Returns a property of the look and feel's renderers for this
   * rendering, or null.
   */
  public static Object getRenderingProperty(
    RenderingContext context,
    Object           key)
  {
    return BaseLafUtils.getRenderingProperty(context, key);
  }

  /**
   * Sets a property of the look and feel's renderers for this rendering; a
   * null value removes it.
   */
  public static void setRenderingProperty(
    RenderingContext context,
    Object           key,
    Object           value)
  {
    BaseLafUtils.setRenderingProperty(context, key, value);
  }

  /**
   * Returns true if the page reads from right to left.
   */
  protected static boolean isRightToLeft(RenderingContext context)
  {
    // Any reading direction other than _RIGHT_TO_LEFT counts as left to right.
    return context.getLocaleContext().getReadingDirection() == _RIGHT_TO_LEFT;
  }

  /**
   * Returns true if the configuration asks for pages without accessibility
   * features.
   */
  public static boolean isInaccessibleMode(RenderingContext context)
  {
    return AccessibilityMode.isInaccessibleMode(context.getConfiguration());
  }

  /**
   * Returns true if the configuration asks for pages optimized for screen
   * readers.
   */
  public static boolean isScreenReaderMode(RenderingContext context)
  {
    return AccessibilityMode.isScreenReaderMode(context.getConfiguration());
  }

  /**
   * Returns true if the agent runs scripts: desktop browsers do.
   */
  public static boolean supportsScripting(RenderingContext context)
  {
    // Decided by agent type alone: only TYPE_DESKTOP counts. An unknown agent also counts, because
    // _getAgentType treats it as a desktop.
    return _getAgentType(context) == Agent.TYPE_DESKTOP;
  }

  /**
   * Returns true if the agent shows style classes and inline styles: all
   * but phones do.
   */
  public static boolean supportsStyleAttributes(RenderingContext context)
  {
    // An unknown agent counts as a desktop, so it gets styles.
    return _getAgentType(context) != Agent.TYPE_PHONE;
  }

  /**
   * Returns true if the agent follows links to other pages: all agents do.
   */
  public static boolean supportsNavigation(RenderingContext context)
  {
    // Takes no account of the context: every agent gets true.
    return true;
  }

  /**
   * Logs a message to the error log of the context.
   */
  public static void logMessage(
    RenderingContext context,
    String           message)
  {
    context.getErrorLog().logMessage(message);
  }

  /**
   * Encodes a URL written to the page with the URL encoder of the context.
   */
  public static String encodeURL(
    RenderingContext context,
    String           url)
  {
    // A null URL is returned without reaching the encoder.
    if (url == null)
      return null;

    return context.getURLEncoder().encodeURL(url);
  }

  /**
   * Returns the URL with the keys and values, given in turn, appended as
   * parameters.
   */
  public static String appendURLArguments(
    String   baseURL,
    String[] keysAndValues)
  {
    // The capacity leaves room for the base URL and about 64 characters of arguments; the buffer
    // grows past that as needed.
    StringBuffer buffer = new StringBuffer(baseURL.length() + 64);
    appendURLArguments(buffer, baseURL, keysAndValues);
    return buffer.toString();
  }

  /**
   * Appends to the buffer the URL with the keys and values, given in turn,
   * appended as parameters: the first after a '?', unless the URL ends in
   * '?' or '&amp;', the others after '&amp;'.  A key with a null value is
   * left out.
   */
  public static void appendURLArguments(
    StringBuffer buffer,
    String       baseURL,
    String[]     keysAndValues)
  {
    buffer.append(baseURL);
    // Only the base URL is checked for '?'. Once one argument is written, every later one uses
    // '&'.
    boolean hasQuery = (baseURL.indexOf('?') >= 0);

    // The test i + 1 < length drops a trailing key that has no value, so an odd-length array loses
    // its last entry.
    for (int i = 0; i + 1 < keysAndValues.length; i += 2)
    {
      String value = keysAndValues[i + 1];
      // A pair with a null key or value is skipped and adds no separator. Keys and values are
      // appended as they are, with no URL encoding.
      if ((keysAndValues[i] == null) || (value == null))
        continue;

      int length = buffer.length();
      // This is the last character of the whole buffer, which may hold text appended before
      // baseURL. An empty buffer gives 0, which matches neither '?' nor '&'.
      char last = (length == 0) ? 0 : buffer.charAt(length - 1);
      // "a.jsp" with {"x","1","y",null,"z","2"} gives "a.jsp?x=1&z=2". "a.jsp?" with {"x","1"}
      // gives "a.jsp?x=1", with no second '?'.
      if ((last != '?') && (last != '&'))
        buffer.append(hasQuery ? '&' : '?');

      hasQuery = true;
      buffer.append(keysAndValues[i]);
      buffer.append('=');
      buffer.append(value);
    }
  }

  /**
   * Returns the URI of the directory of the framework's images, ending with
   * '/'.
   */
  public static String getBaseImageURI(RenderingContext context)
  {
    return BaseLafUtils.getBaseImageURI(context);
  }

  /**
   * Returns the URI of an image of the framework's image directory.
   */
  protected static String getAbsoluteImageURI(
    RenderingContext context,
    String           imageName)
  {
    // The base already ends with '/', so imageName should not start with one.
    return getBaseImageURI(context) + imageName;
  }

  /**
   * Returns the URI of the image of the icon that the look and feel
   * registers under the key, or null if it has none.
   */
  public static String getIconURI(
    RenderingContext context,
    IconKey          iconKey)
  {
    LookAndFeel lookAndFeel = context.getLookAndFeel();
    if (lookAndFeel == null)
      return null;

    // Icons are looked up in MARLIN_NAMESPACE only.
    Icon icon = lookAndFeel.getIcon(MARLIN_NAMESPACE, iconKey);
    if (icon == null)
      return null;

    Object uri = icon.getImageURI(context);
    // The icon's image URI may be any object; its toString() is returned.
    return (uri == null) ? null : uri.toString();
  }

  private static int _getAgentType(RenderingContext context)
  {
    Agent agent = context.getAgent();
    // A missing agent counts as TYPE_DESKTOP, so scripting and styles both count as supported.
    return (agent == null) ? Agent.TYPE_DESKTOP : agent.getAgentType();
  }

  // The reading direction of LocaleContext for right-to-left pages
  private static final int _RIGHT_TO_LEFT = 2;
}
