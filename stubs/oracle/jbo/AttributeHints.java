// Stand-in for the application-module data layer, not available from a registry:
// the display hints of an attribute.
package oracle.jbo;

/**
 * Display hints of an attribute.
 */
public interface AttributeHints
{
  /**
   * Returns the label of the attribute for the given locale.
   */
  public String getLabel(LocaleContext locale);
}
