// Stand-in (stubs/): replaces the GME voice engine, which cannot be had here.
package com.gme.TMG;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for the GME voice engine (an audio device and a voice server, not rebuilt here). It
 * keeps the state the calls set and answers the getters from it; levels are 0, as there is no
 * audio device. Calls that have a result queue an event, and Poll hands the queue to the delegate.
 * Voice messages are files of silence in the app's cache (16 bytes a millisecond), "uploaded" to a
 * map that stands for the server; there is no speech recogniser, so texts are "".
 */
public class ITMGContext {

    public static final int AV_OK = 0;
    public static final int ERR_NOT_INIT = 1;
    public static final int ERR_AUTH = 2;
    public static final int ERR_FILE = 3;

    private static final int BYTES_PER_MS = 16;

    public enum EventType {
        ENTER_ROOM, EXIT_ROOM, ROOM_DISCONNECT, ROOM_TYPE_CHANGED, USER_ENTER, USER_EXIT, USER_HAS_AUDIO,
        USER_NO_AUDIO, ROOM_MANAGEMENT, RECORD_COMPLETE, UPLOAD_COMPLETE, DOWNLOAD_COMPLETE, PLAY_COMPLETE,
        SPEECH2TEXT_COMPLETE, STREAMING_SPEECH_COMPLETE
    }

    /**
     * In this order: ordinal 0 granted, 1 denied, 2 not yet asked.
     */
    public enum MicPermission {
        GRANTED, DENIED, NOT_DETERMINED
    }

    public abstract static class ITMGDelegate {
        public abstract void OnEvent(EventType type, Intent data);
    }

    private static ITMGContext instance;

    private Context context;
    private ITMGDelegate delegate;
    private final ArrayList<Pair<EventType, Intent>> events = new ArrayList<>();
    private final PTT ptt = new PTT();

    private boolean initialised;
    private String appId;
    private String openId;
    private String roomId;
    private int roomType;
    private boolean capture, send, playDevice, recv, loopBack, spatializerReady, spatializer;
    private int micVolume = 100, speakerVolume = 100, teamId, rangeMode, recvRange, mixCount;
    private int sendRouteType, recvRouteType;
    private ArrayList<String> sendRoute = new ArrayList<>(), recvRoute = new ArrayList<>();
    /** Per member: the value of each room-manager operation (0 to 8). */
    private final HashMap<String, boolean[]> members = new HashMap<>();

    /**
     * With a context: the engine, made on first use. With null: the engine, or null before one
     * was made.
     */
    public static ITMGContext GetInstance(Context context) {
        if (context == null) {
            return instance;
        }
        if (instance == null) {
            instance = new ITMGContext();
        }
        instance.context = context;
        return instance;
    }

    public int Init(String sdkAppId, String openId) {
        this.appId = sdkAppId;
        this.openId = openId;
        initialised = true;
        return AV_OK;
    }

    /**
     * Drops the engine with its rooms, state and queued events.
     */
    public int Uninit() {
        instance = null;
        return AV_OK;
    }

    /**
     * Key and value are ignored in this stub and AV_OK is always returned, whereas the real engine
     * applies the named advanced parameter.
     */
    public int SetAdvanceParams(String key, String value) {
        return AV_OK;
    }

    public void SetTMGDelegate(ITMGDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Both levels are ignored here; the real engine uses them to set how much it writes to its log
     * file and prints to the console.
     */
    public int SetLogLevel(int levelWrite, int levelPrint) {
        return AV_OK;
    }

    /**
     * A fixed string here, where the real engine reports its own version.
     */
    public String GetSDKVersion() {
        return "stand-in";
    }

    public MicPermission CheckMicPermission() {
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return MicPermission.GRANTED;
        }
        if (context instanceof Activity && ((Activity) context).shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            return MicPermission.DENIED;
        }
        return MicPermission.NOT_DETERMINED;
    }

    /**
     * The stand-in has no audio running, so there is nothing to pause or resume.
     */
    public int Pause() {
        return AV_OK;
    }

    public int Resume() {
        return AV_OK;
    }

    /**
     * Hands the queued events to the delegate, oldest first.
     */
    public void Poll() {
        ArrayList<Pair<EventType, Intent>> due = new ArrayList<>(events);
        events.clear();
        for (Pair<EventType, Intent> event : due) {
            if (delegate != null) {
                delegate.OnEvent(event.first, event.second);
            }
        }
    }

