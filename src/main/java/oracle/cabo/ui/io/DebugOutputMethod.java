package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.error.ErrorLog;

/**
 * Debugging wrapper implementation of the OutputMethod class.
 * This class wraps another OutputMethod, as well as using
 * an ErrorLog to report detected errors.  It is only meant to be used
 * in debugging situations.
 *
 *
 */
public class DebugOutputMethod extends WrappingOutputMethod
{
  public DebugOutputMethod(OutputMethod wrapped)
  {
    // With no log supplied, errors go to a new BaseErrorLog owned by this instance alone.
    this(wrapped, new BaseErrorLog());
  }

  /**
   * Construct an DebugOutputMethod wrapping an existing OutputMethod,
   * using the given ErrorLog.
   *
   * @param wrapped The OutputMethod being wrapped.
   * @param log The ErrorLog reported errors are written into.
   */
  public DebugOutputMethod(OutputMethod wrapped, ErrorLog log)
  {
    super(wrapped);
    _log = log;
  }

  public OutputMethod cloneWithPrintWriter(PrintWriter writer)
  {
    // The clone shares this ErrorLog but starts with an empty element stack and id map, so
    // unclosed elements and duplicate ids are tracked per clone.
    return new DebugOutputMethod(cloneWrappedOutputMethod(writer), _log);
  }

  //
  // OutputMethod implementation
  //

  public void endDocument() throws IOException
  {
    // Unclosed elements are reported after the wrapped document has ended, listed innermost first:
    // for a stack [html, body, div], the order is div, body, html.
    super.endDocument();

    if (!_elementStack.empty())
    {
      ErrorLog log = _log;
      log.logMessage("Elements not closed:");
      for (int i= _elementStack.size() - 1; i >= 0; i--)
      {
        log.logMessage(_elementStack.elementAt(i).toString());
      }
    }
  }


  /**
   * Write a comment to the output.  It is the responsibility of the programmer
   * to avoid constructs that are illegal within HTML comments (such as --).
   * If an illegal construct is detected, an error will be reported through
   * the DebugOutputMethod.
   *
   * @param comment The data to write into the comment.
   */
  public void writeComment(String comment) throws IOException
  {
    // A "--" only logs an error; the comment is still passed through unchanged. A null comment is
    // not checked.
    if ((comment != null) && (comment.indexOf("--") >= 0))
      _error("Comments cannot include \"--\"");

    // Any output other than an attribute ends the window in which attributes may be written;
    // attribute writes after this are reported.
    _inElement = false;
    super.writeComment(comment);
  }

  /**
   * Write a string of characters.  Characters must be escaped before being
   * written.  For non-generic escapes, the most suitable escape sequence for
   * each context should be provided.
   */
  public void writeText(String text) throws IOException
  {
    _inElement = false;
    super.writeText(text);
  }

  /**
   * Write a string of characters.  Characters must be escaped before being
   * written.  For non-generic escapes, the most suitable escape sequence for
   * each context should be provided.
   */
  public void writeText(char[] chars, int start, int count) throws IOException
  {
    _inElement = false;
    super.writeText(chars, start, count);
  }

  /**
   * Write a single character of text.  The character will be escaped, as
   * necessary.  For non-generic escapes, the most suitable escape sequence for
   * each context should be provided.
   */
  public void writeText(char text) throws IOException
  {
    _inElement = false;
    super.writeText(text);
  }

  /**
   * Write an object as text.  The text will be escaped, as
   * necessary.  For non-generic escapes, the most suitable escape sequence for
   * each context should be provided.
   */
  public void writeText(Object text) throws IOException
  {
    _inElement = false;
    super.writeText(text);
  }


  ////////////////////////////////////////////////////////////////////////////
  //
  // Unescaped character output methods


  /**
   * Write a string of raw characters.  No escaping will occur.  This method
   * should only be used for certain forms of encoded data (such as URL
   * encoding), or static data known to require no escaping.
   */
  public void writeRawText(String text) throws IOException
  {
    _inElement = false;
    super.writeRawText(text);
  }

  /**
   * Write a string of raw characters.  No escaping will occur.  This method
   * should only be used for certain forms of encoded data (such as URL
   * encoding), or static data known to require no escaping.
   */
  public void writeRawText(char[] chars, int start, int count) throws IOException
  {
    _inElement = false;
    super.writeRawText(chars, start, count);
  }

