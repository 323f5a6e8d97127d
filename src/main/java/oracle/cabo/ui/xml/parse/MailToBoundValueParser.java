/*
 * Parses mailTo elements as beans, and the shared definition built from MailToBoundValue's class
 * name drives the superclass BeanParser.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.beans.BeanParser;
import oracle.cabo.ui.data.bind.MailToBoundValue;

/**
 * Parses &lt;mailTo&gt; elements.
 */
class MailToBoundValueParser extends BeanParser
{
  public MailToBoundValueParser()
  {
    super(_sUIBeanDef);
  }

  /**
   * One definition is shared by every parser instance.
   */
  private static final UIBeanDef _sUIBeanDef =
    new UIBeanDef(MailToBoundValue.class.getName());
}
