/*
 * Supplies the XHTML base behaviour the renderers above build on. renderAttributes writes the ID
 * through the base class and then, via renderAttributesExceptID, the style, title and onclick
 * attributes, each drawn from an overridable getter so a subclass can change one source without
 * rewriting the chain. The static helpers all write through the context's OutputMethod, and those
 * that write attributes must be called while an element is open. Agent checks gate style
 * attributes, script deferral, partial rendering and cell wrapping, and one rendering property
 * holds the keys that make renderScriptOnce write a script once per rendering.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import java.util.Hashtable;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.action.ClientActionUtils;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * The base of the renderers that write XHTML: the element of a node gets
 * its ID, style class, inline style, short description (as its title) and
 * onclick handler, and static helpers write the attributes, layout tables,
 * spacers, icons and scripts that XHTML renderers share.
 */
public class XhtmlLafRenderer extends BaseLafRenderer implements XhtmlLafConstants
{
  /**
   * Creates the renderer.
   */
  public XhtmlLafRenderer()
  {
  }

  /**
   * Writes the ID of the node and then its other attributes.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The base class writes the ID first. A subclass that writes its ID differently can override
    // this and call renderAttributesExceptID for the rest.
    super.renderAttributes(context, node);
    renderAttributesExceptID(context, node);
  }

  /**
   * Writes the attributes of the node but its ID: its style attributes,
   * its short description as the title and its event handlers.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderAttributesExceptID(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Each attribute comes from a getter, so a subclass changes, for example, the title by
    // overriding getShortDesc alone.
    renderStyleAttrs(context, node);
    renderAttribute(context, "title", getShortDesc(context, node));
    renderEventHandlers(context, node);
  }

  /**
   * Writes the style class and the inline style of the node.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderStyleAttrs(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The inline style is passed first and is written first, so style comes before class in the
    // output.
    renderStyleAndClass(context, getInlineStyle(context, node),
                        getStyleClass(context, node));
  }

  /**
   * Writes the event handlers of the node: its onclick handler.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderEventHandlers(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Only onclick is written here; TextInputRenderer writes its onchange, onfocus and onblur
    // itself, after this.
    renderAttribute(context, "onclick", getOnClick(context, node));
  }

  /**
   * Returns the style class of the node: its styleClass attribute.
   */
  protected Object getStyleClass(
    RenderingContext context,
    UINode           node)
  {
    return node.getAttributeValue(context, STYLE_CLASS_ATTR);
  }

  /**
   * Returns the inline style of the node: its inlineStyle attribute.
   */
  protected Object getInlineStyle(
    RenderingContext context,
    UINode           node)
  {
    return node.getAttributeValue(context, INLINE_STYLE_ATTR);
  }

  /**
   * Returns the short description of the node: its shortDesc attribute.
   */
  protected Object getShortDesc(
    RenderingContext context,
    UINode           node)
  {
    return node.getAttributeValue(context, SHORT_DESC_ATTR);
  }

  /**
   * Returns the text of the node: its text attribute.
   */
  protected Object getText(
    RenderingContext context,
    UINode           node)
  {
    return node.getAttributeValue(context, TEXT_ATTR);
  }

  /**
   * Returns the onclick handler of the node: its onClick attribute.
   */
  protected Object getOnClick(
    RenderingContext context,
    UINode           node)
  {
    return node.getAttributeValue(context, ON_CLICK_ATTR);
  }

  /**
   * Writes what the script of the primary client action of the node needs,
   * if it has one.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected static void renderClientActionDependencies(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    ClientAction action = ClientActionUtils.getPrimaryClientAction(context,
                                                                   node);
    // With no primary client action nothing is written, so callers need not check for one first.
    if (action != null)
      action.writeDependencies(context, node);
  }

  /**
   * Returns the handler followed by the script of the primary client action
   * of the node, which ends returning the return value unless it is null;
   * the handler alone if the node has no primary client action.
   */
  protected static Object getChainedClientActionScript(
    RenderingContext context,
    UINode           node,
    Object           handler,
    Boolean          returnValue)
  {
    ClientAction action = ClientActionUtils.getPrimaryClientAction(context,
                                                                   node);
    // With no action the handler is returned unchanged, including when it is null.
    if (action == null)
      return handler;

    return XhtmlLafUtils.getChainedJS(handler,
                                      action.getScript(context, node,
                                                       returnValue),
                                      true);
  }

