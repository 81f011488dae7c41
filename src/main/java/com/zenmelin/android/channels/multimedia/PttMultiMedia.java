/*
 * A lazily created singleton whose delegate receives every engine event and uses two maps,
 * localFiles and pendingPlays, to chain steps together. A finished recording triggers an upload. A
 * play request for an unknown id stores the voice type and starts a download, and the matching
 * download event plays it. Engine calls made from inside the delegate pass a null activity and
 * rely on the engine instance that is already running. With no listener set, events are dropped
 * before any of this bookkeeping runs.
 */
package com.zenmelin.android.channels.multimedia;

import android.app.Activity;
import android.content.Intent;

import com.gme.TMG.ITMGContext;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaCallback;
import com.zenmelin.sdk.utils.Log.Logs;

import java.io.File;
import java.util.HashMap;

/**
 * Voice messages on the GME engine, and the engine's delegate: it turns every engine event, rooms
 * included, into an LTMultiMediaCallback code. A finished recording is uploaded at once, and
 * playing a file id that is not on this device downloads it first.
 */
public class PttMultiMedia {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PttMultiMedia instance;

    /**
     * While this is null, events trigger neither callbacks nor the automatic upload or pending
     * play.
     */
    private LTMultiMediaCallback listener;

    /** File id to the local file that holds it. */
    private final HashMap<String, String> localFiles = new HashMap<>();

    /** File id to the voice type it is to be played with once downloaded (-1: as recorded). */
    private final HashMap<String, Integer> pendingPlays = new HashMap<>();

    public static PttMultiMedia getInstance() {
        if (instance == null) {
            instance = new PttMultiMedia();
        }
        return instance;
    }

    public void setListener(LTMultiMediaCallback listener) {
        this.listener = listener;
    }

    public ITMGContext.ITMGDelegate getITMGDelegate() {
        return delegate;
    }

    private final ITMGContext.ITMGDelegate delegate = new ITMGContext.ITMGDelegate() {
        @Override
        public void OnEvent(ITMGContext.EventType type, Intent data) {
            // A missing result is read as 0, which counts as success.
            int result = data.getIntExtra("result", 0);
            Logs.d(ZenmeLin_MultiMedia.TAG, "OnEvent " + type + " result=" + result);
            if (listener == null) {
                return;
            }
            // A failure of any event except ENTER_ROOM is reported as a fail. A failed room entry
            // still goes to the success callback, with CODE_ENTER_ROOM_FAIL as its code.
            if (result != 0 && type != ITMGContext.EventType.ENTER_ROOM) {
                listener.LTBaseMultiMediaFail(result, type + " failed");
                return;
            }
            // This is null for room events, which add nothing to the maps.
            String fileId = data.getStringExtra("file_id");
            if (type == ITMGContext.EventType.UPLOAD_COMPLETE || type == ITMGContext.EventType.STREAMING_SPEECH_COMPLETE
                    || type == ITMGContext.EventType.DOWNLOAD_COMPLETE) {
                // Uploads, streaming results and downloads all record where the file with this id
                // lives on the device.
                localFiles.put(fileId, data.getStringExtra("file_path"));
            }
            listener.LTBaseMultiMediaSuccess(codeOf(type, result), data);
            if (type == ITMGContext.EventType.RECORD_COMPLETE) {
                // Each finished recording is uploaded at once; the engine's later UPLOAD_COMPLETE
                // event maps its file id to this path.
                ptt(null).UploadRecordedFile(data.getStringExtra("file_path"));
            } else if (type == ITMGContext.EventType.DOWNLOAD_COMPLETE && pendingPlays.containsKey(fileId)) {
                // Removing the entry means one download plays at most once; the voice type stored
                // for it decides which play overload runs.
                play(null, fileId, pendingPlays.remove(fileId));
            }
        }
    };

    /**
     * Each event type maps to one callback code. SPEECH2TEXT_COMPLETE and any type not listed fall
     * through to CODE_PTT_TEXT.
     */
    private static int codeOf(ITMGContext.EventType type, int result) {
        switch (type) {
            case ENTER_ROOM: return result == 0 ? LTMultiMediaCallback.CODE_ENTER_ROOM : LTMultiMediaCallback.CODE_ENTER_ROOM_FAIL;
            case EXIT_ROOM: return LTMultiMediaCallback.CODE_EXIT_ROOM;
            case ROOM_TYPE_CHANGED: return LTMultiMediaCallback.CODE_ROOM_TYPE_CHANGED;
            case USER_ENTER: return LTMultiMediaCallback.CODE_USER_ENTER;
            case USER_EXIT: return LTMultiMediaCallback.CODE_USER_EXIT;
            case USER_HAS_AUDIO: return LTMultiMediaCallback.CODE_USER_HAS_AUDIO;
            case USER_NO_AUDIO: return LTMultiMediaCallback.CODE_USER_NO_AUDIO;
            case ROOM_DISCONNECT: return LTMultiMediaCallback.CODE_DISCONNECT;
            case ROOM_MANAGEMENT: return LTMultiMediaCallback.CODE_ROOM_MANAGEMENT;
            case RECORD_COMPLETE: return LTMultiMediaCallback.CODE_PTT_RECORDED;
            case UPLOAD_COMPLETE: return LTMultiMediaCallback.CODE_PTT_UPLOADED;
            case STREAMING_SPEECH_COMPLETE: return LTMultiMediaCallback.CODE_PTT_STREAMING_TEXT;
            case DOWNLOAD_COMPLETE: return LTMultiMediaCallback.CODE_PTT_DOWNLOADED;
            case PLAY_COMPLETE: return LTMultiMediaCallback.CODE_PTT_PLAYED;
            case SPEECH2TEXT_COMPLETE:
            default: return LTMultiMediaCallback.CODE_PTT_TEXT;
        }
    }

