/*
 * Turns element, attribute and text calls into an XML character stream. After startElement the
 * start tag is left open, tracked by _closeStart, so attributes can follow. The next content,
 * comment, child element or endElement closes it, and endElement writes "/>" when nothing came in
 * between. An attribute value is likewise left open, with its name in _currAttr, so a repeat call
 * with the same name appends to it; its closing quote is written when another attribute, content
 * or a tag close follows. Text is escaped through XMLEscapes, and raw text bypasses escaping.
 */
package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.util.CaboHttpUtils;

/**
 * OutputMethod implementation which defaults to a plain XML
 * stream.  Escaping is done using the standard escape sequences.
 */
public class XMLOutputMethod implements OutputMethod, CloneWithPrintWriter
{
  /**
   * Constructor.
   * @param out output stream
   */
  public XMLOutputMethod(PrintWriter out)
  {
    _out = out;
  }

  /**
   * Constructor.
   * @param out output stream
   */
  public XMLOutputMethod(
    PrintWriter out, String enc) throws UnsupportedEncodingException
  {
    _out = out;
    _encoding = enc;
    // Validation runs after the fields are set, but an invalid name throws from the constructor,
    // so no instance is returned.
    CaboHttpUtils.validateEncoding(enc);
  }

  public boolean supportsCloneWithPrintWriter()
  {
    return true;
  }

  public OutputMethod cloneWithPrintWriter(PrintWriter out)
  {
    try
    {
      // A validation failure here is turned into an unchecked IllegalStateException so the method
      // keeps the interface's signature.
      return new XMLOutputMethod(out,getEncoding());
    }
    catch (UnsupportedEncodingException uee)
    {
      throw new IllegalStateException();
    }
  }

  public String getContentType()
  {
    return "text/xml";
  }

  public String getEncoding()
  {
    return _encoding;
  }

  public void startDocument()
    throws IOException
  {
    _out.print("<?xml version=\"1.0\"");
    
    // For example, encoding "UTF-8" gives <?xml version="1.0" encoding="UTF-8"?> and then a line
    // separator. With no encoding the attribute is omitted.
    if (_encoding != null)
    {
      _out.print(" encoding=\"");
      _out.print(_encoding);
      _out.print("\"");
    }

    _out.println("?>");
  }

  public void endDocument()
    throws IOException
  {
    _out.flush();
  }

  public void flush()
    throws IOException
  {
  }

  public void writeComment(String text)
    throws IOException
  {
    // A comment inside an open start tag would be malformed, so the tag is closed first.
    _closeStartIfNecessary();

    _out.write("<!-- ");
    _out.write(text);
    _out.write(" -->");
  }

  public void writeText(String text)
    throws IOException
  {
    // Goes through the char-array overload so all escaped text shares one path.
    writeText(text.toCharArray(),0,text.length());
  }

  public void writeText(char[] chars, int start, int length)
    throws IOException
  {
    _closeStartIfNecessary();
    XMLEscapes.writeText(_out, chars, start, length);
  }

  public void writeText(char ch)
    throws IOException
  {
    // Reuses a per-instance one-element buffer instead of allocating for each character.
    _charHolder[0] = ch;
    writeText(_charHolder,0,1);
  }

  public void writeText(Object textObject)
    throws IOException
  {
    if (textObject != null)
    {
      _closeStartIfNecessary();

      // The class is looked up once so _writeValue can pick its case by identity comparison.
      Class textClass = textObject.getClass();

      _writeValue(textClass, textObject, false);
    }
  }

  public void writeRawText(String text) throws IOException
  {
    // Raw text skips escaping but still closes any pending start tag.
    _closeStartIfNecessary();
    _out.write(text);
  }

  public void writeRawText(char[] chars, int start, int length)
    throws IOException
  {
    _closeStartIfNecessary();
    _out.write(chars,start,length);
  }

  public void writeRawText(char ch)
    throws IOException
  {
    _closeStartIfNecessary();
    _out.write(ch);
  }

  public void startElement(String name)
  {
    _closeStartIfNecessary();

    PrintWriter out = _out;
    out.write('<');
    out.write(name);

    // The tag stays open so attributes written next land inside it.
    _closeStart = true;
  }

