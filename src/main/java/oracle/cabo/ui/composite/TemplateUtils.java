package oracle.cabo.ui.composite;

import oracle.cabo.share.util.NamespaceMap;
import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseErrorUtils;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.xml.UINodeUtils;
import oracle.cabo.ui.xml.parse.TemplateUINodeParserFactory;

/**
 * Utility methods for retrieving previously-parsed templates.
 * This class also includes methods for registering a parsed template
 * for use during parsing.
 */
public class TemplateUtils
{
  /**
   * Retrieves the previously-parsed <code>Template</code> for the specified
   * namespace and local name.  This will be used internally during parsing
   * to determine whether a namespace URI/local name pair is a template.
   */
  public static Template getTemplate(ParseContext context,
                             String       namespaceURI,
                             String       localName)
  {
    // No template has been registered on this context yet.
    NamespaceMap templatesMap = _getTemplatesMap(context);
    if (templatesMap == null)
      return null;

    return (Template) templatesMap.get(namespaceURI, localName);
  }

  /**
   * Retrieves the previously-parsed <code>NodeRole</code>
   * for the specified namespace and local name.
   */
  public static NodeRole getNodeRole(ParseContext context,
                             String       namespaceURI,
                             String       localName)
  {
    NamespaceMap templatesMap = _getTemplatesMap(context);
    if (templatesMap == null)
      return null;

    Template template = (Template) templatesMap.get(namespaceURI, localName);
    if (template == null)
      return null;

    // The role is determined without a rendering context.
    return template.getNodeRole(null);
  }

  /**
   * Retrieves the root namespaceURI for the specified NS+LN.
   * There can be a chain of Templates that were used as the base
   * of a TemplateNode.  Follow the chain of base templates until
   * a base that is not a registered template is reached.
   * @return null, if the input namespaceURI is not a template, or a
   *         template in the chain has no base namespace or is not a
   *         TemplateImpl;  otherwise the namespace and local name of
   *         the root base
   */
  public static NamespaceURI getRootNamespaceURI(ParseContext context,
                                         String       namespaceURI,
                                         String       localName)
  {
    NamespaceMap templatesMap = _getTemplatesMap(context);
    if (templatesMap == null)
      return null;

    boolean isTemplate = false;

    // Follows base links until a lookup misses; a chain that returns to an earlier template never
    // ends.
    while (true)
    {
      Template template = (Template) templatesMap.get(namespaceURI, localName);
      // A miss on the first lookup means the name is no template; a later miss means the previous
      // base is the root.
      if (template == null)
        if (!isTemplate)
          return null;  // not a Template
        else
          return new NamespaceURI(namespaceURI, localName);

      isTemplate = true;
      if (!(template instanceof TemplateImpl))
        return null;

      TemplateImpl impl = (TemplateImpl) template;

      // Moves to the base; a template with no base namespace ends with null rather than returning
      // itself.
      namespaceURI = impl.__getBaseNamespace();
      if (namespaceURI == null)
        return null;
      localName = impl.__getBaseLocalName();
    }
  }

  /**
   * Registers a <code>Template</code> with the parsing system.
   */
  public static void registerTemplate(ParseContext context,
                              Template     template)
  {
    NamespaceMap templatesMap = _getTemplatesMap(context);
    if (templatesMap == null)
    {
      // Created on the first registration and stored under a private key object, so only this
      // class reads it.
      templatesMap = new NamespaceMap();
      XMLUtils.setLocalProperty(context, 
                                "http://xmlns.oracle.com/uix/ui",
                                _PARSED_TEMPLATES_KEY, 
                                templatesMap);
    }

    String namespace = template.getNamespaceURI();
    ParserManager manager = context.getParserManager();
    Class factoryClass = UINode.class;

    ParserFactory factory = manager.getFactory(factoryClass, namespace);
    // The first template in a namespace installs the template parser factory; later templates in
    // that namespace reuse it.
    if (factory == null)
    {
      manager.registerFactory(
        factoryClass,
        namespace, new TemplateUINodeParserFactory(namespace));

      // Complex attribute children are inlined in template namespaces
      UINodeUtils.registerInlineComplexAttributes(manager, namespace);
    }

    else if (!(factory instanceof TemplateUINodeParserFactory))
    {
      // Only logs; the existing factory stays and the template is still added to the map below.
      ParseErrorUtils.log(context,
                          "The template could not be used because pre-registered node types " +
                          "already occupy that namespace;  please choose a new namespace " +
                          "for your template.",
                          null,
                          1);
    }

    // A template with the same namespace and local name replaces the earlier one.
    templatesMap.put(template.getNamespaceURI(),
                     template.getLocalName(),
                     template);
  }

  /**
   * Registers multiple <code>Template</code>s.  See comments
   * for {@link #registerTemplate}.
   */
  public static void registerTemplates(ParseContext context,
                               Template[]   templates)
  {
    // Registered in array order, so among duplicates the last one wins.
    for (int i = 0; i < templates.length; i++)
    {
      registerTemplate(context, templates[i]);
    }
  }

  private static NamespaceMap _getTemplatesMap(ParseContext context)
  {
    return (NamespaceMap) XMLUtils.getLocalProperty(context,
                                                    "http://xmlns.oracle.com/uix/ui",
                                                    _PARSED_TEMPLATES_KEY);
  }
  
  private static final Object _PARSED_TEMPLATES_KEY = new Object();
}
