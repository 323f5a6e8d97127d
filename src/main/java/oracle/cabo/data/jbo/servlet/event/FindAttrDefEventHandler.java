package oracle.cabo.data.jbo.servlet.event;

/**
 * Event handler for associating an attribute definition with
 * the current view-object
 */
public class FindAttrDefEventHandler extends FindAttributeEventHandler
{
}
