package oracle.cabo.ui.jsps.tags;

/**
 * Tag for "privacy" named child.
 */

public class PrivacyTag extends BaseNamedChildTag
{
  /**
   * The child name is a plain string, so a misspelling goes unnoticed at compile time.
   */
  protected String getChildName()
  {
    return "privacy";
  }
}
