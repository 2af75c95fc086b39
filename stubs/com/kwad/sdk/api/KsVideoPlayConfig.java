// Stand-in for the Kuaishou ad SDK: play settings of a rewarded video.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}
