package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.beans.BeanParser;
import oracle.cabo.ui.data.bind.TruncateBoundValue;

/**
 * Parser for TruncateBoundValue.
 */
class TruncateBoundValueParser extends BeanParser
{
  public TruncateBoundValueParser()
  {
    super(_sUIBeanDef);
  }

  // UIBeanDef instance for this parser's bean.
  private static final UIBeanDef _sUIBeanDef =
      new UIBeanDef(TruncateBoundValue.class.getName());
}
