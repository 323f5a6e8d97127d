// Stand-in for the application-module data layer, not available from a registry:
// the definition of one attribute of a view definition, as the settings file gives it.
package oracle.jbo;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Locale;

import oracle.ord.im.OrdImageDomain;
import oracle.ord.im.OrdVideoDomain;

/**
 * An attribute of a view definition, with its display labels.
 */
final class InMemoryAttributeDef implements AttributeDef, AttributeHints
{
  /**
   * Creates an attribute; typeName is one of the type names of the settings file, and labels
   * maps "label", "label_fr", "label_fr_CA" and the like to the labels.
   */
  InMemoryAttributeDef(
    int       index,
    String    name,
    String    typeName,
    String    column,
    boolean   key,
    boolean   mandatory,
    boolean   updateable,
    Hashtable labels)
  {
    Object[] type = (typeName == null) ? null : (Object[])_TYPES.get(typeName.toUpperCase());
    if (type == null)
      throw new JboException("Unknown type " + typeName + " of attribute " + name);

    _index = index;
    _name = name;
    _sqlType = ((Integer)type[0]).intValue();
    _javaType = (Class)type[1];
    _column = (column != null) ? column : name;
    _key = key;
    _mandatory = mandatory;
    _updateable = updateable;
    _labels = labels;
  }

  public int getIndex()
  {
    return _index;
  }

  public String getName()
  {
    return _name;
  }

  public int getSQLType()
  {
    return _sqlType;
  }

  public Class getJavaType()
  {
    return _javaType;
  }

  public boolean isMandatory()
  {
    return _mandatory;
  }

  public String getColumnNameForQuery()
  {
    return _column;
  }

  public AttributeHints getUIHelper()
  {
    return this;
  }

  /**
   * Returns the label for the locale, falling back to the label without a locale and then to the
   * attribute name.
   */
  public String getLabel(LocaleContext locale)
  {
    Locale l = (locale != null) ? locale.getLocale() : null;
    if (l != null)
    {
      String label = (String)_labels.get("label_" + l.getLanguage() + "_" + l.getCountry());
      if (label == null)
        label = (String)_labels.get("label_" + l.getLanguage());
      if (label != null)
        return label;
    }

    String label = (String)_labels.get("label");
    return (label != null) ? label : _name;
  }

  /**
   * Returns true if the attribute is part of the row key.
   */
  boolean isKey()
  {
    return _key;
  }

  /**
   * Returns true if the attribute's value may be changed.
   */
  boolean isUpdateable()
  {
    return _updateable;
  }

  private static void _type(String name, int sqlType, Class javaType)
  {
    _TYPES.put(name, new Object[] { Integer.valueOf(sqlType), javaType });
  }

  // Type name of the settings file -> { java.sql.Types code, value class }
  private static final Hashtable _TYPES = new Hashtable();

  static
  {
    _type("VARCHAR",     Types.VARCHAR,     String.class);
    _type("CHAR",        Types.CHAR,        String.class);
    _type("LONGVARCHAR", Types.LONGVARCHAR, String.class);
    _type("INTEGER",     Types.INTEGER,     Integer.class);
    _type("SMALLINT",    Types.SMALLINT,    Integer.class);
    _type("TINYINT",     Types.TINYINT,     Integer.class);
    _type("BIGINT",      Types.BIGINT,      Long.class);
    _type("NUMERIC",     Types.NUMERIC,     BigDecimal.class);
    _type("DECIMAL",     Types.DECIMAL,     BigDecimal.class);
    _type("DOUBLE",      Types.DOUBLE,      Double.class);
    _type("FLOAT",       Types.FLOAT,       Double.class);
    _type("REAL",        Types.REAL,        Double.class);
    _type("BIT",         Types.BIT,         Boolean.class);
    _type("BOOLEAN",     Types.BOOLEAN,     Boolean.class);
    _type("DATE",        Types.DATE,        java.sql.Date.class);
    _type("TIMESTAMP",   Types.TIMESTAMP,   Timestamp.class);
    _type("TIME",        Types.TIME,        Time.class);
    // Media are object types
    _type("ORDIMAGE",    Types.STRUCT,      OrdImageDomain.class);
    _type("ORDVIDEO",    Types.STRUCT,      OrdVideoDomain.class);
  }

  private final int       _index;
  private final String    _name;
  private final int       _sqlType;
  private final Class     _javaType;
  private final String    _column;
  private final boolean   _key;
  private final boolean   _mandatory;
  private final boolean   _updateable;
  private final Hashtable _labels;
}
