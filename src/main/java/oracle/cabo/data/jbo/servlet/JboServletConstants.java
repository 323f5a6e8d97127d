/*
 * Collects string name constants, extending those inherited from JboConstants, so that
 * implementing classes such as RootAppModuleRegistryImpl and ServletBindingUtils can use them
 * unqualified. Of the names declared here, PAGE_PROPERTY and PAGE_EVENT_PROPERTY are what
 * ServletBindingUtils reads, under the bc4j namespace, to fetch the current Page and PageEvent
 * from a BindingContext.
 */
package oracle.cabo.data.jbo.servlet;

import oracle.cabo.data.jbo.JboConstants;

public interface JboServletConstants extends JboConstants
{
    /**
     * Each value from here through STRING_KEY_NAME is the camel-case form of its constant name. As
     * compile-time constants these values are inlined into every class that uses them, so changing
     * one means recompiling those classes too.
     */
    public static final String APPLY_PARAMETER_NAME = "applyParameter";
    public static final String CHAINING_NAME = "chaining";
    public static final String CREATE_ROW_NAME = "createRow";
    public static final String COMMIT_NAME = "commit";
    public static final String EXAMPLE_ATTRIBUTE_NAME = "exampleAttribute";
    public static final String EXAMPLE_ROW_NAME = "exampleRow";
    public static final String EXECUTE_QUERY_NAME = "executeQuery";
    public static final String FIND_APP_MODULE_NAME = "findAppModule";
    public static final String FIND_ATTR_DEF_NAME = "findAttrDef";
    public static final String FIND_ATTRIBUTE_NAME = "findAttribute";
    public static final String FIND_BY_EXAMPLE_NAME = "findByExample";
    public static final String FIND_ROOT_APP_MODULE_NAME = "findRootAppModule";
    public static final String FIND_ROW_NAME = "findRow";
    public static final String FIND_ROW_BY_KEY_NAME = "findRowByKey";
    public static final String FIND_ROW_SET_NAME = "findRowSet";
    public static final String FIND_ROW_SET_ITERATOR_NAME = "findRowSetIterator";
    public static final String FIND_VIEW_OBJECT_NAME = "findViewObject";
    public static final String FIRST_NAME = "first";
    public static final String GOTO_NAME = "goto";
    public static final String INSERT_ROW_NAME = "insertRow";
    public static final String LAST_NAME = "last";
    public static final String NEXT_NAME = "next";
    public static final String PARAMETER_NAME = "parameter";
    public static final String PARAMETER_KEY_NAME = "parameterKey";
    public static final String PREVIOUS_NAME = "previous";
    public static final String PROPERTY_KEY_NAME = "propertyKey";
    public static final String REMOVE_ROW_NAME = "removeRow";
    public static final String ROLLBACK_NAME = "rollback";
    public static final String SELECTION_KEY_NAME = "selectionKey";
    public static final String SET_ATTRIBUTE_NAME = "setAttribute";
    public static final String SET_PAGE_PROPERTY_NAME = "setPageProperty";
    public static final String SET_REGION_NAME = "setRegion";
    public static final String SORT_NAME = "sort";
    public static final String STRING_KEY_NAME = "stringKey";
    public static final String ORD_FILE_UPLOAD_MAP ="ordFileUploadMap";
    /**
     * ServletBindingUtils.getPage looks the current Page up under this key, so whoever stores the
     * Page must use the same value.
     */
    public static final String PAGE_PROPERTY = "page";
    /**
     * ServletBindingUtils.getPageEvent reads the PageEvent under this key, which the parameter and
     * selection bindings depend on.
     */
    public static final String PAGE_EVENT_PROPERTY = "pageEvent";

}
