/*
 * Abstract contract a voice plug-in implements. It covers setup and teardown, recorded voice
 * messages, live rooms, range and spatial audio, server audio routing, control of other members by
 * open id, and forwarding of activity lifecycle calls. Most calls that start work return void and
 * report later through the registered callback. Getters and member-control calls return their
 * values or codes directly.
 */
package com.zenmelin.sdk.base.multiMedia;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.ArrayList;

/**
 * The voice plug-in. LTBaseSDK loads it by class name (its static getInstance()) and forwards to
 * it; events reach the LTMultiMediaCallback given to MultiMediaListener.
 */
public abstract class LTMultiMediaChannelsInterface {

    public abstract void LTBaseMultiMediaSetOpenId(String string);

    /**
     * There are two entry points: MultiMediaInit takes an open id along with the activity, while
     * Init takes only the activity.
     */
    public abstract void MultiMediaInit(Activity activity, String openid);

    public abstract void Init(Activity activity);

    public abstract void Destroyed();

    public abstract void MultiMediaListener(LTMultiMediaCallback listener);

    public abstract void StartRecording();

    public abstract void StartRecordingWithStreamingRecognition();

    public abstract void StopRecording();

    public abstract void StopPlayFile();

    public abstract void PauseRecording();

    public abstract void ResumeRecording();

    public abstract void CancelRecording();

    /**
     * The Ptt-prefixed level and volume calls belong to the voice-message side. The room side has
     * its own calls further down, which carry the LTBaseMultiMedia prefix.
     */
    public abstract int PttGetMicLevel();

    public abstract void PttSetMicVolume(int volume);

    public abstract int PttGetMicVolume();

    public abstract int PttGetSpeakerLevel();

    public abstract void PttSetSpeakerVolume(int volume);

    public abstract int PttGetSpeakerVolume();

    public abstract void PlayRecordedFile(String fileId);

    /**
     * Same as PlayRecordedFile, plus an int voiceType that the implementation interprets.
     */
    public abstract void PlayRecordedFileVoice(String fileId, int voiceType);

    public abstract void SetMaxMessageLength(int length);

    public abstract void UnInit();

    public abstract int LTVoiceGetVoiceFileDuration(String mFileId);

    public abstract void LTVoiceSpeechToText(String fileID);

    /**
     * The wider overload passes speech and translate strings along with the file id.
     */
    public abstract void LTVoiceSpeechToText(String fileID, String speech, String translate);

    public abstract void LTBaseMultiMediaEnterRoom(String roomID, int micState);

    /**
     * The overloads that take an authBuffer let the caller supply the room ticket. The shorter
     * forms leave building it to the implementation, as RoomMultiMedia's ticket-less overloads do.
     */
    public abstract void LTBaseMultiMediaEnterRoom(String roomID, int micState, byte[] authBuffer);

    public abstract void LTBaseMultiMediaSwitchRoom(String roomID);

    public abstract void LTBaseMultiMediaSwitchRoom(String strRoom, byte[] authBuffer);

    public abstract void LTBaseMultiMediaExitRoom();

    public abstract boolean LTBaseMultiMediaIsRoomEntered();

    public abstract String LTBaseMultiMediaGetOpenId();

    public abstract String LTBaseMultiMediaGetGMEOpenId();

    public abstract int LTBaseMultiMediaGetRoomType();

    public abstract void LTBaseMultiMediaChangeRoomType(int roomType);

    public abstract int LTBaseMultiMediaGetMicState();

    public abstract void LTBaseMultiMediaEnableMic(boolean enabled);

    public abstract boolean LTBaseMultiMediaGetAudioCaptureDeviceState();

    public abstract void LTBaseMultiMediaEnableAudioCaptureDevice(boolean enabled);

    public abstract boolean LTBaseMultiMediaGetAudioSendEnabledState();

    public abstract void LTBaseMultiMediaEnableAudioSend(boolean enabled);

    public abstract int LTBaseMultiMediaGetMicLevel();