  /**
   * Write a single raw character.  No escaping will occur.  This method
   * should only be used for certain forms of encoded data (such as URL
   * encoding), or static data known to require no escaping.
   */
  public void writeRawText(char text) throws IOException
  {
    _inElement = false;
    super.writeRawText(text);
  }


  ////////////////////////////////////////////////////////////////////////////
  //
  // Element output methods

  /**
   * Start a new element.  Once an element has been started, it will not be
   * actually be written to the output until attributes are written via
   * the writeAttribute() method, or until another element, text, or the
   * endElement() method is called.
   */
  public void startElement(String elementName) throws IOException
  {
    super.startElement(elementName);

    // The flag is set only after the wrapped startElement returns, so a throwing call leaves the
    // stack unchanged.
    _inElement = true;
    _elementStack.push(elementName);
  }

  /**
   * End the given element.
   */
  public void endElement(String elementName) throws IOException
  {
    _inElement = false;

    // Stack.peek throws EmptyStackException when no element is open, so every endElement must
    // follow a matching startElement.
    Object topElement = _elementStack.peek();
    if (!elementName.equals(topElement))
    {
      _error("Ending " + elementName + " when " + topElement + " expected.");
      // Figure out if we seem to be out-of-order, or overclosing... if
      // we're out-of-order, the most likely scenario is that tags from
      // a *later* FormElement are beginning to be output; we can help
      // the debugging case significantly by adjusting our stack so that
      // further out-of-order elements after this element is detected.
      for (int i = _elementStack.size() - 1; i>= 0; i--)
      {
        // Example: stack [html, body, div, span] and endElement("body") logs one error and
        // truncates to [html], dropping body and everything above it. A name not on the stack at
        // all leaves the stack untouched.
        if (elementName.equals(_elementStack.elementAt(i)))
        {
          // Adjust the elementStack
          _elementStack.setSize(i);
          break;
        }
      }
    }
    else
    {
      _elementStack.pop();
    }

    // The wrapped method is always called, even after a mismatch, so the checks never change the
    // output.
    super.endElement(elementName);
  }

  /**
   * Write the attribute name/value pair.  No escaping is performed.
   */
  public void writeAttribute(String attrName, Object attrValue)
    throws IOException
  {
    // Only this two-argument overload checks for duplicate ids; namespaced and URI attributes are
    // not checked.
    if (!_inElement)
      _error("Writing attribute outside of element");

    // Check for duplicate IDs
    if ("id".equals(attrName))
      _checkDuplicateIds(attrValue);

    super.writeAttribute(attrName, attrValue);
  }

  /**
   * Write the attribute name/value pair.  No escaping is performed.
   */
  public void writeAttribute(
    String attrName, String ns, String attrValue) throws IOException
  {
    if (!_inElement)
      _error("Writing attribute outside of element");

    super.writeAttribute(attrName, ns, attrValue);
  }

  public void writeURIAttribute(String attrName, Object uri)
    throws IOException
  {
    if (!_inElement)
      _error("Writing attribute outside of element");;

    super.writeURIAttribute(attrName, uri);
  }

  // Report an error
  private void _error(String errorMessage)
  {
    // Errors are logged and never thrown, so rendering continues past every detected problem.
    _log.log(errorMessage, null, 0);
  }

  /**
   * Check for duplicate IDs
   */
  private void _checkDuplicateIds(Object idName)
  {
    // Lookup a previous entry.
    if (idName == null)
      return;

    // _idMap holds FALSE for an id seen once and TRUE for one already reported. The ids "a", "a",
    // "a" therefore log exactly one message.
    Object entry = _idMap.get(idName);
    if (entry != null)
    {
      // We've already seen this one; and it's only the first
      // time we see this that we care (i.e., we don't want to report
      // this error 20 times on a page with 20 duplicate IDs
      if (Boolean.FALSE == entry)
      {
        _logDuplicateId(idName);
        // This has been seen; set it to true to indicate we can stop all this work
        _idMap.put(idName, Boolean.TRUE);
      }
    }
    else
    {
      _idMap.put(idName, Boolean.FALSE);
    }
  }

  private void _logDuplicateId(Object id)
  {
    String message = "The id \"" + id + "\" is used more than once.";
    _log.logMessage(message);
  }

  private ErrorLog _log;

  /**
   * Open element names, outermost at index 0 and innermost on top.
   */
  private Stack _elementStack = new Stack();
  private boolean _inElement;

  private Map _idMap = new HashMap();
}
