/*
 * Empty package-private class that declares no fields or methods.
 */
package oracle.cabo.ui.data.help;

class HelpProvider$1
{
}
