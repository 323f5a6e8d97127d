/*
 * Renders one radio button and lets a radio set, stored as a property of the rendering context,
 * lend it its name and its selected, disabled and read-only states. Callers register a set with
 * __setRadioSet before its buttons render, then pass the returned value back afterwards, so an
 * earlier set is restored when the nested one is done. While a set is registered, renderContent,
 * getOnClick, isOptionSelected and getDisabled each read it through _getRadioSet. The stored set
 * is wrapped in RadioSet so its attributes resolve in the context where it was registered.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.UINodeProxy;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a radio button: an "input" element of type "radio", labelled
 * with its text.  An option rendered in a radio set (RadioGroupRenderer)
 * takes its name, and whether it is selected, disabled or read-only, from
 * the set as well, as the set is in its own context: it is selected
 * if the set's selectedValue is its value, or the set's selectedIndex its
 * index.  A read-only radio button is rendered as a non-element: its text
 * alone.
 */
public class RadioOptionRenderer extends XhtmlLafRenderer
{
  /**
   * Renders the radio button, or, if it is read-only, renderAsNonElement().
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           option
    ) throws IOException
  {
    // The set is read once and used twice: for the read-only check and, below, as the source of
    // the shared name.
    UINode set = _getRadioSet(context, option);
    // Read-only on either the option or its set skips the input entirely, so no client action
    // dependencies, input or label are written.
    if (_isSetOrOption(context, set, option, READ_ONLY_ATTR))
    {
      renderAsNonElement(context, option);
      return;
    }

    // Written before startElement, so any markup it emits lands outside the input element.
    renderClientActionDependencies(context, option);
    OutputMethod out = context.getOutputMethod();
    // The same id goes on the input and on the label below, which ties the two together.
    String id = CheckBoxRenderer.__getLabelledID(context, option);

    out.startElement("input");
    out.writeAttribute("type", "radio");
    renderAttribute(context, "id", id);
    // The id was written just above, so it is left out here to avoid a duplicate attribute.
    renderAttributesExceptID(context, option);
    // Every button of a set gets the set's name, which makes the browser treat them as one group;
    // a lone option uses its own name.
    renderAttribute(context, "name",
                    getTransformedName(context, (set != null) ? set : option));
    renderAttribute(context, "value",
                    option.getAttributeValue(context, VALUE_ATTR));
    // Selection can come from the option itself or from the set, as isOptionSelected decides.
    if (isOptionSelected(context, option))
      out.writeAttribute("checked", Boolean.TRUE);
    if (Boolean.TRUE.equals(getDisabled(context, option)))
      out.writeAttribute("disabled", Boolean.TRUE);
    renderAttribute(context, "accesskey",
                    option.getAttributeValue(context, ACCESS_KEY_ATTR));
    renderAttribute(context, "onchange",
                    option.getAttributeValue(context, ON_CHANGE_ATTR));
    out.endElement("input");

    // The label is written after the closed input, not inside it.
    CheckBoxRenderer.__renderLabel(context, id, getText(context, option));
  }

  /**
   * Renders the radio button as its text alone.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderAsNonElement(
    RenderingContext context,
    UINode           option
    ) throws IOException
  {
    Object text = getText(context, option);
    if (text != null)
      context.getOutputMethod().writeText(text);
  }

  /**
   * Returns the onclick handler: the onClick attribute followed by the
   * script of the primary client action of the radio button, then by that
   * of its radio set.
   */
  @Override
  protected Object getOnClick(
    RenderingContext context,
    UINode           option)
  {
    // The option's own handler and client action come first; the set's client action is then
    // chained onto that combined script, so the set's script runs last.
    Object onClick = getChainedClientActionScript(
                       context, option, super.getOnClick(context, option),
                       null);
    UINode set = _getRadioSet(context, option);
    return (set == null)
      ? onClick : getChainedClientActionScript(context, set, onClick, null);
  }

