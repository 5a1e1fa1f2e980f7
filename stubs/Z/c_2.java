// Stand-in for Media3's audio attributes, under the name the shrinker gave them.
package Z;

public final class c_2 {
    public final int value;

    public c_2(int value) {
        this.value = value;
    }
}
