/*
 * Writes an XHTML select list, or, when read-only, a span holding the text of the selected option.
 * The options are not written by their child nodes directly: renderContent installs an
 * OptionRenderer.Container for as long as the children render, and every option they produce comes
 * through its renderOption to _renderOption, which writes either an option element or, when
 * read-only, plain text. The primary client action is wired in at three points: its dependencies
 * in prerender, its script in onchange, and its trigger after the element in postrender. The
 * onchange script and the trigger exclude each other, both decided by isTriggerRequired.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.action.ClientActionUtils;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a choice: a "select" element whose options are the options that
 * its indexed children render (OptionRenderer), with their text, value and
 * selected attributes; a template or a stamp among the children may render
 * any number of them.  An option is selected if its selected attribute is
 * true, or if its value is the choice's selectedValue, or its index among
 * the options the choice's selectedIndex.
 * A read-only choice shows the text of its selected option.  The script of
 * the primary client action runs when the selection changes, or, if the
 * action needs a trigger, from a trigger rendered after the choice.
 */
public class ChoiceRenderer extends XhtmlLafRenderer
{
  /**
   * Writes what the primary client action needs, then starts the choice.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // A read-only choice runs no script, so it skips the action's dependencies; renderAttributes
    // and postrender make the same check.
    if (!_isReadOnly(context, node))
      renderClientActionDependencies(context, node);

    // Dependencies are written before super.prerender starts the element, so they end up outside
    // it.
    super.prerender(context, node);
  }

  /**
   * Returns "select", or "span" for a read-only choice.
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return _isReadOnly(context, node) ? "span" : "select";
  }

  /**
   * Writes the attributes of the choice: those of every element, and for a
   * select its name, disabled state and focus and change handlers.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The common attributes come first; a read-only span gets only these, with no name, handlers
    // or disabled state.
    super.renderAttributes(context, node);
    if (_isReadOnly(context, node))
      return;

    OutputMethod out = context.getOutputMethod();
    renderAttribute(context, "name", getTransformedName(context, node));
    if (isDisabled(context, node))
      out.writeAttribute("disabled", Boolean.TRUE);

    Object onFocus = getOnFocus(context, node);
    // When a subclass turns change tracking on, _CHANGE_TRACKER_SCRIPT is chained together with
    // any onfocus the node already has.
    if (needsChangeTracker(context, node))
      onFocus = XhtmlLafUtils.getChainedJS(_CHANGE_TRACKER_SCRIPT, onFocus,
                                           false);
    renderAttribute(context, "onfocus", onFocus);
    renderAttribute(context, "onblur",
                    node.getAttributeValue(context, ON_BLUR_ATTR));
    // The node's own onChange is chained with the action script; getActionScript gives null when
    // the action needs a trigger, so onchange then carries only the node's handler.
    renderAttribute(context, "onchange",
                    XhtmlLafUtils.getChainedJS(
                      node.getAttributeValue(context, ON_CHANGE_ATTR),
                      getActionScript(context, node), true));
  }

  /**
   * Renders the options, or, for a read-only choice, the text of the
   * selected option.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // A first pass finds the index of the last rendered child, so the loop below can flag it by
    // passing -1 as its index; if no child is rendered, last stays -1 and nothing is rendered.
    int count = node.getIndexedChildCount(context);
    int last = -1;
    for (int i = 0; i < count; i++)
    {
      if (_isRenderedChild(context, node, i))
        last = i;
    }

    // Read-only is captured once as a final local so the anonymous container can use it for every
    // option.
    final boolean readOnly = _isReadOnly(context, node);
    // __setContainer returns the container it replaces, and the finally block puts it back even if
    // rendering throws, so options rendered after this choice go to the right container.
    Object old = OptionRenderer.__setContainer(context,
      new OptionRenderer.Container(context, node)
      {
        @Override
        void renderOption(
          RenderingContext optionContext,
          UINode           option,
          Object           text,
          Object           value,
          boolean          selected
          ) throws IOException
        {
          // Each option is written in the context it was rendered in, not in the choice's context.
          _renderOption(optionContext, option, text, value, selected,
                        readOnly);
        }
      });
    try
    {
      // i counts every child, but jsIndex counts only the rendered ones: with child 1 of three
      // unrendered, the calls are (childIndex 0, index 0, jsIndex 0) and (childIndex 2, index -1,
      // jsIndex 1).
      int jsIndex = 0;
      for (int i = 0; i <= last; i++)
      {
        if (_isRenderedChild(context, node, i))
          renderIndexedChild(context, node, count, i, (i == last) ? -1 : i,
                             jsIndex++);
      }
    }
    finally
    {
      OptionRenderer.__setContainer(context, old);
    }
  }

  /**
   * Renders an indexed child of the choice, which renders its options.
   * @param context the rendering context
   * @param node the choice
   * @param nodeCount the number of indexed children of the choice
   * @param childIndex the index of the child among them
   * @param index the same index, or -1 for the last child rendered
   * @param jsIndex the index of the child among the children rendered
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderIndexedChild(
    RenderingContext context,
    UINode           node,
    int              nodeCount,
    int              childIndex,
    int              index,
    int              jsIndex
    ) throws IOException
  {
    // The base version ignores nodeCount, index and jsIndex and renders the child normally; the
    // extra arguments are there for overriding subclasses.
    renderIndexedChild(context, node, childIndex);
  }

  // Writes an option, in its own context: an "option" element, or, for a
  // read-only choice, the text of the option if it is selected
  private static void _renderOption(
    RenderingContext context,
    UINode           option,
    Object           text,
    Object           value,
    boolean          selected,
    boolean          readOnly
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    if (readOnly)
    {
      // In read-only mode an unselected option writes nothing, and if several options are selected
      // their texts are written one after another with no separator.
      if (selected && (text != null))
        out.writeText(text);
      return;
    }

    out.startElement("option");
    // An option with a null value gets no value attribute at all.
    if (value != null)
    {
      // When the context has a form encoder, the value is encoded with the parent form's name;
      // without one it is written as it is.
      FormEncoder encoder = context.getFormEncoder();
      out.writeAttribute("value",
                         (encoder == null)
                           ? value
                           : encoder.encodeFormValue(getParentFormName(context),
                                                     value));
    }
    if (selected)
      out.writeAttribute("selected", Boolean.TRUE);
    // Only an explicit TRUE disables an option; null leaves it enabled.
    if (Boolean.TRUE.equals(option.getAttributeValue(context, DISABLED_ATTR)))
      out.writeAttribute("disabled", Boolean.TRUE);
    renderAttribute(context, "title",
                    option.getAttributeValue(context, SHORT_DESC_ATTR));
    if (text != null)
      out.writeText(text);
    out.endElement("option");
  }

  /**
   * Ends the choice, then renders the trigger of its primary client action
   * if the action needs one.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void postrender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // super.postrender ends the element first, so any trigger is written after the select and not
    // inside it.
    super.postrender(context, node);

    ClientAction action = ClientActionUtils.getPrimaryClientAction(context,
                                                                   node);
    // A trigger is rendered only when the choice is editable and the action needs one, which is
    // exactly the case in which getActionScript left it out of onchange.
    if ((action != null) && !_isReadOnly(context, node) &&
        action.isTriggerRequired(context, node))
      renderTrigger(context, node, action);
  }

  /**
   * Returns the script run when the selection changes: that of the primary
   * client action, unless it needs a trigger; null if there is none.
   */
  protected String getActionScript(
    RenderingContext context,
    UINode           node)
  {
    ClientAction action = ClientActionUtils.getPrimaryClientAction(context,
                                                                   node);
    // When the action needs a trigger, its script runs from that trigger instead, so null here
    // keeps it out of onchange.
    if ((action == null) || action.isTriggerRequired(context, node))
      return null;

    return action.getScript(context, node, null);
  }

