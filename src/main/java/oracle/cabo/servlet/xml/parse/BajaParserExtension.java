package oracle.cabo.servlet.xml.parse;

import java.util.Dictionary;
import java.util.Set;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.expl.ControllerFunctions;
import oracle.cabo.servlet.ui.data.EventBoundValue;
import oracle.cabo.servlet.ui.data.PageIncludeBoundValue;
import oracle.cabo.servlet.ui.data.PageURLBoundValue;
import oracle.cabo.servlet.ui.data.SelectedPageBoundValue;
import oracle.cabo.servlet.xml.BajaParseContext;
import oracle.cabo.share.xml.BaseParserExtension;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.bind.EncodedParameterBoundValue;

/**
 * Contains methods to extend UINode-implementing classes for processing
 * XML elements in the http://xmlns.oracle.com/uix/controller namespace.
 */
public class BajaParserExtension extends BaseParserExtension
{
  /**
   * Single shared instance; the constructor is private.
   */
  public static BajaParserExtension sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Registers this extension with a ParseManager.
   */
  public void registerSelf(ParserManager manager)
  {
    // The element extension and the expression functions are registered under the same controller
    // namespace. ControllerFunctions is loaded on first registration.
    manager.registerExtension("http://xmlns.oracle.com/uix/controller",
                              this);
    XMLUtils.registerFunctions(manager,
                               "http://xmlns.oracle.com/uix/controller",
                               ControllerFunctions.class);
  }

  /**
   * Called after an XML element has been processed.
   *
   * @param context a ParseContext object.
   * @param namespace the namespace of the element.
   * @param localName the local name of the element.
   * @param node the UINode containing the element's contents.
   * @param attributes a parameter of the remaining attributes on the element.
   * @return the initial node.
   */
  public Object elementEnded(ParseContext context,
                             String namespace, String localName, Object node,
                             Dictionary attributes)
  {
    // Controller attributes apply only under the "data" expression language. In every other case a
    // warning is logged, the node is left unchanged and returned as is.
    if(XMLUtils.getExpressionParser(context).getName().equals("data"))
    {
      if (node instanceof MutableUINode)
      {
        _extendUINode(context, (MutableUINode)node, attributes);
      }
      else
      {
        logWarning(context, "Controller extensions not supported on " +
                   node + " objects.");
      }
    }
    else
    {
      logWarning(context, "attributes in the namespace:"+namespace +
                 " are only allowed with the \"data\"  expressionLanguage");
    }
    return node;
  }

  private BajaParserExtension()
  {
  }

  // Decorates a node with destination, source, etc.
  private void _extendUINode(
         ParseContext context,
         MutableUINode node,
         Dictionary attributes)
  {
    // Handle destination
    String dest = (String)attributes.get("destination");
    // Destination must be set before the event is handled, because _handleEvent wraps whatever
    // destination value is present. Only destination updates the "selected" state; source does
    // not.
    _setPageURL(context, node, UIConstants.DESTINATION_ATTR, dest, true);

    // Handle source
    String source = (String)attributes.get("source");
    _setPageURL(context, node, UIConstants.SOURCE_ATTR, source, false);

    // Handle "node"
    String nodePage = (String)attributes.get("node");
    // Unlike destination and source, this resolves the target page eagerly through _getPage with
    // linkUp.
    _setPageInclude(context, node, UIConstants.NODE_ATTR, nodePage);

    // Handle event
    _handleEvent(context, node, (String)attributes.get("event"));
  }

