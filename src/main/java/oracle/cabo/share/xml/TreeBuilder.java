/*
 * Turns SAX events from an XMLProvider's reader into calls on NodeParsers, keeping a stack of
 * frames, one per open element that has a parser. For each child the parent frame's parser is
 * asked first, then a ParserExtension of the child's namespace. Unwanted elements are skipped by
 * counting depth rather than pushing frames. Text is buffered and flushed to the top parser before
 * each tag. At an element's end its value passes through the extensions that marked it, then goes
 * to the parent's addCompletedChild, the parent's extension properties, or the result.
 */
package oracle.cabo.share.xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.share.error.ErrorLog;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.NamespaceSupport;

/**
   Parses an XML document into objects.  The root element is handed to
   the NodeParser that the ParserManager's factory for the expected type
   and the element's namespace gives; from there each NodeParser hands
   out the parsers of its children.  Attributes and child elements of
   namespaces with a registered ParserExtension are passed to that
   extension.  Problems are logged to the ParseContext's ErrorLog with
   their place in the document; an element whose parser fails gives a
   null value and its content is skipped.
*/
public class TreeBuilder
{
  /**
     Creates a TreeBuilder that parses documents whose root element parses
     into the given type, using the manager's factories.
  */
  public TreeBuilder(ParserManager manager, Class root)
  {
    // Both are required: the manager supplies every factory, and the root type picks the factory
    // for the root element.
    if ((manager == null) || (root == null))
      throw new NullPointerException();

    _manager = manager;
    _root = root;
  }

  /**
     Parses a document, logging problems to the ErrorLog, and returns the
     value of its root element.
  */
  public Object parse(XMLProvider provider,
                      InputSource source,
                      ErrorLog    log) throws IOException, SAXException
  {
    // A fresh ParseContextImpl is built, so a null log falls back to that constructor's default
    // log.
    return parse(provider, source, new ParseContextImpl(log));
  }

  /**
     Parses a document and returns the value of its root element, or null
     if it could not be parsed.  A ParseContextImpl is not changed: the
     parse works on a clone of it, which starts without local properties
     (see {@link XMLUtils#getLocalProperty}).

     @param provider the XMLProvider whose SAX parser reads the document;
       if null, a DefaultXMLProvider is used
     @throws SAXException if the document is not well-formed XML
  */
  public Object parse(XMLProvider  provider,
                      InputSource  source,
                      ParseContext context) throws IOException, SAXException
  {
    if (provider == null)
      provider = new DefaultXMLProvider();

    ParseContextImpl contextImpl = null;
    // Any other ParseContext is used as given. Nothing is installed in it, so its locator and
    // prefix lookups come from its own implementation.
    if (context instanceof ParseContextImpl)
    {
      // Cloned so the caller's context keeps its own manager, provider and properties. The clone
      // gets this builder's manager and the provider actually used.
      contextImpl = (ParseContextImpl) ((ParseContextImpl) context).clone();
      contextImpl.__setParserManager(_manager);
      contextImpl.__setXMLProvider(provider);
      XMLUtils.__clearLocalProperties(contextImpl);
      context = contextImpl;
    }

    // contextImpl stays null for other implementations, which tells the handler to install no
    // locator or namespaces.
    Handler handler = new Handler(context, contextImpl);

    XMLReader reader = provider.getXMLReader();
    try
    {
      // Namespace processing fills in uri and localName. With namespace-prefixes off, xmlns
      // declarations are left out of the attributes handed to parsers and extensions.
      reader.setFeature("http://xml.org/sax/features/namespaces", true);
      reader.setFeature("http://xml.org/sax/features/namespace-prefixes",
                        false);
    }
    catch (SAXException e)
    {
      // the reader keeps its own settings
    }

    reader.setContentHandler(handler);
    reader.setErrorHandler(handler);
    // A fatal XML error is rethrown by the handler and surfaces here as a SAXException. Failures
    // inside parsers are only logged, so the result can be partial or null.
    reader.parse(source);

    // The result is null when the root element had no parser or its endElement failed.
    return handler.getValue();
  }

