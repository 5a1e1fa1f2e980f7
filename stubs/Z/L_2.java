// Stand-in for Media3's playback error, under the name the shrinker gave it; o is its error code.
package Z;

public class L_2 extends Exception {
    public final int o;

    public L_2(String message, int errorCode) {
        super(message);
        this.o = errorCode;
    }
}
