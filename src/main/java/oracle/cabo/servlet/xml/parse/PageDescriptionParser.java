/*
 * Parses a UIX page document through SAX into one page description object, acting as a single
 * state machine rather than handing most levels to separate parsers. The parser returns itself for
 * the controller elements <handlers>, <event>, <content>, <head>, <javaClass> and <property>, and
 * for <templates> in the UI namespace, and records the current level in _state. Nested components,
 * templates and event handlers go to parsers obtained from the context, and their results come
 * back through addCompletedChild. The description is built lazily by getPageDescription, so the
 * <javaClass> name and its properties must be known before any content, head or handler forces its
 * creation.
 */
package oracle.cabo.servlet.xml.parse;

import java.lang.reflect.Constructor;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.share.Assert;
import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ServletConstants;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.ui.BaseUINodePageDescription;
import oracle.cabo.servlet.ui.UIFactory;
import oracle.cabo.servlet.xml.BajaParseContext;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.composite.Template;
import oracle.cabo.ui.composite.TemplateUtils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * SAX-based parser for UINodePageDescriptions.
 * We maintain a state machine that carefully tracks our position
 * inside the parse.
 */
final class PageDescriptionParser
  extends BaseNodeParser
    implements ServletConstants
{

  public PageDescriptionParser()
  {
  }

  @Override
  public void startElement(ParseContext context,
                           String        namespace,
                           String        localName,
                           Attributes    attributes)
    throws SAXParseException
  {
    if ("page".equals(localName) == false)
    {
      logError(context, "Root element of UIX isn't <page>", null);
    }

    // An absent expressionLanguage attribute passes null here; the chosen parser is stored on the
    // context so that expressions in all later child elements use it.
    XMLUtils.setExpressionParser(context, attributes.getValue("expressionLanguage"));
  }

  @Override
  public Object endElement(
    ParseContext context, String namespace, String localName)
    throws SAXParseException
  {
    // The description is returned even when no child forced its creation, so a <page> with no
    // content still yields an object.
    return getPageDescription(context);
  }

  @Override
  public NodeParser startChildElement(
    ParseContext context, String namespace, String localName, Attributes attributes)
  {
    NodeParser parser = null;

    // The three namespaces are treated as the same controller vocabulary; elements from other
    // namespaces fall through with parser left null, except <templates>, which must use the UI
    // namespace.
    boolean baja = "http://xmlns.oracle.com/uix/controller".equals(namespace) ||
                   "http://bali.us.oracle.com/cabo/baja".equals(namespace) ||
                   "http://xmlns.oracle.com/cabo/baja".equals(namespace);

    switch (_state)
    {
      // ------------------------------------------------- In <page>
      case _PAGE_STATE:
        if(baja)
        {
            if ("handlers".equals(localName))
            {
              // Returning this keeps the same parser and state machine for the nested elements;
              // only _state records which level is open.
              parser = this;
              _state = _HANDLERS_STATE;
            }
            else if("content".equals(localName))
            {
              parser = this;
              _state = _CONTENT_STATE;
            }
            else if("head".equals(localName))
            {
              parser = this;
              _state = _HEAD_STATE;
            }
            else if ("javaClass".equals(localName))
            {
              // This must be the first element appearing under
              // page
              if (_description != null)
              {
                logWarning(context,
                           "<javaClass> must be the first element of " +
                           "<page>; ignoring.");
                parser = BaseNodeParser.getIgnoreParser();
              }
              else
              {
                parser = this;
                _state = _JAVA_CLASS_STATE;
                // The class name is only read later, in createPageDescription, when the
                // description is first needed.
                _className = getRequiredAttribute(context, attributes, "name");
              }
            }
        }
        else
        if ("http://xmlns.oracle.com/uix/ui".equals(namespace) && "templates".equals(localName))
        {
            if(_root != null || _head != null)
              logWarning(context,
                  "<templates> must appear before both <content> and <head>");
            parser = this;
            _state = _TEMPLATES_STATE;
        }
        break;

      // ------------------------------------------------- In <templates>
      case _TEMPLATES_STATE:
        parser = context.getParser(Template.class, namespace, localName);
        break;
      // ------------------------------------------------- In <content>
      case _CONTENT_STATE:
        // this could be any UINode
        parser = context.getParser(UINode.class, namespace, localName);
        break;

      // ------------------------------------------------- In <handlers>
      case _HANDLERS_STATE:
        if (baja)
        {
            if ("event".equals(localName))
            {
              parser = this;

              // Event name and source are kept as raw strings until the handler arrives; both may
              // hold several tokens that addCompletedChild splits apart.
              _eventName   = getRequiredAttribute(context, attributes, "name");
              _eventSource = attributes.getValue("source");
              _state       = _EVENT_STATE;
              // Resetting the flag lets each new <event> accept exactly one handler.
              _foundEventHandler = false;
            }
        }
        break;

      // ------------------------------------------------- In <event>
      case _EVENT_STATE:
        // A second handler inside the same <event> is parsed with the ignore parser, so it never
        // reaches addCompletedChild.
        if (_foundEventHandler)
        {
          // Can't handle this - a single <event> should contain
          // only a single EventHandler.  To have multiple handlers,
          // <event> should contain a <compound>.
          logWarning(context, "Only one event handler may be used " +
                     "per <event> element;  please use <compound> for " +
                     "chaining together multiple handlers.");
          parser = BaseNodeParser.getIgnoreParser();
        }
        else
        {
          parser = context.getParser(
              EventHandler.class,
            namespace,
            localName);
          _foundEventHandler = true;
        }
        break;

      // ------------------------------------------------- In <head>
      case _HEAD_STATE:
        parser = context.getParser(
            UINode.class,
            namespace, localName);
        break;

      // ------------------------------------------------ In <javaClass>
      case _JAVA_CLASS_STATE:
        if (baja)
        {
            if ("property".equals(localName))
            {
              // The name is stored until the property ends; addText supplies the matching value.
              _propertyName = getRequiredAttribute(context, attributes, "name");
              _state = _PROPERTY_STATE;
              parser = this;
            }
        }
        break;
    }

    return parser;
  }

  @Override
  public void endChildElement(ParseContext context,
                              String      namespace,
                              String      localName)
    throws SAXParseException
  {
    switch (_state)
    {
      // ------------------------------------------------- In <javaClass>
      case _JAVA_CLASS_STATE:
        // Creating the page description early.
        getPageDescription(context);
        // Falls through to page state:
      case _TEMPLATES_STATE:
      case _CONTENT_STATE:
        _state = _PAGE_STATE;
        break;

      // ------------------------------------------------ In <property>
      case _PROPERTY_STATE:

        // A property with no text, or with a missing name, is skipped; a repeated name overwrites
        // the earlier value in the table.
        if ((_propertyName != null) && (_propertyValue != null))
        {
          if (_properties == null)
          {
            _properties = new Hashtable(11);
          }

          _properties.put(_propertyName, _propertyValue);
        }

        // Both fields are cleared so a value cannot carry over into the next <property>.
        _propertyName = _propertyValue = null;
        _state        = _JAVA_CLASS_STATE;
        break;

      // ------------------------------------------------- In <handlers>
      case _HANDLERS_STATE:
        _state = _PAGE_STATE;
        break;

      // ------------------------------------------------- In <event>
      case _EVENT_STATE:
        _state = _HANDLERS_STATE;
        break;

      // ------------------------------------------------- In <head>
      case _HEAD_STATE:
        // Head nodes are collected into a Vector while the element is open and handed over as an
        // array here; clearing _head means each end of a <head> passes only the nodes collected
        // since the previous one.
        Vector v = _head;
        if (v != null)
        {
          _head = null;
          UINode[] nodes = new UINode[v.size()];
          v.copyInto(nodes);
          BaseUINodePageDescription pd = getPageDescription(context);
          pd.setHTMLHeadUINodes(nodes);
        }
        _state = _PAGE_STATE;
        break;
    }
  }

  @Override
  public void addCompletedChild(ParseContext context,
                                String      namespace,
                                String        localName,
                                Object        child
                                )
    throws SAXParseException
  {
    switch (_state)
    {
      // ------------------------------------------------- In <templates>
      case _TEMPLATES_STATE:
        // A template parser may produce a single Template or an array; each is registered on the
        // context so that later content can use it, and any other object is dropped.
        if(child instanceof Template)
            TemplateUtils.registerTemplate(context, (Template)child);
        else
          if(child instanceof Template[])
              TemplateUtils.registerTemplates(context, (Template[])child);
        break;
      // ------------------------------------------------- In <content>
      case _CONTENT_STATE:
          BaseUINodePageDescription pd = getPageDescription(context);
        // The cast assumes the content parser produced a UINode; setRootUINode is called once for
        // each completed child.
        pd.setRootUINode((UINode)child);
        break;

      // ------------------------------------------------- In <event>
      case _EVENT_STATE:
        // For example, a name holding the tokens a and b with a source holding x gives two
        // registrations, (a, x) and (b, x).
        String[] names = XMLUtils.parseNameTokens(_eventName);
        if (names == null)
        {
          logWarning(context, "no event name specified");
        }
        else
        {
          // Check to see if there was a source associated
          String[]     sources = XMLUtils.parseNameTokens(_eventSource);

          if (sources == null)
          {
            // With no source tokens, the single null entry makes the inner loop run once, so each
            // name is registered without a source.
            sources = _NO_EVENT_SOURCE;
          }

          EventHandler eventHandler = (EventHandler) child;
          for (int i = 0; i < names.length; i++)
          {
            // For each source, register the event
            for (int j = 0; j < sources.length; j++)
            {
              _registerEvent(context, names[i], sources[j], eventHandler);
            }
          }
        }
        break;

      // ------------------------------------------------- In <head>
      case _HEAD_STATE:
        // Objects that are not UINodes are dropped silently, and the Vector is created only when
        // the first node arrives.
        if (child instanceof UINode)
        {
          if (_head == null)
            _head = new Vector();
          _head.addElement(child);
        }

        break;

      default:
        break;
    }
  }

  /**
   * Adds text content.
   */
  @Override
  public void addText(
    ParseContext context, char[] ch, int start, int length)
    throws SAXParseException
  {
    // Only text inside <property> is kept; if a property receives several text chunks, each one
    // replaces the previous value rather than adding to it.
    if (_state == _PROPERTY_STATE)
    {
      // We trim our property values.
      _propertyValue = (new String(ch, start, length)).trim();
    }
    else
      logWarning(context, "Ignoring text");
  }

  /**
   * Returns the page description, creating it on first use.
   */
  protected BaseUINodePageDescription getPageDescription(
    ParseContext context)
    throws SAXParseException
  {
    // Creating the description once means that every caller, including _registerEvent and the
    // <head> and <content> handling, works on the same object.
    if (_description == null)
    {
      // Create an instance of the page description
      _description =
        createPageDescription(context);
    }
    return _description;
  }

  protected BaseUINodePageDescription createPageDescription(
                          ParseContext pc)
    throws SAXParseException
  {
    // With no <javaClass>, a UIFactory service from the controller context takes precedence; only
    // when there is no context or no factory does the default class name get used.
    String className = _className;

    if (className == null)
    {
      // Asked to load a generic PageDescription. First, we attempt
      // to check the baja context to see if it supplies a UIFactory
      // instance.
      BajaContext bc = BajaParseContext.getBajaContext(pc);
      if (bc != null)
      {
        UIFactory uf =
          (UIFactory)bc.getService(UIFactory.class, null);
        if (uf != null)
          return uf.createUINodePageDescription();
      }

      // Otherwise fall back to the default page description class
      className = "oracle.cabo.servlet.ui.DefaultUINodePageDescription";
    }

    try
    {
      Class pdClass =
        ClassLoaderUtils.loadClass(className);

      // The subclass test only logs; the code below still attempts construction, and the cast
      // would fail in the catch block for an unrelated class.
      if (BaseUINodePageDescription.class.isAssignableFrom(pdClass) == false)
      {
        logError(pc, "Class " + className +
                    " is not a subclass of BaseUINodePageDescription", null);
      }

      // Only public constructors are searched; the first one taking exactly one Dictionary wins
      // and receives the collected properties, or an empty Hashtable when none were given.
      Constructor[] ctors = pdClass.getConstructors();
      for (int i = 0; i < ctors.length; i++)
      {
        Class[] paramTypes = ctors[i].getParameterTypes();
        if ((paramTypes.length == 1) &&
            (paramTypes[0] == Dictionary.class))
        {
          Dictionary dictionary =
            (_properties != null)?_properties:new Hashtable(1);
          Object params[] = { dictionary };

          return (BaseUINodePageDescription)(
                ctors[i].newInstance(params));
        }
      }

      // Properties can only be delivered through the Dictionary constructor, so when none exists
      // they are reported and discarded before the no-argument constructor is used.
      if (_properties != null)
        logWarning(pc,
                   "Ignoring properties - class " + className +
                   " does not support them");

      // No constructor(Dictionary) was found; use the public
      // default constructor.
      return (BaseUINodePageDescription)
        pdClass.newInstance();
    }
    catch (Exception e)
    {
      // Any failure in loading, access or construction is logged with its cause, and the method
      // then returns null.
      logError(pc, "Could not create " + className, e);
      Assert.assertion(false);
      return null;
    }
  }

  /**
   * Registers an event with the page description.
   */
  private void _registerEvent(
    ParseContext pc, String eventName, String source, EventHandler eventHandler)
    throws SAXParseException
  {
    // Now register the event handler with the page description
    BaseUINodePageDescription pd = getPageDescription(pc);

      // The name "*" with a source binds the handler to all events from that source; "*" without a
      // source makes it the page's default handler.
      if ("*".equals(eventName))
      {
        if (source != null)
        {
          pd.registerEventHandlerForSource(source, eventHandler);
        }
        else
        {
          pd.setDefaultEventHandler(eventHandler);
        }
      }
      else
      {
        // The literal name "null" is turned into a real null event name; a source of "*" is
        // handled the same as no source, so both take the two-argument registration.
        if ("null".equals(eventName)) eventName = null;
        // If an event source is specified, use it
        if ((source == null) || "*".equals(source))
          pd.registerEventHandler(eventName, eventHandler);
        else
          pd.registerEventHandler(eventName, source, eventHandler);
      }
  }

  // Pre-parse
  private BaseUINodePageDescription   _description;
  /**
   * Parsing starts at the <page> level; each child handled by this parser moves the state down one
   * level, and endChildElement moves it back up.
   */
  private int                         _state = _PAGE_STATE;

  // <content> contents
  private UINode                      _root;

  // <head> contents
  private Vector                      _head;

  // One <event> worth of data
  private String                  _eventName;
  private String                  _eventSource;

  // <javaClass> information
  private String                  _className;

  // <property> information
  private String                  _propertyName;
  /**
   * Holds the trimmed text of the open <property> until that property ends; it is null when the
   * element had no text.
   */
  private String                  _propertyValue;
  /**
   * Created on the first stored property, so null means no properties were given and the
   * constructor receives an empty table instead.
   */
  private Dictionary                  _properties;

  // <event> information
  private boolean                 _foundEventHandler;

  // Used when an <event> isn't assigned to a particular (comma
  // separated) set of sources; a null source registers the handler
  // without a source.
  private static final String[]   _NO_EVENT_SOURCE = new String[1];

  private static final String _DEFAULT_PAGE_DESCRIPTION =
    "oracle.cabo.servlet.ui.DefaultUINodePageDescription";


  // The parse state machine...
  // page
  private static final int          _PAGE_STATE = 0;
  // page>javaClass
  private static final int          _JAVA_CLASS_STATE = 1;
  // page>handlers
  private static final int          _HANDLERS_STATE = 2;
  // page>event
  private static final int          _EVENT_STATE = 3;
  // page>content
  private static final int          _CONTENT_STATE = 4;
  // page>head
  private static final int                    _HEAD_STATE = 5;
  // page>javaClass>property
  private static final int                    _PROPERTY_STATE = 6;
  // page>templates
  private static final int                    _TEMPLATES_STATE = 7;

}