  /**
   * Returns the onfocus handler of the node: its onFocus attribute.
   */
  protected Object getOnFocus(
    RenderingContext context,
    UINode           node)
  {
    return node.getAttributeValue(context, ON_FOCUS_ATTR);
  }

  /**
   * Returns true if the node's disabled attribute is true.
   */
  protected static boolean isDisabled(
    RenderingContext context,
    UINode           node)
  {
    // Only a Boolean TRUE counts, so a String "true" is treated as enabled.
    return Boolean.TRUE.equals(node.getAttributeValue(context, DISABLED_ATTR));
  }

  /**
   * Returns the node's name attribute as the client sees it, or null.
   */
  protected static String getTransformedName(
    RenderingContext context,
    UINode           node)
  {
    Object name = node.getAttributeValue(context, NAME_ATTR);
    // Any attribute type is accepted through toString and then mapped by context.transformName;
    // TextInputRenderer writes the result as the field's name attribute.
    return (name == null) ? null : context.transformName(name.toString());
  }

  /**
   * Writes a URI attribute, encoded by the URL encoder of the context; a null
   * URI writes nothing.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected static void renderEncodedURIAttribute(
    RenderingContext context,
    String           name,
    Object           uri
    ) throws IOException
  {
    // The URI goes through encodeURL before writeURIAttribute, so whatever rewriting the context's
    // URL encoder applies reaches the written attribute.
    if (uri != null)
      context.getOutputMethod().writeURIAttribute(
                                  name, encodeURL(context, uri.toString()));
  }

  /**
   * Writes the "class" attribute for a style class, if the agent shows
   * style classes; a null style class writes nothing.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderStyleClassAttribute(
    RenderingContext context,
    Object           styleClass
    ) throws IOException
  {
    // The class is shortened by XhtmlLafUtils.getShortStyleClass here, and the agent check is left
    // to renderShortStyleClassAttribute.
    if (styleClass != null)
      renderShortStyleClassAttribute(
        context, XhtmlLafUtils.getShortStyleClass(context, styleClass));
  }

  /**
   * Writes the "class" attribute for a style class already in the form that
   * XhtmlLafUtils.getShortStyleClass() gives, if the agent shows style
   * classes.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderShortStyleClassAttribute(
    RenderingContext context,
    Object           shortStyleClass
    ) throws IOException
  {
    // Both conditions must hold. For an agent without style attribute support the class is
    // dropped, so callers need not check the agent themselves.
    if ((shortStyleClass != null) && supportsStyleAttributes(context))
      context.getOutputMethod().writeAttribute("class", shortStyleClass);
  }

  /**
   * Writes one "class" attribute for several style classes; null entries
   * are left out.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderStyleClassAttributes(
    RenderingContext context,
    Object[]         styleClasses
    ) throws IOException
  {
    // Example: {"a", null, "b"} writes the short forms of a and b joined by one space, while an
    // array of only nulls writes no class attribute at all.
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < styleClasses.length; i++)
    {
      if (styleClasses[i] == null)
        continue;

      // The separator is added only before an entry that follows another, so there is no leading
      // or trailing blank.
      if (buffer.length() > 0)
        buffer.append(' ');
      buffer.append(XhtmlLafUtils.getShortStyleClass(context, styleClasses[i]));
    }

    if (buffer.length() > 0)
      renderShortStyleClassAttribute(context, buffer.toString());
  }

  /**
   * Writes the "style" and "class" attributes, if the agent shows them; null
   * values write nothing.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderStyleAndClass(
    RenderingContext context,
    Object           inlineStyle,
    Object           styleClass
    ) throws IOException
  {
    // The style and class are gated separately but by the same supportsStyleAttributes check: the
    // style here, the class inside renderShortStyleClassAttribute.
    if ((inlineStyle != null) && supportsStyleAttributes(context))
      context.getOutputMethod().writeAttribute("style", inlineStyle);

    renderStyleClassAttribute(context, styleClass);
  }

  /**
   * Writes the attributes of a table used only for layout, without cell
   * padding and border.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderLayoutTableAttributes(
    RenderingContext context,
    Object           cellSpacing,
    Object           tableWidth
    ) throws IOException
  {
    // Passes ZERO as the cell padding. The overloads all end in the five-argument form, which
    // writes every attribute.
    renderLayoutTableAttributes(context, ZERO, cellSpacing, tableWidth);
  }

  /**
   * Writes the attributes of a table used only for layout, without border.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderLayoutTableAttributes(
    RenderingContext context,
    Object           cellPadding,
    Object           cellSpacing,
    Object           tableWidth
    ) throws IOException
  {
    // Passes ZERO as the border.
    renderLayoutTableAttributes(context, cellPadding, cellSpacing, ZERO,
                                tableWidth);
  }

  /**
   * Writes the attributes of a table used only for layout: its cell padding,
   * cell spacing, border and width (a null width writes none), and an empty
   * summary, which tells screen readers that it holds no data.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderLayoutTableAttributes(
    RenderingContext context,
    Object           cellPadding,
    Object           cellSpacing,
    Object           border,
    Object           tableWidth
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // Padding, spacing and border are written directly with writeAttribute, while the width alone
    // goes through renderAttribute.
    out.writeAttribute("cellpadding", cellPadding);
    out.writeAttribute("cellspacing", cellSpacing);
    out.writeAttribute("border", border);
    renderAttribute(context, "width", tableWidth);
    out.writeAttribute("summary", "");
  }

  /**
   * Starts a table used only for layout and writes its attributes.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderLayoutTableHeader(
    RenderingContext context,
    Object           cellSpacing,
    Object           tableWidth
    ) throws IOException
  {
    // Only the start tag and its attributes are written; the caller writes the rows and must close
    // the table element.
    context.getOutputMethod().startElement("table");
    renderLayoutTableAttributes(context, cellSpacing, tableWidth);
  }

  /**
   * Writes the "type" attribute of a script element.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderScriptTypeAttribute(
    RenderingContext context
    ) throws IOException
  {
    // Written for every agent, without checking whether it supports scripting.
    context.getOutputMethod().writeAttribute("type", "text/javascript");
  }

  /**
   * Writes the "defer" attribute of a script element that need not run
   * before the page is shown, for agents that defer scripts: Internet
   * Explorer does.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderScriptDeferAttribute(
    RenderingContext context
    ) throws IOException
  {
    Agent agent = context.getAgent();
    // A null agent gets no defer attribute.
    if ((agent != null) &&
        (agent.getAgentApplication() == Agent.APPLICATION_IEXPLORER))
      context.getOutputMethod().writeAttribute("defer", Boolean.TRUE);
  }

  /**
   * Writes a script element with the script, unless one was written under
   * the key already in this rendering.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderScriptOnce(
    RenderingContext context,
    String           script,
    Object           key
    ) throws IOException
  {
    // isPreviouslyRendered records the key before the script is written, so only the first call
    // for a key writes anything. Every later call with an equal key in the same rendering returns
    // here.
    if (isPreviouslyRendered(context, key))
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("script");
    renderScriptTypeAttribute(context);
    // The script is written raw, without escaping, so it must already be complete script text.
    out.writeRawText(script);
    out.endElement("script");
  }

  /**
   * Returns true if something was rendered under the key before in this
   * rendering; else records that it now is, and returns false.
   */
  public static boolean isPreviouslyRendered(
    RenderingContext context,
    Object           key)
  {
    // The table lives in a rendering property keyed by a private Object, so only this class
    // reaches it. It is created on first use and is kept for the rest of the rendering.
    Hashtable rendered = (Hashtable)getRenderingProperty(context,
                                                         _RENDERED_KEYS_PROPERTY);
    if (rendered == null)
    {
      rendered = new Hashtable();
      setRenderingProperty(context, _RENDERED_KEYS_PROPERTY, rendered);
    }

    // Hashtable.put returns the previous value, so null means the key was new. Keys compare by
    // equals and hashCode, so equal keys from different callers share one entry, and a null key
    // makes put throw NullPointerException.
    return (rendered.put(key, Boolean.TRUE) != null);
  }

