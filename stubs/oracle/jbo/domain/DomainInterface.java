// Stand-in for the application-module data layer, not available from a registry:
// the mark of a value class of the data layer that wraps another value.
package oracle.jbo.domain;

/**
 * Marks a domain: a value class of the data layer, built from the plain value it wraps.
 */
public interface DomainInterface
{
}
