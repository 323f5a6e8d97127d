/*
 * Parses the element's content as a DataObject through the superclass and wraps it in a
 * FixedDataProvider.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.provider.FixedDataProvider;

/**
 * Parses the &lt;inlineDataProvider&gt;element
 */
public class InlineDataProviderParser extends DataObjectParser
{
  @Override
  public Object endElement(ParseContext context,
                           String       namespaceURI,
                           String       localName)
  {
    DataObject dataObject = (DataObject) super.endElement(context,
                                                         namespaceURI,
                                                         localName);
    
    // The superclass result is cast to DataObject, so it must be one, and the wrapper is created
    // even when it is null.
    return new FixedDataProvider(dataObject);
  }
}
