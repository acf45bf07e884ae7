/*
 * Exposes an AndroidPlatform instance, held unchanged, through the PlatformService type.
 */
package cymeren;

public final class PlatformComponentHolder implements PlatformService {
    public final AndroidPlatform platform;

    public PlatformComponentHolder(AndroidPlatform platform2) {
        this.platform = platform2;
    }
}
