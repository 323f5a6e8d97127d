package oracle.cabo.data.jbo.def;

import java.util.Enumeration;

public interface RootAppModuleRegistryDef
{
    /**
     * Find RootAppModuleDef named key 
     */
    public RootAppModuleDef findRootAppModuleDef(String key);
    
    /**
     * Return Enumeration of root application module def names.
     */
    public Enumeration getRootAppModuleDefNames();
}
