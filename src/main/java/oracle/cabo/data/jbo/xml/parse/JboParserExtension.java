/*
 * Stands in for the parser extension of the bc4j namespace and loads the real implementation by
 * reflection only when an element of that namespace is first parsed. The shared instance is
 * registered under the namespace URI. startExtensionElement unregisters it, creates
 * JboParserExtensionImpl and calls that class's registerSelf with the ParserManager. The three
 * callbacks each look up the extension the manager currently holds for the URI and forward to it
 * whenever it is not this object.
 */
package oracle.cabo.data.jbo.xml.parse;

import java.lang.reflect.Method;

import java.util.Dictionary;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.share.util.UnhandledException;
import oracle.cabo.share.xml.BaseParserExtension;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserExtension;
import oracle.cabo.share.xml.ParserManager;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

public class JboParserExtension extends BaseParserExtension
{
  static public JboParserExtension sharedInstance()
  {
    return _sInstance;
  }

  public void registerSelf(ParserManager parserManager)
  {
    parserManager.registerExtension("http://xmlns.oracle.com/uix/bc4j", this);
  }

  /**
   * This forwards only when another extension is registered; if this object is still the
   * registered one, it does nothing.
   */
  public void elementStarted(ParseContext parseContext, String ns, String name,
                             Dictionary attributes) throws SAXParseException
  {
    ParserManager parserManager = parseContext.getParserManager();
    ParserExtension realExtension =
      parserManager.getExtension("http://xmlns.oracle.com/uix/bc4j");

    if ( realExtension != this )
    {
      realExtension.elementStarted(parseContext, ns, name, attributes);
    }
  }

  public NodeParser startExtensionElement(ParseContext parseContext,
                                               String ns, String name,
                                               Attributes attributes) throws SAXParseException
  {
    ParserManager parserManager = parseContext.getParserManager();

    // Unregister the shared instance for this namespace, so we will
    // be called again if the real extension can't be registered
    parserManager.unregisterExtension("http://xmlns.oracle.com/uix/bc4j");

    // Now load the real extension and register it
    _registerRealExtension(parserManager);

    // Defer the rest to the real parser extension
    ParserExtension realExtension =
      parserManager.getExtension("http://xmlns.oracle.com/uix/bc4j");

    // Except if the shared instance is still the registered one,
    // in which case we're responsible.
    if ( realExtension != this )
    {
      return realExtension.startExtensionElement(parseContext, ns, name, attributes);
    }

    // This is reached only when no other extension holds the URI, so the base class handles the
    // element.
    return super.startExtensionElement(parseContext, ns, name, attributes);
  }

  /**
   * Like elementStarted, this looks up the extension on every call rather than caching it, so it
   * follows whatever is registered at the moment the element ends.
   */
  public Object elementEnded(ParseContext       parseContext,
                             String             ns,
                             String             name,
                             Object             cookie,
                             Dictionary attributes) throws SAXParseException
  {
    ParserManager parserManager = parseContext.getParserManager();
    ParserExtension realExtension =
      parserManager.getExtension("http://xmlns.oracle.com/uix/bc4j");

    if ( realExtension != this )
    {
      return realExtension.elementEnded(parseContext, ns, name,
                                        cookie, attributes);
    }

    return super.elementEnded(parseContext, ns, name, cookie, attributes);
  }

  /**
   * Loads the class through ClassLoaderUtils and resolves registerSelf(ParserManager) before
   * creating the instance, then invokes it. newInstance needs an accessible no-argument
   * constructor. Any failure, including a missing class or method or an exception thrown inside
   * registerSelf, is wrapped in UnhandledException and propagates out of startExtensionElement.
   */
  private void _registerRealExtension(ParserManager parserManager)
  {
    try
    {
      Class extensionClass = ClassLoaderUtils.loadClass(_JBO_PARSER_EXTENSION_CLASS);

      Method registerSelf = extensionClass.getMethod(_REGISTER_SELF_METHOD,
                                                     _REGISTER_SELF_SIGNATURE);
      Object extension = extensionClass.newInstance();

      registerSelf.invoke(extension, new Object[]{parserManager});
    }
    catch (ThreadDeath td)
    {
      // ThreadDeath is rethrown unwrapped so that a stopped thread still ends instead of surfacing
      // as an ordinary error.
      throw td;
    }
    catch (Throwable t)
    {
      throw new UnhandledException(t);
    }
  }

  public JboParserExtension()
  {
  }

  /**
   * This is the instance returned by sharedInstance, though the public constructor still lets
   * others be created.
   */
  private static final JboParserExtension _sInstance =
    new JboParserExtension();

  private static final String _JBO_PARSER_EXTENSION_CLASS =
    "oracle.cabo.data.jbo.xml.parse.JboParserExtensionImpl";

  private static final String _REGISTER_SELF_METHOD =
    "registerSelf";

  /**
   * This must match the parameter list of registerSelf exactly, because getMethod matches on
   * declared parameter types.
   */
  private static final Class[] _REGISTER_SELF_SIGNATURE =
    new Class[] {ParserManager.class};
}
