/*
 * Writes property values as Java source expressions, such as new Integer(5) or a quoted string
 * literal, to a PrintWriter. formatObject dispatches on the runtime type, and the per-type writers
 * call back into it for nested values, so bound values, data object lists and dictionary entries
 * print as nested constructor calls. Types without their own writer fall back to their toString
 * text as a quoted literal. parseDictionary is the helper named in the written output, turning a
 * flat key/value array back into a Hashtable.
 */
package oracle.cabo.ui.debug;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.KeyedDataObject;
import oracle.cabo.ui.validate.ServerValidater;

/**
 * Utility class for writing all the various property types
 * in Marlin format.
 */
public class TypeParserWriter
{
  static public void formatObject(
    RenderingContext context,
    PrintWriter      out,
    Object           object)
  {
    // A null value prints as the bare literal null, not as a quoted string.
    if (object == null)
    {
      out.print("null");
    }
    else if (object instanceof Boolean)
    {
      formatBoolean(context, out, (Boolean) object);
    }
    else if (object instanceof Character)
    {
      formatCharacter(context, out, (Character) object);
    }
    else if (object instanceof Integer)
    {
      formatInteger(context, out, (Integer) object);
    }
    else if (object instanceof Style)
    {
      formatStyle(context, out, (Style) object);
    }
    else if (CHAR_ARRAY_CLASS.isInstance(object))
    {
      // CHAR_ARRAY_CLASS.isInstance matches only char[] objects, so this cast always succeeds.
      formatCharArray(context, out, (char[]) object);
    }
    else if (object instanceof ServerValidater)
    {
      formatServerValidater(context, out, (ServerValidater) object);
    }
    else if (object instanceof TableStyle)
    {
      formatTableStyle(context, out, (TableStyle) object);
    }
    else if (object instanceof DataSet)
    {
      // a more specific type: handle it first 
      formatDataObjectList(context, out, (DataSet) object);
    }
    else if (object instanceof DataObjectList)
    {
      formatDataObjectList(context, out, (DataObjectList) object);
    }
    else if (object instanceof DataObject)
    {
      formatDataObject(context, out, (DataObject) object);
    }
    else if (object instanceof DataBoundValue)
    {
      // important to check for a DataBoundValue *before* it gets
      // checked for BoundValue
      formatDataBoundValue(
        context, out, (DataBoundValue) object);
    }
    else if (object instanceof BoundValue)
    {
      formatBoundValue(context, out, (BoundValue) object);
    }
    else
    {
      // Anything unmatched, Strings included, goes through toString and is written as an escaped,
      // quoted literal.
      formatString(context, out, object.toString());
    }
  }

  static public void formatBoundValue(
    RenderingContext context,
    PrintWriter      out,
    BoundValue       binding)
  {
    out.print("new FixedBoundValue(");
    // The binding is evaluated now against the context and written as a constant, so the output
    // holds a snapshot of the current value.
    formatObject(context, out, binding.getValue(context));
    out.print(')');
  }

  static public void formatDataBoundValue(
    RenderingContext context,
    PrintWriter      out,
    DataBoundValue   binding)
  {
    out.print("new DataBoundValue(");
    // Writes the select key rather than the current value, so the output keeps the data binding.
    formatObject(context, out, binding.getSelect());
    out.print(')');
  }

  static public void formatServerValidater(
    RenderingContext context,
    PrintWriter      out,
    ServerValidater validater)
  {
    // Every ServerValidater prints as a new DecimalValidater, whatever its actual class or
    // settings.
    out.print("new DecimalValidater()");
  }

  static public void formatBoolean(
    RenderingContext context,
    PrintWriter      out,
    Boolean          b)
  {
    if (Boolean.TRUE.equals(b))
      out.print("Boolean.TRUE");
    else
      out.print("Boolean.FALSE");
  }

  static public void formatCharacter(
    RenderingContext context,
    PrintWriter      out,
    Character        c)
  {
    out.print("new Character('");
    out.print(c);
    out.print("')");
  }

  static public void formatInteger(
    RenderingContext context,
    PrintWriter      out,
    Integer          i)
  {
    out.print("new Integer(");
    out.print(i);
    out.print(')');
  }

  static public void formatCharArray(
    RenderingContext context,
    PrintWriter      out,
    char[]           ca)
  {
    out.print("new char[]{");
    boolean isFirst = true;

    // Example: {'a', '\''} prints as new char[]{'a', '\''}. Only a single quote or a backslash
    // gets a backslash inserted before it, and other characters, control characters included, are
    // written as they are.
    for (int i = 0, length = ca.length; i < length; i++)
    {
      if (isFirst)
        isFirst = false;
      else
        out.print(", ");

      out.print("'");
      char ch = ca[i];
      switch (ch)
      {
        case '\'' :
        case '\\' :
          out.print('\\');
          break;
        default :
          break;
      }
      out.print(ch);
      out.print("'");
    }
    out.print('}');
  }

