/*
 * Describes a row set iterator by name, range size and auto-create flag, and keeps row definitions
 * in a table keyed by each RowDef's name for findRowDef.
 */
package oracle.cabo.data.jbo.def;

import java.util.HashMap;
import java.util.Map;

public class RowSetIteratorDefImpl extends NamedObjectDefImpl
    implements RowSetIteratorDef
{    
    /**
     * Number of rows to use in RowIterator
     */
    public int getRangeSize()
    {
        return _rangeSize;
    }

    public void setRangeSize(int rangeSize)
    {
        _rangeSize = rangeSize;
    }
    
    public void setRowDefs(RowDef[] rowDefs)
    {
        // Each call replaces the whole table; null entries are ignored and duplicate names keep
        // the last one.
        _rowDefs.clear();
        
        if (rowDefs != null)
        {
            for (int i = 0; i < rowDefs.length; i++)
            {
                RowDef rowDef = rowDefs[i];
                
                if (rowDef != null)
                {
                    _rowDefs.put(rowDef.getName(), rowDef);
                }
            }
        }
    }
    
    public boolean isAutoCreate()
    {
        return _autoCreate;
    }

    public void setAutoCreate(boolean autoCreate)
    {
        _autoCreate = autoCreate;
    }

    public RowDef findRowDef(String key)
    {
        // Unlike the row set lookups, a null key gets no special case and returns the RowDef
        // stored under a null name, if any.
        return (RowDef)_rowDefs.get(key);
    }

    private int _rangeSize;
    private boolean _autoCreate;
    private Map _rowDefs = new HashMap(5);
}