  /**
   * Renders the trigger of the primary client action.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderTrigger(
    RenderingContext context,
    UINode           node,
    ClientAction     action
    ) throws IOException
  {
    action.renderTrigger(context, node);
  }

  /**
   * Returns true if the choice records, when it gets the focus, the index of
   * the option then selected, as the property _uixLastIndex of the select,
   * for scripts that undo a change; this one returns false.
   */
  protected boolean needsChangeTracker(
    RenderingContext context,
    UINode           node)
  {
    // A subclass that returns true here gets _CHANGE_TRACKER_SCRIPT chained into onfocus by
    // renderAttributes.
    return false;
  }

  private static boolean _isRenderedChild(
    RenderingContext context,
    UINode           node,
    int              index)
  {
    UINode child = node.getIndexedChild(context, index);
    // A missing child is skipped, as is one whose rendered attribute is explicitly FALSE; a null
    // rendered attribute counts as rendered.
    return (child != null) &&
           !Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR));
  }

  private static boolean _isReadOnly(
    RenderingContext context,
    UINode           node)
  {
    // Only an explicit Boolean.TRUE makes the choice read-only.
    return Boolean.TRUE.equals(node.getAttributeValue(context, READ_ONLY_ATTR));
  }

  /**
   * Runs on focus and stores the select's selectedIndex at that moment in the element's
   * _uixLastIndex property.
   */
  private static final String _CHANGE_TRACKER_SCRIPT =
    "this._uixLastIndex=this.selectedIndex";
}
