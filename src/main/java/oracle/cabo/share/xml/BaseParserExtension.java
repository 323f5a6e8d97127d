/*
 * Gives a ParserExtension whose hooks change nothing, so subclasses override only the hooks they
 * need. With the defaults, an extension element is skipped because startExtensionElement yields no
 * parser, and elementEnded passes each value through unchanged. It also offers logging helpers:
 * warnings go to ParseErrorUtils and the parse continues, while errors are thrown as a
 * SAXParseException tied to the context's current locator.
 */
package oracle.cabo.share.xml;

import java.util.Dictionary;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
   An adapter for the ParserExtension interface providing default behavior
   for all methods.
   <p>
   <b>ParserExtension methods:</b>
   <table border="1" cellspacing="0" cellpadding="5">
   <tr align="left">
     <th width="40%" scope="col">Method</th>
     <th width="60%" scope="col">Default Implementation</th>
   </tr>
   <tr>
     <td>elementStarted</td>
     <td>Does nothing.</td>
   </tr>
   <tr>
     <td>elementEnded</td>
     <td>Returns passed in value.</td>
   </tr>
   <tr>
     <td>startExtensionElement</td>
     <td>Returns null causing the element to be ignored.</td>
   </tr>
   </table>

   @see ParserManager
   @see ParserFactory
   @see NodeParser
*/
public class BaseParserExtension implements ParserExtension
{
  public BaseParserExtension()
  {
  }


  /**
     Does nothing by default.
  */
  public void elementStarted(ParseContext context,
                             String        namespace,
                             String        name,
                             Dictionary    properties) throws SAXParseException
  {
    // do nothing
  }

  /**
     Returns null by default thus skipping the requested element.
  */
  public NodeParser startExtensionElement(ParseContext context,
                                          String        namespace,
                                          String        name,
                                          Attributes    attributes) throws SAXParseException
  {
    // Returning null means no NodeParser handles this element, so its content is skipped.
    return null;
  }

  /**
     Returns the passed in value by default.
  */
  public Object elementEnded(ParseContext context,
                             String        namespace,
                             String        name,
                             Object        value,
                             Dictionary    properties) throws SAXParseException
  {
    // Returning the value unchanged keeps the element's parsed result as it is for its parent.
    return value;
  }


  /**
     Helper method for logging warning messages.
  */
  protected final void logWarning(ParseContext context,
                                String    message)
  {
    // Routes to the three-argument form, so overriding that form also changes this helper.
    logWarning(context, message, null);
  }

  /**
     Helper method for logging warning messages.
     <p>
     Subclasses may override this method to customize warning handling.
  */
  protected void logWarning(ParseContext context,
                          String    message,
                          Exception cause)
  {
    // severity level 1 marks a warning
    ParseErrorUtils.log(context, message, cause, 1);
  }

  /**
     Helper method for logging error messages.
  */
  protected void logError(ParseContext context,
                          String    message,
                          Exception cause) throws SAXParseException
  {
    // Always throws, so a call to logError ends the current parse step; the locator records where
    // in the document the error arose.
    throw new SAXParseException(message, context.getLocator(), cause);
  }
}
