/*
 * Video view that remembers where and whether playback was paused, so it can restore that when the
 * media player becomes ready again. It also reports play and pause to an optional listener.
 * start() seeks to the saved position before playing, and pause() stores the position it stopped
 * at. onMediaPlayerReady() then replays or re-pauses according to the last recorded state. The
 * mute flag is only stored and read here.
 */
package inapp.video

import android.content.Context
import android.widget.VideoView
import core.model.SdkInstance
import inapp.listener.VideoPlaybackListener

internal class VideoPlayerView(
    private val sdkInstance: SdkInstance,
    context: Context
) : VideoView(context) {

    private val tag = "InApp_8.8.1_MoEVideoView"
    /**
     * Starts as NONE, which onMediaPlayerReady treats like STARTED and so begins playback.
     */
    private var playbackState = PlaybackState.NONE
    private var playbackListener: VideoPlaybackListener? = null
    /**
     * Position in milliseconds, saved by pause and cleared by resetCurrentPosition.
     */
    private var currentPosition = 0
    private var muted = true

    fun isMute(): Boolean = muted

    /**
     * For example, if the view was paused at 5000 ms, it seeks to 5000 and stays paused. Any other
     * state is left alone.
     */
    fun onMediaPlayerReady() {
        sdkInstance.logger.log { "$tag onMediaPlayerReady(): currentPosition: $currentPosition" }
        when (playbackState) {
            PlaybackState.STARTED, PlaybackState.NONE -> start()
            PlaybackState.PAUSED -> {
                seekTo(currentPosition)
                pause()
            }
            else -> {
                // do nothing
            }
        }
    }

    fun setMute(muted: Boolean) {
        this.muted = muted
    }

    fun resetCurrentPosition() {
        sdkInstance.logger.log { "$tag resetCurrentPosition(): " }
        currentPosition = 0
    }

    fun setVideoPlaybackListener(listener: VideoPlaybackListener) {
        sdkInstance.logger.log { "$tag setVideoPlaybackListener(): " }
        playbackListener = listener
    }

    override fun onAttachedToWindow() {
        sdkInstance.logger.log { "$tag onAttachedToWindow(): " }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        sdkInstance.logger.log { "$tag onDetachedFromWindow(): " }
        super.onDetachedFromWindow()
    }

    override fun start() {
        sdkInstance.logger.log { "$tag start(): currentPosition: $currentPosition" }
        // Seeking first makes playback resume from the saved position, or from 0 after a reset.
        seekTo(currentPosition)
        super.start()
        playbackState = PlaybackState.STARTED
        playbackListener?.onPlay()
    }

    override fun pause() {
        super.pause()
        sdkInstance.logger.log { "$tag pause(): " }
        // The position is read after super.pause, so it holds the frame where playback stopped.
        currentPosition = getCurrentPosition()
        sdkInstance.logger.log { "$tag pause(): currentPosition: $currentPosition" }
        playbackListener?.onPause()
        playbackState = PlaybackState.PAUSED
    }
}
