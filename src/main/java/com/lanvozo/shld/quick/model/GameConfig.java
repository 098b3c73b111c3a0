/*
 * Holds one set of client and resource version settings as plain mutable fields with getters and
 * setters. The setters do no checks, so every string stays null until it is set and code stays 0.
 * The class is Serializable, so a whole instance can be passed between components or stored.
 * toString prints every field for logging.
 */
package com.lanvozo.shld.quick.model;

import java.io.Serializable;

public class GameConfig implements Serializable {

    /**
     * Defaults to 0 when never set, so a real 0 cannot be told apart from an unset value.
     */
    private int code;
    private String platform;
    private String qdcode;
    /**
     * Setters store whatever they are given; no version format or URL is validated anywhere in
     * this class.
     */
    private String clientVer;
    private String clientUpdateUrl;
    private String resourceVer;
    private String resourceUpdateUrl;
    private String resReviewUpdateUrl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getQdcode() {
        return qdcode;
    }

    public void setQdcode(String qdcode) {
        this.qdcode = qdcode;
    }

    public String getClientVer() {
        return clientVer;
    }

    public void setClientVer(String clientVer) {
        this.clientVer = clientVer;
    }

    public String getClientUpdateUrl() {
        return clientUpdateUrl;
    }

    public void setClientUpdateUrl(String clientUpdateUrl) {
        this.clientUpdateUrl = clientUpdateUrl;
    }

    public String getResourceVer() {
        return resourceVer;
    }

    public void setResourceVer(String resourceVer) {
        this.resourceVer = resourceVer;
    }

    public String getResourceUpdateUrl() {
        return resourceUpdateUrl;
    }

    public void setResourceUpdateUrl(String resourceUpdateUrl) {
        this.resourceUpdateUrl = resourceUpdateUrl;
    }

    public String getResReviewUpdateUrl() {
        return resReviewUpdateUrl;
    }

    public void setResReviewUpdateUrl(String resReviewUpdateUrl) {
        this.resReviewUpdateUrl = resReviewUpdateUrl;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset field prints as 'null' and an
        // empty one as ''.
        return "GameConfig{" +
                "code=" + code +
                ", platform='" + platform + '\'' +
                ", qdcode='" + qdcode + '\'' +
                ", clientVer='" + clientVer + '\'' +
                ", clientUpdateUrl='" + clientUpdateUrl + '\'' +
                ", resourceVer='" + resourceVer + '\'' +
                ", resourceUpdateUrl='" + resourceUpdateUrl + '\'' +
                ", resReviewUpdateUrl='" + resReviewUpdateUrl + '\'' +
                '}';
    }
}
