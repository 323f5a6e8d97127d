/*
 * Builds a Template from a templateDefinition element, acting as its own parser for nested
 * elements, with _state tracking which section is open. startElement reads the target namespace,
 * local name, data scope and expression language. startChildElement dispatches on _state to skip,
 * descend or delegate to another parser. endChildElement steps back out and, on leaving <type>,
 * builds the TemplateUINodeType from the collected named children, typed attributes and base type.
 * addCompletedChild keeps the content node or registers inner templates, and endElement assembles
 * the TemplateImpl and links it back to its type.
 */
package oracle.cabo.ui.xml.parse;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.composite.Template;
import oracle.cabo.ui.composite.TemplateImpl;
import oracle.cabo.ui.composite.TemplateUtils;
import oracle.cabo.ui.data.bind.ConvertBoundValue;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

public class TemplateDefinitionParser extends BaseNodeParser
{
  @Override
  public void startElement(
    ParseContext context,
    String        namespaceURI,
    String        localName,
    Attributes    attrs) throws
      SAXParseException
  {
    // A missing target namespace becomes the empty string; a present one is interned, so equal
    // namespaces share one String instance.
    _namespace = getRequiredAttribute(context, attrs, "targetNamespace");

    if (_namespace != null)
      _namespace = _namespace.intern();
    else
      _namespace = "";

    // This may be null when the attribute is missing; it is passed to the template as is.
    _localName = getRequiredAttribute(context, attrs, "localName");

    _dataScope = attrs.getValue("dataScope");

    // An unknown value only logs a warning and is kept; endElement treats anything but "public"
    // the same as no value.
    if ((_dataScope != null) &&
        !"private".equals(_dataScope) && !"public".equals(_dataScope))
    {
      logWarning(context, "\"" + _dataScope + "\" is not an understood " +
                          "value of the \"dataScope\" attribute;  " +
                          "only \"public\" " +
                          "and \"private\" are allowed.");
    }

    String langName = attrs.getValue("expressionLanguage");
    if (langName != null)
    {
      // This is set before any child element is parsed, so expressions in the later children are
      // parsed with the chosen language.
      XMLUtils.setExpressionParser(context, langName);
    }

    // Each definition starts in the top state, outside any section.
    _state = _TOP_STATE;
  }


  public Object endElement(
    ParseContext context,
    String        namespaceURI,
    String        localName) throws
      SAXParseException
  {
    TemplateUINodeType type = _nodeType;

    // Without a <type> section the type has no named children or typed attributes and extends the
    // default UI node type.
    if (type == null)
    {
      type = new TemplateUINodeType(_namespace,
                                    null, null, BaseUINodeType.getDefaultUINodeType());
    }

    // _baseURI is set only when <type> named a base that was looked up; otherwise the template
    // gets a null base namespace and name.
    TemplateImpl template = new TemplateImpl(_namespace, _localName, _node, type,
                                         _baseURI == null ? null : _baseURI.getNamespace(),
                                         _baseURI == null ? null : _baseURI.getName());


    if ("public".equals(_dataScope))
    {
      template.setDataScope(TemplateImpl.DATA_SCOPE_PUBLIC);
    }

    //
    // If the BODY_ROLE property is set then remove it and add it as a node
    // role.
    //
    if (XMLUtils.getLocalProperty(context, "http://xmlns.oracle.com/uix/ui",
                                  XhtmlLafConstants.BODY_ROLE) != null)
    {
      template.addNodeRole(XhtmlLafConstants.BODY_ROLE);
      XMLUtils.setLocalProperty(context, "http://xmlns.oracle.com/uix/ui",
                                XhtmlLafConstants.BODY_ROLE, null);
    }

    //
    // If the DOCUMENT_ROLE property is set then remove it and add it as a
    // node role.
    //

    if (XMLUtils.getLocalProperty(context, "http://xmlns.oracle.com/uix/ui",
                                  XhtmlLafConstants.DOCUMENT_ROLE) != null)
    {
      template.addNodeRole(XhtmlLafConstants.DOCUMENT_ROLE);
      XMLUtils.setLocalProperty(context,
                                "http://xmlns.oracle.com/uix/ui",
                                XhtmlLafConstants.DOCUMENT_ROLE,
                                null);
    }

    // This is the role copied from the base element in startChildElement, if there is one.
    if (_baseRole != null)
      template.addNodeRole(_baseRole);

    // Type and template point at each other: the template holds the type, and the type needs the
    // template so createUINode can bind each node it makes to it.
    type.setTemplate(template);
    return template;
  }


