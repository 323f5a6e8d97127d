package oracle.cabo.ui.xml.parse;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;

import oracle.bali.share.beans.JavaIntrospector;
import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;
import oracle.cabo.share.expl.ExpressionParser;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseErrorUtils;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.include.IncludeContextMap;
import oracle.cabo.ui.beans.include.IncludeUINodeList;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.ContextMap;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.collection.FixedDelegatingAttributeMap;
import oracle.cabo.ui.collection.FixedDelegatingContextMap;
import oracle.cabo.ui.collection.FlaggedAttributeMap;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.composite.InsertedUINodeList;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.bind.AccessKeyBoundValue;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;
import oracle.cabo.ui.data.bind.NestedBoundValue;
import oracle.cabo.ui.data.bind.RowMessageBoundValue;
import oracle.cabo.ui.debug.SampleDataProvider;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

/**
 * NodeParser for a UINode.  This NodeParser may be subclassed to
 * handle specific UINode types.
**/
public class UINodeParser extends BaseNodeParser
{

  // Returns the UINodeParser currently parsing
  public static UINodeParser getCurrentNodeParser(ParseContext pContext)
  {
    return (UINodeParser)pContext.getProperty(_NAMESPACE,
                                              _CURRENT_NODE_PARSER);
  }

  public static void setCurrentNodeParser(ParseContext pContext,
                                          UINodeParser nodeParser)
  {
    pContext.setProperty(_NAMESPACE,
                         _CURRENT_NODE_PARSER,
                         nodeParser);
  }

  // Creates a UINodeParser with the default UINodeType.
  public UINodeParser()
  {
    this(null);
  }

  // Creates a UINodeParser for the specified UINodeType.
  public UINodeParser(UINodeType type)
  {
    setUINodeType(type);
    _currentChildType = _NO_CHILD;
  }

  /**
    * process any virtual attributes into actual attributes on a node. <p>
    * this is done at endElement if the node has had ANY virtual attributes set.
    */
  public static void processVirtualAttributes(MutableUINode node)
  {
    //
    // handle textAndAccessKey
    //
    _processAccessKeyAttr(node, _TEXT_AND_ACCESS_KEY_ATTR, UIConstants.TEXT_ATTR);

    //
    // handle promptAndAccessKey
    //
    _processAccessKeyAttr(node, _PROMPT_AND_ACCESS_KEY_ATTR, UIConstants.PROMPT_ATTR);
  }

  //
  // NodeParser implementation
  //

  /**
   * Starts a UINode Element.  When overriding, call this method from
   * super, which sets up things for you; then do your own thing.
   */
  public void startElement(
    ParseContext pContext,
    String       uri,
    String       localName,
    Attributes   attrs
    )
    throws SAXParseException
  {
    // The previous parser is saved and this one installed; endElement restores the saved parser.
    // The two calls must stay paired, or getCurrentNodeParser will return the wrong parser for the
    // rest of the document.
    _context = pContext;
    _parentNodeParser = getCurrentNodeParser(pContext);
    setCurrentNodeParser(pContext, this);

    if("contents".equals(localName))
        logWarning(pContext, "Creating node for <contents> element");
    
    uri = _fixNamespace(uri);

    // If there's no defined UINodeType, use the
    // system default
    if (_type == null)
      _type = BaseUINodeType.createDefaultUINodeType(uri);

    // Try to locate the reference to this node
    BaseMutableUINode reference = _locateReference(pContext, uri,
                                                   localName, attrs);

    // If this is a reference to a previously-defined UINode,
    // then retrieve that UINode.
    if(reference != null)
    {
      _node = reference;
      _isNodeARef = true;
    }
    else
    {
      // Otherwise, create a new UINode with the particular
      // attributes
      _attrs = attrs;
      // _attrs is visible only while the factory creates the node. It is cleared right after so
      // that later calls, such as createUINode from _detachReferences, pass no attributes.
      BaseMutableUINode node = createUINode(pContext, uri, localName);
      _attrs = null;
      _node = node;
      _isNodeARef = false;
    }

    // Set the UINode's attributes and put the "nodeId"
    // into the map of UINodes by reference.
    setUINodeAttributes(pContext, attrs);

    // Mark the body or document role for this parse
    if(_NAMESPACE.equals(uri))
    {
      if("body".equals(localName))
      {
        XMLUtils.setLocalProperty(pContext,
                                  _NAMESPACE,
                                  XhtmlLafConstants.BODY_ROLE,
                                  Boolean.TRUE);
      }
      else if("document".equals(localName))
      {
        XMLUtils.setLocalProperty(pContext,
                                  _NAMESPACE,
                                  XhtmlLafConstants.DOCUMENT_ROLE,
                                  Boolean.TRUE);
      }
    }
  }

  /**
   * Handles a child UINode.  When overriding, you'll probably want
   * to start off calling super.
   */
  public NodeParser startChildElement(
        ParseContext pContext,
        String       uri,
        String       localName,
        Attributes   attrs
        )
  throws SAXParseException
  {
    uri = _fixNamespace(uri);

    // If there's already a child type defined, delegate the
    // handling of this child to the parser for the current
    // child class
    if(getCurrentChildType() != _NO_CHILD)
    {
      return pContext.getParser(_currentChildClass,
                                uri, localName);
    }

    // Check to see if there is some hardcoded handling for this one!
    if(_tryHardcodedTypes(pContext, uri, localName, attrs))
    {
      return this;
    }

    // Is there a childType
    int childType = _type.getChildType(uri, localName);
    _currentChildType = childType;
    _currentChildName = localName;

    // _NO_CHILD is -1 and would be out of range for _TYPE_TO_CLASS, so it is tested first.
    if(childType != _NO_CHILD)
      _currentChildClass = _TYPE_TO_CLASS[childType];
    else
      _currentChildClass = null;

    switch (childType)
    {
      case _CHILD_TEXT:
        _handleChildData(pContext, attrs);
        return this;

      case _CHILD_UINODE:
        // A single child UINode is added like an indexed child
        _currentChildType = _CHILD_TEXT;
        break;

      case _NAMED_CHILD:
      case _INDEXED_LIST_CHILD:
      case _NAMED_LIST_CHILD:
      case _ATTRIBUTE_MAP_CHILD:
        return this;

      case _SIMPLE_ATTRIBUTE_VALUE:
        _currentChildClass = _type.getAttributeClass(pContext,
                                AttributeKey.getAttributeKey(localName));
        break;

      case _COMPLEX_ATTRIBUTE_VALUE:
        _currentChildClass = _type.getAttributeClass(pContext,
                                AttributeKey.getAttributeKey(localName));

        // If a class wasn't registered, we won't try to parse
        // the value!
        if (_currentChildClass == null)
        {
          // With no registered class there is nothing to build the value from, so no parser is
          // returned for this child.
          return null;
        }
        return this;

      case _ATTRIBUTE_VALUE_WITH_DATA_BINDINGS:
        // "name" is required. When it is missing, the empty name is used so that later lookups
        // never see null.
        _currentChildName = getRequiredAttribute(pContext,
                                                 attrs, "name");
        if(_currentChildName == null)
          _currentChildName = "";
        return this;

      case _DATA_PROVIDER:
        return new DataProviderAttrParser();

      default:
        NodeParser nodeParser = pContext.getParser(UINode.class, uri, localName);

        if(nodeParser != null)
        {
          logWarning(pContext, 
            "<"+localName+"> cannot be used here;  you may " +
            "have forgotten to include a <contents> element.");
          // The element is a known UINode in the wrong place, so it is consumed by the ignore
          // parser with a warning.
          return BaseNodeParser.getIgnoreParser();
        }

        return null;
    }

    // Reached for single UINode children and simple attribute values, which are parsed as
    // _currentChildClass.
    return pContext.getParser(_currentChildClass, uri, localName);
  }

