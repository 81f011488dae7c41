package com.zenmelin.sdk.base.multiMedia;

import android.content.Intent;

/**
 * Voice events. Success codes and the extras they carry are below; errors come through
 * LTBaseMultiMediaFail with the engine's error code.
 */
public interface LTMultiMediaCallback {

    int CODE_ENTER_ROOM = 20;
    /** extra "result": the engine's error code */
    int CODE_ENTER_ROOM_FAIL = 21;
    int CODE_EXIT_ROOM = 22;
    /** extra "new_room_type" */
    int CODE_ROOM_TYPE_CHANGED = 25;
    /** 27 to 30: extra "user_list", a String[] of members' open ids */
    int CODE_USER_ENTER = 27;
    int CODE_USER_EXIT = 28;
    int CODE_USER_HAS_AUDIO = 29;
    int CODE_USER_NO_AUDIO = 30;
    int CODE_DISCONNECT = 32;
    /** extras "SenderID", "ReceiverID", "OperateType", "Result", "OperateValue" */
    int CODE_ROOM_MANAGEMENT = 33;
    /** 40 to 45, voice messages: extras "file_path", "file_id" and "text" where they apply */
    int CODE_PTT_RECORDED = 40;
    int CODE_PTT_UPLOADED = 41;
    int CODE_PTT_DOWNLOADED = 42;
    int CODE_PTT_PLAYED = 43;
    int CODE_PTT_TEXT = 44;
    int CODE_PTT_STREAMING_TEXT = 45;

    void LTBaseMultiMediaSuccess(int code, Intent intent);

    void LTBaseMultiMediaFail(int code, String errMsg);
}
