/*
 * Extends the generic AdsLoader contract for type T with a caching on/off switch.
 */
package com.obroto.bestvpn.bestvpn.services.ads;

public interface NativeAdsLoaderInterface<T> extends AdsLoader<T> {
    void setCacheEnable(boolean enable);


}
