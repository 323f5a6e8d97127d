package oracle.cabo.data.jbo.ui;

import oracle.cabo.data.jbo.JboConstants;

/**
 * <code>JboUIConstants</code>
 */
public interface JboUIConstants extends JboConstants
{
  // --------------------------------- Tag definitions

  /**
   * The <code>appModule</code> tag name.
   */
  String APP_MODULE_NAME = "appModule";

  /**
   * The <code>attrDef</code> tag name.
   */
  String ATTR_DEF_NAME = "attrDef";

  /**
   * The <code>attrDefs</code> tag name.
   */
  String ATTR_DEFS_NAME = "attrDefs";

  /**
   * The <code>attr</code> tag name.
   */
  String ATTR_NAME = "attr";

  /**
   * The <code>rootAppModule</code> tag name.
   */
  String ROOT_APP_MODULE_NAME = "rootAppModule";

  /**
   * The <code>rowSet</code> tag name.
   */
  String ROW_SET_NAME = "rowSet";

  /**
   * The <code>rowSetIterator</code> tag name.
   */
  String ROW_SET_ITERATOR_NAME = "rowSetIterator";

  /**
   * The <code>row</code> tag name.
   */
  String ROW_NAME = "row";

  /**
   * The <code>viewObject</code> tag name.
   */
  String VIEW_OBJECT_NAME = "viewObject";

  /**
   * The <code>appModuleScope</code> tag name.
   */
  String APP_MODULE_SCOPE_NAME = "appModuleScope";

  /**
   * The <code>attrDefScope</code> tag name.
   */
  String ATTR_DEF_SCOPE_NAME = "attrDefScope";

  /**
   * The <code>attrScope</code> tag name.
   */
  String ATTR_SCOPE_NAME = "attrScope";

  /**
   * The <code>rootAppModuleScope</code> tag name.
   */
  String ROOT_APP_MODULE_SCOPE_NAME = "rootAppModuleScope";

  /**
   * The <code>rowSetScope</code> tag name.
   */
  String ROW_SET_SCOPE_NAME = "rowSetScope";

  /**
   * The <code>rowSetIteratorScope</code> tag name.
   */
  String ROW_SET_ITERATOR_SCOPE_NAME = "rowSetIteratorScope";

  /**
   * The <code>rowScope</code> tag name.
   */
  String ROW_SCOPE_NAME = "rowScope";

  /**
   * The <code>structDefScope</code> tag name.
   */
  String STRUCT_DEF_SCOPE_NAME = "structDefScope";

  /**
   * The <code>structScope</code> tag name.
   */
  String STRUCT_SCOPE_NAME = "structScope";

  /**
   * The <code>viewObjectScope</code> tag name.
   */
  String VIEW_OBJECT_SCOPE_NAME = "viewObjectScope";

  // --------------------------------- Attribute key definitions

  /**
   * The <code>appModule</code> attribute key.
   */
  String APP_MODULE_KEY = "appModule";

  /**
   * The <code>attrDef</code> attribute key.
   */
  String ATTR_DEF_KEY = "attrDef";

  /**
   * The <code>attrName</code> attribute key.
   */
  String ATTR_NAME_KEY = "attrName";

  /**
   * The <code>columnNameForQuery</code> attribute key.
   */
  String COLUMN_NAME_FOR_QUERY_KEY = "columnNameForQuery";

  /**
   * The <code>columnName</code> attribute key.
   */
  String COLUMN_NAME_KEY = "columnName";

  /**
   * The <code>contentType</code> attribute key.
   */
  String CONTENT_TYPE_KEY = "contentType";

  /**
   * The <code>currentRow</code> attribute key.
   */
  String CURRENT_ROW_KEY = "currentRow";

  /**
   * The <code>defaultRow</code> attribute key.
   */
  String DEFAULT_ROW_KEY = "defaultRow";

  /**
   * The <code>estimatedRowCount</code> attribute key.
   */
  String ESTIMATED_ROW_COUNT_KEY = "estimatedRowCount";

  /**
   * The <code>fullName</code> attribute key.
   */
  String FULL_NAME_KEY = "fullName";

