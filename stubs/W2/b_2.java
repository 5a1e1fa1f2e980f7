// Stand-in for Kotlin's Pair, under the name the shrinker gave it.
package W2;

public final class b_2 {
    public final Object a;
    public final Object b;

    public b_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
