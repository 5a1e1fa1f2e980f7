// Stand-in for Kotlin's Function0, under the name the shrinker gave it.
package h3;

public interface a_2 {
    Object c();
}
