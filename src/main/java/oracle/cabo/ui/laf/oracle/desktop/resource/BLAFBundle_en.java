package oracle.cabo.ui.laf.oracle.desktop.resource;

/**
 * Implementation of the BLAFBundle resource bundle for the English (en) language.
 */
public class BLAFBundle_en extends BLAFBundle
{

}
