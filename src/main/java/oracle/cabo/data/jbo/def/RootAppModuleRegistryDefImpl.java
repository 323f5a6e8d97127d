package oracle.cabo.data.jbo.def;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.data.jbo.servlet.JboServletConstants;

// XXX: Make me open for extension by allowing the registry definition
//      to be extensible with additional defs (e.g., for servlet-based
//      JBO). Use the singleton pattern if necessary here and in the
//      registry (maybe add accessors so that subclass can have
//      objectfied references)
            
public class RootAppModuleRegistryDefImpl
    implements RootAppModuleRegistryDef,
               JboServletConstants
{
    /**
     * Adding accumulates; a def with the same name replaces the earlier one. A null module is
     * ignored.
     */
    public void addRootAppModuleDef(RootAppModuleDef module)
    {
    	if (module == null)
        {
    		return;
        }
       
        // Hashtable refuses null keys, so a module whose getName is null throws
        // NullPointerException here.
        _rootAppModuleDefs.put(module.getName(), module);
    }
    
    /**
	  * Find the definition for the RootAppModule identified by key.
	  */
    public RootAppModuleDef findRootAppModuleDef(String key)
    {
        // A null key throws NullPointerException, since Hashtable does not accept null keys.
        return (RootAppModuleDef) _rootAppModuleDefs.get(key);
    }
    
    /**
     * Get the Enumeration of root application module definition names.
     * Keys are the names.
     */
    public Enumeration getRootAppModuleDefNames()
    {
    	return _rootAppModuleDefs.keys();
    }
    
    private Dictionary _rootAppModuleDefs = new Hashtable(5);
}
