/*
 * Builds a RegExpValidater from the pattern attribute whenever BaseAttributeTag asks createValue
 * for the value.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.validate.RegExpValidater;

/**
 * Creates a RegExpValidater.
 */
public class RegExpValidaterTag extends BaseAttributeTag
{
  public void setPattern(String pattern)
  {
    _pattern = pattern;
  }

  // BaseAttributeTag Methods
  protected Object createValue()
  {
    // Each call makes a new validater from the most recently set pattern.
    return new RegExpValidater(_pattern);
  }

  private String _pattern;
}
