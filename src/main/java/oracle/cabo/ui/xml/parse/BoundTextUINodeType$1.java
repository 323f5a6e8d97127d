/*
 * Declares an empty package-private class with no fields or methods.
 */
package oracle.cabo.ui.xml.parse;

class BoundTextUINodeType$1 {}