  /**
   * Ends a child UINode.
   */
  public void endChildElement(
         ParseContext pContext,
         String       uri,
         String       localName
         )
  {
    // Unset the current child type
    _currentChildName = null;
    _currentChildType = _NO_CHILD;
  }

  /**
   * Adds a child UINode.
   */
  public void addCompletedChild(
         ParseContext pContext,
         String       uri,
         String       localName,
         Object       childObject
         )
  {
    int childType   = getCurrentChildType();
    String childName = getCurrentChildName();
        switch(childType)
        {

            // Add the UINode as an IndexedChild
            case _CHILD_TEXT:
            case _CHILD_UINODE:
              if(childObject instanceof UINode)
              {
                addIndexedChild(getUINode(), (UINode)childObject);
              }
                
              break;

            // Add the UINode as a NamedChild
            case _NAMED_CHILD:
              if(childObject instanceof UINode)
              {
                setNamedChild(pContext, getUINode(), childName, (UINode)childObject);
              }

              // Don't reset state here;  the named child element
              // may contain further children
              break;

            // Add the UINode or simple value as an attribute
            case _SIMPLE_ATTRIBUTE_VALUE:
            case _COMPLEX_ATTRIBUTE_VALUE:
            case _DATA_PROVIDER:
        // Only a value of the expected class or any BoundValue is stored. Anything else is dropped
        // without a warning.
        if((_currentChildClass != null && _currentChildClass.isInstance(childObject)) ||
           childObject instanceof BoundValue)
        {
          AttributeKey attributeKey = AttributeKey.getAttributeKey(childName);
          getUINode().setAttributeValue(attributeKey, childObject);
        }

              // Simple, complex and data-provider values take a single child, so the state is
              // reset here. Named children keep their state until endChildElement.
              _currentChildName = null;
              _currentChildType = _NO_CHILD;
              break;

            case _ATTRIBUTE_VALUE_WITH_DATA_BINDINGS:
              if (childObject instanceof BoundValue)
              {
                AttributeKey attributeKey = AttributeKey.getAttributeKey(childName);
                BoundValue boundValue =
                  __addHint(pContext,
                            _type.convertBoundValue(pContext,
                                                    attributeKey,
                                                    (BoundValue) childObject),
                            attributeKey);

                BaseMutableUINode parentNode = getUINode();

                // Find an old value to use as a default
                Object oldValue = parentNode.getRawAttributeValue(null, attributeKey);
                // The value already on the node, for example from a plain attribute, becomes the
                // default for the new binding.
                if (oldValue != null)
                  boundValue = new DefaultingBoundValue(boundValue,
                                                        oldValue);

                parentNode.setAttributeValue(attributeKey, boundValue);
              }
              break;

            // Add a nodeList
            case _INDEXED_LIST_CHILD:
              if(childObject instanceof UINodeList)
              {
                getUINode().setIndexedNodeList((UINodeList)childObject);
                // Marks the list as present so that _createIndexedNodeList does not replace it
                // when later indexed children arrive.
                _hasUINodeList = true;
              }

              _currentChildName = null;
              _currentChildType = _NO_CHILD;
              break;

            case _NAMED_LIST_CHILD:
              // We simply "flatten" any ContextMaps into our own
              if(childObject instanceof ContextMap)
              {
                BaseMutableUINode node = getUINode();
                // The node needs its own named-child map before the parsed map can be layered over
                // it.
                _createNamedChildMap(node);

                node.setNamedChildMap(
                          new FixedDelegatingContextMap(
                                     node.getNamedChildMap(),
                                     (ContextMap)childObject
                                     )
                          );
              }

              _currentChildName = null;
              _currentChildType = _NO_CHILD;
              break;

            // "Flatten" the parsed AttributeMap into our
            // AttributeMap.
            case _ATTRIBUTE_MAP_CHILD:
              if(childObject instanceof AttributeMap)
              {
                BaseMutableUINode node = getUINode();
                node.setAttributeMap(
                          new FixedDelegatingAttributeMap(
                                     node.getAttributeMap(),
                                     (AttributeMap)childObject
                                     )
                          );
              }

              _currentChildName = null;
              _currentChildType = _NO_CHILD;
              break;

            default:
              break;
        }
  }

