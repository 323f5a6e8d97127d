/*
 * Lets container renderers take over how options are written. A container installs a Container
 * object as a context property, and each option rendered while it is installed is handed to that
 * object instead of writing its own element. The Container counts options in render order to match
 * selectedIndex, compares values as strings to match selectedValue, and calls the container's
 * renderOption with the result. Installing and restoring go through __setContainer, which returns
 * the previous object so callers can nest containers and put the old one back afterwards.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders an option: inside an option container (a choice, list or radio
 * group), as that container writes its options; outside one, an "option"
 * element with its value, holding its text, selected if its selected
 * attribute is true.  An option is rendered through its own renderer, so an
 * option that a template or a stamp gives is an option of its container too.
 */
public class OptionRenderer extends XhtmlLafRenderer
{
  /**
   * Renders the option through the container it is rendered in, if any.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The property is keyed by a private object that only this class can name, so __setContainer
    // is the way to set it.
    Container container = (Container)
      context.getProperty(MARLIN_NAMESPACE, _CONTAINER_PROPERTY);
    if (container == null)
      super.render(context, node);
    else if (isRendered(context, node))
      container.__renderOption(context, node, getText(context, node));
  }

  /**
   * Returns "option".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "option";
  }

  /**
   * Writes the value and whether the option is selected or disabled.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(context, node);
    OutputMethod out = context.getOutputMethod();
    renderAttribute(context, "value", node.getAttributeValue(context, VALUE_ATTR));
    if (isSelected(context, node))
      out.writeAttribute("selected", Boolean.TRUE);
    if (isDisabled(context, node))
      out.writeAttribute("disabled", Boolean.TRUE);
  }

  /**
   * Writes the text of the option.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object text = getText(context, node);
    if (text != null)
      context.getOutputMethod().writeText(text);
  }

  /**
   * An option container while its children render: it writes the options
   * rendered in it, each selected if its selected attribute is true, or its
   * value is the container's selectedValue, or, without one, its index among
   * the options rendered is the container's selectedIndex.
   */
  abstract static class Container
  {
    /**
     * Creates the container of the node, as it is in the context.
     */
    Container(
      RenderingContext context,
      UINode           node)
    {
      Object value = node.getAttributeValue(context, SELECTED_VALUE_ATTR);
      // Kept as a string, so values of any type are compared by their text with the options'
      // values.
      _selectedValue = (value == null) ? null : value.toString();
      // Defaults to -1, which no index reaches, so without the attribute no option is chosen by
      // index.
      _selectedIndex = getIntAttributeValue(context, node, SELECTED_INDEX_ATTR,
                                            -1);
    }

    /**
     * Writes an option rendered in the container, in its own context.
     * @exception IOException if an I/O error occurs during rendering
     */
    abstract void renderOption(
      RenderingContext context,
      UINode           option,
      Object           text,
      Object           value,
      boolean          selected
      ) throws IOException;

    // Works out whether the option is selected, then writes it
    void __renderOption(
      RenderingContext context,
      UINode           option,
      Object           text
      ) throws IOException
    {
      Object value = option.getAttributeValue(context, VALUE_ATTR);
      // The option's own selected attribute always wins. Otherwise a set selectedValue is the only
      // test and selectedIndex is ignored; for example, with no selectedValue and selectedIndex 2,
      // the third option rendered is selected.
      boolean selected = isSelected(context, option) ||
        ((_selectedValue != null)
           ? ((value != null) && _selectedValue.equals(value.toString()))
           : (_index == _selectedIndex));
      // Incremented for every option, selected or not, before it is written, so the index counts
      // options in render order starting at 0.
      _index++;
      renderOption(context, option, text, value, selected);
    }

    private final String _selectedValue;
    private final int    _selectedIndex;
    /**
     * Mutable state, so one Container serves one pass over the children; RadioGroupRenderer makes
     * a fresh one on every render.
     */
    private int          _index;
  }

  /**
   * Makes the container, or null, the one the options rendered next are
   * written by, and returns the one it was.
   */
  static Object __setContainer(
    RenderingContext context,
    Object           container)
  {
    Object old = context.getProperty(MARLIN_NAMESPACE, _CONTAINER_PROPERTY);
    // Callers must pass the returned value back when their children are done; otherwise options
    // rendered later, outside the container, would still be routed to it.
    context.setProperty(MARLIN_NAMESPACE, _CONTAINER_PROPERTY, container);
    return old;
  }

  private static final Object _CONTAINER_PROPERTY = new Object();
}
