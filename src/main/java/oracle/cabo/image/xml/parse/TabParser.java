package oracle.cabo.image.xml.parse;

import oracle.cabo.image.util.DestinationTab;
import oracle.cabo.image.util.Tab;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Construct a Tab or DestinationTab from an XML document.
 */
public class TabParser
  extends BaseNodeParser
{
  // See base class's javadoc.
  @Override
  public void startElement(
    final ParseContext context,
    final String     namespaceURI,
    final String     localName, // Standard name
    final Attributes attrs) throws SAXParseException
  {
    // remember attributes we need to create a Tab
    _text        = attrs.getValue("text");
    // Whether a destination is present decides in endElement if a Tab or a DestinationTab is
    // built.
    _destination = attrs.getValue("destination");
    _accessKey = _getAccessKey(context, attrs);
    _disabled = _isDisabled(context, attrs);
  };

  @Override
  public Object endElement(
    final ParseContext context,
    final String     namespaceURI,
    final String     localName) // Standard name
  {
    // Work on local copies so that stripping mnemonics never changes the parsed fields.
    String text = _text;
    char accessKey = _accessKey;

    // Only a value of exactly Boolean.TRUE turns stripping on; null or any other value leaves the
    // text and access key as parsed.
    boolean stripMnemonics =
      Boolean.TRUE.equals(
        context.getProperty(
          "http://xmlns.oracle.com/uix/image",
          BaseImageProviderRequestParser.__STRIP_MNEMONICS_PROPERTY) );

    if (stripMnemonics)
    {
      // The index is taken from the unstripped text but applied to the stripped text; -1 keeps the
      // accessKey attribute.
      int keyIndex = BaseImageProviderRequestParser.__getMnemonicIndex(text);
      // Strip the text of any mnemonic indicators.
      text = BaseImageProviderRequestParser.__stripMnemonic(text);
      if (keyIndex != -1)
      {
        // Pick the mnemonic index over the access key.
        accessKey = text.charAt(keyIndex);
      }
    }

    if (_destination == null)
      return new Tab(text, _disabled, accessKey);
    else
      return new DestinationTab(text, _disabled, accessKey, _destination);
  }

  // See base class's javadoc.
  @Override
  public NodeParser startChildElement(
    final ParseContext context,
    final String     namespaceURI,
    final String     localName, // Standard name
    final Attributes attrs)
  {
    // Only "text" and "translatedText" children are parsed, as Strings; any other child gets no
    // parser.
    if ("text".equals(localName) || "translatedText".equals(localName))
      return context.getParser(String.class,
                               namespaceURI, localName);

    return null;
  }

  // See base class's javadoc.
  @Override
  public void addCompletedChild(
    final ParseContext context,
    final String    namespaceURI,
    final String    localName,
    final Object    object)
  {
    // A child's string replaces the text attribute, and a later child replaces an earlier one.
    _text = (String)object;
  }

  private char _getAccessKey(
   final ParseContext context,
   final Attributes   attrs)
  {
    // Access keys are optional. If the access key is defined, then
    // _getAccessKey returns the character used to navigate to this tab.
    String accessKey = attrs.getValue("accessKey");
    if (accessKey == null || accessKey.length() == 0)
      return '\uffff';

    return accessKey.charAt(0);
  }

  // examine the disabled attribute value
  private boolean _isDisabled(
   final ParseContext context,
   final Attributes   attrs)
  {
    Boolean disabled = ImageParseUtils.getBooleanAttributeValue(context, 
                                                                attrs, 
                                                                "disabled");
    // A missing disabled attribute means the tab is enabled.
    if(disabled == null) {
      return false;
    }
    return disabled.booleanValue();
  }

  // access to the message specified by the text attribute (if any)
  private String _text;
  // optional destination
  private String _destination;
  // optional accesskey; undefined by default
  private char _accessKey = '\uffff';
  // optional disabled property
  private boolean _disabled = false;
}
