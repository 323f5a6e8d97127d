/*
 * Supplies parsers for event handler elements in the controller namespace, using the type map from
 * EventHandlerTypes and falling back to dedicated parsers for names that map lacks.
 */
package oracle.cabo.servlet.xml.parse;

import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.beans.BeanParserFactory;

/**
 * Parser factory for event handlers in the
 * http://xmlns.oracle.com/uix/controller namespace.
 */
public class EventHandlerFactory extends BeanParserFactory
{
  public EventHandlerFactory()
  {
    super(EventHandler.class,
          "http://xmlns.oracle.com/uix/controller",
          EventHandlerTypes.createTypeMap());
  }

  public NodeParser getParser(ParseContext context,
                              String namespaceURI,
                              String localName)
  {
    NodeParser retVal = super.getParser(context,
                                        namespaceURI,
                                        localName);

    // Return the parser if it's not null.
    if (retVal != null)
      return retVal;

    // Reached only when the type map gives no parser, and localName must be non-null here.
    // "navigate" and "go" get their own parsers and any other name a generic EventHandlerParser,
    // so this method never returns null.
    if (localName.equals("navigate"))
    {
      return new NavigateEventHandlerParser();
    }

    if (localName.equals("go"))
    {
      return new GoEventHandlerParser();
    }

    return new EventHandlerParser();
  }
}