  public void addText(
         ParseContext pContext,
         char[]       text,
         int          offset,
         int          count
         )
  {
        int childType = getCurrentChildType();

        // Treat the text as indexed content if this node
        // accepts text children
        if(childType == _NO_CHILD &&
           _type.getChildType(_NAMESPACE, "text") == _CHILD_UINODE)
        {
          childType = _CHILD_TEXT;
        }

        if(childType != _NO_CHILD)
        {
            // If we get text before a named child, we
            // create a pure text node.  Mixed text/named
            // children will be lost!
            if(childType == _NAMED_CHILD)
            {
                BaseMutableUINode parent = getUINode();
                UINode child = parent.getNamedChild(getCurrentChildName());

                if(child != null)
                {
                    // The exact class is checked, so subclasses of TextNode are never merged into.
                    if (child.getClass() == TextNode.class)
                    {
                        parent.setNamedChild(
                          getCurrentChildName(),
                          _mergeTextNodes(((TextNode)child), text, offset, count)
                          );

                        // Return, since we have self-handled it
                        return;
                    }

                    // If this is a MutableUINode, check the last Text ...
                    if(child instanceof MutableUINode)
                    {
                        if(_tryMergingLastText((MutableUINode)child,
                                              text, offset, count))
                        {
                            return;
                        }
                    }
                }
            }
            else if(childType == _CHILD_TEXT)
            {
                if(_tryMergingLastText(getUINode(), text,
                                      offset, count))
                {
                    return;
                }
            }
            else
            {
                logWarning(pContext, 
                  "Ignored text");
                return;
            }

            // We make a private copy here, because the text buffer
            // is recycled
            char[] realText = new char[count];
            System.arraycopy(text, offset, realText, 0, count);

            if(childType == _CHILD_TEXT)
              addIndexedChild(getUINode(), new TextNode(realText));
            else
              setNamedChild(pContext, getUINode(), getCurrentChildName(),
                        new TextNode(realText));
        }
        else
        {
            // No child type found
            logWarning(pContext, 
              "Ignored text");
        }
  }

  public void addWhitespace(ParseContext pContext,
                            char[] text,
                            int offset, int count)
  {
    if((getCurrentChildType() == _CHILD_TEXT) &&
        !_type.stripWhitespace())
    {
      // Whitespace collapses to a single shared space node. Merging never changes it, because
      // _mergeTextNodes always builds a new TextNode.
      addCompletedChild(pContext, null, null, _sSpaceNode);
    }
  }

  public Object endElement(ParseContext pContext,
                           String       uri,
                           String       localName
                          )
  {
    // Virtual attributes are read from _node directly, so a reference without them is not detached
    // here.
    if(_containsVirtualAttributes(_node))
    {
        processVirtualAttributes(getUINode());
    }

    // Restore the previous node parser
    setCurrentNodeParser(pContext, _parentNodeParser);
    // Done!
    return _node;
  }

  //
  // Utilities for the subclass
  //

  /**
   * Sets the UINodeType for this parser, using the default
   * UINodeType if null.
   */
  protected void setUINodeType(UINodeType type)
  {
    if (type == null)
      type = BaseUINodeType.getDefaultUINodeType();

    _type = type;
  }

  /**
   * Returns the UINode we're creating/using.
   */
  protected final BaseMutableUINode getUINode()
  {
    // Detach any references
    _detachReferences();
    // Every caller that may mutate the node goes through here, so a referenced node is always
    // copied before the first change. Reading _node directly, as endElement does, skips the copy.
    return (BaseMutableUINode)_node;
  }

  /**
   * Returns the UINodeType for this parser.
   */
  protected final UINodeType getUINodeType()
  {
    return _type;
  }

  /**
   * Returns the current child name.
   */
  protected String getCurrentChildName()
  {
    return _currentChildName;
  }

  /**
   * Returns the current child type.
   */
  protected int getCurrentChildType()
  {
    return _currentChildType;
  }

  /**
   * Returns the current child class.
   */
  protected Class getCurrentChildClass()
  {
    return _currentChildClass;
  }

  /**
   * Adds an indexed child to a UINode.
   */
  protected void addIndexedChild(BaseMutableUINode parent, UINode child)
  {
    _createIndexedNodeList(parent);

    // If we're adding an "include" node, convert the indexed
    // node list to an IncludeUINodeList.  Normally, we don't do
    // mutable conversions of the indexed node list, but this is a
    // special case.
    if(_isIncludeNode(child))
    {
      UINodeList childRef = parent.getIndexedNodeList();
      if(!(childRef instanceof IncludeUINodeList))
      {
        parent.setIndexedNodeList(new IncludeUINodeList(childRef));
      }
    }

    try
    {
      parent.addIndexedChild(child);
    }
    catch(UnsupportedOperationException uoe)
    {
      // A node that refuses indexed children produces a warning and parsing continues.
      logWarning(_context, uoe.getMessage());
    }
  }

  /**
   * Sets a named child on a UINode.
   */
  protected void setNamedChild(ParseContext pContext, BaseMutableUINode parent,
                                String childName, UINode child)
  {
    // The new child still replaces the old one; the warning is the only sign of it.
    if(parent.getNamedChild(childName) != null)
    {
      logWarning(pContext, 
        "Replacing named child: "+childName+";  you probably " +
        "want to wrap these children inside of a flowLayout plus a contents element.");
    }

    _createNamedChildMap(parent);

    // If we're adding an "include" node, convert the named
    // child map to an IncludeContextMap
    if(_isIncludeNode(child))
    {
      ContextMap childRef = parent.getNamedChildMap();

      if(!(childRef instanceof IncludeContextMap))
      {
        parent.setNamedChildMap(new IncludeContextMap(childRef));
      }
    }
    parent.setNamedChild(childName, child);
  }

  /**
   * Create a new UINode of the specified namespace and name.
   * Attributes may be required to handle certain namespaces and
   * local names properly.
   */
  protected BaseMutableUINode createUINode(ParseContext pContext,
                                           String namespace,
                                           String localName)
  throws SAXParseException
  {
    try
    {
      return _getUIXParseFactory(pContext).createUINode(pContext,
                                                        _type,
                                                        namespace,
                                                        localName,
                                                        _attrs);
    }
    catch (Exception e)
    {
      // Creation errors are rethrown as a parse error.
      throw new SAXParseException(e.getMessage(), pContext.getLocator(), e);
    }
  }

