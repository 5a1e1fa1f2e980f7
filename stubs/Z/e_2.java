// Stand-in for Media3's constants, under the name the shrinker gave them: d is Widevine's UUID.
package Z;

import java.util.UUID;

public final class e_2 {
    public static final UUID d = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
}
