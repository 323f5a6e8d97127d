package oracle.cabo.data.jbo.bind;

/**
 * Passed to Binding.getValue so bound values are resolved at each use.
 */
public abstract class BindingContext
{
    /** Find the property with identifier key for context. */
    public abstract Object getProperty(String key, Object context);
}
