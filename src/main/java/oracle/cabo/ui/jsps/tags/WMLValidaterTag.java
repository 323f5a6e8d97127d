package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.validate.WMLPatternValidater;

/**
 * WMLValidater tag. 
 * Creates a WMLPatternValidater, where the pattern is taken from the pattern attribute 
 */
public class WMLValidaterTag extends BaseAttributeTag
{
  protected Object createValue()
  {
    // A new validater is built on each call from the last pattern set, which may be null.
    return new WMLPatternValidater(_pattern);
  }

  public void setPattern(String pattern)
  {
    _pattern = pattern;
  }

  private String _pattern;
}
