/*
 * Declares an empty package-private class with no members or behavior.
 */
package oracle.cabo.servlet.struts.ui;

class DataProviderParserFactory$1 {}