  /**
   * The <code>hasNext</code> attribute key.
   */
  String HAS_NEXT_KEY = "hasNext";

  /**
   * The <code>hasPrevious</code> attribute key.
   */
  String HAS_PREVIOUS_KEY = "hasPrevious";

  /**
   * The <code>height</code> attribute key.
   */
  String HEIGHT_KEY = "height";

  /**
   * The <code>javaType</code> attribute key.
   */
  String JAVA_TYPE_KEY = "javaType";

  /**
   * The <code>kind</code> attribute key.
   */
  String KIND_KEY = "kind";

  /**
   * The <code>key</code> attribute key.
   */
  String KEY_KEY = "key";

  /**
   * The <code>label</code> attribute key.
   */
  String LABEL_KEY = "label";

  /**
   * The <code>name</code> attribute key.
   */
  String NAME_KEY = "name";

  /**
   * The <code>mandatory</code> attribute key.
   */
  String MANDATORY_KEY = "mandatory";

  /**
   * The <code>order</code> attribute key.
   */
  String ORDER_KEY = "order";

  /**
   * The <code>orderByClause</code> attribute key.
   */
  String ORDER_BY_CLAUSE_KEY = "orderByClause";

  /**
   * The <code>precision</code> attribute key.
   */
  String PRECISION_KEY = "precision";

  /**
   * The <code>primaryKey</code> attribute key.
   */
  String PRIMARY_KEY_KEY = "primaryKey";

  /**
   * The <code>rangeStart</code> attribute key.
   */
  String RANGE_START_KEY = "rangeStart";

  /**
   * The <code>rangeSize</code> attribute key.
   */
  String RANGE_SIZE_KEY = "rangeSize";

  /**
   * The <code>rowCount</code> attribute key.
   */
  String ROW_COUNT_KEY = "rowCount";

  /**
   * The <code>row</code> attribute key.
   */
  String ROW_KEY = "row";

  /**
   * The <code>rowSet</code> attribute key.
   */
  String ROW_SET_KEY = "rowSet";

  /**
   * The <code>rowSetIterator</code> attribute key.
   */
  String ROW_SET_ITERATOR_KEY = "rowSetIterator";

  /**
   * The <code>scale</code> attribute key.
   */
  String SCALE_KEY = "scale";

  /**
   * The <code>structDef</code> attribute key.
   */
  String STRUCT_DEF_KEY = "structDef";

  /**
   * The <code>sqlType</code> attribute key.
   */
  String SQL_TYPE_KEY = "sqlType";

  /**
   * The <code>transaction</code> attribute key.
   */
  String TRANSACTION_KEY = "transaction";

  /**
   * The <code>updateable</code> attribute key.
   */
  String UPDATEABLE_KEY = "updateable";

  /**
   * The <code>url</code> attribute key.
   */
  String URL_KEY = "url";

  /**
   * The <code>value</code> attribute key.
   */
  String VALUE_KEY = "value";

  /**
   * The <code>viewObject</code> attribute key.
   */
  String VIEW_OBJECT_KEY = "viewObject";

  /**
   * The <code>width</code> attribute key.
   */
  String WIDTH_KEY = "width";

  // --------------------------------- Data property definitions

  /**
   * The <code>appModuleData</code> data property.
   */
  String APP_MODULE_DATA_PROPERTY = "appModuleData";

  /**
   * The <code>attrData</code> data property.
   */
  String ATTR_DATA_PROPERTY = "attrData";

  /**
   * The <code>attrDefData</code> data property.
   */
  String ATTR_DEF_DATA_PROPERTY = "attrDefData";

  /**
   * The <code>rowData</code> data property.
   */
  String ROW_DATA_PROPERTY = "rowData";

  /**
   * The <code>rowSetData</code> data property.
   */
  String ROW_SET_DATA_PROPERTY = "rowSetData";

  /**
   * The <code>rowSetIteratorData</code> data property.
   */
  String ROW_SET_ITERATOR_DATA_PROPERTY = "rowSetIteratorData";

  /**
   * The <code>rowSetIteratorDefData</code> data property.
   */
  String ROW_SET_ITERATOR_DEF_DATA_PROPERTY = "rowSetIteratorDefData";