  public void endElement(String name)
  {
    PrintWriter out = _out;

    // Nothing has been written since startElement, so the element is written as an empty tag:
    // startElement("br"), writeAttribute("id","x"), endElement("br") yields <br id="x"/>.
    if (_closeStart)
    {
      if (_currAttr != null)
      {
        out.write('"');
        _currAttr = null;
      }

      out.write("/>");
      _closeStart = false;
    }
    else
    {
      // The name is not checked against the open element, so the caller must pass the matching
      // one.
      out.write("</");
      out.write(name);
      out.write('>');
    }
  }

  public void writeAttribute(String attrName,
                             String attrNSURI,
                             String attrLocalPart)
    throws IOException
  {
    writeAttribute(attrName, attrNSURI);
    
    
    writeAttribute(attrName, attrLocalPart);
  }

  public void writeAttribute(String name, Object value)
    throws IOException
  {
    // A null value writes nothing and leaves any open attribute open.
    if (value == null)
      return;

    PrintWriter out = _out;
    Class valueClass = value.getClass();

    String currAttr = _currAttr;
    if (currAttr != null)
    {
      // The names are compared by identity, so only the same String instance appends to the open
      // value: writeAttribute("class","a") then writeAttribute(sameName,"b") gives class="ab". An
      // equal but distinct String starts a new attribute.
      if (currAttr == name)
      {
        _writeValue(valueClass, value, true);
        return;
      }
      else
      {
        // Close the value of the attribute still open
        out.write('"');
      }
    }

    out.write(' ');
    out.write(name);
    out.write("=\"");
    if (valueClass == _BOOLEAN_CLASS)
    {
       // Boolean.TRUE writes the attribute's own name as its value, as in checked="checked". Any
       // other Boolean leaves the value empty.
       if (Boolean.TRUE.equals(value))
         out.write(name);
    }
    else
    {
      _writeValue(valueClass, value, true);
    }

    // The quote stays open until a later call closes it.
    _currAttr = name;
  }
    
  public void writeURIAttribute(String name, Object value)
    throws IOException
  {
    // Closing and clearing the open attribute first means a URI attribute never appends to an
    // earlier value, even when the name is the same.
    if (_currAttr != null)
    {
      _out.write('"');
      _currAttr = null;
    }
    writeAttribute(name,value);
  }

  protected final PrintWriter getPrintWriter()
  {
    return _out;
  }

  private void _writeValue(Class   valueClass,
                           Object  valueObject,
                           boolean isAttribute)
    throws IOException
  {
    if (valueClass == _INTEGER_CLASS)
    {
      // Integers go out unescaped, converted through IntegerUtils.
      _out.write(IntegerUtils.getString((Integer)valueObject));
    }
    else if (valueClass == _ESCAPED_TEXT_CLASS)
    {
      EscapedText escapedText = (EscapedText)valueObject;
      
      // The mime type is compared by reference to the literal. Only then is the text's pre-escaped
      // attribute or content form written as is; otherwise its toString() is escaped.
      if ("text/xml" == escapedText.getMimeType())
      {
        if (isAttribute)
        {
          _out.write(escapedText.getAttributeText());
        }
        else
        {
          _out.write(escapedText.getContentText());
        }
      }
      else
      {
        // Have to do escaping, really
        valueObject = escapedText.toString();
        
        if (isAttribute)
          XMLEscapes.writeAttribute(_out, valueObject.toString().toCharArray());
        else
          XMLEscapes.writeText(_out, valueObject.toString().toCharArray());
      }
    }
    else
    {
      // Every other type is escaped from toString(), using attribute rules inside a tag and text
      // rules outside.
      if (isAttribute)
        XMLEscapes.writeAttribute(_out, valueObject.toString().toCharArray());
      else
        XMLEscapes.writeText(_out, valueObject.toString().toCharArray());
    }
  }

  private void _closeStartIfNecessary()
  {
    if (_closeStart)
    {
      // An open attribute value must get its closing quote before the tag's '>'.
      if (_currAttr != null)
      {
        _out.write('"');
        _currAttr = null;
      }

      _out.write('>');
      _closeStart = false;
    }
  }

  private static final Class _BOOLEAN_CLASS = Boolean.class;
  private static final Class _INTEGER_CLASS = Integer.class;
  private static final Class _ESCAPED_TEXT_CLASS = EscapedText.class;

  private PrintWriter _out;
  private String _encoding;
  /**
   * Name of the attribute whose value quote is still open, or null when none is.
   */
  private String _currAttr;
  private char[] _charHolder = new char[1];
  /**
   * True while a start tag still awaits its '>' or '/>'.
   */
  private boolean _closeStart;
}
