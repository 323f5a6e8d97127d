package oracle.cabo.data.jbo.def;

/**
 * Names from getName become the lookup keys when these defs are stored by
 * AppModuleDefImpl.setAppModuleDefs.
 */
public interface AppModuleDef
{
    /**
     * Return the name the application module definition.
     */
    public String getName();

    /**
     * Return the fully qualified definition name of the application module.
     */
    public String getDefFullName();
    
    /**
     * Return the NestedAppModuleDef definition corresponding to key.
     */
    public NestedAppModuleDef findAppModuleDef(String key);
    
    /**
     * Return the ViewObjectDef definition corresponding to key.
     */
    public ViewObjectDef findViewObjectDef(String key);
}
