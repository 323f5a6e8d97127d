package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.beans.BeanParser;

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
   * Built once from the MailToBoundValue class name and shared by all parsers. The class is loaded
   * during static initialization, so if it is missing, NoClassDefFoundError is thrown when this
   * class is first initialized.
   */
  private static final UIBeanDef _sUIBeanDef =
    new UIBeanDef((MailToBoundValueParser.mailToBoundValueClass==null?
                  (MailToBoundValueParser.mailToBoundValueClass=classForName("oracle.cabo.ui.data.bind.MailToBoundValue"))
                  :MailToBoundValueParser.mailToBoundValueClass).getName());
  static Class mailToBoundValueClass;
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {  throw new NoClassDefFoundError(e.getMessage());  }
  }

}