  @Override
  public NodeParser startChildElement(
    ParseContext context,
    String        namespaceURI,
    String        localName,
    Attributes    attrs) throws
      SAXParseException
  {
    NodeParser returnValue = null;

    // A child that no branch below matches leaves returnValue null.
    switch (_state)
    {
      case _TOP_STATE:
        if ("metadata".equals(localName) ||
            "documentation".equals(localName) ||
            "author".equals(localName) ||
            "version".equals(localName))
        {
          // Descriptive elements are skipped with all their content.
          returnValue = BaseNodeParser.getIgnoreParser();
        }
        else if ("type".equals(localName))
        {
          _state = _TYPE_STATE;

          String base = attrs.getValue("base");

          if (base != null)
          {
            NamespaceURI baseNS = NamespaceUtils.createNamespaceURI(context, base);

            // A base that is the UI namespace's "uinode", or whose name is "base" or "scope" in
            // any namespace, is not looked up, so the default type is used instead.
            if (baseNS != null &&
                !("http://xmlns.oracle.com/uix/ui".equals(baseNS.getNamespace()) &&
                  "uinode".equals(baseNS.getName())) &&
                !"base".equals(baseNS.getName()) &&
                !"scope".equals(baseNS.getName()))
            {
              _baseType = AbstractUINodeParserFactory.getUINodeType(
                                  context, baseNS.getNamespace(), baseNS.getName());

              // The root namespace URI from TemplateUtils is preferred; the base's own name is
              // kept only when that lookup gives null.
              NamespaceURI baseURI = TemplateUtils.getRootNamespaceURI(
                                  context, baseNS.getNamespace(), baseNS.getName());

              if (baseURI != null)
                _baseURI = baseURI;
              else
                _baseURI = baseNS;

              // set the role of this element to that of the base element
              _baseRole = TemplateUtils.getNodeRole(context,
                              baseNS.getNamespace(), baseNS.getName());
            }
          }

          // This makes _baseType non-null once <type> has started, which the <templates> ordering
          // check below relies on.
          if (_baseType == null)
            _baseType = BaseUINodeType.getDefaultUINodeType();

          // This parser stays in charge of the <type> children, and _state records that it is now
          // inside <type>.
          returnValue = this;
        }
        else if ("templates".equals(localName))
        {
          // These ordering checks only warn; the <templates> section is still parsed.
          if (_node != null)
            logWarning(context, "<templates> must appear before <content>");

          if (_baseType != null)
            logWarning(context, "<templates> must appear before <type>");

          _state  = _TEMPLATES_STATE;
          returnValue = this;
        }
        else if ("content".equals(localName))
        {
          _state      = _CONTENT_STATE;
          returnValue = this;
        }
        break;
      case _TYPE_STATE:

        if ("namedChild".equals(localName))
        {
          _state = _NAMED_CHILD_STATE;

          // A missing name is not recorded, but the state still changes, so the matching end
          // returns to the type state.
          String name = getRequiredAttribute(context, attrs, "name");

          if (name != null)
          {
            if (_namedChildren == null)
              _namedChildren = new ArrayList();

            _namedChildren.add(name);
          }
          returnValue = this;
        }
        else if ("attribute".equals(localName))
        {
          _state      = _ATTRIBUTE_STATE;

          String name     = getRequiredAttribute(context, attrs, "name");
          String javaType = getRequiredAttribute(context, attrs, "javaType");

          // An attribute declared as "string", or missing either attribute, gets no entry, and
          // neither does one whose class cannot be found.
          if ((name != null) && (javaType != null) && !"string".equals(javaType))
          {
            Class attributeType = _getClass(context, javaType);

            if (attributeType != null)
            {

              if (_attributes == null)
              {
                _attributes = new HashMap();
              }

              _attributes.put(name, attributeType);
            }
          }
          returnValue = this;
        }
        else if ("indexedChildren".equals(localName) )
        {
          _state = _INDEXED_CHILDREN_STATE;
          returnValue = this;
        }
        break;

      case _NAMED_CHILD_STATE:
      case _ATTRIBUTE_STATE:
      case _INDEXED_CHILDREN_STATE:
        if ("documentation".equals(localName) ||
            "metadata".equals(localName))
        {
          returnValue = BaseNodeParser.getIgnoreParser();
        }
        break;

      case _CONTENT_STATE:
        // A second element inside <content> logs a warning and is not parsed, so only the first is
        // kept.
        if (_node != null)
          logWarning(context, "<content> can only contain a single element.");
        else
          returnValue = context.getParser(UINode.class, namespaceURI, localName);
        break;

      case _TEMPLATES_STATE:
        // Each child is parsed by whatever parser the context has registered for Template in that
        // element's namespace.
        returnValue = context.getParser(Template.class, namespaceURI, localName);
        break;
    }

    return returnValue;
  }

