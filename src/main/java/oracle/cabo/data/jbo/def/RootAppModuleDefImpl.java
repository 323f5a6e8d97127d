/*
 * Holds a root application module's settings as plain fields that setters store and getters return
 * unchanged, on top of the inherited name and nested lookup tables.
 */
package oracle.cabo.data.jbo.def;

public class RootAppModuleDefImpl extends AppModuleDefImpl
    implements RootAppModuleDef
{
    public String getDefinition()
    {
        return _definition;
    }

    public void setDefinition(String moduleClass)
    {
        _definition = moduleClass;
    }

    public String getConfigName()
    {
        return _configName;
    }

    public void setConfigName(String configName)
    {
        _configName = configName;
    }

    public boolean getAcquireLock()
    {
        return _acquireLock;
    }

    public void setAcquireLock(boolean acquireLock)
    {
        _acquireLock = acquireLock;
    }

    public long getWaitTimeout()
    {
        return _waitTimeout;
    }

    public void setWaitTimeout(long waitTimeout)
    {
        _waitTimeout = waitTimeout;
    }

    public String getReleaseMode()
    {
        return _releaseMode;
    }
    
    public void setReleaseMode(String releaseMode)
    {
        _releaseMode = releaseMode;
    }
    
    private String _definition;
    
    private String 	_configName;
    /**
     * Fields default to null, false and 0 until set, and nothing here checks them, so any release
     * mode string is kept exactly as given.
     */
    private boolean _acquireLock;
    private long 	_waitTimeout;
    private String 	_releaseMode;    
}
