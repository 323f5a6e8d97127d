/*
 * Renders a link through the usual steps: prerender writes the client-action dependencies and
 * starts the element, renderAttributes and getOnClick build its attributes and handler, and
 * renderContent writes its text before its children. Each step checks the disabled state. A
 * disabled link loses the dependencies, href, target, partial-page handler and client action
 * script. State set by the container in LinkUtils chooses the style class. A private rendering
 * property set through setSaveModelDisabled decides whether the client action script is chained.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a link: an "a" element to its destination, holding its text and
 * its children.  A disabled link has no destination.
 */
public class LinkRenderer extends XhtmlLafRenderer
{
  /**
   * Makes the links rendered next leave out the script of their primary
   * client action, so that following them does not submit the form data
   * with them; false turns that off again.
   */
  public static void setSaveModelDisabled(
    RenderingContext context,
    boolean          disabled)
  {
    // Clearing stores null rather than Boolean.FALSE. Because getOnClick tests only for non-null,
    // there are just two states, on and off.
    setRenderingProperty(context, _SAVE_MODEL_DISABLED_PROPERTY,
                         disabled ? Boolean.TRUE : null);
  }

  /**
   * Writes what the primary client action of the link needs, then starts
   * the link.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The dependencies are written before super.prerender starts the "a" element, so they are
    // written outside the link, not inside it.
    if (!isDisabled(context, node))
      renderClientActionDependencies(context, node);

    super.prerender(context, node);
  }

  /**
   * Returns "a".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "a";
  }

  /**
   * Writes the attributes of the link: those of every element, then, unless
   * it is disabled, its destination and target frame, and its access key
   * and focus handlers.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(context, node);

    if (!isDisabled(context, node))
    {
      renderEncodedURIAttribute(context, "href",
                                node.getAttributeValue(context, DESTINATION_ATTR));
      renderAttribute(context, "target",
                      node.getAttributeValue(context, TARGET_FRAME_ATTR));
    }

    // The access key and the focus and blur handlers are written even for a disabled link. Only
    // the destination and target depend on the disabled state.
    renderAttribute(context, "accesskey",
                    node.getAttributeValue(context, ACCESS_KEY_ATTR));
    renderAttribute(context, "onfocus", getOnFocus(context, node));
    renderAttribute(context, "onblur",
                    node.getAttributeValue(context, ON_BLUR_ATTR));
  }

  /**
   * Writes the text of the link, then its children.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object text = getText(context, node);
    // A link with no text still renders its children, so the element may hold only them.
    if (text != null)
    {
      OutputMethod out = context.getOutputMethod();
      out.writeText(text);
    }

    super.renderContent(context, node);
  }

  /**
   * Returns the onclick handler: the onClick attribute, then, in a link
   * container with partial targets (such as a sub tab layout), the partial
   * page request of the destination for them, followed by the script of the
   * primary client action, unless the link is disabled or saving the model
   * is disabled.
   */
  @Override
  protected Object getOnClick(
    RenderingContext context,
    UINode           node)
  {
    Object onClick = super.getOnClick(context, node);
    // A disabled link keeps only the handler returned by super.getOnClick. It gets no partial-page
    // handler and no client action script.
    if (isDisabled(context, node))
      return onClick;

    Object targets = context.getProperty(MARLIN_NAMESPACE,
                                         LINK_CONTAINER_PARTIAL_TARGETS_PROPERTY);
    Object destination = node.getAttributeValue(context, DESTINATION_ATTR);
    // All three conditions must hold: partial targets set by the container, a destination to
    // request, and partial rendering support in the context. The chained result then replaces
    // onClick.
    if ((targets != null) && (destination != null) &&
        supportsPartialRendering(context))
      onClick = XhtmlLafUtils.getChainedJS(
                  onClick,
                  XhtmlLafUtils.getFirePartialChangeHandler(
                    context, destination.toString(), targets.toString()),
                  true);

    // While setSaveModelDisabled(context, true) is in effect, a partial-page handler built above
    // is still returned, but the client action script is left out.
    if (getRenderingProperty(context, _SAVE_MODEL_DISABLED_PROPERTY) != null)
      return onClick;

    // Otherwise the client action script is chained onto whatever onClick holds at this point: the
    // attribute, the partial handler, both or neither.
    return getChainedClientActionScript(context, node, onClick,
                                        Boolean.FALSE);
  }

  /**
   * Returns the style class of the link: its styleClass attribute, else,
   * unless the container of the link turned it off, "OraLinkDisabled",
   * "OraLinkSelected" or "OraLink".
   */
  @Override
  protected Object getStyleClass(
    RenderingContext context,
    UINode           node)
  {
    Object styleClass = super.getStyleClass(context, node);
    // A styleClass attribute on the link always wins. While a container has default classes
    // disabled, the null from super is returned as it stands, so the link gets no class and the
    // container's style applies.
    if ((styleClass != null) || LinkUtils.isDefaultStyleClassDisabled(context))
      return styleClass;

    if (isDisabled(context, node))
      return "OraLinkDisabled";

    // Disabled is tested first, so a link that is both disabled and selected gets
    // "OraLinkDisabled". Selection comes either from the container through LinkUtils or from the
    // link's own selected attribute.
    if (LinkUtils.isSelected(context) || isSelected(context, node))
      return "OraLinkSelected";

    return "OraLink";
  }

  // Rendering property set while links leave out their client action
  private static final Object _SAVE_MODEL_DISABLED_PROPERTY = new Object();
}
