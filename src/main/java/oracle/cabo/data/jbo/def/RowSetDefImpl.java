/*
 * Extends a row set iterator definition with a forward-only flag and a name-keyed table of
 * iterator definitions. Because it is itself an iterator definition, looking up a null key returns
 * this object, so the row set serves as its own default iterator.
 */
package oracle.cabo.data.jbo.def;

import java.util.HashMap;
import java.util.Map;

public class RowSetDefImpl extends RowSetIteratorDefImpl
    implements RowSetDef
{
    /**
     * True if forward only
     */    
    public boolean isForwardOnly()
    {
        return _forwardOnly;
    }
    
    public void    setForwardOnly(boolean forwardOnly)
    {
        _forwardOnly= forwardOnly;
    }

    public void setRowSetIteratorDefs(RowSetIteratorDef[] iterDefs)
    {
        // Replaces all entries; null items are skipped, and a later def with a duplicate name
        // overwrites the earlier one.
        _rowSetIteratorDefs.clear();
        
        if (iterDefs != null)
        {
            for (int i = 0; i < iterDefs.length; i++)
            {
                RowSetIteratorDef iterDef = iterDefs[i];
                
                if (iterDef != null)
                {
                    _rowSetIteratorDefs.put(iterDef.getName(), iterDef);
                }
            }
        }
    }

    public RowSetIteratorDef findRowSetIteratorDef(String key)
    {
        RowSetIteratorDef iterDef;

        if (key == null)
        {
            iterDef = this;
        }
        else
        {
            iterDef = (RowSetIteratorDef)_rowSetIteratorDefs.get(key);        
        }

        return iterDef;
    }

    
    private boolean _forwardOnly;
    private Map _rowSetIteratorDefs = new HashMap(5);
}
