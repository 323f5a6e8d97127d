/*
 * Produces a value for a given BindingContext, letting definitions resolve values at read time.
 */
package oracle.cabo.data.jbo.bind;

public interface Binding
{
    public Object getValue(BindingContext context);
}
