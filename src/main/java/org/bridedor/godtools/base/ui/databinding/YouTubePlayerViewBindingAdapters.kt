/*
 * Binding adapters for a YouTube player view: tying it to a lifecycle, cueing a video by id,
 * cueing it again after it ends, and pausing it. The current video id is kept in a view tag, which
 * updateVideo writes and the recue listener reads.
 */
@file:JvmName("YouTubePlayerViewBindingAdapters")

package org.bridedor.godtools.base.ui.databinding

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.fenvivex.godtools.android.R

@BindingAdapter("lifecycleOwner")
fun observeLifecycle(view: YouTubePlayerView, owner: LifecycleOwner?) {
    // A null owner leaves the view unobserved; each call adds the view as an observer again.
    owner?.lifecycle?.addObserver(view)
}

/**
 * With [recue], a video that played to its end is cued again, ready to be played once more.
 */
@BindingAdapter("recueVideo")
fun recueVideo(view: YouTubePlayerView, recue: Boolean) {
    // false adds nothing and does not remove a listener added by an earlier call.
    if (!recue) return
    view.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            // Read at each state change, so the listener follows the id that updateVideo most
            // recently set.
            val videoId = view.getTag(R.id.youtube_player_video) as? String
            // Cueing at 0 seconds loads the video at its start without playing it.
            if (state == PlayerConstants.PlayerState.ENDED && videoId != null) youTubePlayer.cueVideo(videoId, 0f)
        }
    })
}

@BindingAdapter("videoId")
fun YouTubePlayerView.updateVideo(videoId: String?) {
    // An unchanged id returns here, so rebinds do not cue the same video again.
    if (getTag(R.id.youtube_player_video) == videoId) return
    // The tag is set before the player is ready; a null id clears the tag and cues nothing.
    setTag(R.id.youtube_player_video, videoId)
    if (videoId != null) {
        getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = youTubePlayer.cueVideo(videoId, 0f)
        })
    }
}

/**
 * Pauses the video while [pause] holds, as when its view is not visible.
 */
@BindingAdapter("pauseVideoWhen")
fun YouTubePlayerView.pauseVideoWhen(pause: Boolean) {
    // false does nothing; the video is not resumed.
    if (pause) getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = youTubePlayer.pause()
    })
}
