/*
 * Supplies a NodeParser that does nothing, for subclasses to extend, plus helpers that report
 * problems through ParseErrorUtils. TreeBuilder calls startElement, then the text and child
 * callbacks, then endElement, all on the parser that the parent's startChildElement returned. With
 * these defaults an element gives null, its text is dropped and every child element is refused.
 * Warnings and missing attributes are only logged, so parsing goes on; logError throws, which cuts
 * the current callback short.
 */
package oracle.cabo.share.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
   A NodeParser that does nothing by default: it ignores text and takes
   no children.  Subclasses override what they need and use its helpers
   to report problems.
*/
public class BaseNodeParser implements NodeParser
{
  /**
     Creates a BaseNodeParser.
  */
  public BaseNodeParser()
  {
  }

  /**
     Returns a shared NodeParser that silently skips an element and
     everything inside it; its element gives no value to the parent.
  */
  public static NodeParser getIgnoreParser()
  {
    // The same instance is always returned. TreeBuilder compares a child parser with it by
    // identity and, on a match, skips the element and its content without opening a frame for it.
    return _IGNORE_PARSER;
  }

  /**
     Does nothing by default.
  */
  public void startElement(ParseContext context,
                           String       namespace,
                           String       name,
                           Attributes   attributes) throws SAXParseException
  {
  }

  /**
     Returns null by default.
  */
  public Object endElement(ParseContext context,
                           String       namespace,
                           String       name) throws SAXParseException
  {
    // A null value reaches the parent's addCompletedChild. If this is the root element, null
    // becomes the parse result.
    return null;
  }

  /**
     Returns null by default, so no child element is taken.
  */
  public NodeParser startChildElement(ParseContext context,
                                      String       namespace,
                                      String       name,
                                      Attributes   attributes)
    throws SAXParseException
  {
    // On null, TreeBuilder asks a ParserExtension of the child's namespace, but only if that
    // namespace differs from this element's. Otherwise it logs a warning and skips the child with
    // all its content.
    return null;
  }

  /**
     Does nothing by default.
  */
  public void endChildElement(ParseContext context,
                              String       namespace,
                              String       name) throws SAXParseException
  {
  }

  /**
     Does nothing by default.
  */
  public void addCompletedChild(ParseContext context,
                                String       namespace,
                                String       name,
                                Object       child) throws SAXParseException
  {
  }

  /**
     Ignores the text by default.
  */
  public void addText(ParseContext context,
                      char[]       text,
                      int          start,
                      int          length) throws SAXParseException
  {
  }

  /**
     Ignores the whitespace by default.
  */
  public void addWhitespace(ParseContext context,
                            char[]       text,
                            int          start,
                            int          length) throws SAXParseException
  {
  }

  /**
     Returns the value of an attribute that must be present; if it is
     missing, logs an error and returns null.
  */
  protected String getRequiredAttribute(ParseContext context,
                                        Attributes   attributes,
                                        String       name)
  {
    String value = attributes.getValue(name);
    // The report is logged at level 0, an error, but nothing is thrown. The caller gets null and
    // must cope with the missing value itself.
    if (value == null)
    {
      ParseErrorUtils.log(context,
                          "Required attribute \"" + name + "\" is missing",
                          null,
                          0);
    }

    return value;
  }

  /**
     Logs a warning about an element that is not allowed where it is.
  */
  protected void logUnexpectedElement(ParseContext context,
                                      String       namespace,
                                      String       name)
  {
    // A null namespace is printed as the text null.
    logWarning(context,
               "Unexpected element <" + name + "> in namespace " + namespace);
  }

  /**
     Logs a warning about an attribute that is not understood.
  */
  protected void logUnexpectedAttribute(ParseContext context,
                                        String       name)
  {
    logWarning(context, "Unexpected attribute \"" + name + "\"");
  }

  /**
     Logs a warning.
  */
  protected void logWarning(ParseContext context,
                            String       message)
  {
    logWarning(context, message, null);
  }

  /**
     Logs a warning with its cause; without a message, the cause's
     message is used.
  */
  protected void logWarning(ParseContext context,
                            String       message,
                            Throwable    cause)
  {
    // level 1 marks a warning
    ParseErrorUtils.log(context, message, cause, 1);
  }

  /**
     Reports an error by throwing a SAXParseException at the current
     document position; the TreeBuilder logs it and drops the element.
  */
  protected void logError(ParseContext context,
                          String       message,
                          Exception    cause) throws SAXParseException
  {
    // Throwable.toString always holds at least the cause's class name, so the message is not left
    // empty when a cause is given.
    if ((message == null) && (cause != null))
      message = cause.toString();

    // TreeBuilder catches this and logs its message and cause as an error at the context's
    // position. If thrown while a child is being chosen or started, the element and its content
    // are dropped. From endElement the element's value becomes null. From the other callbacks it
    // is only logged.
    throw new SAXParseException(message, context.getLocator(), cause);
  }

  // Skips an element and all its content
  private static final class IgnoreParser extends BaseNodeParser
  {
    /**
     * Returning itself keeps any nested element under this parser. TreeBuilder recognizes the
     * shared instance and skips such elements, and the inherited endElement gives null.
     */
    public NodeParser startChildElement(ParseContext context,
                                        String       namespace,
                                        String       name,
                                        Attributes   attributes)
    {
      return this;
    }
  }

  /**
   * A single instance is shared by all callers; it keeps no fields.
   */
  private static final NodeParser _IGNORE_PARSER = new IgnoreParser();
}
