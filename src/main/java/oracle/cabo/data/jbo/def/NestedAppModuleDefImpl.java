package oracle.cabo.data.jbo.def;

public class NestedAppModuleDefImpl extends AppModuleDefImpl
    implements NestedAppModuleDef
{
    /**
     * True if application module is to be automatically created
     */
    public boolean isAutoCreate()
    {
        return _autoCreate;
    }

    /**
     * Set the auto create flag
     */
    public void setAutoCreate(boolean autoCreate)
    {
        _autoCreate = autoCreate;
    }
    
    /**
     * Defaults to false.
     */
    private boolean _autoCreate;
}
