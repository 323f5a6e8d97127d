/*
 * Definition for a root application module, adding configuration name, lock acquisition, wait
 * timeout and release mode settings.
 */
package oracle.cabo.data.jbo.def;

public interface RootAppModuleDef extends AppModuleDef
{        
    /**
     * Returns the code specific properties
     */
    public String getDefinition();

    public String getConfigName();

    public boolean getAcquireLock();
    
    public long getWaitTimeout();

    public String getReleaseMode();
}