  /**
   * Sets the Attributes for a UINode.
   */
  protected void setUINodeAttributes(ParseContext pContext,
                                    Attributes attributes)
  throws SAXParseException
  {
    //
    // Get useful data before anything
    //
    ExpressionParser parser = XMLUtils.getExpressionParser(pContext);

    // Register the node under its "nodeID", if there is one
    String nodeId = attributes.getValue(_NODE_ID_ATTRIBUTE);
    if(nodeId != null)
    {
        BaseMutableUINode node = getUINode();
        node.setNodeID(nodeId);
        _putUINodeByReference(pContext, nodeId, node);
    }

    int len = attributes.getLength();
    if (len > 0)
    {
      UINodeType nodeType = getUINodeType();

      // We check below to see if there are any bound value attributes
      boolean hasBoundAttribute = false;
      AttributeMap map = null;

      // Do the non namespaced attributes first, since BoundValue
      // conversion via a UINodeType may reference other non-
      // namespaced attributes
      for (int i = 0; i < len; i++)
      {
        String namespace = attributes.getURI(i);
        if ("".equals(namespace))
        {
          String localName = attributes.getLocalName(i);

          if(!_isAttributeMetadata(localName))
          {

             if (map == null)
                 map = _getAttributeMap(pContext, len);

              _setAttribute(pContext, map, localName,
                            attributes.getValue(i), nodeType, parser);
          }
        }
        else if (BoundValueUtils.isDataBoundAttribute(namespace))
        {
          hasBoundAttribute = true;
        }
      }

      if (hasBoundAttribute)
      {
        if(map == null)
          map = _getAttributeMap(pContext, len);

        _setBoundValueAttributes(pContext, map,
                                 attributes, nodeType, parser);
      }

      // Special-case the "model" attribute
      _handleModelAttribute(pContext, map, attributes, nodeType, parser);
    }

      ApplicationConfiguration config =
      XMLUtils.getApplicationConfiguration(pContext);
 
      if (config != null)
      {
        // Annotation is on in debug mode unless the property is explicitly FALSE. An unset
        // property also annotates.
        if (config.isDebug() &&
            !Boolean.FALSE.equals(config.getProperty(ApplicationConfiguration.
        DEBUG_ANNOTATE_PARSED_XML)))
        {
          getUINode().setAttributeValue(UIConstants.ANNOTATION_ATTR,
                                      Annotation.createAnnotation(pContext));
        }
      }
  }

  protected static void setUINodeAttributes(ParseContext pContext,
                                            BaseMutableUINode node,
                                            UINodeType nodeType,
                                            Attributes attributes)
    throws SAXParseException
  {
    //
    // Get useful data before anything
    //
    ExpressionParser parser = XMLUtils.getExpressionParser(pContext);

    // Register the node under its "nodeID", if there is one
    String nodeId = attributes.getValue(_NODE_ID_ATTRIBUTE);
    if(nodeId != null)
    {
      node.setNodeID(nodeId);
      _putUINodeByReference(pContext, nodeId, node);
    }

    int len = attributes.getLength();
    if (len > 0)
    {
      // The capacity leaves out nodeID, which is never stored as an attribute. For example, 4
      // attributes including nodeID gives a map sized for 3.
      FlaggedAttributeMap map = new FlaggedAttributeMap((nodeId == null) ? len : len - 1);

      // We check below to see if there are any bound value attributes
      boolean hasBoundAttribute = false;

      // Do the non namespaced attributes first, since BoundValue
      // conversion via a UINodeType may reference other non-
      // namespaced attributes
      for (int i = 0; i < len; i++)
      {
        String namespace = attributes.getURI(i);
        if ("".equals(namespace))
        {
          String localName = attributes.getLocalName(i);

          if(!_isAttributeMetadata(localName))
          {
            _setAttribute(pContext, map, localName,
                          attributes.getValue(i), nodeType, parser);
          }
        }
        else if (BoundValueUtils.isDataBoundAttribute(namespace))
        {
          hasBoundAttribute = true;
        }
      }

      if (hasBoundAttribute)
      {
        _setBoundValueAttributes(pContext, map,
                                 attributes, nodeType, parser);
      }

      node.setAttributeMap(map);
    }
  }

  //
  // Data hint parsing
  //

  /**
   * Check whether sample data provider is in effect.  If so, add
   * in hints for data binding and attribute key.
   */
   static BoundValue __addHint(
      ParseContext pContext,
      BoundValue   bValue,
      AttributeKey attrKey
      )
  {
        if (SampleDataProvider.isHintParsingEnabled(pContext))
        {
            // create wrapper
            bValue = SampleDataProvider.createBoundValue(bValue, attrKey);
        }

    return bValue;
  }

  /**
   * Adds a UINodeList as an indexed child.
   */
  void __addNodeList(ParseContext pContext, UINodeList nodeList)
  {
    int childType = getCurrentChildType();
    // A node list can only be spliced into indexed content. In any other child context it is
    // rejected with a warning.
    if (childType != _CHILD_TEXT)
    {
      logWarning(pContext, "Illegal use of \"contents\" <rootChild>.");
    }
    else
    {
      BaseMutableUINode node = getUINode();
      _createIndexedNodeList(node);
      InsertedUINodeList.addNodeList(getUINode(), nodeList);
    }
  }

  //
  // Private utilities
  //

  private void _handleChildData(ParseContext pContext,
          Attributes   attrs)
          throws SAXParseException
  {
        ExpressionParser parser = XMLUtils.getExpressionParser(pContext);
        ExpressionContext   ec      = pContext.getExpressionContext();

        String localName = UIConstants.CHILD_DATA_ATTR.getAttributeName();

        BoundValue bValue = null;
        // Look for the childData attribute
        for(int i = 0; i < attrs.getLength(); i++)
        {
           if (localName.equals(attrs.getLocalName(i)))
           {
              String value = attrs.getValue(i);

              if (parser.isBinding(ec, attrs.getURI(i), localName, value))
              {
                Class type = Object.class;
                bValue = (BoundValue)_parseBinding(pContext, value,
                                                   type, parser);
              }
                  else
                  {
                     logWarning(pContext, "Could not parse childData attribute:" +
                                  value + " into a list");
                 // With the "data" expression language, a plain childData value is most likely a
                 // missing namespace prefix.
                 if(parser.getName().equals("data"))
                 {
                        logWarning(pContext, "Did you mean \"data:childData\"?");
                 }
                 return;
                  }
            }
           else
           {
                // Any attribute other than childData on this element is reported as unexpected.
                logUnexpectedAttribute(pContext, attrs.getQName(i));
           }
        }
         
        if(bValue == null)
        {
           //See if there is a default value defined for the attribute
        Object defaultValue = 
                       getUINode().getRawAttributeValue(null, UIConstants.CHILD_DATA_ATTR);
                // Without a childData attribute here, a childData binding already on the node is
                // used instead.
                if(defaultValue instanceof BoundValue)
                {
                   bValue = (BoundValue)defaultValue;
                }
                else if(defaultValue != null)
                {
                   logWarning(pContext, "The \"childData\" attribute is not supported " +
                                        "on this component. You need to use a <contents> tag");
                   
                }
        }

        if(bValue != null)
        {
          bValue = __addHint(pContext, bValue, UIConstants.CHILD_DATA_ATTR);
          BaseMutableUINode parent = getUINode();
          _createIndexedNodeList(parent);
          UINodeList nodeList = parent.getIndexedNodeList();

          // The existing indexed list is wrapped, so children added earlier are kept alongside the
          // data-driven ones.
          parent.setIndexedNodeList(new DataObjectListNodeList(nodeList, bValue));
        }
  }

