/*
 * Adds to a row set definition a full definition name and a name-keyed table of row set
 * definitions. Looking up a null key returns this object, so the view object acts as its own
 * default row set, just as a row set acts as its own default iterator.
 */
package oracle.cabo.data.jbo.def;

import java.util.HashMap;
import java.util.Map;

public class ViewObjectDefImpl extends RowSetDefImpl
    implements ViewObjectDef
{
    /**
     * Return the fully qualified definition name of the view object.
     */
    public String getDefFullName()
    {
        return _defFullName;
    }
    
    public void setDefFullName(String defFullName)
    {
        _defFullName = defFullName;
    }

    public void setRowSetDefs(RowSetDef[] rowSetDefs)
    {
        // Full replacement on each call; null entries are skipped and a repeated name keeps the
        // last def.
        _rowSetDefs.clear();
        
        if (rowSetDefs != null)
        {
            for (int i = 0; i < rowSetDefs.length; i++)
            {
                RowSetDef rowSetDef = rowSetDefs[i];
                
                if (rowSetDef != null)
                {
                    _rowSetDefs.put(rowSetDef.getName(), rowSetDef);
                }
            }
        }
    }

    public RowSetDef findRowSetDef(String key)
    {
        RowSetDef rowSetDef;

        if (key == null)
        {
            rowSetDef = this;
        }
        else
        {
            rowSetDef = (RowSetDef)_rowSetDefs.get(key);        
        }

        return rowSetDef;
    }

    private String _defFullName;
    private Map _rowSetDefs = new HashMap(5);
}
