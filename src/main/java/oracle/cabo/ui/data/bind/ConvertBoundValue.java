/*
 * Converts the result of another bound value to a fixed Java class with Coercions on each
 * evaluation. The class can be given by name: _loadClass first maps short names through the
 * _sShortNames table, which the static block fills once, and then loads the class. A conversion
 * that raises IllegalArgumentException is logged through DataBoundValue.handleException and gives
 * null; other exceptions propagate.
 */
package oracle.cabo.ui.data.bind;

import java.util.Hashtable;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.share.expl.Coercions;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * A BoundValue that converts the wrapped value to a Java type; a value that
 * cannot be converted is logged and gives null.
 */
public class ConvertBoundValue implements BoundValue
{
  /**
   * Creates a ConvertBoundValue to the type.
   */
  public ConvertBoundValue(BoundValue value, Class type)
  {
    if ((value == null) || (type == null))
      throw new IllegalArgumentException();

    _value = value;
    _type  = type;
  }

  /**
   * Creates a ConvertBoundValue to the type with the given name, which may
   * be a short name such as "int" or "string" (see getClassName()).
   * @exception IllegalArgumentException if there is no such type
   */
  public ConvertBoundValue(BoundValue value, String javaType)
  {
    this(value, _loadClass(javaType));
  }

  /**
   * Returns the full class name of a type name: the short names of the
   * wrapper types (primitive or not, in any case), "string", "object",
   * "number", "date", "color" and the data types "dataObject",
   * "dataObjectList" and "dataSet"; any other name is returned unchanged.
   */
  public static String getClassName(String javaType)
  {
    // The lookup lowercases the name, so "Int" and "INT" both give java.lang.Integer, which is why
    // the table keys are lowercase. A null name throws NullPointerException.
    String className = (String)_sShortNames.get(javaType.toLowerCase());
    return (className == null) ? javaType : className;
  }

  /**
   * Returns the wrapped value converted to the type.
   */
  public Object getValue(RenderingContext context)
  {
    Object value = _value.getValue(context);
    try
    {
      return Coercions.coerce(value, _type);
    }
    catch (IllegalArgumentException e)
    {
      DataBoundValue.handleException(context, e);
      return null;
    }
  }

  private static Class _loadClass(String javaType)
  {
    try
    {
      return ClassLoaderUtils.loadClass(getClassName(javaType));
    }
    catch (ClassNotFoundException e)
    {
      // An unknown name surfaces from the constructor as IllegalArgumentException, just like a
      // null type.
      throw new IllegalArgumentException("Unknown type: " + javaType);
    }
  }

  private final BoundValue _value;
  private final Class      _type;

  private static final Hashtable _sShortNames = new Hashtable(31);

  static
  {
    // Pairs of short name and class name. The loop reads them two at a time, so the array must
    // have an even length.
    String[] names =
    {
      "string", "java.lang.String",
      "object", "java.lang.Object",
      "boolean", "java.lang.Boolean",
      "char", "java.lang.Character",
      "character", "java.lang.Character",
      "byte", "java.lang.Byte",
      "short", "java.lang.Short",
      "int", "java.lang.Integer",
      "integer", "java.lang.Integer",
      "long", "java.lang.Long",
      "float", "java.lang.Float",
      "double", "java.lang.Double",
      "number", "java.lang.Number",
      "date", "java.util.Date",
      "color", "java.awt.Color",
      "dataobject", "oracle.cabo.ui.data.DataObject",
      "dataobjectlist", "oracle.cabo.ui.data.DataObjectList",
      "dataset", "oracle.cabo.ui.data.DataSet",
    };

    for (int i = 0; i < names.length; i += 2)
      _sShortNames.put(names[i], names[i + 1]);
  }
}
