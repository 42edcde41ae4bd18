/*
 * Stand-in for the ExoPlayer r1 demo's DemoPlayer (ExoPlayer is not available). The player is a
 * device service that is not rebuilt here: the stream the renderer builder names is handed to the
 * device's own android.media.MediaPlayer. The player keeps its state (prepared, playWhenReady,
 * the position asked for by seekTo, backgrounded) and tells its listeners only what really
 * happens; a stream that the device player cannot open is reported as an error.
 */
package com.google.android.exoplayer.demo.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Surface;
import android.widget.MediaController;

import com.google.android.exoplayer.text.Cue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * prepare runs only from STATE_IDLE: it reports PREPARING and asks the builder, which answers
 * through onDataSource or onRenderersError. onDataSource prepares a new MediaPlayer
 * asynchronously; once prepared, the player seeks to any stored position, turns READY and starts
 * if playWhenReady is set. Prepared, completion, error and info callbacks from a replaced
 * MediaPlayer are ignored. An error releases the MediaPlayer, keeping its position, and returns to
 * IDLE so prepare can run again. A state is reported only when it or playWhenReady changes; sizes
 * come with rotation 0 and pixel ratio 1, and the decoder name is fixed.
 */
public class DemoPlayer {

    /** Builds what plays the stream, and hands it to the player (onDataSource / onRenderersError). */
    public interface RendererBuilder {
        void buildRenderers(DemoPlayer player);

        void cancel();
    }

    /** Playback state and errors. */
    public interface Listener {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                float pixelWidthHeightRatio);
    }

    /** Errors inside the player that do not stop the listeners' playback by themselves. */
    public interface InternalErrorListener {
        void onRendererInitializationError(Exception e);
    }

    /** What the player finds out while it works. */
    public interface InfoListener {
        void onDecoderInitialized(String decoderName, long elapsedRealtimeMs,
                long initializationDurationMs);
    }

    /** Captions; the device player reports none. */
    public interface CaptionListener {
        void onCues(List<Cue> cues);
    }

    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    private static final String DECODER_NAME = "android.media.MediaPlayer";

    private final RendererBuilder rendererBuilder;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    private final MediaController.MediaPlayerControl playerControl = new PlayerControl();

    private InternalErrorListener internalErrorListener;
    private InfoListener infoListener;
    /** Held for the caller; the device player reports no captions, so it is never called. */
    private CaptionListener captionListener;

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private int playbackState = STATE_IDLE;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean backgrounded;
    private long positionMs;
    private int bufferedPercentage;
    private long prepareStartMs;

    private int lastReportedState = STATE_IDLE;
    private boolean lastReportedPlayWhenReady;

    public DemoPlayer(RendererBuilder rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
    }

    public MediaController.MediaPlayerControl getPlayerControl() {
        return playerControl;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setInternalErrorListener(InternalErrorListener listener) {
        internalErrorListener = listener;
    }

    public void setInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    public void setCaptionListener(CaptionListener listener) {
        captionListener = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        applySurface();
    }

    /** A backgrounded player keeps playing its sound but draws no picture. */
    public void setBackgrounded(boolean backgrounded) {
        if (this.backgrounded != backgrounded) {
            this.backgrounded = backgrounded;
            applySurface();
        }
    }

    public void prepare() {
        if (playbackState != STATE_IDLE) {
            return;
        }
        prepared = false;
        playbackState = STATE_PREPARING;
        reportState();
        rendererBuilder.buildRenderers(this);
    }

    /** Called by the renderer builders: the device player opens the stream. */
    void onDataSource(Context context, Uri uri, Map<String, String> headers) {
        if (playbackState != STATE_PREPARING) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onPlayerPrepared(mp);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer) {
                    playbackState = STATE_ENDED;
                    reportState();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    onPlaybackError(new Exception("MediaPlayer error " + what + ", " + extra));
                }
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer && prepared) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        playbackState = STATE_BUFFERING;
                        reportState();
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        playbackState = STATE_READY;
                        reportState();
                    }
                }
                return false;
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferedPercentage = percent;
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                for (Listener listener : listeners) {
                    listener.onVideoSizeChanged(width, height, 0, 1f);
                }
            }
        });
        try {
            player.setDataSource(context, uri, headers);
            applySurface();
            prepareStartMs = SystemClock.elapsedRealtime();
            player.prepareAsync();
        } catch (Exception e) {
            onRenderersError(e);
        }
    }

    /** Called by the renderer builders when the stream cannot be played. */
    void onRenderersError(Exception e) {
        if (internalErrorListener != null) {
            internalErrorListener.onRendererInitializationError(e);
        }
        onPlaybackError(e);
    }

    private void onPlayerPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        if (infoListener != null) {
            long now = SystemClock.elapsedRealtime();
            infoListener.onDecoderInitialized(DECODER_NAME, now, now - prepareStartMs);
        }
        if (positionMs > 0) {
            mp.seekTo((int) positionMs);
        }
        playbackState = STATE_READY;
        if (playWhenReady) {
            mp.start();
        }
        reportState();
    }

    private void onPlaybackError(Exception e) {
        releaseMediaPlayer();
        playbackState = STATE_IDLE;
        for (Listener listener : listeners) {
            listener.onError(e);
        }
        reportState();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                if (playbackState == STATE_ENDED) {
                    mediaPlayer.seekTo(0);
                    playbackState = STATE_READY;
                }
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        reportState();
    }

    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
            if (playbackState == STATE_ENDED) {
                playbackState = STATE_READY;
                reportState();
            }
        }
    }

    public void release() {
        rendererBuilder.cancel();
        releaseMediaPlayer();
        playbackState = STATE_IDLE;
        surface = null;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (prepared) {
                positionMs = mediaPlayer.getCurrentPosition();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    /** The picture goes to the surface unless the player is backgrounded; a released surface is not used. */
    private void applySurface() {
        if (mediaPlayer == null) {
            return;
        }
        Surface target = backgrounded || surface == null || !surface.isValid() ? null : surface;
        try {
            mediaPlayer.setSurface(target);
        } catch (IllegalStateException e) {
            // The device player takes a surface only once a data source is set; applied again then.
        }
    }

    private void reportState() {
        if (lastReportedState != playbackState || lastReportedPlayWhenReady != playWhenReady) {
            lastReportedState = playbackState;
            lastReportedPlayWhenReady = playWhenReady;
            for (Listener listener : listeners) {
                listener.onStateChanged(playWhenReady, playbackState);
            }
        }
    }

    /** MediaController's view of the player. Without a known duration, positions are 0. */
    private final class PlayerControl implements MediaController.MediaPlayerControl {

        @Override
        public void start() {
            setPlayWhenReady(true);
        }

        @Override
        public void pause() {
            setPlayWhenReady(false);
        }

        @Override
        public int getDuration() {
            return prepared ? Math.max(mediaPlayer.getDuration(), 0) : 0;
        }

        @Override
        public int getCurrentPosition() {
            return prepared ? mediaPlayer.getCurrentPosition() : (int) positionMs;
        }

        @Override
        public void seekTo(int timeMillis) {
            int duration = getDuration();
            DemoPlayer.this.seekTo(duration == 0 ? 0 : Math.min(Math.max(0, timeMillis), duration));
        }

        @Override
        public boolean isPlaying() {
            return playWhenReady;
        }

        @Override
        public int getBufferPercentage() {
            return prepared ? bufferedPercentage : 0;
        }

        @Override
        public boolean canPause() {
            return true;
        }

        @Override
        public boolean canSeekBackward() {
            return true;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            return prepared ? mediaPlayer.getAudioSessionId() : 0;
        }
    }
}
