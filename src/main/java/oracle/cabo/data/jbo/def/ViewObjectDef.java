package oracle.cabo.data.jbo.def;

/**
 * A view object def is also a row set def and iterator def.
 */
public interface ViewObjectDef extends RowSetDef
{    
    /**
     * Return the name used to identify this view object definition.
     */
    public String getName();
    
    /**
     * Return the fully qualified definition name of the view object.
     */
    public String getDefFullName();

    public boolean isAutoCreate();

    public RowSetDef findRowSetDef(String key);
}