    public abstract int LTBaseMultiMediaGetSendStreamLevel();

    public abstract void LTBaseMultiMediaSetMicVolume(int volume);

    public abstract int LTBaseMultiMediaGetMicVolume();

    public abstract void LTBaseMultiMediaEnableSpeaker(boolean enabled);

    public abstract int LTBaseMultiMediaGetSpeakerState();

    public abstract void LTBaseMultiMediaEnableAudioPlayDevice(boolean enabled);

    public abstract boolean LTBaseMultiMediaGetAudioPlayDeviceState();

    public abstract void LTBaseMultiMediaEnableAudioRecv(boolean isEnabled);

    public abstract boolean LTBaseMultiMediaGetAudioRecvState();

    public abstract int LTBaseMultiMediaGetSpeakerLevel();

    public abstract int LTBaseMultiMediaGetRecvStreamLevel(String openId);

    public abstract void LTBaseMultiMediaSetSpeakerVolume(int volume);

    public abstract int LTBaseMultiMediaGetSpeakerVolume();

    public abstract void LTBaseMultiMediaEnableLoopBack(boolean enabled);

    public abstract void LTBaseMultiMediaSetRangeAudioTeamID(int teamId);

    public abstract void LTBaseMultiMediaSetRangeAudioMode(int mode);

    public abstract void LTBaseMultiMediaUpdateAudioRecvRange(int range);

    public abstract void LTBaseMultiMediaUpdateSelfPosition(int[] position, float[] axisForward, float[] axisRight, float[] axisUp);

    /**
     * Takes no model path, unlike RoomMultiMedia.InitSpatializer, so the implementation must
     * supply one itself.
     */
    public abstract void LTBaseMultiMediaInitSpatializer();

    public abstract void LTBaseMultiMediaEnableSpatializer(boolean enable, boolean receiveMine);

    public abstract boolean LTBaseMultiMediaIsEnableSpatializer();

    /**
     * The send list and the receive list each come with their own type int, and an int result code
     * is returned.
     */
    public abstract int LTBaseMultiMediaSetServerAudioRoute(int type, ArrayList<String> sendList, int recvType, ArrayList<String> recvList);

    /**
     * As in the room wrapper, sendList is a list the implementation fills in place, and an int is
     * returned.
     */
    public abstract int LTBaseMultiMediaGetServerAudioRoute(int type, ArrayList<String> sendList);

    public abstract int LTBaseMultiMediaSetRecvMixStreamCount(int count);

    /**
     * This call and the RoomManager methods below act on the member named by strOpenId rather than
     * on the local user, and return an int code from the implementation.
     */
    public abstract int LTBaseMultiMediaRoomManagerEnableMic(boolean enabled, String strOpenId);

    public abstract int LTBaseMultiMediaRoomManagerEnableAudioSend(boolean enabled, String strOpenId);

    public abstract int LTBaseMultiMediaRoomManagerEnableAudioCaptureDevice(boolean enabled, String strOpenId);

    public abstract int LTBaseMultiMediaRoomManagerEnableSpeaker(boolean enabled, String strOpenId);

    public abstract int LTBaseMultiMediaRoomManagerEnableAudioRecv(boolean enabled, String strOpenId);

    public abstract int LTBaseMultiMediaRoomManagerEnableAudioPlayDevice(boolean enabled, String strOpenId);

    public abstract int LTBaseMultiMediaRoomManagerGetMicState(String strOpenId);

    public abstract int LTBaseMultiMediaRoomManagerGetSpeakerState(String strOpenId);

    public abstract int LTBaseMultiMediaRoomManagerForbidUserOperation(boolean forbid, String openId);

    /**
     * The lifecycle hooks mirror the Activity callbacks of the same names; the implementation sees
     * only the calls the host forwards to it.
     */
    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onRestart();

    public abstract void onConfigurationChanged(Configuration newConfig);

    /**
     * Receives the activity's raw arrays unchanged, so the implementation can match the request
     * code it used itself.
     */
    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
