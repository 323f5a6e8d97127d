/*
 * Builds a DataProvider from a provider element. An optional source attribute names an included
 * provider, and each data child, named by its name attribute, wraps a provider element that is
 * stored in a TableDataProvider. The parser returns itself for data children, so one instance uses
 * _state and _dataName to tell whether a child is a data wrapper or a provider. endElement then
 * merges the table and the included provider.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.provider.DefaultingDataProvider;
import oracle.cabo.ui.data.provider.TableDataProvider;

import org.xml.sax.Attributes;

/**
 * NodeParser for the ui:provider wrapper around a ui:data element.
 */
class DataProviderAttrParser
  extends BaseNodeParser
{
  public DataProviderAttrParser()
  {
  }


  public void startElement(
    ParseContext context,
    String uri,
    String localName,
    Attributes attrs)
  {
    // If the included source fails to parse, the warning is logged and _includedProvider stays
    // null, so the result comes only from the data children.
    String source = attrs.getValue("source");
    if (source != null) {
      try {
          _includedProvider = (DataProvider) XMLUtils.parseInclude(context,source,
           DataProvider.class);
      } catch (Exception e) {
        logWarning(context,
          "Could not parse " + source, e);
      }
    }
  }

  public NodeParser startChildElement(
    ParseContext   context,
    String         uri,
    String         localName,
    Attributes     attrs)
  {
    switch (_state)
    {
      case _ROOT_STATE:
        if ("data".equals(localName))
        {
          // Returning this below keeps the same parser for the data element's children, which
          // _DATA_STATE sends to the DataProvider parsers.
          _state = _DATA_STATE;
          // get data name from "name" attribute
          String NAME_ATTR = "name";
          String name = getRequiredAttribute(context, attrs, NAME_ATTR);
          // A missing name leaves _dataName null, so the provider parsed inside this data element
          // is not stored by addCompletedChild.
          if (name != null)
          {
            _dataName = NamespaceUtils.createNamespaceURI(context, name);
          }
          return this;
        }
        break;

      case _DATA_STATE:
        return context.getParser(DataProvider.class, uri, localName);
    }
    // Children other than data at root level are given no parser.
    return null;
  }

  public void endChildElement(
    ParseContext    context,
    String          uri,
    String          localName)
  {
    _state = _ROOT_STATE;
  }


  public void addCompletedChild(
    ParseContext    context,
    String          uri,
    String          localName,
    Object          object)
  {
    _state = _ROOT_STATE;
    if (object instanceof DataProvider) {
      NamespaceURI dataName = _dataName;
      if (_dataName != null) {
        // The table is created lazily, so endElement sees null when no named provider was stored.
        if (_tdp == null) {
          _tdp = new TableDataProvider();
        }
        // a "*" name registers the provider for the whole namespace
        String wildcard = "*";
        String name = dataName.getName();
        if (wildcard.equals(name)) {
          _tdp.put(dataName.getNamespace(), (DataProvider) object);
        } else {
          _tdp.put(dataName.getNamespace(), dataName.getName(), (DataProvider) object);
        }
      }
    }
    // Clearing the name means only the first provider completed inside one data element is stored.
    _dataName = null;
  }

  /**
   * Returns the TableDataProvider, the included provider, or both
   * combined into a DefaultingDataProvider.
   */
  public Object endElement(
    ParseContext   context,
    String         uri,
    String         localName)
  {
    // With no include, the table is returned as it is, which may be null; with both present, they
    // are combined with the table passed first.
    if (_includedProvider == null) {
      return _tdp;
    } else if (_tdp == null) {
      return _includedProvider;
    } else {
      return new DefaultingDataProvider(_tdp, _includedProvider);
    }
  }

  private int _state = _ROOT_STATE;
  private NamespaceURI _dataName;

  private TableDataProvider _tdp;

  private DataProvider _includedProvider;

  // constants for _state
  private static final int _ROOT_STATE = 0;
  private static final int _DATA_STATE = 1;
}
