/*
 * Empty package-private class that declares no fields, constructors or methods.
 */
package oracle.cabo.ui.laf.oracle.desktop;

class ShuttleRenderer$1
{
}
