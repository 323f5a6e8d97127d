/*
 * Holds one piece of text together with its content-escaped and attribute-escaped forms. All of
 * them are fixed at construction, so writers can emit a prepared form as it is. The constructor is
 * package-private, so only code in this package, such as EscapedTextFactory, creates instances.
 */
package oracle.cabo.ui.io;

/**
 * Text that also carries its content and attribute forms already escaped
 * for one MIME type, so an OutputMethod for that type can write them as
 * they are.
 */
public class EscapedText
{
  EscapedText(
    String mimeType,
    String text,
    String contentText,
    String attributeText)
  {
    _mimeType = mimeType;
    _text = text;
    _contentText = contentText;
    _attributeText = attributeText;
  }

  /**
   * Returns the MIME type the text is escaped for; the String is interned.
   */
  public String getMimeType()
  {
    return _mimeType;
  }

  /**
   * Returns the text escaped for element content.
   */
  public String getContentText()
  {
    return _contentText;
  }

  /**
   * Returns the text escaped for an attribute value between double quotes.
   */
  public String getAttributeText()
  {
    return _attributeText;
  }

  /**
   * Returns the text itself, unescaped.
   */
  public String toString()
  {
    return _text;
  }

  /**
   * The MIME type arrives interned from the factory, so it can be compared with ==.
   */
  private final String _mimeType;
  private final String _text;
  private final String _contentText;
  private final String _attributeText;
}
