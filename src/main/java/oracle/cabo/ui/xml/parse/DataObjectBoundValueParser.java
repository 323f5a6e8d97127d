package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;
import oracle.cabo.ui.data.bind.NestedBoundValue;

import org.xml.sax.Attributes;

/**
 * NodeParser for a DataObject BoundValue specifier.
 */
final class DataObjectBoundValueParser extends BaseNodeParser
{

  public DataObjectBoundValueParser()
  {
  }


  public void startElement(
    ParseContext   context,
    String         uri,
    String         localName,
    Attributes     attrs
    )
  {
    // Each of default, source and select may come back as a String or, when written as a data
    // binding, as a BoundValue. A later <boundAttribute> or bare BoundValue child can still
    // replace them.
    _default = BoundValueUtils.getAttributeWithDataBindings(context,
                                                            attrs,
                                                            "default");
    _source = BoundValueUtils.getAttributeWithDataBindings(context,
                                                           attrs,
                                                           "source");
    // a String data source names the data and must be resolved
    if ( _source instanceof  String )
    {
       // The prefix is resolved now, while this element's namespace mappings are in scope. If this
       // yields null, endElement returns null for the whole element.
       _sourceNamespaceURI =
          NamespaceUtils.createNamespaceURI(context, (String)_source);
    }
    _select = BoundValueUtils.getAttributeWithDataBindings(context,
                                                           attrs,
                                                          "select");
  }

  /**
   * Builds the result according to the source. A BoundValue source is used directly, or nested
   * under select. With no source, select is nested alone. A String source becomes a
   * DataBoundValue. A non-null default then wraps whatever was built.
   */
  public Object endElement(
    ParseContext   context,
    String         uri,
    String         localName
    )
  {
    BoundValue     bvObject;

    // Handle case when _source is a BoundValue
    if ( _source instanceof BoundValue)
    {
      if ( _select == null)
      {
        bvObject = (BoundValue)_source;
      }
      else
      {
        bvObject = new NestedBoundValue( _select, (BoundValue) _source);
      }
    }
    // Handle case when _source is null 
    else if (  _source == null)
    {
      bvObject = new NestedBoundValue(_select);
    }
    // handle case when _source is a String
    else 
    {
      if ( _sourceNamespaceURI == null)
      {
        // The String source could not be turned into a namespace and name, so nothing is returned
        // and the default is never applied.
        return null;
      }
      // A bound select cannot be handed to DataBoundValue as a plain key, so the whole named data
      // is fetched and the select is applied on top of it.
      if ( _select instanceof BoundValue)
      {
        BoundValue bv = new DataBoundValue( _sourceNamespaceURI.getNamespace(),
                                            _sourceNamespaceURI.getName(),
                                            null);
        bvObject = new NestedBoundValue(_select, bv);
      }
      else
      {
        bvObject = new DataBoundValue( _sourceNamespaceURI.getNamespace(),
                                       _sourceNamespaceURI.getName(), 
                                       _select);
      }
    }

    // Apply _default to the above
    if ( _default != null)
    {
      if ( _default instanceof BoundValue)
      {
        bvObject = new DefaultingBoundValue(bvObject,(BoundValue)_default);
      }
      else
      {
        bvObject = new DefaultingBoundValue(bvObject,_default);
      }
    }

    return bvObject;
  }


  public NodeParser startChildElement(
    ParseContext   context,
    String         uri,
    String         localName,
    Attributes     attrs)
  {
    // check for <boundAttribute> element
    if ("http://xmlns.oracle.com/uix/ui".equals(uri) &&
        "boundAttribute".equals(localName))
    {
      // _currentAttrName is non-null only while inside a <boundAttribute>, so here one is nested
      // in another.
      if (_currentAttrName != null)
      {
        logWarning(context,"<boundAttribute> cannot be placed directly inside of itself");
        return BaseNodeParser.getIgnoreParser();
      }
      // get name attribute (mandatory)
      String NAME_ATTR = "name";
      String name = getRequiredAttribute(context, attrs, NAME_ATTR);
      // make sure it is a valid name attribute
      if ( "default".equals(name) ||
           "source".equals(name) ||
           "select".equals(name))
      {
        // Returning this parser makes the <boundAttribute>'s own child arrive back in
        // startChildElement with _currentAttrName set.
        _currentAttrName = name;
      }
      // not a valid name; log error
      else
      {
        if ( name != null)
        {
          logWarning(context,"Unknown attribute name: \""+name+"\"");
        }
        return BaseNodeParser.getIgnoreParser();
      }
      // return this parser for child boundAttr element
      return this;
    }
    // inside <boundAttribute>, only one child BoundValue is allowed
    if (_currentAttrName != null)
    {
      // Only the first child of a <boundAttribute> is kept; later ones are ignored with a warning.
      if (_currentAttrBoundValue != null)
      {
        logWarning(context,"<boundAttribute> can only contain one child");
        return BaseNodeParser.getIgnoreParser();
      }
    }
    // old method
    else
    {
      // A bare BoundValue child replaces _source in addCompletedChild, even if the source
      // attribute was given.
      if (_source != null)
      {
        // this is the old method of attribute setting
        // so we warn, but override using the returned
        // boundValue.
        logWarning(context,"<dataObject>:source attribute is being overwritten");
      }
    }
    // get parser for child boundValue element
    return context.getParser(BoundValue.class, uri, localName);
  }
   
  public void endChildElement(
      ParseContext   context,
      String         uri,
      String         localName)
  {
    // check for <boundAttribute> child
    if (_currentAttrName != null)
    {
      // A <boundAttribute> with no BoundValue child leaves the named attribute at its value from
      // the element's attributes.
      if (_currentAttrBoundValue != null)
      {
        // set proper attr to returned boundValue
        if ( _currentAttrName.equals("source"))
        {
          _source = _currentAttrBoundValue;
        }
        else if ( _currentAttrName.equals("select"))
        {
          _select= _currentAttrBoundValue;
        }
        else if ( _currentAttrName.equals("default"))
        {
          _default= _currentAttrBoundValue;
        }
        // reset _currentAttrBoundValue for next time
        _currentAttrBoundValue = null;
      } // end if _currentAttrBoundValue != null
      // reset _currentAttrName for next time
      _currentAttrName = null;
    }
  } // end endChildElement


  public void addCompletedChild(
      ParseContext    context,
      String          uri,
      String          elementName,
      Object          object)
  {
    // we want the BoundValue        
    if (object instanceof BoundValue)
    {
      // old method
      if (_currentAttrName == null) 
      { 
        // A bare child becomes the source; with several, the last one wins. Non-BoundValue objects
        // are dropped.
        _source = object; 
      }
      // <boundAttribute> method
      else
      {
        _currentAttrBoundValue = (BoundValue)object; 
      }
    } 
  }
  // the source of the data, can be a BV or String
  private Object _source;  

  // the part of the data to fetch, can be a BV or String
  private Object _select;

  // the object to return if binding fail or no data
  private Object _default;

  // if _source is a String, it is the name Attribute
  // must be qualified
  private NamespaceURI _sourceNamespaceURI;

  /**
   * Name of the <boundAttribute> being parsed; null outside one.
   */
  private String _currentAttrName;
  /**
   * The BoundValue collected inside the current <boundAttribute>; cleared when it ends.
   */
  private BoundValue _currentAttrBoundValue;
}