  private void _handleModelAttribute(ParseContext pContext,
                                     AttributeMap map,
                                     Attributes attributes,
                                     UINodeType nodeType,
                                     ExpressionParser parser)
    throws SAXParseException
  {
    String model = attributes.getValue(UIConstants.MODEL_ATTR.
                                         getAttributeName());

    if (model != null)
    {
      Class modelClass = nodeType.getModel();
      if (modelClass!= null)
      {
        try
        {
          // The model class must have a public constructor taking an ExpressionContext. Otherwise
          // NoSuchMethodException is rethrown as a parse error.
          Constructor constructor = modelClass.getConstructor(ExpressionContext.class);
          ExpressionContext ec = pContext.getExpressionContext();
          Object modelObject = constructor.newInstance(new Object[]{ec});
          PropertyDescriptor[] descriptors =
            JavaIntrospector.getBeanInfo(modelClass).getPropertyDescriptors();
          int length = descriptors.length;
          for(int i = 0; i < length; i++)
          {
            PropertyDescriptor descriptor = descriptors[i];
            String name = descriptor.getName();
            // Skips the read-only "class" property that every bean exposes through getClass.
            if(!"class".equals(name))
            {
              Method readMethod = descriptor.getReadMethod();
              if(readMethod != null)
              {
                Object value = readMethod.invoke(modelObject, (Object[])null);
                AttributeKey attrKey = AttributeKey.getAttributeKey(name);
                // Model values have the lowest priority. A plain attribute replaces the model
                // value, and a bound attribute keeps it as its default.
                Object oldValue = map.getAttribute(null, attrKey);
                if(oldValue != null)
                {
                  if (oldValue instanceof BoundValue)
                  {
                    value = new DefaultingBoundValue((BoundValue)oldValue,
                                                     value);
                  }
                  else
                    value = oldValue;
                }
                map.setAttribute(attrKey, value);
              }
              else
              {
                // No read method; log it and skip the property
                ParseErrorUtils.log(pContext, "There was no read method for attribute:" +
                                    name + " in:" +
                                    modelClass, null, 1);
              }
            }
          }
        }
        catch(IntrospectionException ie)
        {
          _throwSAX(pContext, ie);
        }
        catch(InstantiationException ie)
        {
          _throwSAX(pContext, ie);
        }
        catch(IllegalAccessException iae)
        {
          _throwSAX(pContext, iae);
        }
        catch(NoSuchMethodException nsme)
        {
          _throwSAX(pContext, nsme);
        }
        catch(InvocationTargetException ite)
        {
          _throwSAX(pContext, ite);
        }
      }
    }
  }

  /**
   * Rethrows an exception as a SAXParseException.
   */
  private static void _throwSAX(ParseContext pContext, Exception ex)
    throws SAXParseException
  {
    // Wrapping keeps the locator, so the error points at the element being parsed.
    throw new SAXParseException(ex.getMessage(),  pContext.getLocator(), ex);
  }

  private void _createIndexedNodeList(BaseMutableUINode node)
  {
    if (!_hasUINodeList)
    {
      _hasUINodeList = true;
      // Created once per parser on first use, with an initial size of 0.
      node.setIndexedNodeList(_getUIXParseFactory(_context).createUINodeList(_context, node, 0));
    }
  }

  private void _createNamedChildMap(BaseMutableUINode node)
  {
    if (!_hasNamedChildMap)
    {
      _hasNamedChildMap = true;
      node.setNamedChildMap(_getUIXParseFactory(_context).createContextMap(_context, node, 0));
    }
  }

  private UIXParseFactory _getUIXParseFactory(ParseContext pContext)
  {
    return UIXParseFactory.getUIXParseFactory(pContext);
  }

  private static boolean _containsVirtualAttributes(UINode node)
  {
    return
      node.getRawAttributeValue(null, _TEXT_AND_ACCESS_KEY_ATTR) != null ||
      node.getRawAttributeValue(null, _PROMPT_AND_ACCESS_KEY_ATTR) != null;
  }


  // Sets a single attribute on an AttributeMap
  private static void _setAttribute(ParseContext pContext,
                                    AttributeMap map,
                                    String localName,
                                    String value,
                                    UINodeType nodeType,
                                    ExpressionParser parser)
    throws SAXParseException
  {
    AttributeKey attributeKey = AttributeKey.getAttributeKey(localName);

    ExpressionContext ec = pContext.getExpressionContext();
    Object newValue;
    // Plain attributes carry no namespace, so the binding test uses the empty URI.
    if (parser.isBinding(ec, "", localName, value))
    {
      newValue = _parseBinding(pContext, value,
                               Object.class, parser);
    }
    else
      newValue = value;

    // Don't add attributes that are null
    if (newValue != null)
    {
      // Attributes containing a data binding get a hint and
      // the UINodeType's BoundValue conversion.
      if (newValue instanceof BoundValue)
      {
        BoundValue boundValue = __addHint(pContext, (BoundValue)newValue, attributeKey);

        if (nodeType == null)
        {
            map.setAttribute(attributeKey, boundValue);
        }
        else
        {
          map.setAttribute(attributeKey,
                           nodeType.convertBoundValue(pContext,
                                                      attributeKey,
                                                      boundValue));
        }
      }
      else
      {
        if (nodeType == null)
        {
            map.setAttribute(attributeKey, newValue);
        }
        else
        {
          // Convert from the raw string value
          map.setAttribute(attributeKey,
                           nodeType.convertAttributeValue(pContext,
                                                          attributeKey,
                                                          value));
        }
      }
    }
  }