    /**
     * With a null activity: the running engine's, as in its own events.
     */
    private ITMGContext.PTT ptt(Activity activity) {
        // A null activity asks the engine for the instance it already holds.
        return ITMGContext.GetInstance(activity).GetPTT();
    }

    private String newRecordPath(Activity activity) {
        // Recordings go to the app cache, named "ptt_" followed by the current time in
        // milliseconds and ".silk".
        return new File(activity.getCacheDir(), "ptt_" + System.currentTimeMillis() + ".silk").getPath();
    }

    public void StartRecording(Activity activity) {
        ptt(activity).StartRecording(newRecordPath(activity));
    }

    public void StartRecordingWithStreamingRecognition(Activity activity) {
        ptt(activity).StartRecordingWithStreamingRecognition(newRecordPath(activity));
    }

    public void StopRecording(Activity activity) {
        ptt(activity).StopRecording();
    }

    public void PauseRecording(Activity activity) {
        ptt(activity).PauseRecording();
    }

    public void ResumeRecording(Activity activity) {
        ptt(activity).ResumeRecording();
    }

    public void CancelRecording(Activity activity) {
        ptt(activity).CancelRecording();
    }

    public void PlayRecordedFile(Activity activity, String fileId) {
        // A voice type of -1 selects playback without a voice type.
        PlayRecordedFileVoice(activity, fileId, -1);
    }

    /**
     * Plays a file id (or a local path); a file id not on this device is downloaded first.
     */
    public void PlayRecordedFileVoice(Activity activity, String fileId, int voiceType) {
        // A known file id, or a string that is already an existing file path, plays immediately.
        if (localFiles.containsKey(fileId) || new File(fileId).isFile()) {
            play(activity, fileId, voiceType);
        } else {
            // A second request for the same id before its download finishes replaces the stored
            // voice type.
            pendingPlays.put(fileId, voiceType);
            // The download goes to the cache under "ptt_" plus the id; DOWNLOAD_COMPLETE then
            // records the path and plays the file.
            ptt(activity).DownloadRecordedFile(fileId, new File(activity.getCacheDir(), "ptt_" + fileId + ".silk").getPath());
        }
    }

    private void play(Activity activity, String fileId, int voiceType) {
        String path = localPath(fileId);
        // Any negative type uses the overload without a voice type.
        if (voiceType < 0) {
            ptt(activity).PlayRecordedFile(path);
        } else {
            ptt(activity).PlayRecordedFile(path, voiceType);
        }
    }

    private String localPath(String fileId) {
        // An id that is not in localFiles is passed through as a path.
        return localFiles.containsKey(fileId) ? localFiles.get(fileId) : fileId;
    }

    public void StopPlayFile(Activity activity) {
        ptt(activity).StopPlayFile();
    }

    public void SpeechToText(Activity activity, String fileId) {
        ptt(activity).SpeechToText(fileId);
    }

    public void SpeechToText(Activity activity, String fileId, String speechLanguage, String translateLanguage) {
        ptt(activity).SpeechToText(fileId, speechLanguage, translateLanguage);
    }

    public int GetVoiceFileDuration(Activity activity, String fileId) {
        // A file id is resolved to its local file first, so durations work for both ids and paths.
        return ptt(activity).GetVoiceFileDuration(localPath(fileId));
    }

    public int GetMicLevel(Activity activity) {
        return ptt(activity).GetMicLevel();
    }

    public void SetMicVolume(Activity activity, int volume) {
        ptt(activity).SetMicVolume(volume);
    }

    public int GetMicVolume(Activity activity) {
        return ptt(activity).GetMicVolume();
    }

    public int GetSpeakerLevel(Activity activity) {
        return ptt(activity).GetSpeakerLevel();
    }

    public void SetSpeakerVolume(Activity activity, int volume) {
        ptt(activity).SetSpeakerVolume(volume);
    }

    public int GetSpeakerVolume(Activity activity) {
        return ptt(activity).GetSpeakerVolume();
    }
}
