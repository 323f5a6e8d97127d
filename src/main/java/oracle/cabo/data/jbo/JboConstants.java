package oracle.cabo.data.jbo;

/**
 * Document extension constants.
 */
public interface JboConstants
{
    /**
     * Namespace URI for the document extension described by the constants below.
     */
    public static final String BC4J_NAMESPACE = 
    	"http://xmlns.oracle.com/uix/bc4j";

    // XXX: Verify that these really are supposed to be used in styles
    //      where properties aren't allowed.
    public static final String APP_MODULE_PROPERTY      = "appModule";
    public static final String ATTR_DEF_PROPERTY        = "attrDef";
    public static final String ATTR_LIST_PROPERTY       = "attrList";
    public static final String ROW_PROPERTY             = "row";
    public static final String NESTED_ATTR_DEFS_PROPERTY = "nestedAttrDefs";
    public static final String ROW_SET_PROPERTY         = "rowSet";
    public static final String ROW_SET_ITERATOR_PROPERTY = "rowSetIterator";
    public static final String TRANSACTION_PROPERTY     = "transaction";
    public static final String VIEW_OBJECT_PROPERTY      = "viewObject";


    /**
     * Property key for objects of type ApplicationModuleDef
     */
    public static final String APP_MODULE_DEF_PROPERTY   = "appModuleDef";

    /**
     * Property key for objects of type RootApplicationModuleDef
     */
    public static final String ROOT_APP_MODULE_DEF_PROPERTY = 
    	"rootAppModuleDef";

    /**
     * Property key for objects of type RowSetDef
     */
    public static final String ROW_SET_DEF_PROPERTY      = "rowSetDef";

    /**
     * Property key for objects of type RowSetIteratorDef
     */
    public static final String ROW_SET_ITERATOR_DEF_PROPERTY = 
    	"rowSetIteratorDef";

    /**
     * Property key for objects of type StructureDef
     */
    public static final String STRUCT_DEF_PROPERTY = "structDef";

    /**
     * Property key for the object of type ViewObjectDef used to create 
     * the ViewObject
     */
    public static final String VIEW_OBJECT_DEF_PROPERTY = "viewObjectDef";

    /**
     * Property key for the object of type RootApplicationModuleRegistryDef
     * used to create the RootApplicationModuleRegistry
     */
    public static final String REGISTRY_DEF_PROPERTY     = "registryDef";

    /**
     * Property key for the RootApplicationModuleRegistry object of
     * type RootApplicationModuleRegistryDef
     */
    public static final String REGISTRY_PROPERTY     	 = "registry";

    /**
     * Release Mode indicating that detached Application Modules are
     * stateful in an unreserved system
     */
    public static final String RELEASE_MODE_RESERVED     = "reserved";

    /**
     * Release Mode indicating that detached Application Modules are
     * stateless
     */
    public static final String RELEASE_MODE_STATELESS    = "stateless";

    /**
     * Release Mode indicating that detached Application Modules are
     * stateful
     */
    public static final String RELEASE_MODE_STATEFUL     = "stateful";

    /**
     * Element names. Several equal a *_DEF_PROPERTY key above, e.g. APP_MODULE_DEF_NAME and
     * APP_MODULE_DEF_PROPERTY are both "appModuleDef", but each is its own constant. Changing one
     * leaves the other as it was.
     */
    public static final String APP_MODULE_DEF_NAME                
        = "appModuleDef";                
    public static final String REGISTRY_DEF_NAME                
        = "registryDef";                
    public static final String ROOT_APP_MODULE_DEF_NAME
        = "rootAppModuleDef";
    public static final String ROW_DEF_NAME
        = "rowDef";
    public static final String ROW_SET_DEF_NAME
        = "rowSetDef";
    public static final String ROW_SET_ITERATOR_DEF_NAME
        = "rowSetIteratorDef";
    public static final String VIEW_OBJECT_DEF_NAME
        = "viewObjectDef";

    /**
     * Attribute names. Most match setters on the def classes, e.g. "rangeSize" with
     * RowSetIteratorDefImpl.setRangeSize and "waitTimeout" with
     * RootAppModuleDefImpl.setWaitTimeout.
     */
    public static final String ACQUIRE_LOCK_ATTRIBUTE
    	= "acquireLock";
    public static final String AUTO_CREATE_ATTRIBUTE
    	= "autoCreate";
    public static final String CONFIG_NAME_ATTRIBUTE
        = "configName";
    public static final String DEF_FULL_NAME_ATTRIBUTE
        = "defFullName";
    public static final String FORWARD_ONLY_ATTRIBUTE
        = "forwardOnly";
    public static final String NAME_ATTRIBUTE
    	= "name";
    public static final String RANGE_SIZE_ATTRIBUTE
    	= "rangeSize";
    /**
     * Values are held as plain strings. The RELEASE_MODE_* constants above list the modes, but
     * RootAppModuleDefImpl.setReleaseMode does not check against them.
     */
    public static final String RELEASE_MODE_ATTRIBUTE
        = "releaseMode";
    public static final String USES_CURRENCY_ATTRIBUTE
        = "usesCurrency";
    public static final String WAIT_TIMEOUT_ATTRIBUTE
        = "waitTimeout";
}
