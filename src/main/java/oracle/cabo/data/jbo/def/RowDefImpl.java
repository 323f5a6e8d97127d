/*
 * Describes a row by name, key, currency flag and auto-create flag; the key can be fixed or come
 * from a Binding evaluated against a BindingContext on each getKey call.
 */
package oracle.cabo.data.jbo.def;

import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.jbo.Key;

public class RowDefImpl extends NamedObjectDefImpl implements RowDef
{    
    public Key getKey(BindingContext context)
    {
    	Key key = null;
    	
        // The binding wins when it yields a non-null Key (its result is cast to Key); otherwise
        // the fixed key from setKey is used, which may itself be null.
        if (_keyBinding != null)
        {
            key = (Key)_keyBinding.getValue(context);
        }
        if (key == null)
        {
        	key = _key;
        }
        
        return key;
    }
    
    public void setKey(Key key)
    {
    	_key = key;
    }
    
    public void setKeyBinding(Binding keyBinding)
    {
        _keyBinding = keyBinding;
    }
    
    public boolean getUsesCurrency()
    {
        return _usesCurrency;
    }
    
    public void setUsesCurrency(boolean usesCurrency)
    {
        _usesCurrency = usesCurrency;
    }
    
    public boolean isAutoCreate()
    {
        return _autoCreate;
    }
    
    public void setAutoCreate(boolean autoCreate)
    {
        _autoCreate = autoCreate;
    }
    
    private Key _key;
    private Binding _keyBinding;
    private boolean _usesCurrency;
    private boolean _autoCreate;
}
