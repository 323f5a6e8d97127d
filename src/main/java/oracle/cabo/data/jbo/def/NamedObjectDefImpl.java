/*
 * Base for definitions carrying a name, which parent definitions use as their lookup key.
 */
package oracle.cabo.data.jbo.def;

public abstract class NamedObjectDefImpl 
{
    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }
    
    private String _name;
}
