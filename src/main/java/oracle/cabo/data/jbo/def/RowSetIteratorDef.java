package oracle.cabo.data.jbo.def;

/**
 * RowSetDef and ViewObjectDef extend this, so those defs can be used wherever an iterator def is
 * expected.
 */
public interface RowSetIteratorDef
{
    /**
     * Get the name of the iterator definition.
     */
     public String getName();    

    /**
     * Number of rows to use in RowIterator
     */
    public int getRangeSize();
    
    /**
     * True if RowIterator is to be created if it doesn't exist
     */
     public boolean isAutoCreate();

    /**
     * Return RowDef associated with key.
     */
     public RowDef findRowDef(String key);
}
