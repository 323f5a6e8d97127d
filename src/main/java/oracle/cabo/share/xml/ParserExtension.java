package oracle.cabo.share.xml;

import java.util.Dictionary;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
   Handles the attributes and child elements of one namespace that appear
   on elements of another namespace.  The TreeBuilder gathers such
   attributes, and the values of such child elements, keyed by their
   local names into one Dictionary per namespace for each element.

   @see ParserManager#registerExtension
   @see BaseParserExtension
*/
public interface ParserExtension
{
  /**
     Called when an element that carries attributes of the extension's
     namespace starts, before its NodeParser sees it.

     @param context the current ParseContext
     @param namespace the namespace of the element
     @param name the local name of the element
     @param properties the extension's attributes, by local name
  */
  public void elementStarted(ParseContext context,
                             String       namespace,
                             String       name,
                             Dictionary   properties) throws SAXParseException;

  /**
     Returns a NodeParser for a child element of the extension's namespace
     that the parent's NodeParser did not take, or null to skip it.  The
     value it parses is stored under the element's local name in the
     properties passed to {@link #elementEnded}.

     @param context the current ParseContext
     @param namespace the namespace of the child element
     @param name the local name of the child element
     @param attributes the attributes of the child element
  */
  public NodeParser startExtensionElement(ParseContext context,
                                          String       namespace,
                                          String       name,
                                          Attributes   attributes)
    throws SAXParseException;

  /**
     Called when an element that carries attributes or child elements of
     the extension's namespace ends; returns the value that replaces the
     element's parsed value.

     @param context the current ParseContext
     @param namespace the namespace of the element
     @param name the local name of the element
     @param value the value the element's NodeParser returned
     @param properties the extension's attributes and child element values,
       by local name
  */
  public Object elementEnded(ParseContext context,
                             String       namespace,
                             String       name,
                             Object       value,
                             Dictionary   properties) throws SAXParseException;
}
