/*
 * Holds one search criterion as a name, a comparison and a value, each of which can come from a
 * fixed setter value or from a Binding resolved against a BindingContext at read time. The three
 * context-taking getters share one rule: the binding is asked first, and the fixed value is used
 * only when there is no binding or the binding yields null. A ServerValidater can be attached and
 * read back unchanged.
 */
package oracle.cabo.data.jbo;

import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.ui.validate.ServerValidater;

public class CriteriaAttribute
{
    public void setComparison(String comparison)
    {
        _comparison = comparison;
    }

    public void setComparisonBinding(Binding binding)
    {
        _comparisonBinding = binding;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public void setNameBinding(Binding binding)
    {
        _nameBinding = binding;
    }

    // XXX: Objectify me?
    public void setValue(String value)
    {
        _value = value;
    }

    public void setValueBinding(Binding binding)
    {
        _valueBinding = binding;
    }
    
    public ServerValidater getValidater()
    {
        return _validater;
    }

    public void setValidater(ServerValidater argValidater)
    {
        _validater = argValidater;
    }

    /**
     * The binding result is cast to String, so a binding that returns another type fails here with
     * ClassCastException; getName does the same.
     */
    public String getComparison(BindingContext context)
    {
        String comparison = null;

        if (_comparisonBinding != null)
        {
            comparison = (String)_comparisonBinding.getValue(context);
        }
        
        if (comparison == null)
        {
            comparison = _comparison;
        }
        
        return comparison;
    }

    public String getName(BindingContext context)
    {
        String name = null;

        if (_nameBinding != null)
        {
            name = (String)_nameBinding.getValue(context);
        }
        
        if (name == null)
        {
            name = _name;
        }
        
        return name;
    }

    // XXX: Objectify me?
    public Object getValue(BindingContext context)
    {
        // Example: with a value binding that returns null and setValue("10"), the result is the
        // String "10"; with neither set, it is null.
        Object value = null;

        if (_valueBinding != null)
        {
            value = _valueBinding.getValue(context);
        }
        
        if (value == null)
        {
            value = _value;
        }
        
        return value;
    }
    
    private String _comparison;
    private String _name;
    private Object _value;

    private ServerValidater _validater;
    
    private Binding _comparisonBinding;
    private Binding _nameBinding;
    private Binding _valueBinding;
}
