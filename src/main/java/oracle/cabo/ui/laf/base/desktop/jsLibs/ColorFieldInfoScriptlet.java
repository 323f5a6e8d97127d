package oracle.cabo.ui.laf.base.desktop.jsLibs;

import oracle.cabo.ui.laf.base.xhtml.jsLibs.Scriptlet;

/**
 * x
 */
public class ColorFieldInfoScriptlet extends Scriptlet
{
}
