package oracle.cabo.ui.laf.xml;

/**
 * Constants of the XML that defines look and feel extensions.
 */
public interface XMLConstants
{
  /**
   * Namespace of the elements of look and feel extensions.
   */
  public static final String LOOK_AND_FEEL_NAMESPACE = "http://xmlns.oracle.com/uix/ui/laf";
}
