/*
 * Groups an array of CriteriaAttribute entries with an ignore-case flag.
 */
package oracle.cabo.data.jbo;

public class CriteriaRow
{
    public boolean getIgnoreCase()
    {
        return _ignoreCase;
    }

    public void setIgnoreCase(boolean ignoreCase)
    {
        _ignoreCase = ignoreCase;
    }

    public CriteriaAttribute[] getAttributes()
        throws CloneNotSupportedException
    {
        // Returns a shallow copy, so callers can reorder the array without affecting this row; the
        // attributes themselves are shared, and null stays null.
        CriteriaAttribute[] criteriaAttrs = _criteriaAttrs;

        if (criteriaAttrs != null)
        {
            criteriaAttrs = criteriaAttrs.clone();
        }

        return criteriaAttrs;
    }

    public void setAttributes(CriteriaAttribute[] criteriaAttrs)
    {
        _criteriaAttrs = criteriaAttrs;
    }

    private boolean _ignoreCase;
    private CriteriaAttribute[] _criteriaAttrs;
}