  /**
   * Resolves a javaType string to a Class, or returns null after logging a warning. "int[]" is
   * stripped to "int" and found in the primitive table as int[]. "java.lang.String[]" misses the
   * table, so "java.lang.String" goes through ConvertBoundValue.getClassName, is loaded and is
   * turned into its array class. Names without "[]" skip the table.
   */
  private Class _getClass(ParseContext context, String javaType)
  {
    Class      attributeType    = null;
    boolean    createArrayClass = false;

    if (javaType.endsWith("[]"))
    {
      createArrayClass = true;
      javaType         =
        javaType.substring(0, javaType.length() - 2);
      attributeType    = (Class)_sPrimitiveArrayTypes.get(javaType);
    }

    if (attributeType == null)
    {
      javaType = ConvertBoundValue.getClassName(javaType);

      try
      {
        attributeType = ClassLoaderUtils.loadClass(javaType);

        if (createArrayClass)
          attributeType = _getArrayType(attributeType);
      }
      catch (ClassNotFoundException e)
      {
        logWarning(context,
                   "\"type\" attribute doesn't correspond to a Java class",
                   e);
      }
    }

    return attributeType;
  }


  @Override
  public void endChildElement(
    ParseContext context,
    String        namespaceURI,
    String        localName) throws
      SAXParseException
  {
    switch (_state)
    {
      // Leaving <type> returns to the top state and freezes the collected data into the node type.
      case _TYPE_STATE:
        _state = _TOP_STATE;

        String namedChildren[];

        if (_namedChildren == null)
        {
          namedChildren = null;
        }
        else
        {
          namedChildren =
            new String[_namedChildren.size()];
          _namedChildren.toArray(namedChildren);
        }

        Object attribute[];

        if (_attributes != null)
        {
          // Key and class pairs are laid out flat: two attributes give an array of length 4,
          // [key1, class1, key2, class2], in the map's iteration order.
          attribute = new Object[_attributes.size() * 2];
          int i = 0;

          for (Iterator it = _attributes.keySet().iterator();
               it.hasNext(); )
          {
            String key = (String)it.next();
            attribute[i]     = AttributeKey.getAttributeKey(key);
            attribute[i + 1] = _attributes.get(key);
            i += 2;
          }
        }
        else
          attribute = null;

        // This replaces any type built before, and endElement uses the last one.
        _nodeType = new TemplateUINodeType(_namespace,
                                           namedChildren,
                                           attribute,
                                           _baseType);
        break;
      // Ending a child of <type> goes back to the type state; an end seen in the top state matches
      // no case and leaves the state unchanged.
      case _NAMED_CHILD_STATE:
      case _ATTRIBUTE_STATE:
      case _INDEXED_CHILDREN_STATE:
        _state = _TYPE_STATE;
        break;
      case _CONTENT_STATE:
      case _TEMPLATES_STATE:
        _state = _TOP_STATE;
        break;
    }
  }

