/*
 * Wraps the GME engine's room calls for the game. Each room method fetches the engine context for
 * the SDK's newest activity, forwards its arguments unchanged and returns the engine's value. The
 * overloads without a ticket first build one for the room id from the plug-in's app id, open id
 * and key. No room state is kept here; every query reads it back from the engine at call time.
 */
package com.zenmelin.android.channels.multimedia;

import com.gme.TMG.ITMGContext;
import com.gme.av.sig.AuthBuffer;
import com.zenmelin.sdk.base.LTBaseDataCollector;

import java.util.ArrayList;

/**
 * Live voice rooms on the GME engine. Results of room calls arrive as engine events through
 * PttMultiMedia's delegate.
 */
public class RoomMultiMedia {

    /**
     * Created lazily by the first getInstance call and kept for the life of the process.
     */
    private static RoomMultiMedia instance;

    /**
     * Lazy singleton: the first call creates the instance and every later call returns that same
     * object.
     */
    public static RoomMultiMedia getInstance() {
        if (instance == null) {
            instance = new RoomMultiMedia();
        }
        return instance;
    }

    /**
     * Looked up on every call rather than cached, so the engine context is fetched with whatever
     * activity LTBaseDataCollector holds at that moment; if no activity was set yet, null is what
     * gets passed to the lookup.
     */
    private ITMGContext engine() {
        return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity());
    }

    /**
     * The room ticket from the plug-in's app id, key and open id; null before the plug-in read
     * its app id, and the engine then refuses the room.
     */
    private byte[] authBuffer(String roomID) {
        // An empty app id returns null before parseInt runs, because Integer.parseInt on an empty
        // string would throw NumberFormatException.
        if (ZenmeLin_MultiMedia.sdkAppId.isEmpty()) {
            return null;
        }
        // The app id is parsed as a decimal int on every call, so a non-numeric id throws
        // NumberFormatException here, before any engine call is made. The ticket is built for this
        // exact roomID, so a room switch needs a new one.
        return AuthBuffer.getInstance().genAuthBuffer(Integer.parseInt(ZenmeLin_MultiMedia.sdkAppId), roomID,
                ZenmeLin_MultiMedia.mediaOpenid, ZenmeLin_MultiMedia.key);
    }

    /**
     * Builds the ticket for roomID and delegates to the three-argument form; a null ticket is
     * passed through as it is.
     */
    public void EnterRoom(String roomID, int roomType) {
        EnterRoom(roomID, roomType, authBuffer(roomID));
    }

    /**
     * Returns nothing, so whether entry worked is only known later, not from this call.
     */
    public void EnterRoom(String roomID, int roomType, byte[] authBuffer) {
        engine().EnterRoom(roomID, roomType, authBuffer);
    }

    /**
     * Builds a fresh ticket for the target room because a ticket is tied to one room id, and the
     * current room's ticket would not fit.
     */
    public void SwitchRoom(String roomID) {
        SwitchRoom(roomID, authBuffer(roomID));
    }

    public void SwitchRoom(String roomID, byte[] authBuffer) {
        engine().SwitchRoom(roomID, authBuffer);
    }

    public void ExitRoom() {
        engine().ExitRoom();
    }

    public boolean IsRoomEntered() {
        return engine().IsRoomEntered();
    }

    public int GetRoomType() {
        return engine().GetRoomType();
    }

    public void ChangeRoomType(int roomType) {
        engine().ChangeRoomType(roomType);
    }

    public int GetMicState() {
        return engine().GetMicState();
    }

    public void EnableMic(boolean enabled) {
        engine().EnableMic(enabled);
    }

    public boolean GetAudioCaptureDeviceState() {
        return engine().IsAudioCaptureDeviceEnabled();
    }

    public void EnableAudioCaptureDevice(boolean enabled) {
        engine().EnableAudioCaptureDevice(enabled);
    }

    public boolean GetAudioSendEnabledState() {
        return engine().IsAudioSendEnabled();
    }

    public void EnableAudioSend(boolean enabled) {
        engine().EnableAudioSend(enabled);
    }

    public int GetMicLevel() {
        return engine().GetMicLevel();
    }

    public int GetSendStreamLevel() {
        return engine().GetSendStreamLevel();
    }

    public void SetMicVolume(int volume) {
        engine().SetMicVolume(volume);
    }

    public int GetMicVolume() {
        return engine().GetMicVolume();
    }

    public void EnableSpeaker(boolean enabled) {
        engine().EnableSpeaker(enabled);
    }

    public int GetSpeakerState() {
        return engine().GetSpeakerState();
    }

    public void EnableAudioPlayDevice(boolean enabled) {
        engine().EnableAudioPlayDevice(enabled);
    }

    public boolean GetAudioPlayDeviceState() {
        return engine().IsAudioPlayDeviceEnabled();
    }

    public void EnableAudioRecv(boolean enabled) {
        engine().EnableAudioRecv(enabled);
    }

    public boolean GetAudioRecvState() {
        return engine().IsAudioRecvEnabled();
    }

    public int GetSpeakerLevel() {
        return engine().GetSpeakerLevel();
    }

    /**
     * openId picks the one member whose received stream level is returned.
     */
    public int GetRecvStreamLevel(String openId) {
        return engine().GetRecvStreamLevel(openId);
    }

    public void SetSpeakerVolume(int volume) {
        engine().SetSpeakerVolume(volume);
    }

    public int GetSpeakerVolume() {
        return engine().GetSpeakerVolume();
    }

    public void EnableLoopBack(boolean enabled) {
        engine().EnableLoopBack(enabled);
    }

    public void SetRangeAudioTeamID(int teamId) {
        engine().SetRangeAudioTeamID(teamId);
    }

    public void SetRangeAudioMode(int mode) {
        engine().SetRangeAudioMode(mode);
    }

    public void UpdateAudioRecvRange(int range) {
        engine().UpdateAudioRecvRange(range);
    }

    /**
     * The position is passed as an int array and the three axes as float arrays, all forwarded
     * without any check on their length.
     */
    public void UpdateSelfPosition(int[] position, float[] axisForward, float[] axisRight, float[] axisUp) {
        engine().UpdateSelfPosition(position, axisForward, axisRight, axisUp);
    }

    public void InitSpatializer(String modelPath) {
        engine().InitSpatializer(modelPath);
    }

    public void EnableSpatializer(boolean enable, boolean receiveMine) {
        engine().EnableSpatializer(enable, receiveMine);
    }

    public boolean IsEnableSpatializer() {
        return engine().IsEnableSpatializer();
    }

    /**
     * Each list comes with its own type int, and the engine's result code is returned unchanged.
     */
    public int SetServerAudioRoute(int sendType, ArrayList<String> sendList, int recvType, ArrayList<String> recvList) {
        return engine().SetServerAudioRoute(sendType, sendList, recvType, recvList);
    }

    /**
     * Fills sendList with the current send route and gives its type.
     */
    public int GetSendAudioRoute(int type, ArrayList<String> sendList) {
        return engine().GetSendAudioRoute(sendList);
    }

    public int SetRecvMixStreamCount(int count) {
        return engine().SetRecvMixStreamCount(count);
    }

    /**
     * This call and the RoomManager calls below act on another member, named by openId, and return
     * the engine's immediate code unchanged.
     */
    public int RoomManagerEnableMic(boolean enabled, String openId) {
        return engine().RoomManagerEnableMic(enabled, openId);
    }

    public int RoomManagerEnableAudioSend(boolean enabled, String openId) {
        return engine().RoomManagerEnableAudioSend(enabled, openId);
    }

    public int RoomManagerEnableAudioCaptureDevice(boolean enabled, String openId) {
        return engine().RoomManagerEnableAudioCaptureDevice(enabled, openId);
    }

    public int RoomManagerEnableSpeaker(boolean enabled, String openId) {
        return engine().RoomManagerEnableSpeaker(enabled, openId);
    }

    public int RoomManagerEnableAudioRecv(boolean enabled, String openId) {
        return engine().RoomManagerEnableAudioRecv(enabled, openId);
    }

    public int RoomManagerEnableAudioPlayDevice(boolean enabled, String openId) {
        return engine().RoomManagerEnableAudioPlayDevice(enabled, openId);
    }

    public int RoomManagerGetMicState(String openId) {
        return engine().RoomManagerGetMicState(openId);
    }

    public int RoomManagerGetSpeakerState(String openId) {
        return engine().RoomManagerGetSpeakerState(openId);
    }

    public int RoomManagerForbidUserOperation(boolean forbid, String openId) {
        return engine().RoomManagerForbidUserOperation(forbid, openId);
    }
}
