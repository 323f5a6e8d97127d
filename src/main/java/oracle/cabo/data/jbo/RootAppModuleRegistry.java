package oracle.cabo.data.jbo;

import oracle.jbo.ApplicationModule;

/**
 * Registry used to hold RootAppModules.
 */
public abstract class RootAppModuleRegistry
{
    /**
     * Subclasses decide how a key maps to a root application module.
     */
    public abstract ApplicationModule findRootAppModule(String key);
}