  /**
   * Invoked every time a child is completed.
   */
  @Override
  public void addCompletedChild(
    ParseContext context,
    String        namespaceURI,
    String        localName,
    Object        obj) throws
      SAXParseException
  {
    // In content only UINode results are kept. In the templates section, results are not stored
    // here but registered through TemplateUtils, the same helper TemplateUINodeParserFactory
    // queries with getTemplate.
    if ((_state == _CONTENT_STATE) && (obj instanceof UINode))
    {
      _node = (UINode)obj;
    }
    else if (_state == _TEMPLATES_STATE)
    {
      // this is an inner template - register it with the helper
      if (obj instanceof Template)
        TemplateUtils.registerTemplate(context, (Template)obj);
      else if (obj instanceof Template[])
        TemplateUtils.registerTemplates(context, (Template[])obj);
    }
  }

  private static Class _getArrayType(Class componentType)
  {
    // A zero-length array is created only to obtain its class; for example, int gives int[].class.
    return Array.newInstance(componentType, 0).getClass();
  }

  /**
   * This is set only when a <type> section ends; null makes endElement build a plain type.
   */
  private TemplateUINodeType _nodeType;
  private String             _namespace;
  private String             _localName;
  private String             _dataScope;
  /**
   * This holds the first UINode completed inside <content>.
   */
  private UINode             _node;

  /**
   * This stays null until <type> starts and is non-null from then on.
   */
  private UINodeType     _baseType;
  private NamespaceURI   _baseURI;
  private NodeRole       _baseRole;
  private ArrayList      _namedChildren;
  private HashMap        _attributes;
  /**
   * The open section of the definition; startChildElement and endChildElement switch on it to move
   * between sections.
   */
  private int            _state;
  /**
   * This holds only the int entry, so "int[]" is the only array name resolved without loading a
   * class.
   */
  private static final   HashMap _sPrimitiveArrayTypes = new HashMap(11);

  static
  {
    _sPrimitiveArrayTypes.put("int", _getArrayType(Integer.TYPE));
  }

  private static final int _TOP_STATE            = 0;
  private static final int _TYPE_STATE           = 1;
  private static final int _NAMED_CHILD_STATE    = 2;
  private static final int _INDEXED_CHILDREN_STATE = 6;
  private static final int _ATTRIBUTE_STATE      = 3;
  private static final int _CONTENT_STATE        = 4;
  private static final int _TEMPLATES_STATE      = 5;

  private static final String _AUTHOR_NAME         = "author";
  private static final String _VERSION_NAME         = "version";
  private static final String _DOCUMENTATION_NAME   = "documentation";
  private static final String _METADATA_NAME       = "metadata";
  private static final String _TYPE_NAME           = "type";
  private static final String _NAMED_CHILD_NAME    = "namedChild";
  private static final String _INDEXED_CHILDREN_NAME = "indexedChildren";
  private static final String _ATTRIBUTE_NAME      = "attribute";
  private static final String _CONTENT_NAME        = "content";
  private static final String _TEMPLATES_NAME      = "templates";

  private static final String _BASE_ATTRIBUTE      = "base";
  private static final String _TARGET_NAMESPACE_ATTRIBUTE   = "targetNamespace";
  private static final String _LOCAL_NAME_ATTRIBUTE = "localName";
  private static final String _JAVA_TYPE_ATTRIBUTE = "javaType";
  private static final String _NAME_ATTRIBUTE      = "name";
}
