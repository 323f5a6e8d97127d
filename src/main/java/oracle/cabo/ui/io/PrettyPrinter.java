/*
 * Wraps another OutputMethod and puts each element and comment on its own line, with indentation.
 * For every open element it tracks whether the element has received child markup and whether it
 * has received text. Once an element has received any text, no whitespace is added inside it, so
 * mixed content passes through unchanged. An element with only child markup gets its end tag on
 * its own indented line. startDocument resets the depth and the started flag, so an instance can
 * be reused for another document that begins with startDocument.
 */
package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * An OutputMethod that indents the elements written through it, each on its
 * own line, two spaces per level.  Inside an element that holds text no
 * whitespace is added, so text keeps its exact content.
 */
public class PrettyPrinter extends WrappingOutputMethod
{
  /**
   * Creates a PrettyPrinter writing to the given OutputMethod.
   * @param wrapped the OutputMethod that receives the indented output
   */
  public PrettyPrinter(OutputMethod wrapped)
  {
    super(wrapped);
  }

  /**
   * Returns a PrettyPrinter over a copy of the wrapped OutputMethod that
   * writes to the given writer.
   */
  public OutputMethod cloneWithPrintWriter(PrintWriter out)
  {
    return new PrettyPrinter(cloneWrappedOutputMethod(out));
  }

  /**
   * Begins the output with no element open.
   */
  public void startDocument() throws IOException
  {
    _depth = 0;
    _started = false;
    super.startDocument();
  }

  /**
   * Starts the element on a new, indented line.
   */
  public void startElement(String name) throws IOException
  {
    // _startChild runs before the start tag so the newline and indentation come first; it also
    // marks the parent as having children.
    _startChild();
    super.startElement(name);

    // Slot _depth belongs to the new element. Its flags are cleared because the arrays are reused
    // by earlier siblings at the same level.
    _ensureLevel(_depth);
    _hasChildren[_depth] = false;
    _hasText[_depth] = false;
    // After <html><body>, the depth is 2 and body's flags are in slot 1.
    _depth++;
  }

  /**
   * Ends the element, on a new, indented line when it holds child elements.
   */
  public void endElement(String name) throws IOException
  {
    // At depth 0 an unmatched endElement leaves the depth unchanged, but the call is still passed
    // on.
    if (_depth > 0)
    {
      _depth--;
      // In <ul><li/></ul>, ul has children and no text, so </ul> goes on a new line at ul's
      // indent. In <p>Hi<b/></p>, p has text, so </p> follows directly.
      if (_hasChildren[_depth] && !_hasText[_depth])
        _newLine(_depth);
    }

    super.endElement(name);
  }

  /**
   * Writes the comment on a new, indented line.
   */
  public void writeComment(String text) throws IOException
  {
    _startChild();
    super.writeComment(text);
  }

  /**
   * Writes text with no whitespace added around it.
   */
  public void writeText(String text) throws IOException
  {
    _markText();
    super.writeText(text);
  }

  /**
   * Writes text with no whitespace added around it.
   */
  public void writeText(char[] chars, int start, int length)
    throws IOException
  {
    _markText();
    super.writeText(chars, start, length);
  }

  /**
   * Writes text with no whitespace added around it.
   */
  public void writeText(char ch) throws IOException
  {
    _markText();
    super.writeText(ch);
  }

  /**
   * Writes text with no whitespace added around it.
   */
  public void writeText(Object value) throws IOException
  {
    // A null value writes nothing, so it does not count as text and leaves indentation in effect.
    if (value != null)
      _markText();
    super.writeText(value);
  }

  /**
   * Writes raw text with no whitespace added around it.
   */
  public void writeRawText(String text) throws IOException
  {
    _markText();
    super.writeRawText(text);
  }

  /**
   * Writes raw text with no whitespace added around it.
   */
  public void writeRawText(char[] chars, int start, int length)
    throws IOException
  {
    _markText();
    super.writeRawText(chars, start, length);
  }

  /**
   * Writes raw text with no whitespace added around it.
   */
  public void writeRawText(char ch) throws IOException
  {
    _markText();
    super.writeRawText(ch);
  }

  // Called before an element or comment: it goes on a new line, unless it
  // is the first output or its parent holds text.
  private void _startChild() throws IOException
  {
    // The new line is indented to _depth, one level deeper than the parent at _depth - 1. At the
    // top level only output after the first gets a newline, so the document does not begin with a
    // blank line.
    if (_depth > 0)
    {
      int parent = _depth - 1;
      _hasChildren[parent] = true;
      // Once the parent holds text, later children stay inline, because added whitespace would
      // change its content.
      if (!_hasText[parent])
        _newLine(_depth);
    }
    else if (_started)
    {
      _newLine(0);
    }

    _started = true;
  }

  private void _markText()
  {
    if (_depth > 0)
      _hasText[_depth - 1] = true;
    // Top-level text counts as output, so a following top-level element starts on a new line.
    _started = true;
  }

  private void _newLine(int depth) throws IOException
  {
    // The newline and indentation go through super's writeRawText, not this class's, so they are
    // neither escaped nor recorded as text; recording them as text would turn off later
    // indentation.
    super.writeRawText('\n');
    for (int i = 0; i < depth; i++)
      super.writeRawText(_INDENT);
  }

  private void _ensureLevel(int level)
  {
    // Both arrays double together and keep their indices aligned. Opening a 17th nested element
    // needs slot 16, so the arrays grow from 16 to 32.
    if (level < _hasChildren.length)
      return;

    int length = _hasChildren.length * 2;
    boolean[] hasChildren = new boolean[length];
    boolean[] hasText = new boolean[length];
    System.arraycopy(_hasChildren, 0, hasChildren, 0, _hasChildren.length);
    System.arraycopy(_hasText, 0, hasText, 0, _hasText.length);
    _hasChildren = hasChildren;
    _hasText = hasText;
  }

  private int       _depth;
  private boolean   _started;
  // Per open element, outermost first: whether it holds child elements or
  // comments, and whether it holds text.
  private boolean[] _hasChildren = new boolean[16];
  private boolean[] _hasText = new boolean[16];

  private static final String _INDENT = "  ";
}
