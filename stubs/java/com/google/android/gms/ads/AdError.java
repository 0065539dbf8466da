/*
 * Stand-in for the Google Mobile Ads (Admob) SDK's error; the stand-in ads never fail.
 */
package com.google.android.gms.ads;

public class AdError {
}
