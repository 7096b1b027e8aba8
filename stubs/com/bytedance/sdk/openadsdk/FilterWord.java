/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), written from ADHelper's calls
 * alone: no network, every load is served at once on the main looper. See README.
 */
package com.bytedance.sdk.openadsdk;

/** A dislike reason. The stand-in offers none. */
public class FilterWord {
}
