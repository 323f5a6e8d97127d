/*
 * Turns one request element into an ImageProviderRequestImpl. startElement records the element's
 * namespace and name and reads each attribute into a property table. Children named tab are parsed
 * to Tab objects and collected, and endElement adds the tabs and builds the request from the
 * recorded name and the table. A strip-mnemonics flag is shared with the tab parsers through a
 * parse context property: it is set for the element's children and the outer value is restored at
 * the end, so nested settings behave like a stack. A new instance is needed per element, since the
 * table and tab list are filled and never cleared.
 */
package oracle.cabo.image.xml.parse;

import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.share.nls.StringUtils;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageProviderRequestImpl;
import oracle.cabo.image.util.Tab;
import oracle.cabo.share.io.URLInputStreamProvider;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseErrorUtils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Parses an image request element, such as &lt;tabBar&gt;, into an
 * ImageProviderRequest of the type of the element's name.
 * <p>
 * Attributes: name, foreground, background, font, selectedForeground,
 * selectedBackground, selectedFont, disabledForeground,
 * disabledBackground, disabledFont, surroundingColor (colors as in CSS,
 * fonts as "Dialog-bold-12"), selected, disabled, textAntialias,
 * stripMnemonics (booleans), selectedIndex (integer) and source, the
 * source image, relative to the URL of the parse context property
 * SOURCE_BASE_URL_PROPERTY if set; each is stored under the ImageConstants
 * key of its name.  &lt;tab&gt; children give the tabs.
 */
public class BaseImageProviderRequestParser extends BaseNodeParser
{
  /**
   * Creates a parser.
   */
  public BaseImageProviderRequestParser()
  {
  }

  /**
   * Reads the attributes into the render properties.
   */
  public void startElement(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   attrs) throws SAXParseException
  {
    // Kept for endElement, which names the request's type with them.
    _namespaceURI = namespaceURI;
    _localName = localName;

    // Each reader returns null for an absent or unreadable attribute, and _put drops nulls, so the
    // table only holds keys that were given with valid values.
    _put(ImageConstants.NAME_KEY, attrs.getValue("name"));
    for (int i = 0; i < _COLOR_ATTRS.length; i++)
      _put(_COLOR_ATTRS[i],
           ImageParseUtils.getColorAttributeValue(context, attrs, _COLOR_ATTRS[i]));
    for (int i = 0; i < _FONT_ATTRS.length; i++)
      _put(_FONT_ATTRS[i],
           ImageParseUtils.getFontAttributeValue(context, attrs, _FONT_ATTRS[i]));
    for (int i = 0; i < _BOOLEAN_ATTRS.length; i++)
      _put(_BOOLEAN_ATTRS[i],
           ImageParseUtils.getBooleanAttributeValue(context, attrs, _BOOLEAN_ATTRS[i]));
    _put(ImageConstants.SELECTED_INDEX_KEY,
         ImageParseUtils.getIntegerAttributeValue(context, attrs, "selectedIndex"));

    String source = attrs.getValue("source");
    // The raw source text is always kept; a stream provider is added only when a base URL was set
    // in the parse context.
    if (source != null)
    {
      _put(ImageConstants.SOURCE_KEY, source);
      URL base = (URL)context.getProperty(ImageConstants.IMAGE_NAMESPACE,
                                          SOURCE_BASE_URL_PROPERTY);
      if (base != null)
      {
        try
        {
          // Resolves relative to the base: with base file:/work/req.xml, "help.gif" becomes
          // file:/work/help.gif, while an absolute URL is used as given.
          _put(ImageConstants.SOURCE_INPUT_STREAM_PROVIDER_KEY,
               new URLInputStreamProvider(new URL(base, source)));
        }
        catch (IOException e)
        {
          // A malformed URL is logged, and the request keeps only the raw source.
          ParseErrorUtils.log(context, null, e, 1);
        }
      }
    }

    // The tabs inside follow this element's choice
    _oldStripMnemonics = context.getProperty(ImageConstants.IMAGE_NAMESPACE,
                                             __STRIP_MNEMONICS_PROPERTY);
    Boolean strip =
      ImageParseUtils.getBooleanAttributeValue(context, attrs, "stripMnemonics");
    // Without the attribute the property is left alone, so the tabs inherit the setting of an
    // enclosing element.
    if (strip != null)
      context.setProperty(ImageConstants.IMAGE_NAMESPACE,
                          __STRIP_MNEMONICS_PROPERTY, strip);
  }