  // Sets all the BoundValue-type attributes on an AttributeMap
  private static void _setBoundValueAttributes(
                              ParseContext pContext,
                              AttributeMap map,
                              Attributes   attributes,
                              UINodeType   nodeType,
                              ExpressionParser parser)
    throws SAXParseException
  {
    int len = attributes.getLength();
    // Only an expression parser named "data" can parse namespaced bound attributes. Under any
    // other parser they are only logged.
    boolean doExplodedBinding = parser.getName().equals("data");
    for (int i = 0; i < len; i++)
    {
      String uri = attributes.getURI(i);
      if (BoundValueUtils.isDataBoundAttribute(uri))
      {
        String localName = attributes.getLocalName(i);

        if (doExplodedBinding)
        {

          String value = attributes.getValue(i);
          AttributeKey attributeKey = AttributeKey.getAttributeKey(localName);
          Class type = Object.class;

          BoundValue bValue = (BoundValue)_parseBinding(pContext, value,
                                                        type, parser);
          if (bValue != null)
          {
            // Use any existing value as the default
            Object oldValue = map.getAttribute(null, attributeKey);

            // A plain attribute of the same name becomes the fallback for the binding. For
            // example, text="Hi" together with a data-bound text falls back to "Hi".
            if (oldValue != null)
            {
              bValue = new DefaultingBoundValue(bValue, oldValue);
            }

            // The hint wraps the value after defaulting, so sample data sees the complete bound
            // value.
            bValue = __addHint(pContext, bValue, attributeKey);

            if (nodeType == null)
            {
              map.setAttribute(attributeKey, bValue);
            }
            else
            {
              map.setAttribute(attributeKey,
                               nodeType.convertBoundValue(pContext,
                                                          attributeKey,
                                                          bValue));
            }
          }
        }

        // For the time being, only log the error
        else
        {
          ParseErrorUtils.log(pContext,
            "attribute:"+localName+ " in namespace:"+uri +
            " could not be parsed in this expressionLanguage",
            null, 1
            );
        }
      }
    }
  }

  private static Object _parseBinding(ParseContext pContext,
                                      String value,
                                      Class  type,
                                      ExpressionParser parser)
    throws SAXParseException
  {
    try
    {
      ExpressionContext ec = pContext.getExpressionContext();
      return parser.parseExpression(ec, value, type);
    }
    catch (ExplException e)
    {
      // Parse failures are logged and yield null, and callers then skip the attribute.
      ParseErrorUtils.log(pContext,
        "Unable to parse binding",
        e,
        1);

      return null;
    }
  }

  /**
   * Try the hardcoded parsing types within ui/data.
   */
  private boolean _tryHardcodedTypes (ParseContext pContext,
                                      String uri,
                                      String localName,
                                      Attributes attributes)
  {
    // Set up messageData to work on unbound nodes.
    if (uri.equals(_NAMESPACE) &&
        localName.equals("boundMessage"))
    {
      // Look for select and source.
      Object select =
       BoundValueUtils.getAttributeWithDataBindings(pContext,
                                                    attributes,
                                                    "select");
      Object source =
        BoundValueUtils.getAttributeWithDataBindings(pContext,
                                                     attributes,
                                                     "source");

      boolean isSourceBound = (source instanceof BoundValue);
      boolean isSelectBound = (select instanceof BoundValue);

      BoundValue mBoundValue = null;

      if (select == null)
      {
        // "select" is a required attribute; log the missing value
        getRequiredAttribute(pContext, attributes,
                             "select");
      }
      else if (isSourceBound)
      {
        // Source is a bound value; 
        // bind the select to the source.
        mBoundValue = new NestedBoundValue(select,
                                           (BoundValue) source);
      }
      else
      {
        // If the source is not a BoundValue, then use
        // DataBoundValue or RowMessageBoundValue

        String namespace, localname;

        // Without a source, the message is looked up in the UI namespace's "messageData".
        if (source == null)
        {
          // There's no source, so use defaults instead.
          namespace = _NAMESPACE;
          localname = "messageData";
        }
        else
        {
          NamespaceURI nURI =
            NamespaceUtils.createNamespaceURI(pContext, (String) source);
          if (nURI == null)
          {
            logWarning(pContext, "Could not parse \"source\" value \"" + source +
              "\" into a QName.");

            // The element counts as handled even though no binding was created, so it is not
            // parsed again as a child.
            return true;
          }

          namespace = nURI.getNamespace();
          localname = nURI.getName();
        }

        if (isSelectBound)
        {
          // This is a row binding
          BoundValue rowMessageBinder = (BoundValue) select;
          mBoundValue = new RowMessageBoundValue(rowMessageBinder, namespace, localname);
        }
        else
        {
          mBoundValue = new DataBoundValue(namespace, localname, select);
        }
      }

      if (mBoundValue != null)
      {
        MessageData.bindNode(getUINode(), mBoundValue);
      }

      // We've handled the boundMessage element already.
      return true;
    }

    return false;
  }

  private static boolean _isIncludeNode(UINode node)
  {
    // Matches the UI namespace "include" element exactly; a null node is never an include.
    return (node != null) &&
           ("http://xmlns.oracle.com/uix/ui".equals(node.getNamespaceURI())) &&
           "include".equals(node.getLocalName());
  }
    
  /**
   * Attempts to merge the specified text with the last indexed
   * TextNode within this node.
   * Returns true if successful.
   */
  private static boolean _tryMergingLastText(MutableUINode parent,
                                             char[] text, int off, int count)
  {
    UINode child;
    int childCount = parent.getIndexedChildCount(null);
    if (childCount > 0)
    {
      // Only the last indexed child is considered, so text separated by another element stays in a
      // separate node.
      child = parent.getIndexedChild(null, childCount - 1);
      if (child.getClass() == TextNode.class)
      {
        parent.replaceIndexedChild(childCount - 1,
                                   _mergeTextNodes(((TextNode)child), text, off, count));
        return true;
      }
    }

    return false;
  }