    private Intent queue(EventType type, int result) {
        Intent data = new Intent().putExtra("result", result);
        events.add(Pair.create(type, data));
        return data;
    }

    public PTT GetPTT() {
        return ptt;
    }

    // room

    /**
     * The ticket must be one made by AuthBuffer for this app, room and open id. Entering gives
     * the entered event, then the members already there (here only this user).
     */
    public int EnterRoom(String roomId, int roomType, byte[] authBuffer) {
        String ticket = appId + "|" + roomId + "|" + openId + "|";
        int result = !initialised ? ERR_NOT_INIT
                : authBuffer == null || !new String(authBuffer, StandardCharsets.UTF_8).startsWith(ticket) ? ERR_AUTH : AV_OK;
        queue(EventType.ENTER_ROOM, result);
        if (result == AV_OK) {
            this.roomId = roomId;
            this.roomType = roomType;
            queue(EventType.USER_ENTER, AV_OK).putExtra("user_list", new String[]{openId});
        }
        return AV_OK;
    }

    public int SwitchRoom(String roomId, byte[] authBuffer) {
        return EnterRoom(roomId, roomType, authBuffer);
    }

    public int ExitRoom() {
        roomId = null;
        members.clear();
        queue(EventType.EXIT_ROOM, AV_OK);
        return AV_OK;
    }

    public boolean IsRoomEntered() {
        return roomId != null;
    }

    public int GetRoomType() {
        return roomType;
    }

    public int ChangeRoomType(int roomType) {
        this.roomType = roomType;
        queue(EventType.ROOM_TYPE_CHANGED, AV_OK).putExtra("new_room_type", roomType);
        return AV_OK;
    }

    // audio

    /**
     * The mic is capture and send together.
     */
    public int EnableMic(boolean enabled) {
        capture = send = enabled;
        return AV_OK;
    }

    public int GetMicState() {
        return capture && send ? 1 : 0;
    }

    public int EnableAudioCaptureDevice(boolean enabled) {
        capture = enabled;
        return AV_OK;
    }

    public boolean IsAudioCaptureDeviceEnabled() {
        return capture;
    }

    public int EnableAudioSend(boolean enabled) {
        send = enabled;
        return AV_OK;
    }

    public boolean IsAudioSendEnabled() {
        return send;
    }

    public int GetMicLevel() {
        return 0;
    }

    public int GetSendStreamLevel() {
        return 0;
    }

    public int SetMicVolume(int volume) {
        micVolume = volume;
        return AV_OK;
    }

    public int GetMicVolume() {
        return micVolume;
    }

    /**
     * The speaker is play device and receive together.
     */
    public int EnableSpeaker(boolean enabled) {
        playDevice = recv = enabled;
        return AV_OK;
    }

    public int GetSpeakerState() {
        return playDevice && recv ? 1 : 0;
    }

    public int EnableAudioPlayDevice(boolean enabled) {
        playDevice = enabled;
        return AV_OK;
    }

    public boolean IsAudioPlayDeviceEnabled() {
        return playDevice;
    }

    public int EnableAudioRecv(boolean enabled) {
        recv = enabled;
        return AV_OK;
    }

    public boolean IsAudioRecvEnabled() {
        return recv;
    }

    public int GetSpeakerLevel() {
        return 0;
    }

    public int GetRecvStreamLevel(String openId) {
        return 0;
    }

    public int SetSpeakerVolume(int volume) {
        speakerVolume = volume;
        return AV_OK;
    }

    public int GetSpeakerVolume() {
        return speakerVolume;
    }

    /**
     * Only stored in this stub; in the real engine this turns on in-ear monitoring, playing the
     * user's captured voice back to them.
     */
    public int EnableLoopBack(boolean enabled) {
        loopBack = enabled;
        return AV_OK;
    }

    public int SetRecvMixStreamCount(int count) {
        mixCount = count;
        return AV_OK;
    }

    // range audio and spatializer

    public int SetRangeAudioTeamID(int teamId) {
        this.teamId = teamId;
        return AV_OK;
    }

    public int SetRangeAudioMode(int mode) {
        rangeMode = mode;
        return AV_OK;
    }

