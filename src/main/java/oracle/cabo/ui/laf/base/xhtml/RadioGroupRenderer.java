package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a group of radio buttons in a "div" element: a radioSet renders
 * its radio buttons, which take their name from it; a radioGroup renders
 * a radio button of its name for each of its options, the one whose value
 * is its selectedValue (or whose index is its selectedIndex, or that is
 * selected) checked.  A read-only group shows the text of its selected
 * option.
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
    if (isEqualMarlinName(node, "radioSet"))
    {
      super.renderContent(context, node);
      return;
    }

    OutputMethod out = context.getOutputMethod();
    boolean readOnly =
      Boolean.TRUE.equals(node.getAttributeValue(context, READ_ONLY_ATTR));
    boolean disabled = isDisabled(context, node);
    String name = getTransformedName(context, node);
    int selectedIndex = _getSelectedIndex(context, node);

    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode option = node.getIndexedChild(context, i);
      if ((option == null) ||
          Boolean.FALSE.equals(option.getAttributeValue(context, RENDERED_ATTR)))
        continue;

      Object text = option.getAttributeValue(context, TEXT_ATTR);
      if (readOnly)
      {
        if ((i == selectedIndex) && (text != null))
          out.writeText(text);
        continue;
      }

      String id = XhtmlLafUtils.getTransformedID(
                    context, option.getAttributeValue(context, ID_ATTR),
                    text != null);
      out.startElement("input");
      out.writeAttribute("type", "radio");
      renderAttribute(context, "id", id);
      renderAttribute(context, "name", name);
      renderAttribute(context, "value",
                      option.getAttributeValue(context, VALUE_ATTR));
      if (i == selectedIndex)
        out.writeAttribute("checked", Boolean.TRUE);
      if (disabled || isDisabled(context, option))
        out.writeAttribute("disabled", Boolean.TRUE);
      renderAttribute(context, node, "onclick", ON_CHANGE_ATTR);
      out.endElement("input");

      if (text != null)
      {
        out.startElement("label");
        renderAttribute(context, "for", id);
        out.writeText(text);
        out.endElement("label");
      }

      out.startElement("br");
      out.endElement("br");
    }
  }

  // The index of the option selected by value, index or its own attribute,
  // or -1
  private static int _getSelectedIndex(
    RenderingContext context,
    UINode           node)
  {
    Object selectedValue = node.getAttributeValue(context, SELECTED_VALUE_ATTR);
    int count = node.getIndexedChildCount(context);
    if (selectedValue != null)
    {
      for (int i = 0; i < count; i++)
      {
        UINode option = node.getIndexedChild(context, i);
        if (option == null)
          continue;

        Object value = option.getAttributeValue(context, VALUE_ATTR);
        if ((value != null) && value.toString().equals(selectedValue.toString()))
          return i;
      }
    }

    int selectedIndex = getIntAttributeValue(context, node, SELECTED_INDEX_ATTR,
                                             -1);
    if (selectedIndex >= 0)
      return selectedIndex;

    for (int i = 0; i < count; i++)
    {
      UINode option = node.getIndexedChild(context, i);
      if ((option != null) && isSelected(context, option))
        return i;
    }

    return -1;
  }
}
