// Stand-in for the maker's XML parser, not available from a registry:
// the type of a compiled XSL stylesheet, which the project only passes along.
package oracle.xml.parser.v2;

/**
 * A compiled XSL stylesheet, passed to the XML reading and writing methods of rows.
 */
public class XSLStylesheet
{
}