    public int UpdateAudioRecvRange(int range) {
        recvRange = range;
        return AV_OK;
    }

    /**
     * Position and axes are ignored here; the real engine uses them to place this user for range
     * audio and the spatializer.
     */
    public int UpdateSelfPosition(int[] position, float[] axisForward, float[] axisRight, float[] axisUp) {
        return AV_OK;
    }

    /**
     * Needs the model file at that path.
     */
    public int InitSpatializer(String modelPath) {
        spatializerReady = new File(modelPath).isFile();
        return spatializerReady ? AV_OK : ERR_FILE;
    }

    public int EnableSpatializer(boolean enable, boolean applyToTeam) {
        if (!spatializerReady) {
            return ERR_NOT_INIT;
        }
        spatializer = enable;
        return AV_OK;
    }

    public boolean IsEnableSpatializer() {
        return spatializer;
    }

    public int SetServerAudioRoute(int sendType, ArrayList<String> sendList, int recvType, ArrayList<String> recvList) {
        sendRouteType = sendType;
        sendRoute = new ArrayList<>(sendList);
        recvRouteType = recvType;
        recvRoute = new ArrayList<>(recvList);
        return AV_OK;
    }

    /**
     * Fills sendList with the send route's members and gives its type.
     */
    public int GetSendAudioRoute(ArrayList<String> sendList) {
        sendList.clear();
        sendList.addAll(sendRoute);
        return sendRouteType;
    }

    // room manager: operations 0 capture, 1 play device, 2 send, 3 receive, 4 mic, 5 speaker,
    // 6 get mic state, 7 get speaker state, 8 forbid the member's own mic and speaker operations

    public int RoomManagerEnableAudioCaptureDevice(boolean enabled, String openId) {
        return manage(0, openId, enabled);
    }

    public int RoomManagerEnableAudioPlayDevice(boolean enabled, String openId) {
        return manage(1, openId, enabled);
    }

    public int RoomManagerEnableAudioSend(boolean enabled, String openId) {
        return manage(2, openId, enabled);
    }

    public int RoomManagerEnableAudioRecv(boolean enabled, String openId) {
        return manage(3, openId, enabled);
    }

    public int RoomManagerEnableMic(boolean enabled, String openId) {
        return manage(4, openId, enabled);
    }

    public int RoomManagerEnableSpeaker(boolean enabled, String openId) {
        return manage(5, openId, enabled);
    }

    public int RoomManagerGetMicState(String openId) {
        return manage(6, openId, member(openId)[4]);
    }

    public int RoomManagerGetSpeakerState(String openId) {
        return manage(7, openId, member(openId)[5]);
    }

    public int RoomManagerForbidUserOperation(boolean forbid, String openId) {
        return manage(8, openId, forbid);
    }

    private boolean[] member(String openId) {
        if (!members.containsKey(openId)) {
            members.put(openId, new boolean[9]);
        }
        return members.get(openId);
    }

    private int manage(int operation, String memberId, boolean value) {
        member(memberId)[operation] = value;
        queue(EventType.ROOM_MANAGEMENT, AV_OK).putExtra("SenderID", openId).putExtra("ReceiverID", memberId)
                .putExtra("OperateType", operation).putExtra("Result", AV_OK).putExtra("OperateValue", value);
        return AV_OK;
    }

    /**
     * Voice messages.
     */
    public class PTT {

        private final HashMap<String, byte[]> server = new HashMap<>();
        private byte[] authBuffer;
        private int maxLength = 60000;
        private int pttMicVolume = 100, pttSpeakerVolume = 100;
        private String recordPath;
        private boolean streaming;
        private long recordStart, pausedAt, pausedTotal;

        public int ApplyPTTAuthbuffer(byte[] authBuffer) {
            this.authBuffer = authBuffer;
            return AV_OK;
        }

        public int SetMaxMessageLength(int ms) {
            maxLength = ms;
            return AV_OK;
        }

        public int StartRecording(String filePath) {
            recordPath = filePath;
            streaming = false;
            recordStart = SystemClock.elapsedRealtime();
            pausedAt = pausedTotal = 0;
            return AV_OK;
        }

        public int StartRecordingWithStreamingRecognition(String filePath) {
            StartRecording(filePath);
            streaming = true;
            return AV_OK;
        }

