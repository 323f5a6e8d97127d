/*
 * Answers keys about an attribute definition that a binding yields, resolving the binding on every
 * lookup. A second binding gives the enclosing attribute definitions, which build the dotted full
 * name. The label is localized through the definition's UI hints, and the SQL type code is mapped
 * to a name through a table built once when the class loads.
 */
package oracle.cabo.data.jbo.ui.data;

import java.sql.Types;

import java.util.Hashtable;
import java.util.Locale;

import oracle.bali.share.util.IntegerUtils;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeHints;
import oracle.jbo.LocaleContext;

/**
 * DataObject over a bound attribute definition: "attrDef", "name",
 * "fullName" (the names of the enclosing attribute definitions and this one,
 * joined by dots), "label", "javaType", "sqlType" (one of the SQL_TYPE
 * values), "mandatory" and "columnNameForQuery". Any other key, or no
 * definition, gives null.
 */
class AttrDefDataObjectImpl implements DataObject, JboUIConstants
{
  /**
   * Creates a data object over the definition that attrDef gives; prevAttrDefs
   * gives the enclosing definitions, an AttributeDef[] or null.
   */
  public AttrDefDataObjectImpl(
    BoundValue attrDef,
    BoundValue prevAttrDefs)
  {
    _attrDef = attrDef;
    _prevAttrDefs = prevAttrDefs;
  }

  /**
   * Returns the value the key selects from the attribute definition.
   */
  public Object selectValue(
    RenderingContext context,
    Object           key)
  {
    // A null definition gives null for every key, including the type and mandatory keys.
    AttributeDef attrDef = (AttributeDef)_attrDef.getValue(context);

    if (attrDef == null)
      return null;

    if (ATTR_DEF_KEY.equals(key))
      return attrDef;

    if (NAME_KEY.equals(key))
      return attrDef.getName();

    // Example: enclosing definitions named Dept and Emp with this one named Name give
    // "Dept.Emp.Name"; with no enclosing array the result is just "Name".
    if (FULL_NAME_KEY.equals(key))
    {
      // The enclosing array does not include this definition; it is appended after the loop.
      AttributeDef[] prevAttrDefs = (AttributeDef[])_prevAttrDefs.getValue(context);
      StringBuffer buffer = new StringBuffer();
      if (prevAttrDefs != null)
      {
        for (int i = 0; i < prevAttrDefs.length; i++)
        {
          buffer.append(prevAttrDefs[i].getName());
          buffer.append('.');
        }
      }
      buffer.append(attrDef.getName());
      return buffer.toString();
    }

    if (LABEL_KEY.equals(key))
    {
      AttributeHints hints = attrDef.getUIHelper();
      if (hints == null)
        return null;

      // With no context the label uses the JVM default locale; otherwise it uses the translation
      // locale of the rendering.
      Locale locale = (context != null)
                        ? context.getLocaleContext().getTranslationLocale()
                        : Locale.getDefault();
      // The hints API takes an oracle.jbo LocaleContext, so the locale is wrapped in LC.
      return hints.getLabel(new LC(locale));
    }

    if (JAVA_TYPE_KEY.equals(key))
    {
      Class javaType = attrDef.getJavaType();
      return (javaType != null) ? javaType.getName() : null;
    }

    if (SQL_TYPE_KEY.equals(key))
    {
      // Codes absent from the table, such as vendor-specific types, fall back to SQL_TYPE_OTHER
      // and never give null.
      Object name = _SQL_TYPE_NAMES.get(IntegerUtils.getInteger(attrDef.getSQLType()));
      return (name != null) ? name : SQL_TYPE_OTHER;
    }

    if (MANDATORY_KEY.equals(key))
      return attrDef.isMandatory() ? Boolean.TRUE : Boolean.FALSE;

    if (COLUMN_NAME_FOR_QUERY_KEY.equals(key))
      return attrDef.getColumnNameForQuery();

    return null;
  }

  /**
   * Runs once during class initialization; the table is only read afterwards, never changed.
   */
  private static Hashtable _createSqlTypeNames()
  {
    Hashtable names = new Hashtable();
    names.put(IntegerUtils.getInteger(Types.ARRAY), SQL_TYPE_ARRAY);
    names.put(IntegerUtils.getInteger(Types.BIGINT), SQL_TYPE_BIGINT);
    names.put(IntegerUtils.getInteger(Types.BINARY), SQL_TYPE_BINARY);
    names.put(IntegerUtils.getInteger(Types.BIT), SQL_TYPE_BIT);
    names.put(IntegerUtils.getInteger(Types.BLOB), SQL_TYPE_BLOB);
    names.put(IntegerUtils.getInteger(Types.CHAR), SQL_TYPE_CHAR);
    names.put(IntegerUtils.getInteger(Types.CLOB), SQL_TYPE_CLOB);
    names.put(IntegerUtils.getInteger(Types.DATE), SQL_TYPE_DATE);
    names.put(IntegerUtils.getInteger(Types.DECIMAL), SQL_TYPE_DECIMAL);
    names.put(IntegerUtils.getInteger(Types.DISTINCT), SQL_TYPE_DISTINCT);
    names.put(IntegerUtils.getInteger(Types.DOUBLE), SQL_TYPE_DOUBLE);
    names.put(IntegerUtils.getInteger(Types.FLOAT), SQL_TYPE_FLOAT);
    names.put(IntegerUtils.getInteger(Types.INTEGER), SQL_TYPE_INTEGER);
    names.put(IntegerUtils.getInteger(Types.JAVA_OBJECT), SQL_TYPE_JAVA_OBJECT);
    names.put(IntegerUtils.getInteger(Types.LONGVARBINARY), SQL_TYPE_LONGVARBINARY);
    names.put(IntegerUtils.getInteger(Types.LONGVARCHAR), SQL_TYPE_LONGVARCHAR);
    names.put(IntegerUtils.getInteger(Types.NULL), SQL_TYPE_NULL);
    names.put(IntegerUtils.getInteger(Types.NUMERIC), SQL_TYPE_NUMERIC);
    names.put(IntegerUtils.getInteger(Types.REAL), SQL_TYPE_REAL);
    names.put(IntegerUtils.getInteger(Types.REF), SQL_TYPE_REF);
    names.put(IntegerUtils.getInteger(Types.SMALLINT), SQL_TYPE_SMALLINT);
    names.put(IntegerUtils.getInteger(Types.STRUCT), SQL_TYPE_STRUCT);
    names.put(IntegerUtils.getInteger(Types.TIME), SQL_TYPE_TIME);
    names.put(IntegerUtils.getInteger(Types.TIMESTAMP), SQL_TYPE_TIMESTAMP);
    names.put(IntegerUtils.getInteger(Types.TINYINT), SQL_TYPE_TINYINT);
    names.put(IntegerUtils.getInteger(Types.VARBINARY), SQL_TYPE_VARBINARY);
    names.put(IntegerUtils.getInteger(Types.VARCHAR), SQL_TYPE_VARCHAR);
    return names;
  }

  /**
   * A LocaleContext that carries only the locale it was given.
   */
  private static class LC implements LocaleContext
  {
    /**
     * Holds only the locale; the label lookup uses nothing else from it.
     */
    public LC(Locale locale)
    {
      _locale = locale;
    }

    public Locale getLocale()
    {
      return _locale;
    }

    private final Locale _locale;
  }

  private final BoundValue _attrDef;
  private final BoundValue _prevAttrDefs;

  // java.sql.Types codes, as Integers, to their SQL_TYPE names
  private static final Hashtable _SQL_TYPE_NAMES = _createSqlTypeNames();
}
