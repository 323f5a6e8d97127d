/*
 * Stores an application module definition's full name plus two name-keyed lookup tables, one for
 * nested module definitions and one for view object definitions. Each setter replaces its whole
 * table, and the find methods read from it by name.
 */
package oracle.cabo.data.jbo.def;

import java.util.HashMap;
import java.util.Map;

public abstract class AppModuleDefImpl extends NamedObjectDefImpl
{
    public String getDefFullName()
    {
        return _defFullName;
    }
    
    public void setDefFullName(String defFullName)
    {
        _defFullName = defFullName;
    }
    
    public void setAppModuleDefs(AppModuleDef[] moduleDefs)
    {
        // Clearing first makes each call a full replacement; null entries are skipped, and of two
        // defs with the same name only the later one stays.
        _appModuleDefs.clear();
        
        if (moduleDefs != null)
        {
            for (int i = 0; i < moduleDefs.length; i++)
            {
                AppModuleDef moduleDef = moduleDefs[i];
                
                if (moduleDef != null)
                {
                    _appModuleDefs.put(moduleDef.getName(), moduleDef);
                }
            }
        }
    }
    
    public void setViewObjectDefs(ViewObjectDef[] viewDefs)
    {
        _viewObjectDefs.clear();

        if (viewDefs != null)
        {
            for (int i = 0; i < viewDefs.length; i++)
            {
                ViewObjectDef viewDef = viewDefs[i];
                
                if (viewDef != null)
                {
                    _viewObjectDefs.put(viewDef.getName(), viewDef);
                }
            }
        }
    }

    public NestedAppModuleDef findAppModuleDef(String key)
    {
        // Entries must be NestedAppModuleDef instances; any other AppModuleDef stored by
        // setAppModuleDefs fails this cast.
        return (NestedAppModuleDef)_appModuleDefs.get(key);
    }
    
    public ViewObjectDef findViewObjectDef(String key)
    {
        return (ViewObjectDef)_viewObjectDefs.get(key);
    }
    
    private String _defFullName;
    private Map _appModuleDefs = new HashMap(5);
    private Map _viewObjectDefs = new HashMap(5);
}
