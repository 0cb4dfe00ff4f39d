/*
 * Constants for video playback: a default clip address and buffer thresholds, each buffer minimum
 * below its matching maximum.
 */
package com.sollano.r64films.videohelper;

public class VideoPlayerConfig {

    public static final String DEFAULT_VIDEO_URL = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";


    public static final int MIN_BUFFER_DURATION = 2000;
    public static final int MAX_BUFFER_DURATION = 5000;

    public static final int MIN_PLAYBACK_START_BUFFER = 1000;
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 2000;
}