  /**
   * Writes the "alt" attribute of an image (empty if there is no text, so
   * that screen readers skip the image) and, for a text, the "title"
   * attribute that shows it as a tooltip.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderAltAndTooltipForImage(
    RenderingContext context,
    Object           text
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // Example: null gives alt="" and no title; "" gives alt="" and no title; "Save" gives
    // alt="Save" and title="Save".
    out.writeAttribute("alt", (text == null) ? "" : text);
    if ((text != null) && (text.toString().length() > 0))
      out.writeAttribute("title", text);
  }

  /**
   * Writes an attribute whose value is the URI of an image of the
   * framework's image directory.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void writeAbsoluteImageURI(
    RenderingContext context,
    String           name,
    String           imageName
    ) throws IOException
  {
    // The URI comes from getAbsoluteImageURI and is written without the encodeURL step that
    // renderEncodedURIAttribute applies.
    context.getOutputMethod().writeURIAttribute(
                                name, getAbsoluteImageURI(context, imageName));
  }

  /**
   * Writes a transparent image of the size, which keeps space free.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected static void renderSpacer(
    RenderingContext context,
    int              width,
    int              height
    ) throws IOException
  {
    // Converts both ints with getInteger and defers to the Object overload.
    renderSpacer(context, getInteger(width), getInteger(height));
  }

  /**
   * Writes a transparent image of the size, which keeps space free; a null
   * width or height writes none.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected static void renderSpacer(
    RenderingContext context,
    Object           width,
    Object           height
    ) throws IOException
  {
    // A null border leaves out the border attribute, and the empty text gives alt="" with no
    // title.
    renderIcon(context, _SPACER_IMAGE, width, height, null, "");
  }

  /**
   * Writes an image of the framework's image directory, with a zero border
   * and an empty text.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected static void renderIcon(
    RenderingContext context,
    String           imageName,
    Object           width,
    Object           height
    ) throws IOException
  {
    // Passes a ZERO border, unlike renderSpacer, which passes null.
    renderIcon(context, imageName, width, height, ZERO, "");
  }

  /**
   * Writes an image of the framework's image directory; a null width,
   * height or border writes none.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected static void renderIcon(
    RenderingContext context,
    String           imageName,
    Object           width,
    Object           height,
    Object           border,
    Object           text
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // The src, alt and title attributes are written before width, height and border.
    out.startElement("img");
    writeAbsoluteImageURI(context, "src", imageName);
    renderAltAndTooltipForImage(context, text);
    renderAttribute(context, "width", width);
    renderAttribute(context, "height", height);
    renderAttribute(context, "border", border);
    out.endElement("img");
  }

  /**
   * Returns true if the agent updates parts of a page from a hidden frame:
   * the desktop versions of Internet Explorer, Mozilla and Safari do.
   */
  public static boolean supportsPartialRendering(RenderingContext context)
  {
    // Scripting is checked first; without it partial rendering is off for every agent.
    if (!supportsScripting(context))
      return false;

    Agent agent = context.getAgent();
    // An unknown agent is treated as not supporting partial rendering, the opposite of what
    // supportsWrappingDisabled does for it.
    if (agent == null)
      return false;

    int application = agent.getAgentApplication();
    return (application == Agent.APPLICATION_IEXPLORER) ||
           (application == Agent.APPLICATION_MOZILLA) ||
           (application == Agent.APPLICATION_SAFARI);
  }

