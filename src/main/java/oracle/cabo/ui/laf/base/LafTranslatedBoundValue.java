/*
 * Binds an attribute to a translated string. The key is fixed when the value is made, and each
 * call asks the rendering's look and feel for the text in the rendering's locale.
 */
package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A BoundValue giving the translation of a key by the look and feel of the
 * rendering, for its locale.
 */
public class LafTranslatedBoundValue implements BoundValue
{
  /**
   * Creates a bound value for the translation key.
   */
  public LafTranslatedBoundValue(String key)
  {
    // A null key fails here, at construction, rather than on every render.
    if (key == null)
      throw new NullPointerException();

    _key = key;
  }

  /**
   * Returns the translation of the key, or null if the look and feel has
   * none (which is logged).
   */
  public Object getValue(RenderingContext context)
  {
    return BaseLafRenderer.getTranslatedValue(context, _key);
  }

  private final String _key;
}
