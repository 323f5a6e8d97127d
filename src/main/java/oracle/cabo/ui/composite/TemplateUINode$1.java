/*
 * Declares an empty package-private class with no members or behavior.
 */
package oracle.cabo.ui.composite;

class TemplateUINode$1 {}
