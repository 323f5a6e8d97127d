package oracle.cabo.data.jbo.def;

/**
 * Because it extends RowSetIteratorDef, a row set def can act as its own iterator def.
 */
public interface RowSetDef extends RowSetIteratorDef
{    
    /**
     * Return the name used to identify this row set definition.
     */
    public String getName();
    
    public boolean isForwardOnly();
    
    public boolean isAutoCreate();
    
    public RowSetIteratorDef findRowSetIteratorDef(String key);
}
