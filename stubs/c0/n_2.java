// Stand-in for Media3's assertions, under the names the shrinker gave them: h checks a state.
package c0;

public final class n_2 {
    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