  private static TextNode _mergeTextNodes(TextNode node, 
                                   char[] text, int off, int count)
  {
    char[] oldText = node.getText(null);
    // A TextNode with null text counts as empty. For example, "ab" merged with count 2 of "cd"
    // gives a 4-character "abcd".
    int    len     = (oldText == null) ? 0 : oldText.length;
    char[] newText = new char[len + count];
    if (oldText != null)
      System.arraycopy(oldText, 0, newText, 0, len);
    System.arraycopy(text, off, newText, len, count);

    return new TextNode(newText);
  }


  // Processes an access key attribute, replacing it on the parent UINode
  private static void _processAccessKeyAttr(MutableUINode parent,
                                            AttributeKey fromKey,
                                            AttributeKey toKey)
  {
    Object value = parent.getRawAttributeValue(null, fromKey);
    if (value != null)
    {
      // Remove the virtual attribute
      parent.setAttributeValue(fromKey, null);

      // A bound combined value is split into two views of the same binding: false gives the text
      // and true gives the access key.
      if (value instanceof BoundValue)
      {
        BoundValue base = (BoundValue)value;

        // Add regular text value and the accessKey binding
        parent.setAttributeValue(toKey, new AccessKeyBoundValue(base, false));
        parent.setAttributeValue(UIConstants.ACCESS_KEY_ATTR, new AccessKeyBoundValue(base, true));
      }
      else
      {
        // Split the value into the text and the access key
        NodeUtils.setTextAndAccessKey(parent, value.toString(), toKey);
      }
    }
  }

  // Virtual attribute combining text and access key
  private static final AttributeKey _TEXT_AND_ACCESS_KEY_ATTR = AttributeKey.getAttributeKey("textAndAccessKey");

  // Virtual attribute combining prompt and access key
  private static final AttributeKey _PROMPT_AND_ACCESS_KEY_ATTR = AttributeKey.getAttributeKey("promptAndAccessKey");


  // Referenced UINode key
  private static final Object _REFERENCED_UINODES_KEY = new Object();

  // Maps the old Marlin namespaces onto the UIX UI namespace
  private static String _fixNamespace(String uri)
  {
    // Both older namespaces are treated as the UIX UI namespace, so elements and references in
    // them match.
    return (OLD_MARLIN_NAMESPACE.equals(uri) ||
            OLD_MARLIN_NAMESPACE_2.equals(uri))
           ? _NAMESPACE
           : uri;
  }

  private boolean _isNodeARef()
  {
    return _isNodeARef;
  }

  /**
   * Replaces a referenced UINode with a new UINode that delegates
   * to the referenced node's children and attributes, so that the
   * referenced node itself is never modified.
   */
  private void _detachReferences()
  {
    if(_isNodeARef)
    {
      BaseMutableUINode node = (BaseMutableUINode)_node,
                                realNode;

      try
      {
          // The copy has the same namespace and local name as the referenced node. If creation
          // fails, a plain BaseMutableUINode is used so that detaching still produces a node.
          realNode = createUINode(_context, node.getNamespaceURI(),
                                  node.getLocalName());
      }
      catch(SAXParseException saxe)
      {
          realNode = new BaseMutableUINode(node.getNamespaceURI(),
                                           node.getLocalName());
      }

      if(node.getIndexedChildCount(null) > 0)
      {
        realNode.setIndexedNodeList((UINodeList)node.getIndexedNodeList().clone());
        _hasUINodeList = true;
      }

      UIXParseFactory factory = _getUIXParseFactory(_context);

      // The loop body runs at most once because of the break. It only tests whether the referenced
      // node has any named children before giving the copy a delegating map over them.
      for(Enumeration e = node.getChildNames(null); e != null &&
        e.hasMoreElements();)
      {
        // Combines a fresh map with the referenced node's map, so named children set on this
        // element never write into the referenced node.
        realNode.setNamedChildMap(new FixedDelegatingContextMap(
                  factory.createContextMap(_context, realNode, 0),
                  node.getNamedChildMap()
                  ));
        _hasNamedChildMap = true;

        break;
      }

      // Runs at most once, like the named-child loop. It gives the copy a delegating attribute map
      // only when the referenced node has at least one attribute.
      for(Enumeration e = node.getAttributeNames(null); e != null &&
        e.hasMoreElements();)
      {
        realNode.setAttributeMap(new FixedDelegatingAttributeMap(
                  factory.createAttributeMap(_context, realNode, 0),
                  node.getAttributeMap()
                  ));

        break;
      }

      // Use the detached node from now on
      _node = realNode;
      // Stays true for the rest of this element even after the reference is detached.
      // _getAttributeMap relies on it to keep the inherited attributes.
      _wasNodeARef  = true;
      _isNodeARef = false;
    }
  }

      
  private BaseMutableUINode _locateReference(
                                    ParseContext  pContext,
                                    String uri,
                                    String localName,
                                    Attributes attrs
                                    )
  {
    String whichReference = attrs.getValue(_REF_ID_ATTRIBUTE);
    if(whichReference != null)
    {
      String reftype = attrs.getValue(_REF_TYPE_ATTRIBUTE);
      // refID is honored only when refType is "nodeID". Otherwise a warning is logged and a new
      // node is created.
      if(null == reftype)
      {
        logWarning(pContext, "\"refType\" must be set to \"nodeID\" when using references");
      }
      else if (!_NODE_ID_ATTRIBUTE.equals(reftype))
      {
        logWarning(pContext, "\"nodeID\" is the only supported value of refType");
      }
      else
      {
        Object nodeReference = _getUINodeByReference(pContext, whichReference);

        // Ignore the reference if it hasn't be set yet
        if(nodeReference == null)
        {
          // Only nodes registered earlier in the same parse can be referenced. A forward reference
          // logs a warning and a new node is created.
          logWarning(pContext, "nodeID \"" +
              whichReference + "\" not found.");
        }
        else
        {
          BaseMutableUINode node = (BaseMutableUINode)nodeReference;
          // A reference must match the exact namespace and local name. The uri has already been
          // mapped from the old namespaces.
          if (uri.equals(node.getNamespaceURI()) &&
              localName.equals(node.getLocalName()))
          {
              return node;
          }
          else
          {
            logWarning(pContext, "References are only allowed between " +
                "nodes of exactly the same type and namespace.");
          }
        }
      }
    }

    return null;
  }