        public int PauseRecording() {
            pausedAt = SystemClock.elapsedRealtime();
            return AV_OK;
        }

        public int ResumeRecording() {
            if (pausedAt > 0) {
                pausedTotal += SystemClock.elapsedRealtime() - pausedAt;
                pausedAt = 0;
            }
            return AV_OK;
        }

        public int CancelRecording() {
            recordPath = null;
            return AV_OK;
        }

        /**
         * Writes the recording; a streaming one is uploaded and recognised at once.
         */
        public int StopRecording() {
            if (recordPath == null) {
                return ERR_FILE;
            }
            ResumeRecording();
            long ms = Math.min(SystemClock.elapsedRealtime() - recordStart - pausedTotal, maxLength);
            String path = recordPath;
            recordPath = null;
            int result = write(path, new byte[(int) ms * BYTES_PER_MS]);
            if (!streaming) {
                queue(EventType.RECORD_COMPLETE, result).putExtra("file_path", path);
            } else {
                queue(EventType.STREAMING_SPEECH_COMPLETE, result).putExtra("file_path", path)
                        .putExtra("file_id", result == AV_OK ? store(path) : "").putExtra("text", "");
            }
            return AV_OK;
        }

        /**
         * Needs the PTT ticket applied first.
         */
        public int UploadRecordedFile(String filePath) {
            String fileId = authBuffer == null ? null : store(filePath);
            int result = authBuffer == null ? ERR_AUTH : fileId == null ? ERR_FILE : AV_OK;
            queue(EventType.UPLOAD_COMPLETE, result).putExtra("file_path", filePath).putExtra("file_id", fileId);
            return AV_OK;
        }

        public int DownloadRecordedFile(String fileId, String filePath) {
            byte[] data = server.get(fileId);
            int result = data == null ? ERR_FILE : write(filePath, data);
            queue(EventType.DOWNLOAD_COMPLETE, result).putExtra("file_path", filePath).putExtra("file_id", fileId);
            return AV_OK;
        }

        public int PlayRecordedFile(String filePath) {
            queue(EventType.PLAY_COMPLETE, new File(filePath).isFile() ? AV_OK : ERR_FILE).putExtra("file_path", filePath);
            return AV_OK;
        }

        /**
         * The voice type is dropped in this stub; the real engine plays the file with that
         * voice-changing effect.
         */
        public int PlayRecordedFile(String filePath, int voiceType) {
            return PlayRecordedFile(filePath);
        }

        /**
         * Does nothing here; the real engine stops the voice message being played.
         */
        public int StopPlayFile() {
            return AV_OK;
        }

        public int SpeechToText(String fileId) {
            queue(EventType.SPEECH2TEXT_COMPLETE, server.containsKey(fileId) ? AV_OK : ERR_FILE).putExtra("file_id", fileId).putExtra("text", "");
            return AV_OK;
        }

        /**
         * Both language arguments are ignored here; the real engine uses them to choose the
         * recognition language and the language to translate into.
         */
        public int SpeechToText(String fileId, String speechLanguage, String translateLanguage) {
            return SpeechToText(fileId);
        }

        public int GetVoiceFileDuration(String filePath) {
            return (int) (new File(filePath).length() / BYTES_PER_MS);
        }

        public int GetMicLevel() {
            return 0;
        }

        public int SetMicVolume(int volume) {
            pttMicVolume = volume;
            return AV_OK;
        }

        public int GetMicVolume() {
            return pttMicVolume;
        }

        public int GetSpeakerLevel() {
            return 0;
        }

        public int SetSpeakerVolume(int volume) {
            pttSpeakerVolume = volume;
            return AV_OK;
        }

        public int GetSpeakerVolume() {
            return pttSpeakerVolume;
        }

        /**
         * "Uploads" the file: its new file id, or null when it cannot be read.
         */
        private String store(String filePath) {
            try {
                String fileId = UUID.randomUUID().toString();
                server.put(fileId, Files.readAllBytes(new File(filePath).toPath()));
                return fileId;
            } catch (IOException e) {
                return null;
            }
        }

        private int write(String filePath, byte[] data) {
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                out.write(data);
                return AV_OK;
            } catch (IOException e) {
                return ERR_FILE;
            }
        }
    }
}
