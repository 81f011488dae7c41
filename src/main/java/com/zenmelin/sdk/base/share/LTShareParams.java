/*
 * Mutable bag of share inputs, filled through setters. Every field starts null, and nothing here
 * checks which fields the chosen flag needs.
 */
package com.zenmelin.sdk.base.share;

/**
 * What to share. The flag is "text" (the text alone) or "textimage" (title, text, url and a local
 * image file).
 */
public class LTShareParams {

    /**
     * Any string is accepted; nothing in this class limits the flag to the two documented values.
     */
    private String shareFlag;
    private String shareTitle;
    private String shareText;
    /**
     * A local file path, used with the "textimage" flag; nothing here checks that the file exists.
     */
    private String shareImagepath;
    private String shareUrl;
    /**
     * Set through a setter only; unlike the other five fields, it has no getter in this class.
     */
    private String shareThumbImage;

    public String getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareImagepath() {
        return shareImagepath;
    }

    public void setShareImagepath(String shareImagepath) {
        this.shareImagepath = shareImagepath;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareThumbImage(String shareThumbImage) {
        this.shareThumbImage = shareThumbImage;
    }
}