  // One open element
  private static final class Frame
  {
    public Frame(NodeParser parser,
                 boolean    same,
                 boolean    extension,
                 String     namespace,
                 String     name)
    {
      this.parser = parser;
      this.same = same;
      this.extension = extension;
      this.namespace = namespace;
      this.name = name;
    }

    // The extension properties of one namespace, created on first use
    public Dictionary getProperties(String namespace)
    {
      // Created on first use, so elements without extension data keep the field null.
      // _startExtensions and _endExtensions test for null to skip their work.
      if (extensionProperties == null)
        extensionProperties = new Hashtable(3);

      Dictionary properties = (Dictionary) extensionProperties.get(namespace);
      if (properties == null)
      {
        properties = new Hashtable(7);
        extensionProperties.put(namespace, properties);
      }

      return properties;
    }

    // The parser that handles this element
    public final NodeParser parser;
    // True if the parser is the parent element's parser
    public final boolean    same;
    // True if a ParserExtension gave the parser
    public final boolean    extension;
    /**
     * The resolved namespace, never null, and the local name are kept for the end callbacks and
     * for keying extension values in the parent.
     */
    public final String     namespace;
    public final String     name;
    // namespace -> Dictionary of extension properties
    public Hashtable        extensionProperties;
  }

  // Drives the NodeParsers from the SAX events
  private final class Handler extends DefaultHandler
  {
    public Handler(ParseContext context, ParseContextImpl contextImpl)
    {
      _context = context;
      _contextImpl = contextImpl;
      // The handler's NamespaceSupport becomes the context's, so getNamespaceURI follows the
      // bindings as the parse moves.
      if (contextImpl != null)
        contextImpl.__setNamespaces(_namespaces);
    }

    public Object getValue()
    {
      return _value;
    }

    public void setDocumentLocator(Locator locator)
    {
      if (_contextImpl != null)
        _contextImpl.__setLocator(locator);
    }

    public void startPrefixMapping(String prefix, String uri)
    {
      // SAX reports prefix mappings before the startElement they belong to. The element's context
      // is therefore pushed at its first mapping, and startElement must not push a second time.
      if (!_namespacesPushed)
      {
        _namespaces.pushContext();
        _namespacesPushed = true;
      }

      // The prefix is declared in the element's new context, and popContext at that element's end
      // removes it.
      _namespaces.declarePrefix(prefix, uri);
    }