  /**
   * Sets up the execution of the appropriate event.
   *
   * If the element is a <submitButton>, <formValue> or <partialSubmitButton>
   * then the name attribute is set to the encoded "event" parameter and the
   * value attribute to the event name.  On <formParameter> only the name
   * attribute is set.  Otherwise the destination attribute is wrapped
   * together with the event.
   */
  private void _handleEvent(ParseContext context,
                            MutableUINode node,
                            String eventName)
  {

    // doesn't do anything if eventName is null.
    if (eventName != null)
    {
      // Form controls carry the event as a parameter. All other elements carry it through their
      // destination.
      String tagName = node.getLocalName();
      if ("http://xmlns.oracle.com/uix/ui".equals(node.getNamespaceURI()) &&
          ("submitButton".equals(tagName) || "formValue".equals(tagName) ||
           "partialSubmitButton".equals(tagName)))
      {
        // Existing name or value attributes are replaced, with a warning for each.
        _checkAttribute(context, node, UIConstants.NAME_ATTR);
        _checkAttribute(context, node, UIConstants.VALUE_ATTR);

        node.setAttributeValue(UIConstants.NAME_ATTR,
                               new EncodedParameterBoundValue(_EVENT));
        node.setAttributeValue(UIConstants.VALUE_ATTR, eventName);
      }
      else if ("http://xmlns.oracle.com/uix/ui".equals(node.getNamespaceURI()) &&
               "formParameter".equals(tagName))
      {
        _checkAttribute(context, node, UIConstants.NAME_ATTR);
        // On formParameter the event name is not stored anywhere. A non-empty name only triggers a
        // warning.
        if (eventName.length() > 0)
        {
          logWarning(context,
                     "ctrl:event:  on <formParameter> elements, the value" +
                     " must be the empty string.");
        }
        node.setAttributeValue(UIConstants.NAME_ATTR,
                               new EncodedParameterBoundValue(_EVENT));
      }
      else
      {
        // The old destination may be null, and it is still wrapped with the event.
        Object oldValue =
          node.getRawAttributeValue(null, UIConstants.DESTINATION_ATTR);

        // Associate the old value and event
        EventBoundValue newValue = new EventBoundValue(oldValue, eventName);
        node.setAttributeValue(UIConstants.DESTINATION_ATTR, newValue);
      }
    }
  }

  private static final String _EVENT = "event";

  // Warns if the attribute is about to be overwritten
  private void _checkAttribute(
      ParseContext context,
      MutableUINode newNode,
      AttributeKey attributeKey)
  {
    Object oldValue = newNode.getRawAttributeValue(null, attributeKey);
    if (oldValue != null)
    {
      logWarning(context, "ctrl:event: Overwriting "
                 + newNode.getLocalName() + "'s "
                 + attributeKey.getAttributeName() + ":"
                 + oldValue);
    }
  }


  // Sets a value as a Page/PageURL
  private void _setPageURL(
      ParseContext context,
      MutableUINode node,
      AttributeKey attr,
      String pageName,
      boolean updateSelected)
  {
    if (pageName != null)
    {
      Page page = _getPage(context, pageName, false);
      node.setAttributeValue(attr, new PageURLBoundValue(page));

      // Update the "selected" state
      if (updateSelected)
      {
        // Only globalButton and link receive a "selected" value, and only when none is already
        // set, so an explicit selected attribute is kept.
        String tagName = node.getLocalName();
        if ("http://xmlns.oracle.com/uix/ui".equals(node.getNamespaceURI()) &&
            ("globalButton".equals(tagName) || "link".equals(tagName)))
        {
          if (node.getRawAttributeValue(null,
                                        UIConstants.SELECTED_ATTR) == null)
          {
            node.setAttributeValue(UIConstants.SELECTED_ATTR,
                                   new SelectedPageBoundValue(page.getName()));
          }
        }
      }
    }
  }

  // Sets an "include" attribute (e.g., for node)
  private void _setPageInclude(
           ParseContext context,
           MutableUINode node,
           AttributeKey attr,
           String pageName)
  {
    if (pageName != null)
    {
      Page page = _getPage(context, pageName, true);
      PageIncludeBoundValue include = new PageIncludeBoundValue(page);
      node.setAttributeValue(attr, include);
    }
  }

  // Returns a page relative to the page being parsed
  private static Page _getPage(ParseContext context,
                               String pageName,
                               boolean linkUp)
  {
    // Without a page in the parse context, names resolve against a placeholder page named
    // "falseRoot".
    Page contextPage = BajaParseContext.getPage(context);
    if (contextPage == null)
      contextPage = new Page("falseRoot");

    Page page = new Page(contextPage, pageName);

    // Asking for the PageDescription service resolves the page as a side effect. The result is
    // discarded, and the step is skipped when no BajaContext is available.
    if (linkUp)
    {
      BajaContext bajaContext = BajaParseContext.getBajaContext(context);

    // force the page to be resolved - a little icky.
      if (bajaContext != null)
        bajaContext.getService(PageDescription.class,
                               page);
    }
    return page;
  }


  private static Set _sKnownAttributes;

  private static final BajaParserExtension _sInstance = new BajaParserExtension();


}