  /**
   * Returns true if the radio button is selected.
   */
  protected boolean isOptionSelected(
    RenderingContext context,
    UINode           option)
  {
    // An explicit selected attribute on the option wins over anything the set says.
    if (Boolean.TRUE.equals(option.getAttributeValue(context, SELECTED_ATTR)))
      return true;

    UINode set = _getRadioSet(context, option);
    if (set == null)
      return false;

    // When selectedValue is set, selectedIndex is never consulted, even if no value matches.
    Object selectedValue = set.getAttributeValue(context, SELECTED_VALUE_ATTR);
    if (selectedValue != null)
    {
      Object value = option.getAttributeValue(context, VALUE_ATTR);
      // Values are compared as strings, so an Integer 3 matches the String "3"; an option with no
      // value is never selected this way.
      return (value != null) && selectedValue.toString().equals(value.toString());
    }

    Object selectedIndex = set.getAttributeValue(context, SELECTED_INDEX_ATTR);
    if (selectedIndex == null)
      return false;

    // The option's index is found by identity among the set's indexed children, and an option that
    // is not one of them is never selected by index. With selectedIndex "1" and children a, b, c,
    // only b is checked.
    int count = set.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      if (set.getIndexedChild(context, i) == option)
        return selectedIndex.toString().equals(String.valueOf(i));
    }

    return false;
  }

  /**
   * Returns the disabled attribute of the radio button, or, if it has none,
   * that of its radio set.
   */
  protected Object getDisabled(
    RenderingContext context,
    UINode           option)
  {
    // Only a null on the option falls back to the set; an explicit Boolean.FALSE on the option
    // overrides a disabled set.
    Object disabled = option.getAttributeValue(context, DISABLED_ATTR);
    if (disabled == null)
    {
      UINode set = _getRadioSet(context, option);
      if (set != null)
        disabled = set.getAttributeValue(context, DISABLED_ATTR);
    }

    return disabled;
  }

  /**
   * Makes the radio set, or null, the one that the radio buttons rendered
   * next belong to, asked in the given context, its own; returns the one it
   * was, which is passed back here when the set is done.
   */
  static Object __setRadioSet(
    RenderingContext context,
    Object           set)
  {
    // The previous value is returned as it was stored, possibly already a RadioSet, so passing it
    // back restores it without wrapping it again.
    Object old = context.getProperty(MARLIN_NAMESPACE, _RADIO_SET_PROPERTY);
    // A RadioSet passed back is stored as is, and null clears the property.
    if ((set != null) && !(set instanceof RadioSet))
      set = new RadioSet((UINode)set, context);
    // The wrapper holds this context, so later reads of the set's attributes resolve here even
    // when the buttons render in another context.
    context.setProperty(MARLIN_NAMESPACE, _RADIO_SET_PROPERTY, set);
    return old;
  }

  // Returns the radio set the option is rendered in, or null
  private static UINode _getRadioSet(
    RenderingContext context,
    UINode           option)
  {
    // Only __setRadioSet writes this property, storing either null or a RadioSet, so the cast
    // holds.
    return (UINode)context.getProperty(MARLIN_NAMESPACE, _RADIO_SET_PROPERTY);
  }

  // Returns true if the attribute is true on the option or its set
  private static boolean _isSetOrOption(
    RenderingContext context,
    UINode           set,
    UINode           option,
    AttributeKey     key)
  {
    // Only Boolean.TRUE counts: the string "true" does not, and a false on the option does not
    // override a true on the set.
    return Boolean.TRUE.equals(option.getAttributeValue(context, key)) ||
           ((set != null) &&
            Boolean.TRUE.equals(set.getAttributeValue(context, key)));
  }

  // A radio set, asked in its own context whatever context it is asked in:
  // its buttons may render in another, such as a template's caller's
  private static final class RadioSet extends UINodeProxy
  {
    RadioSet(
      UINode           set,
      RenderingContext context)
    {
      _set = set;
      _context = context;
    }

    @Override
    protected UINode getUINode()
    {
      // Calls on the proxy are answered by the wrapped set.
      return _set;
    }

    @Override
    protected RenderingContext getRenderingContext(RenderingContext context)
    {
      // The context passed in is ignored in favour of the one captured when the set was
      // registered.
      return _context;
    }

    private final UINode           _set;
    private final RenderingContext _context;
  }

  /**
   * A private, unique key, so no other code can read or replace this property.
   */
  private static final Object _RADIO_SET_PROPERTY = new Object();
}