    public void startElement(String     uri,
                             String     localName,
                             String     qName,
                             Attributes attributes) throws SAXException
    {
      // Exactly one context is pushed per element, with or without declarations, matching the
      // single pop in endElement. The flag is then cleared for the next element.
      if (!_namespacesPushed)
        _namespaces.pushContext();
      _namespacesPushed = false;

      // Text before this tag belongs to the element now open, so it is delivered before a new
      // frame can become the top.
      _flushText();

      // Inside a skipped element only the depth changes. For example, skipping <a><b/></a> sets
      // the depth to 1 at a, 2 at b, 1 at b's end and 0 at a's end.
      if (_skipDepth > 0)
      {
        _skipDepth++;
        return;
      }

      String namespace = _resolve(uri);
      // A reader that does not process namespaces leaves localName empty, so the qualified name is
      // used instead.
      if ((localName == null) || "".equals(localName))
        localName = qName;

      NodeParser parser = null;
      boolean same = false;
      boolean extension = false;

      if (_frames.isEmpty())
      {
        parser = _getRootParser(namespace, localName);
        if (parser == null)
        {
          // With no root parser the whole document is skipped and the result stays null; the error
          // was already logged by _getRootParser.
          _skipDepth = 1;
          return;
        }
      }
      else
      {
        Frame parent = _getTop();
        try
        {
          parser = parent.parser.startChildElement(_context,
                                                   namespace,
                                                   localName,
                                                   attributes);
          // Extensions are tried only when the parent's parser refused the child and the child's
          // namespace differs from the parent's.
          if ((parser == null) && !namespace.equals(parent.namespace))
          {
            ParserExtension parserExtension = _context.getExtension(namespace);
            if (parserExtension != null)
            {
              extension = true;
              parser = parserExtension.startExtensionElement(_context,
                                                             namespace,
                                                             localName,
                                                             attributes);
            }
          }
        }
        catch (SAXParseException e)
        {
          // A failure while choosing the parser drops the child and all its content, and the
          // parent is told nothing of it.
          _logException(e);
          _skipDepth = 1;
          return;
        }
        catch (RuntimeException e)
        {
          _logException(e);
          _skipDepth = 1;
          return;
        }

        // The child was refused by both the parent and any extension, so a warning is logged and
        // the element is skipped with its content.
        if (parser == null)
        {
          ParseErrorUtils.log(_context,
                              "Unexpected element <" + localName +
                              "> in namespace " + namespace + "; ignored",
                              null,
                              1);
          _skipDepth = 1;
          return;
        }

        // The shared ignore parser is skipped without the warning above.
        if (parser == BaseNodeParser.getIgnoreParser())
        {
          _skipDepth = 1;
          return;
        }

        // When a parser returns itself for a child, the child is handled inside the parent. It
        // gets no startElement or endElement of its own, and its end is reported through
        // endChildElement.
        same = (parser == parent.parser);
      }

      Frame frame = new Frame(parser, same, extension, namespace, localName);
      // The frame is pushed before the start calls so _failElement can pop it if they throw.
      _frames.add(frame);

      try
      {
        // Extensions see the element before its parser does.
        _startExtensions(frame, attributes);
        if (!same)
          parser.startElement(_context, namespace, localName, attributes);
      }
      catch (SAXParseException e)
      {
        // A start failure drops this element. For a separate parser, the parent receives null as
        // the child's value.
        _failElement(e);
      }
      catch (RuntimeException e)
      {
        _failElement(e);
      }
    }

    public void endElement(String uri,
                           String localName,
                           String qName) throws SAXException
    {
      _flushText();

      try
      {
        // The skipped element's own end tag brings the depth back to zero, so no frame is popped
        // for it.
        if (_skipDepth > 0)
        {
          _skipDepth--;
          return;
        }

        Frame frame = (Frame) _frames.remove(_frames.size() - 1);
        if (frame.same)
        {
          // Extensions on a same-parser child still get elementEnded. The value they return is
          // dropped, because such a child gives no value.
          _endExtensions(frame, null);
          try
          {
            // _getTop is now the parent, because this child's frame was just removed.
            _getTop().parser.endChildElement(_context,
                                             frame.namespace,
                                             frame.name);
          }
          catch (SAXParseException e)
          {
            _logException(e);
          }
          catch (RuntimeException e)
          {
            _logException(e);
          }
        }
        else
        {
          Object value = null;
          try
          {
            // If endElement throws, the value stays null, but the extensions still run and the
            // parent still gets a completed child.
            value = frame.parser.endElement(_context,
                                            frame.namespace,
                                            frame.name);
          }
          catch (SAXParseException e)
          {
            _logException(e);
          }
          catch (RuntimeException e)
          {
            _logException(e);
          }

          // Each extension may replace the value before it reaches the parent.
          value = _endExtensions(frame, value);
          _completeElement(frame, value);
        }
      }
      finally
      {
        // This runs on every path, skipped elements included, and undoes the single push made in
        // startElement.
        _namespaces.popContext();
      }
    }

    public void characters(char[] ch, int start, int length)
    {
      // Text outside the root element, or inside a skipped element, is never buffered.
      if ((_skipDepth == 0) && !_frames.isEmpty())
        _text.append(ch, start, length);
    }

    public void ignorableWhitespace(char[] ch, int start, int length)
    {
      // Routed through characters so ignorable whitespace merges with the text next to it, and
      // _flushText classifies it like any other run.
      characters(ch, start, length);
    }

