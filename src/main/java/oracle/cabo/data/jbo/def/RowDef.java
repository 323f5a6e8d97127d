package oracle.cabo.data.jbo.def;

import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.jbo.Key;

/**
 * RowSetIteratorDefImpl.findRowDef looks rows up by getName.
 */
public interface RowDef
{
    /** 
     * Return the name used to identify the Row definition.
     */
    public String getName();
   
    /** 
     * Return the Key identifying the Row.
     */
    public Key getKey(BindingContext context);

    /**
     * Return true if transaction currency information should
     * be kept on the row.
     */
    public boolean getUsesCurrency();
    
    /** True if Row is to be created if it doesn't exist */
    public boolean isAutoCreate();
    
}