  private static BaseMutableUINode _getUINodeByReference(ParseContext pContext,
                                                         Object reference)
  {
    // The referenced nodes are kept as a local property of the parse
    HashMap treeMap = (HashMap)XMLUtils.getLocalProperty(pContext,
                                                         _NAMESPACE,
                                                         _REFERENCED_UINODES_KEY);
    if(treeMap == null)
      return null;

    return (BaseMutableUINode)treeMap.get(reference);
  }
    
    
  private static void _putUINodeByReference(ParseContext pContext,
                                            Object reference,
                                            BaseMutableUINode node)
  {
    // The referenced nodes are kept as a local property of the parse
    HashMap treeMap = (HashMap)XMLUtils.getLocalProperty(pContext,
                                                               _NAMESPACE,
                                                               _REFERENCED_UINODES_KEY);
    if(treeMap == null)
    {
      // The reference table is created on the first registered nodeID and kept as a local property
      // of the parse.
      treeMap = new HashMap<>();
      XMLUtils.setLocalProperty(pContext,
                                _NAMESPACE,
                                _REFERENCED_UINODES_KEY,
                                treeMap);
    }

    // A repeated nodeID replaces the earlier entry, so later references resolve to the last node
    // with that ID.
    treeMap.put(reference, node);
  }

  private AttributeMap _getAttributeMap(ParseContext pContext, int len)
  {
    BaseMutableUINode node = getUINode();

    // A node detached from a reference already holds a delegating map over the referenced node's
    // attributes, so that map is reused. A fresh map here would drop every inherited attribute.
    if(_wasNodeARef)
      return node.getAttributeMap();

    AttributeMap map = _getUIXParseFactory(pContext).createAttributeMap(pContext, node, len);
    node.setAttributeMap(map);
    return map;
  }

  // Returns true if the specified attribute is reference metadata
  // rather than an attribute of the node
  private static boolean _isAttributeMetadata(String localName)
  {
    // These three names only control references and are never stored as attributes of the node.
    return (_NODE_ID_ATTRIBUTE.equals(localName) ||
            _REF_TYPE_ATTRIBUTE.equals(localName) ||
            _REF_ID_ATTRIBUTE.equals( localName ));
  }

  private static class Annotation
  {
    public static Annotation createAnnotation(ParseContext pContext)
    {
      Locator locator = pContext.getLocator();
      if (locator == null)
        return null;

      return new Annotation(locator);
    }

    public String toString()
    {
      // The text is built once and cached. Line and column are omitted when either is negative, as
      // SAX reports for unknown positions. For example, "page.uix:line 12,col 5".
      if(_text == null)
      {
        StringBuffer buffer = new StringBuffer(40);
      
        if(_systemId != null)
          buffer.append(_systemId);
        if(_line >= 0 && _column >= 0)
        {
          if(_systemId != null)
            buffer.append(":");
          buffer.append("line ");
          buffer.append(_line);
          buffer.append(",col ");
          buffer.append(_column);
        }
      
        _text = buffer.toString();
      }

      return _text;
    }
  
    private Annotation(Locator locator)
    {
      _line = locator.getLineNumber();
      _column = locator.getColumnNumber();
      _systemId = locator.getSystemId();
    }
  
    private final int _line;
    private final int _column;
    private final String _systemId;
  
    private String _text;
  }


  static final String OLD_MARLIN_NAMESPACE = 
    "http://bali.us.oracle.com/cabo/marlin";

  static final String OLD_MARLIN_NAMESPACE_2 = 
    "http://xmlns.oracle.com/cabo/marlin";

  // The UIX UI namespace
  private static final String _NAMESPACE = "http://xmlns.oracle.com/uix/ui";

  // Child types, as returned by UINodeType.getChildType()
  private static final int _NO_CHILD = -1;
  /**
   * These values index _TYPE_TO_CLASS, so their order must match that array's entries 0 through 9.
   * _NO_CHILD is -1 and must never be used as an index.
   */
  private static final int _CHILD_TEXT = 0;
  private static final int _CHILD_UINODE = 1;
  private static final int _NAMED_CHILD = 2;
  private static final int _SIMPLE_ATTRIBUTE_VALUE = 3;
  private static final int _COMPLEX_ATTRIBUTE_VALUE = 4;
  private static final int _ATTRIBUTE_VALUE_WITH_DATA_BINDINGS = 5;
  private static final int _DATA_PROVIDER = 6;
  private static final int _INDEXED_LIST_CHILD = 7;
  private static final int _NAMED_LIST_CHILD = 8;
  private static final int _ATTRIBUTE_MAP_CHILD = 9;

  // The UINode we're parsing
  private UINode    _node;

  // The UINodeType for the UINode we're parsing
  private UINodeType      _type;

  // The name of the current child
  private String          _currentChildName;

  // The current child type.
  // This means we're currently parsing this kind
  // of child.
  private int             _currentChildType;

  // The class of the current child
  private Class           _currentChildClass;



  // This node is a reference to a previously-defined node.
  private boolean         _isNodeARef;

  // Helper to indicate we ever were a ref - not efficient,
  // but we need to know when creating a new AttributeMap
  // if we need to copy the old one or not.
  private boolean         _wasNodeARef;

  // Indicates if we've created an IndexedNodeList yet, in order to make
  // life easier for the subclass, since the IndexedNodeList will always
  // be assigned to the node after the first child in the list is added
  private boolean          _hasUINodeList;

  // Indicates if we've created a named child map yet
  private boolean          _hasNamedChildMap;

  // Our ParseContext.
  private ParseContext     _context;

  // Our Attributes - only used while creating the UINode.
  private Attributes       _attrs;

  // The previous node parser in the chain
  private UINodeParser    _parentNodeParser;

  // The nodeID attribute
  private static final String _NODE_ID_ATTRIBUTE = "nodeID";
  
  // The refType attribute
  private static final String _REF_TYPE_ATTRIBUTE = "refType";

  // The refID attribute
  private static final String _REF_ID_ATTRIBUTE = "refID";

  // Mapping from type enumeration to class.
  private static final Class[] _TYPE_TO_CLASS = {
    UINode.class,
    UINode.class,
    UINode.class,
    null,
    null,
    BoundValue.class,
    DataProvider.class,
    UINodeList.class,
    ContextMap.class,
    AttributeMap.class
  };



  // A shared space text used for whitespace text nodes  
  private static final UINode _sSpaceNode = new TextNode(" ");


  // Parse context property key for the current UINodeParser
  private static final String _CURRENT_NODE_PARSER = "__currentNodeParser";

}
