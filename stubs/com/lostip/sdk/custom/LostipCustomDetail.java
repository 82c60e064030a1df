package com.lostip.sdk.custom;

import java.io.Serializable;

/**
 * Stand-in for the ad SDK's ad record (the SDK is not to be had): an ad as the content server
 * serves it for a slot.
 */
public class LostipCustomDetail implements Serializable {
    public String title;
    public String image;
    public String link;
}
