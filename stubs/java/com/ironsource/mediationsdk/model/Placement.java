/*
 * Stand-in for the IronSource SDK's placement, which a reward names; the game reads nothing from it.
 */
package com.ironsource.mediationsdk.model;

public class Placement {
}