  static public void formatString(
    RenderingContext context,
    PrintWriter      out,
    String           value)
  {
    // Only double quotes and backslashes are escaped. For example, a"b prints as "a\"b", while
    // newlines and other control characters pass through unchanged.
    out.print('"');
    for (int i = 0, length = value.length(); i < length; i++)
    {
      char ch = value.charAt(i);
      switch (ch)
      {
        case '\"' :
        case '\\' :
          out.print('\\');
          break;
        default :
          break;
      }

      out.print(ch);
    }
    out.print('"');
  }

  static public void formatStyle(
    RenderingContext context,
    PrintWriter      out,
    Style  style)
  {
    // No style properties are written: every Style becomes an empty new CSSStyle().
    out.print("new CSSStyle()");
  }
  
   static public void formatDataObjectList(
    RenderingContext context,
    PrintWriter      out,
    DataObjectList   data)
  {
    // Each item goes on its own indented line, with a comma and line break between items. An empty
    // list yields the header line followed directly by the closing brace and parenthesis.
    out.println("new ArrayDataSet(new DataObject[]{");
    boolean isFirst = true;
    for (int i = 0, length = data.getLength(); i < length; i++)
    {
      if (isFirst)
        isFirst = false;
      else
        out.println(", ");
      out.print("      ");
      formatDataObject(context, out, data.getItem(i));
    }
    out.print("    })");
  }

  static public void formatDataObject(
    RenderingContext    context,
    PrintWriter         out,
    DataObject          data)
  {
    // Keyed data prints as a DictionaryData built by parseDictionary from alternating keys and
    // values, each formatted recursively. Any other data object prints with its toString text,
    // unquoted, after a "text" key.
    if (data instanceof KeyedDataObject)
    {
      out.print("new DictionaryData(");
      Enumeration e = ((KeyedDataObject) data).keys(context);
      // A null key enumeration leaves an empty constructor call, new DictionaryData().
      if (e != null)
      {
        out.print("parseDictionary(new Object[]{");
        boolean isFirst = true;
        while (e.hasMoreElements())
        {
          if (isFirst)
            isFirst = false;
          else
            out.print(", ");
          
          Object key = e.nextElement();
          formatObject(context, out, key);
          out.print(", ");
          // Each value is selected with its enumerated key as the hint, so every written pair
          // reflects what the object returns for that key in this context.
          Object value = data.selectValue(context, key);
          formatObject(context, out, value);
        }
        out.print("})");
      }
        
      out.print(')');
    }
    else
    {
      out.print("new DictionaryData(\"text\",");
      out.print(data);
      out.print(')');
    }
  }
  
   static public void formatTableStyle(
    RenderingContext context,
    PrintWriter      out,
    TableStyle       style)
  {
    Boolean display = (Boolean)style.selectValue(context, "displayGrid");
    String columnDataFormat = (String)style.selectValue(context, "columnDataFormat");
    String banding = (String)style.selectValue(context, "tableBanding");
    Boolean cellnowrap = (Boolean)style.selectValue(context, "cellNoWrapFormat");
    
    // Flag bits passed to the TableStyle constructor
    int flags = 0;
    // The flags build up as bits: row banding 8, column banding 0x10, grid hidden 1, cell no-wrap
    // 0x20 and number column format 2. For example, rowBanding with displayGrid FALSE gives 8 | 1
    // = 9. A null banding passes the noBanding test but matches neither mode, so it adds no bit.
    if (!"noBanding".equals(banding))
    {
      if ("rowBanding".equals(banding))
        flags |= 8;
      if ("columnBanding".equals(banding))
        flags |= 0x10;
    }
    // Only an explicit FALSE sets bit 1, so a null displayGrid leaves it clear.
    if (Boolean.FALSE.equals(display))
      flags |= 1;
    if (Boolean.TRUE.equals(cellnowrap))
      flags |= 0x20;
    
    if ("numberFormat".equals(columnDataFormat))
      flags |= 2;
    
    out.print("new TableStyle(");
    out.print(flags);
    out.print(')');
  }

  static public Hashtable parseDictionary(
    Object[] objs)
  {
    // The initial capacity is half the array length because entries come in key/value pairs.
    Hashtable hashtable = 
      new Hashtable(objs.length / 2);

    // The array must have an even length: with an odd length, objs[i + 1] throws
    // ArrayIndexOutOfBoundsException on the last key. A duplicate key keeps the later value, and a
    // null key or value makes Hashtable.put throw NullPointerException.
    for (int i = 0; i < objs.length; i += 2)
    {
      hashtable.put(objs[i],objs[i + 1]);
    }
    return hashtable;
  }
  
  /**
   * This is the Class object for char[], which formatObject uses to recognise character arrays.
   */
  public static Class CHAR_ARRAY_CLASS = (new char[0]).getClass();
}
