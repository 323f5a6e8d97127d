/*
 * Uses the desktop document rendering unchanged for the pda look and feel.
 */
package oracle.cabo.ui.laf.base.pda;

public class DocumentRenderer
  extends oracle.cabo.ui.laf.base.desktop.DocumentRenderer
{
}
