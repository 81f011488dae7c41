/*
 * Mutable holder for the role's fields, filled one at a time through setters. Getters exist only
 * for sendtype and playerid. Nothing enforces that any field is set before the object is stored or
 * passed on.
 */
package com.zenmelin.sdk.base.bean;

/**
 * The player's role as the game reports it; every value is text.
 */
public class LTRoleInfo {

    /**
     * Every field starts null and stays null until its setter runs. No setter validates its input,
     * so the levels and ids are whatever strings the game passes.
     */
    private String sendtype;
    private String playerid;
    private String roleName;
    private String rolelevel;
    private String viplevel;
    private String serverid;
    private String servername;
    private String laborunion;
    /**
     * The two times are kept as the strings given; no unit or format is enforced here.
     */
    private String roleCreateTime;
    private String roleLevelMTime;
    private String extension;

    public String getSendtype() {
        return sendtype;
    }

    public void setSendtype(String sendtype) {
        this.sendtype = sendtype;
    }

    public String getPlayerid() {
        return playerid;
    }

    public void setPlayerid(String playerid) {
        this.playerid = playerid;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public void setViplevel(String viplevel) {
        this.viplevel = viplevel;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public void setLaborunion(String laborunion) {
        this.laborunion = laborunion;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleLevelMTime(String roleLevelMTime) {
        this.roleLevelMTime = roleLevelMTime;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