  /**
   * Returns a parser of a Tab for a &lt;tab&gt; child, else null.
   */
  public NodeParser startChildElement(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   attrs)
  {
    if ("tab".equals(localName))
      return context.getParser(Tab.class, namespaceURI, localName);

    return null;
  }

  /**
   * Collects a parsed tab.
   */
  public void addCompletedChild(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Object       child)
  {
    if (child instanceof Tab)
      _tabs.addElement(child);
  }

  /**
   * Returns the request.
   */
  public Object endElement(
    ParseContext context,
    String       namespaceURI,
    String       localName)
  {
    // Restores the saved value so that later siblings and the outer element do not see this
    // element's setting.
    context.setProperty(ImageConstants.IMAGE_NAMESPACE,
                        __STRIP_MNEMONICS_PROPERTY, _oldStripMnemonics);

    // TABS_KEY is set only when at least one tab was parsed, and the tabs keep their order of
    // appearance.
    if (!_tabs.isEmpty())
    {
      Tab[] tabs = new Tab[_tabs.size()];
      _tabs.copyInto(tabs);
      _properties.put(ImageConstants.TABS_KEY, tabs);
    }

    return new ImageProviderRequestImpl(_namespaceURI, _localName, _properties);
  }

  /**
   * Returns the index, in the text without its mnemonic marker, of the
   * mnemonic character, or -1 if the text has none.
   */
  static int __getMnemonicIndex(String text)
  {
    // A negative result from the library means there is no mnemonic.
    int index = StringUtils.getMnemonicIndex(text);
    if (index < 0)
      return -1;

    // each "&&" before it loses a character
    int doubled = 0;
    for (int i = 0; i < index; i++)
    {
      // A pair is skipped as a whole, so "&&&&" counts as two pairs, not three.
      if ((text.charAt(i) == '&') && (text.charAt(i + 1) == '&'))
      {
        doubled++;
        i++;
      }
    }

    // Each pair becomes one character once stripped: an index of 6 with two pairs before it gives
    // 4.
    return index - doubled;
  }

  /**
   * Returns the text without its mnemonic marker.
   */
  static String __stripMnemonic(String text)
  {
    return StringUtils.stripMnemonic(text);
  }

  private void _put(Object key, Object value)
  {
    // Null values are skipped, because Hashtable rejects them and so that absent attributes leave
    // no key.
    if (value != null)
      _properties.put(key, value);
  }

  /**
   * Parse context property, in IMAGE_NAMESPACE, holding Boolean.TRUE if
   * mnemonic markers ('&amp;') are taken out of tab texts.
   */
  static final String __STRIP_MNEMONICS_PROPERTY = "stripMnemonics";

  /**
   * Parse context property, in IMAGE_NAMESPACE, holding the URL that
   * source images are relative to.
   */
  public static final String SOURCE_BASE_URL_PROPERTY = "sourceBaseURL";

  private static final String[] _COLOR_ATTRS =
  {
    ImageConstants.FOREGROUND_KEY,
    ImageConstants.BACKGROUND_KEY,
    ImageConstants.SELECTED_FOREGROUND_KEY,
    ImageConstants.SELECTED_BACKGROUND_KEY,
    ImageConstants.DISABLED_FOREGROUND_KEY,
    ImageConstants.DISABLED_BACKGROUND_KEY,
    ImageConstants.SURROUNDING_COLOR_KEY,
  };

  private static final String[] _FONT_ATTRS =
  {
    ImageConstants.FONT_KEY,
    ImageConstants.SELECTED_FONT_KEY,
    ImageConstants.DISABLED_FONT_KEY,
  };

  private static final String[] _BOOLEAN_ATTRS =
  {
    ImageConstants.SELECTED_KEY,
    ImageConstants.DISABLED_KEY,
    ImageConstants.TEXT_ANTIALIAS_KEY,
  };

  private String    _namespaceURI;
  private String    _localName;
  private Object    _oldStripMnemonics;
  private Hashtable _properties = new Hashtable(13);
  private Vector    _tabs = new Vector();
}
