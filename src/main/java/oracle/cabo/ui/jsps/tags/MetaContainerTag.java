package oracle.cabo.ui.jsps.tags;

/**
 * Tag for metaContainer named child.
 */
public class MetaContainerTag extends BaseNamedChildTag
{
    /**
     * The child name is a plain string, so a misspelling goes unnoticed at compile time.
     */
    protected String getChildName()
    {
        return "metaContainer";
    }
}
