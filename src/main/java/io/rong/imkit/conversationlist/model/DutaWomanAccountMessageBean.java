/*
 * Data bean for an account message. It holds age, avatar URL, city name, message text, a
 * relationship string and int, a signature and a uid, with one plain getter and setter per field
 * and no validation or derived values.
 */
package io.rong.imkit.conversationlist.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DutaWomanAccountMessageBean {

    private int age;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("message_text")
    private String messageText;
    private String relationship;
    /**
     * Kept as an int beside the relationship string; when Gson finds no key for it, it keeps its
     * default of 0.
     */
    @SerializedName("relationship_same")
    private int relationshipSame;
    private String signature;
    /**
     * An int here, while SystemMessage holds uid as a string.
     */
    private int uid;

    public int getAge() {
        return age;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCityName() {
        return cityName;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getRelationship() {
        return relationship;
    }

    public int getRelationshipSame() {
        return relationshipSame;
    }

    public String getSignature() {
        return signature;
    }

    public int getUid() {
        return uid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setRelationshipSame(int relationshipSame) {
        this.relationshipSame = relationshipSame;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
