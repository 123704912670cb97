// Stand-in for ScalableVideoView (not served): how the video is scaled to the view.
package com.yqritc.scalablevideoview;

public enum ScalableType {
    FIT_CENTER,
    CENTER_CROP
}
