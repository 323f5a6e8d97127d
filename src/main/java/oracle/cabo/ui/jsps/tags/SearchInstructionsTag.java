package oracle.cabo.ui.jsps.tags;

/**
 * Tag for searchInstructions named child.
 */
public class SearchInstructionsTag extends BaseNamedChildTag
{
    /**
     * The child name is a plain string, so a misspelling goes unnoticed at compile time.
     */
    protected String getChildName()
    {
        return "searchInstructions";
    }
}
