/*
 * Builds a list-of-values field whose text field shows a color. createTextField replaces the text
 * field's value with one shared BoundValue. That value reads the field's value and
 * onSubmitValidater through RootAttributeBoundValue each time it is evaluated, so a single
 * instance serves every color field.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.awt.Color;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.validate.Formatter;

/**
 * Renders a color field: a text field showing its color, formatted by its
 * onSubmitValidater if that is a Formatter (as "#rrggbb" otherwise), and
 * the icon of a list of values field.
 */
public class ColorFieldRenderer extends LovFieldRenderer
{
  /**
   * Returns a BoundValue, for a node that a color field is rendered as,
   * giving the field's value formatted: a Color by the field's
   * onSubmitValidater if that is a Formatter, as "#rrggbb" otherwise; any
   * other value as it is.
   */
  public static BoundValue createColorFormattingBoundValue()
  {
    return _COLOR_FORMATTING_BOUND_VALUE;
  }

  /**
   * Creates the text field, showing the formatted color.
   */
  @Override
  protected MutableUINode createTextField()
  {
    MutableUINode textField = super.createTextField();
    // This overrides whatever value the superclass put on the text field.
    textField.setAttributeValue(VALUE_ATTR, createColorFormattingBoundValue());
    return textField;
  }

  private static final BoundValue _COLOR_FORMATTING_BOUND_VALUE =
    new BoundValue()
    {
      public Object getValue(RenderingContext context)
      {
        Object value =
          RootAttributeBoundValue.getBoundValue(VALUE_ATTR).getValue(context);
        // Values that are not Colors, null and plain strings included, pass through unformatted.
        if (!(value instanceof Color))
          return value;

        Object formatter = RootAttributeBoundValue.getBoundValue(
                             ON_SUBMIT_VALIDATER_ATTR).getValue(context);
        // A Formatter validater takes precedence over the built-in hex form.
        if (formatter instanceof Formatter)
          return ((Formatter)formatter).formatObject(value,
                                                     context.getLocaleContext());

        // The mask drops the alpha bits, and toHexString does not pad; for Color(0, 0x33, 0xff) it
        // gives "33ff", so "#000000".substring(0, 3) supplies "#00" and the result is "#0033ff".
        String hex = Integer.toHexString(((Color)value).getRGB() & 0xffffff);
        return "#000000".substring(0, 7 - hex.length()) + hex;
      }
    };
}
