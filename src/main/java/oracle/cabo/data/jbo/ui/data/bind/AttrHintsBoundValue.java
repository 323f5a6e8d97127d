/*
 * Supplies UI hint values for the attribute definition current in the rendering context. Only the
 * label name is supported; any other name, a missing definition or missing hints give null.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import java.util.Locale;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.data.jbo.ui.bind.UIBindingUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeHints;
import oracle.jbo.LocaleContext;

public class AttrHintsBoundValue extends BasePropertyBoundValue
  implements JboUIConstants
{
  public Object getValue(RenderingContext context)
  {
    AttributeDef attrDef = UIBindingUtils.getAttributeDef(context);

    if (attrDef == null)
      return null;

    AttributeHints hints = attrDef.getUIHelper();

    if (hints == null)
      return null;

    Object returnValue = null;

    String propertyName = getName(context);

    if("label".equals(propertyName))
    {
      // The label is looked up in the context's translation locale, adapted to the LocaleContext
      // type that the hints API takes.
      returnValue = hints.getLabel(new LC(context.getLocaleContext().getTranslationLocale()));
    }
    else
    {
      returnValue = null;
    }
    return returnValue;
  }

  /**
   * A minimal LocaleContext that holds a single fixed locale.
   */
  private static class LC implements LocaleContext
  {
    public LC(Locale locale)
    {
      _locale = locale;
    }
    
    public Locale getLocale()
    {
      return _locale;
    }

    private Locale _locale;
 }
}