  /**
   * Returns true if the agent keeps table cells from wrapping: desktop
   * browsers do.
   */
  public static boolean supportsWrappingDisabled(RenderingContext context)
  {
    Agent agent = context.getAgent();
    // A null agent counts as supporting it, and any agent type other than desktop returns false.
    return (agent == null) || (agent.getAgentType() == Agent.TYPE_DESKTOP);
  }

  /**
   * Returns true if the node, or, if it only structures its children, one of
   * the nodes it is made of, satisfies the role.
   */
  public static boolean structureSatisfiesRole(
    RenderingContext context,
    UINode           node,
    NodeRole         role)
  {
    if (node == null)
      return false;

    // A node without a role satisfies no role, and its children are not searched either.
    NodeRole nodeRole = node.getNodeRole(context);
    if (nodeRole == null)
      return false;

    if (nodeRole.satisfiesRole(role))
      return true;

    // Only structural nodes are looked through. A node with any other role that does not match
    // stops the search at that node.
    if (!nodeRole.satisfiesRole(STRUCTURAL_ROLE))
      return false;

    int count = node.getIndexedChildCount(context);
    // The search is depth-first and stops at the first match. With children X (no match) and Y
    // (match), X's whole subtree is searched before Y returns true.
    for (int i = 0; i < count; i++)
    {
      if (structureSatisfiesRole(context, node.getIndexedChild(context, i),
                                 role))
        return true;
    }

    return false;
  }

  // The transparent image of the framework's image directory
  private static final String _SPACER_IMAGE = "t.gif";

  // Rendering property holding the keys of isPreviouslyRendered()
  private static final Object _RENDERED_KEYS_PROPERTY = new Object();
}
