/*
 * Links roles into a graph: a role satisfies itself and every role reachable from the roles it was
 * made from. The array is cloned at construction, so later changes to the caller's array do not
 * alter the role.
 */
package oracle.cabo.ui;

/**
 * Role of a node in the tree; a role satisfies itself and every role it was made from.
 */
public final class NodeRole
{
  /**
   * Creates a role that satisfies only itself.
   */
  public NodeRole(String name)
  {
    this(name, null);
  }

  /**
   * Creates a role that satisfies itself and each of the given roles.
   */
  public NodeRole(String name, NodeRole[] satisfiedRoles)
  {
    if (name == null)
      throw new NullPointerException("Null role name");

    _name = name;
    _satisfiedRoles = (satisfiedRoles == null)
                        ? null : satisfiedRoles.clone();
  }

  /**
   * Returns true if this role is the given role or satisfies it through the roles it was made
   * from.
   */
  public boolean satisfiesRole(NodeRole role)
  {
    if (role == this)
      return true;

    // A null role is satisfied by nothing, and a role made from no others satisfies only itself.
    if ((role == null) || (_satisfiedRoles == null))
      return false;

    for (int i = 0; i < _satisfiedRoles.length; i++)
    {
      NodeRole satisfied = _satisfiedRoles[i];
      // Searches depth-first; for example, if A was made from B and B from C, then
      // A.satisfiesRole(C) is true through B.
      if ((satisfied != null) && satisfied.satisfiesRole(role))
        return true;
    }

    return false;
  }

  /**
   * Returns the name of the role.
   */
  @Override
  public String toString()
  {
    return _name;
  }

  private final String _name;
  private final NodeRole[] _satisfiedRoles;
}
