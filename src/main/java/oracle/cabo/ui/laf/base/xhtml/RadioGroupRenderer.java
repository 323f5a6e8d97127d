/*
 * Chooses between two child-driven schemes by element name. A radio set publishes itself for
 * RadioOptionRenderer while its children render; any other group installs an anonymous
 * OptionRenderer.Container that writes each option as a radio input with an optional label. Both
 * schemes install a value for this render only and restore the previous one in a finally block, so
 * nested groups and exceptions leave the context as they found it.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a group of radio buttons in a "div" element: a radioSet (or
 * messageRadioSet) renders its radio buttons, which take their name from it
 * wherever they render in it (RadioOptionRenderer); a radioGroup renders
 * a radio button of its name for each option that its children render
 * (OptionRenderer), the one whose value is its selectedValue (or whose index
 * is its selectedIndex, or that is selected) checked.  A read-only group
 * shows the text of its selected option.
 */
public class RadioGroupRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "div".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "div";
  }

  /**
   * Renders the radio buttons.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    renderClientActionDependencies(context, node);
    if (isEqualMarlinName(node, "radioSet") ||
        isEqualMarlinName(node, "messageRadioSet"))
    {
      Object oldSet = RadioOptionRenderer.__setRadioSet(context, node);
      try
      {
        super.renderContent(context, node);
      }
      finally
      {
        RadioOptionRenderer.__setRadioSet(context, oldSet);
      }
      return;
    }

    // Captured once as finals, so the anonymous container applies the group's state to every
    // option it writes.
    final boolean readOnly =
      Boolean.TRUE.equals(node.getAttributeValue(context, READ_ONLY_ATTR));
    final boolean disabled = isDisabled(context, node);
    final String name = getTransformedName(context, node);
    final Object onClick = getChainedClientActionScript(
      context, node, node.getAttributeValue(context, ON_CHANGE_ATTR), null);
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
          OutputMethod out = optionContext.getOutputMethod();
          // Read-only mode writes no inputs, only the selected option's text; unselected options
          // write nothing.
          if (readOnly)
          {
            if (selected && (text != null))
              out.writeText(text);
            return;
          }

          // Passes whether a label follows, since the label's for attribute refers to this id.
          String id = XhtmlLafUtils.getTransformedID(
                        optionContext,
                        option.getAttributeValue(optionContext, ID_ATTR),
                        text != null);
          out.startElement("input");
          out.writeAttribute("type", "radio");
          renderAttribute(optionContext, "id", id);
          renderAttribute(optionContext, "name", name);
          renderAttribute(optionContext, "value", value);
          if (selected)
            out.writeAttribute("checked", Boolean.TRUE);
          // The input is disabled if either the whole group or this single option is disabled.
          if (disabled || isDisabled(optionContext, option))
            out.writeAttribute("disabled", Boolean.TRUE);
          renderAttribute(optionContext, "onclick", onClick);
          out.endElement("input");

          if (text != null)
          {
            out.startElement("label");
            renderAttribute(optionContext, "for", id);
            out.writeText(text);
            out.endElement("label");
          }

          // Every radio button ends with a line break, so the options stack vertically.
          out.startElement("br");
          out.endElement("br");
        }
      });
    try
    {
      super.renderContent(context, node);
    }
    finally
    {
      OptionRenderer.__setContainer(context, old);
    }
  }
}
