// Stand-in for the old back-port of the Java collections, not available from a registry:
// its HashMap is the platform's java.util.HashMap.
package com.sun.java.util.collections;

/**
 * A hash table map; the platform's java.util.HashMap under its old package name.
 */
public class HashMap extends java.util.HashMap
{
}