  /**
   * The <code>structDefData</code> data property.
   */
  String STRUCT_DEF_DATA_PROPERTY = "structDefData";

  /**
   * The <code>viewObjectData</code> data property.
   */
  String VIEW_OBJECT_DATA_PROPERTY = "viewObjectData";

  // --------------------------------- Data object definitions

  /**
   * The <code>appModule</code> data object.
   */
  String APP_MODULE_DATA_OBJECT_NAME = "appModule";

  /**
   * The <code>appPool</code> data object.
   */
  String APP_POOL_DATA_OBJECT_NAME = "appPool";

  /**
   * The <code>attrDef</code> data object.
   */
  String ATTR_DEF_DATA_OBJECT_NAME = "attrDef";

  /**
   * The <code>attr</code> data object.
   */
  String ATTR_DATA_OBJECT_NAME = "attr";

  /**
   * The <code>row</code> data object.
   */
  String ROW_DATA_OBJECT_NAME = "row";

  /**
   * The <code>rowSet</code> data object.
   */
  String ROW_SET_DATA_OBJECT_NAME = "rowSet";

  /**
   * The <code>rowSetIterator</code> data object.
   */
  String ROW_SET_ITERATOR_DATA_OBJECT_NAME = "rowSetIterator";

  /**
   * The <code>structDef</code> data object.
   */
  String STRUCT_DEF_DATA_OBJECT_NAME = "structDef";

  /**
   * The <code>viewObject</code> data object.
   */
  String VIEW_OBJECT_DATA_OBJECT_NAME = "viewObject";

  /**
   * The <code>validationData</code> data object.
   */
  String VALIDATION_DATA_OBJECT_NAME = "validationData";

  // --------------------------------- Bc4j Property definitions

  /**
   * The <code>appModuleProperty</code> property.
   */
  String APP_MODULE_PROPERTY_NAME = "appModuleProperty";

  /**
   * The <code>attrProperty</code> property.
   */
  String ATTR_PROPERTY_NAME = "attrProperty";

  /**
   * The <code>attrDefProperty</code> property.
   */
  String ATTR_DEF_PROPERTY_NAME = "attrDefProperty";

  /**
   * The <code>attrHints</code> property.
   */
  String ATTR_HINTS_NAME = "attrHints";

  /**
   * The <code>attrValue</code> property.
   */
  String ATTR_VALUE_NAME = "attrValue";

  /**
   * The <code>messageKey</code> property.
   */
  String MESSAGE_KEY_NAME = "messageKey";

  /**
   * The <code>ordProperty</code> property.
   */
  String ORD_PROPERTY_NAME = "ordProperty";

  /**
   * The <code>rowProperty</code> property.
   */
  String ROW_PROPERTY_NAME = "rowProperty";

  /**
   * The <code>rowSetProperty</code> property.
   */
  String ROW_SET_PROPERTY_NAME = "rowSetProperty";

  /**
   * The <code>rowSetIteratorData</code> property.
   */
  String ROW_SET_ITERATOR_DATA_NAME = "rowSetIteratorData";

  /**
   * The <code>rowSetIteratorDefProperty</code> property.
   */
  String ROW_SET_ITERATOR_DEF_PROPERTY_NAME = "rowSetIteratorDefProperty";

  /**
   * The <code>rowSetIteratorProperty</code> property.
   */
  String ROW_SET_ITERATOR_PROPERTY_NAME = "rowSetIteratorProperty";

  /**
   * The <code>structDefProperty</code> property.
   */
  String STRUCT_DEF_PROPERTY_NAME = "structDefProperty";

  /**
   * The <code>validationData</code> property.
   */
  String VALIDATION_DATA_NAME = "validationData";

  /**
   * The <code>viewObjectProperty</code> property.
   */
  String VIEW_OBJECT_PROPERTY_NAME = "viewObjectProperty";

  // --------------------------------- AttrDef kind values

  /**
   * The <code>persistent</code> kind.
   */
  String ATTR_DEF_KIND_PERSISTENT = "persistent";

  /**
   * The <code>sqlDerived</code> kind.
   */
  String ATTR_DEF_KIND_SQL_DERIVED = "sqlDerived";

