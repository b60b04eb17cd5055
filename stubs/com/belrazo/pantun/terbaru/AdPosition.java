package com.belrazo.pantun.terbaru;

/** Stand-in for the ad service's placement of an ad in a page; the pages ask for none. */
public enum AdPosition {
    NONE
}
