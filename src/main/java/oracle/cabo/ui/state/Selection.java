package oracle.cabo.ui.state;

/**
 * The selection state of an option container, set on it as its
 * "selection" attribute.
 */
public interface Selection
{
}