  /**
   * The <code>associatedRow</code> kind.
   */
  String ATTR_DEF_KIND_ASSOCIATED_ROW = "associatedRow";

  /**
   * The <code>transient</code> kind.
   */
  String ATTR_DEF_KIND_TRANSIENT = "transient";

  /**
   * The <code>dynamic</code> kind.
   */
  String ATTR_DEF_KIND_DYNAMIC = "dynamic";

  /**
   * The <code>entityDerived</code> kind.
   */
  String ATTR_DEF_KIND_ENTITY_DERIVED = "entityDerived";

  /**
   * The <code>associatedRowIterator</code> kind.
   */
  String ATTR_DEF_KIND_ASSOCIATED_ROW_ITERATOR = "associatedRowIterator";

  // --------------------------------- AttrDef order values

  /**
   * The ascending order value.
   */
  String ATTR_ORDER_ASCENDING = "ASC";

  /**
   * The descending order value.
   */
  String ATTR_ORDER_DESCENDING = "DESC";

  // --------------------------------- SqlType values

  /**
   * The ARRAY sql type value.
   */
  String SQL_TYPE_ARRAY = "array";

  /**
   * The BIGINT sql type value.
   */
  String SQL_TYPE_BIGINT = "bigint";

  /**
   * The BINARY sql type value.
   */
  String SQL_TYPE_BINARY = "binary";

  /**
   * The BIT sql type value.
   */
  String SQL_TYPE_BIT = "bit";

  /**
   * The BLOB sql type value.
   */
  String SQL_TYPE_BLOB = "blob";

  /**
   * The CHAR sql type value.
   */
  String SQL_TYPE_CHAR = "char";

  /**
   * The CLOB sql type value.
   */
  String SQL_TYPE_CLOB = "clob";

  /**
   * The DATE sql type value.
   */
  String SQL_TYPE_DATE = "date";

  /**
   * The DECIMAL sql type value.
   */
  String SQL_TYPE_DECIMAL = "decimal";

  /**
   * The DISTINCT sql type value.
   */
  String SQL_TYPE_DISTINCT = "distinct";

  /**
   * The DOUBLE sql type value.
   */
  String SQL_TYPE_DOUBLE = "double";

  /**
   * The FLOAT sql type value.
   */
  String SQL_TYPE_FLOAT = "float";

  /**
   * The INTEGER sql type value.
   */
  String SQL_TYPE_INTEGER = "integer";

  /**
   * The JAVA_OBJECT sql type value.
   */
  String SQL_TYPE_JAVA_OBJECT = "javaObject";

  /**
   * The LONGVARBINARY sql type value.
   */
  String SQL_TYPE_LONGVARBINARY = "longvarbinary";

  /**
   * The LONGVARCHAR sql type value.
   */
  String SQL_TYPE_LONGVARCHAR = "longvarchar";

  /**
   * The NULL sql type value.
   */
  String SQL_TYPE_NULL = "null";

  /**
   * The NUMERIC sql type value.
   */
  String SQL_TYPE_NUMERIC = "numeric";

  /**
   * The OTHER sql type value.
   */
  String SQL_TYPE_OTHER = "other";

  /**
   * The REAL sql type value.
   */
  String SQL_TYPE_REAL = "real";

  /**
   * The REF sql type value.
   */
  String SQL_TYPE_REF = "ref";

  /**
   * The SMALLINT sql type value.
   */
  String SQL_TYPE_SMALLINT = "smallint";

  /**
   * The STRUCT sql type value.
   */
  String SQL_TYPE_STRUCT = "struct";

  /**
   * The TIME sql type value.
   */
  String SQL_TYPE_TIME = "time";

  /**
   * The TIMESTAMP sql type value.
   */
  String SQL_TYPE_TIMESTAMP = "timestamp";

  /**
   * The TINYINT sql type value.
   */
  String SQL_TYPE_TINYINT = "tinyint";

  /**
   * The VARBINARY sql type value.
   */
  String SQL_TYPE_VARBINARY = "varbinary";

  /**
   * The VARCHAR sql type value.
   */
  String SQL_TYPE_VARCHAR = "varchar";
}