    public void warning(SAXParseException e)
    {
      // Warnings and recoverable errors are only logged, so the reader goes on.
      _logSAXError(e, 1);
    }

    public void error(SAXParseException e)
    {
      _logSAXError(e, 0);
    }

    public void fatalError(SAXParseException e) throws SAXException
    {
      _logSAXError(e, 0);
      // Rethrown so reader.parse stops and the caller of parse receives the exception.
      throw e;
    }

    // Finds the parser of the root element
    private NodeParser _getRootParser(String namespace, String localName)
    {
      // Only the root type given to the constructor is used here; no other type serves for the
      // root.
      ParserFactory factory = _manager.getFactory(_root, namespace);
      NodeParser parser = null;
      if (factory != null)
        parser = factory.getParser(_context, namespace, localName);

      if (parser == null)
      {
        ParseErrorUtils.log(_context,
                            "Element <" + localName + "> in namespace " +
                            namespace + " cannot be parsed into " +
                            _root.getName(),
                            null,
                            0);
      }

      return parser;
    }

    // Drops the top element after its parser failed to start it
    private void _failElement(Exception e)
    {
      _logException(e);
      Frame frame = (Frame) _frames.remove(_frames.size() - 1);
      // The element's end tag later brings the depth back to zero.
      _skipDepth = 1;
      // A same-parser child has no value of its own, so the parent is told nothing. Otherwise the
      // parent gets null as the child's value.
      if (!frame.same)
        _completeElement(frame, null);
    }

    // Hands the value of a finished element to where it belongs
    private void _completeElement(Frame frame, Object value)
    {
      if (_frames.isEmpty())
      {
        // No frame is left, so this was the root element and its value becomes the result.
        _value = value;
        return;
      }

      Frame parent = _getTop();
      if (frame.extension)
      {
        // An extension element puts a non-null value in the parent's properties for its namespace,
        // under its local name, and never reaches addCompletedChild. A null value is left out,
        // since Hashtable stores no nulls.
        if (value != null)
          parent.getProperties(frame.namespace).put(frame.name, value);
        return;
      }

      try
      {
        parent.parser.addCompletedChild(_context,
                                        frame.namespace,
                                        frame.name,
                                        value);
      }
      catch (SAXParseException e)
      {
        _logException(e);
      }
      catch (RuntimeException e)
      {
        _logException(e);
      }
    }

    // Gathers the attributes that belong to extensions and tells them
    private void _startExtensions(
      Frame      frame,
      Attributes attributes) throws SAXParseException
    {
      int length = attributes.getLength();
      for (int i = 0; i < length; i++)
      {
        String namespace = _resolve(attributes.getURI(i));
        // Attributes with no namespace, or in the element's own namespace, belong to the element's
        // parser and not to extensions.
        if ("".equals(namespace) || namespace.equals(frame.namespace))
          continue;

        // Attributes of a namespace that has no registered extension are left to the parser alone.
        if (_context.getExtension(namespace) != null)
        {
          frame.getProperties(namespace).put(attributes.getLocalName(i),
                                             attributes.getValue(i));
        }
      }

      if (frame.extensionProperties != null)
      {
        Enumeration namespaces = frame.extensionProperties.keys();
        while (namespaces.hasMoreElements())
        {
          String namespace = (String) namespaces.nextElement();
          // Called once per namespace, in Hashtable order, which is not defined. An exception here
          // ends the element through _failElement.
          _context.getExtension(namespace).elementStarted(
            _context,
            frame.namespace,
            frame.name,
            (Dictionary) frame.extensionProperties.get(namespace));
        }
      }
    }

    // Lets each extension with properties on the element change its value
    private Object _endExtensions(Frame frame, Object value)
    {
      if (frame.extensionProperties == null)
        return value;

      Enumeration namespaces = frame.extensionProperties.keys();
      while (namespaces.hasMoreElements())
      {
        String namespace = (String) namespaces.nextElement();
        ParserExtension extension = _context.getExtension(namespace);
        // An extension unregistered since the element started is passed over.
        if (extension == null)
          continue;

        try
        {
          value = extension.elementEnded(
                    _context,
                    frame.namespace,
                    frame.name,
                    value,
                    (Dictionary) frame.extensionProperties.get(namespace));
        }
        catch (SAXParseException e)
        {
          // A failing extension is logged, and the value from the previous step carries on.
          _logException(e);
        }
        catch (RuntimeException e)
        {
          _logException(e);
        }
      }

      return value;
    }

