/*
 * Reads a configuration element whose child elements, in the element's own namespace, give request
 * listener class names as text. Each name is loaded, checked against UIXRequestListener and
 * instantiated with its no-argument constructor; failures are only warned about. When the element
 * ends, the listeners are returned as an array, or null when none were created.
 */
package oracle.cabo.servlet.xml.parse;

import java.util.ArrayList;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.servlet.event.UIXRequestListener;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.StringParser;

import org.xml.sax.Attributes;

public class UIXRequestListenersConfigParser extends BaseNodeParser
{
  public UIXRequestListenersConfigParser()
  {
    _listeners = new ArrayList();
  }

  public void startElement(ParseContext context,
                    String       namespace,
                    String       localName,
                    Attributes   atts)
  {
    // The namespace in which the configuration lives
    _namespace = namespace;
  }

  public NodeParser startChildElement(ParseContext context,
                    String       namespace,
                    String       localName ,
                    Attributes   atts)
  {
    // Skip over anything not specifying our own namespace
    if (!namespace.equals(_namespace))
      return null;

    // The listener element holds only text, which a StringParser collects and hands to
    // addCompletedChild.
    if (_LISTENER_CLASS_ELEMENT.equals(localName))
    {
      return new StringParser();
    }

    return null;
  }

  public void addCompletedChild(ParseContext context,
                    String       namespace,
                    String       localName ,
                   Object       child)
  {
    // Empty text is ignored, so an empty element produces no listener and no warning.
    if ((child != null) && (!"".equals(child)))
    {
      if (_LISTENER_CLASS_ELEMENT.equals(localName))
      {
        _loadListenerClass(context, child.toString());
      }
    }
  }

  public Object endElement(ParseContext context,
                          String       namespace,
                           String       localName)
  {
    // Null rather than an empty array signals that no listeners were configured.
    if (_listeners.isEmpty())
      return null;

    UIXRequestListener[] listeners = new UIXRequestListener[_listeners.size()];
    _listeners.toArray(listeners);
    return listeners;
  }

  private void _loadListenerClass(ParseContext context, String className)
  {
    try
    {
      Class beanClass = ClassLoaderUtils.loadClass(className);

      // A class of the wrong type is skipped with a warning; any exception is also only warned
      // about, so the other listeners still load.
      if (UIXRequestListener.class.isAssignableFrom(beanClass) == false)
      {
        logWarning(context,
                   "Class " + beanClass.getName() +
                   " does not implement UIXRequestListener.");
        return;
      }

      UIXRequestListener listener = (UIXRequestListener) beanClass.newInstance();
      _listeners.add(listener);
    }
    catch (Exception e)
    {
      logWarning(context,
                 "Could not create listener: " + className, e);
    }
  }

  private ArrayList _listeners;

  private String _namespace;
  private final String _LISTENER_CLASS_ELEMENT = "uix-request-listener-class";
}
