// Stand-in for a Media3 type under the name the shrinker gave it; only the player listener's
// callbacks name it, and nothing here makes one.
package Z;

public final class M_2 {}