    // Hands collected text to the parser of the open element
    private void _flushText()
    {
      int length = _text.length();
      if (length == 0)
        return;

      // The buffer is emptied before any check, so text gathered while no parser can take it is
      // dropped rather than delivered later.
      char[] chars = new char[length];
      _text.getChars(0, length, chars, 0);
      _text.setLength(0);

      if ((_skipDepth > 0) || _frames.isEmpty())
        return;

      NodeParser parser = _getTop().parser;
      try
      {
        // A run counts as whitespace only if every character in it does, and one run may span
        // several characters callbacks. For example, " \n " goes to addWhitespace and " x " goes
        // to addText.
        if (_isWhitespace(chars))
          parser.addWhitespace(_context, chars, 0, length);
        else
          parser.addText(_context, chars, 0, length);
      }
      catch (SAXParseException e)
      {
        _logException(e);
      }
      catch (RuntimeException e)
      {
        _logException(e);
      }
    }

    private Frame _getTop()
    {
      return (Frame) _frames.get(_frames.size() - 1);
    }

    // Logs an exception thrown by a NodeParser or a ParserExtension
    private void _logException(Exception e)
    {
      // A SAXParseException, such as one from logError, is logged with its own message and wrapped
      // cause, plus the context's position. Any other exception gives no message, so its
      // getMessage or toString is used.
      if (e instanceof SAXParseException)
      {
        SAXParseException spe = (SAXParseException) e;
        ParseErrorUtils.log(_context, spe.getMessage(), spe.getException(), 0);
      }
      else
      {
        ParseErrorUtils.log(_context, null, e, 0);
      }
    }

    // Logs a problem the XML parser found, at its own position
    private void _logSAXError(SAXParseException e, int level)
    {
      // The exception's own system id, line and column are used rather than the context's locator,
      // because they mark where the reader found the problem.
      ErrorLog log = _context.getErrorLog();
      if (log == null)
        return;

      StringBuffer buffer = new StringBuffer();
      if (e.getSystemId() != null)
      {
        buffer.append(e.getSystemId());
        buffer.append(", ");
      }

      buffer.append("line ");
      buffer.append(e.getLineNumber());
      buffer.append(", column ");
      buffer.append(e.getColumnNumber());
      buffer.append(": ");
      buffer.append(e.getMessage());

      log.log(buffer.toString(), e.getException(), level);
    }

    private final ParseContext      _context;
    private final ParseContextImpl  _contextImpl;
    private final NamespaceSupport  _namespaces = new NamespaceSupport();
    private final ArrayList         _frames = new ArrayList();
    private final StringBuffer      _text = new StringBuffer();
    /**
     * True once startPrefixMapping has pushed a context for the element about to start.
     */
    private boolean                 _namespacesPushed;
    // Depth inside an element being skipped, 0 if none
    private int                     _skipDepth;
    private Object                  _value;
  }

  // Namespace after alias resolution, never null
  private String _resolve(String uri)
  {
    // A null URI becomes the empty string, so namespaces are never null and the equals calls on
    // them always work.
    if (uri == null)
      return "";

    // Aliases are replaced here, so frames, extension lookups and comparisons with the parent all
    // use the namespace the alias stands for.
    return _manager.resolveNamespace(uri);
  }

  private static boolean _isWhitespace(char[] chars)
  {
    // An empty array counts as whitespace, though _flushText never passes one.
    for (int i = 0; i < chars.length; i++)
    {
      if (!Character.isWhitespace(chars[i]))
        return false;
    }

    return true;
  }

  private final ParserManager _manager;
  private final Class         _root;
}
