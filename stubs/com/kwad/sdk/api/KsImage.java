/*
 * Stand-in for the Kuaishou ad SDK's KsImage (com.kwad.sdk.api), an image of a native ad. The
 * Kuaishou ad SDK is not served by Maven Central and is not rebuilt here (it never delivers an ad).
 */
package com.kwad.sdk.api;

public interface KsImage {

    String getImageUrl();

    boolean isValid();
}
