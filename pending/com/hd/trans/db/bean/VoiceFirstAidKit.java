/*
 * Holds one record of named scenes, each as a text value paired with a numeric id, for JSON
 * mapping. Every field carries both a Gson @SerializedName and a @FieldAlias with the same
 * snake_case key, so the JSON key names live in the annotations rather than in the Java field
 * names. The class has only the implicit no-argument constructor, plain getters and setters and a
 * toString. No logic links a scene's text to its id.
 */
package com.hd.trans.db.bean;

import com.google.gson.annotations.SerializedName;

import vendor.json.codec.annotation.FieldAlias;

public class VoiceFirstAidKit {
    /**
     * The key here and in every field below is written twice, once per annotation, so a renamed
     * JSON key has to be changed in both places to keep the two annotations in step.
     */
    @FieldAlias(name = "name") @SerializedName("name") private String name;
    /**
     * The seven scene text fields and the seven id fields further down pair up by key: scene_ill
     * goes with scene_ill_id, and so on for each scene.
     */
    @FieldAlias(name = "scene_ill") @SerializedName("scene_ill") private String sceneIll;
    @FieldAlias(name = "scene_lost_passport") @SerializedName("scene_lost_passport") private String sceneLostPassport;
    @FieldAlias(name = "scene_get_lost") @SerializedName("scene_get_lost") private String sceneGetLost;
    @FieldAlias(name = "scene_train_leave") @SerializedName("scene_train_leave") private String sceneTrainLeave;
    @FieldAlias(name = "scene_robbed") @SerializedName("scene_robbed") private String sceneRobbed;
    @FieldAlias(name = "scene_small_change") @SerializedName("scene_small_change") private String sceneSmallChange;
    /**
     * Gson matches keys by exact string, so the key scene_plane_tack_off must match the incoming
     * JSON exactly as spelled; the Java name follows the same spelling.
     */
    @FieldAlias(name = "scene_plane_tack_off") @SerializedName("scene_plane_tack_off") private String scenePlaneTackOff;

    /**
     * Ids are primitive long, so under Gson a key absent from the JSON leaves the value at 0
     * rather than null, and a caller cannot tell a missing id from an id of 0.
     */
    @FieldAlias(name = "scene_ill_id") @SerializedName("scene_ill_id") private long sceneIllId;
    @FieldAlias(name = "scene_lost_passport_id") @SerializedName("scene_lost_passport_id") private long sceneLostPassportId;
    @FieldAlias(name = "scene_get_lost_id") @SerializedName("scene_get_lost_id") private long sceneGetLostId;
    @FieldAlias(name = "scene_train_leave_id") @SerializedName("scene_train_leave_id") private long sceneTrainLeaveId;
    @FieldAlias(name = "scene_robbed_id") @SerializedName("scene_robbed_id") private long sceneRobbedId;
    @FieldAlias(name = "scene_small_change_id") @SerializedName("scene_small_change_id") private long sceneSmallChangeId;
    @FieldAlias(name = "scene_plane_tack_off_id") @SerializedName("scene_plane_tack_off_id") private long scenePlaneTackOffId;

    /**
     * The getters and setters below only read and write their field, with no checks, so a null
     * text value passes through unchanged.
     */
    public String getName() {
        return name;
    }

    public String getSceneGetLost() {
        return sceneGetLost;
    }

    public long getSceneGetLostId() {
        return sceneGetLostId;
    }

    public String getSceneIll() {
        return sceneIll;
    }

    public long getSceneIllId() {
        return sceneIllId;
    }

    public String getSceneLostPassport() {
        return sceneLostPassport;
    }

    public long getSceneLostPassportId() {
        return sceneLostPassportId;
    }

    public String getScenePlaneTackOff() {
        return scenePlaneTackOff;
    }

    public long getScenePlaneTackOffId() {
        return scenePlaneTackOffId;
    }

    public String getSceneRobbed() {
        return sceneRobbed;
    }

    public long getSceneRobbedId() {
        return sceneRobbedId;
    }

    public String getSceneSmallChange() {
        return sceneSmallChange;
    }

    public long getSceneSmallChangeId() {
        return sceneSmallChangeId;
    }

    public String getSceneTrainLeave() {
        return sceneTrainLeave;
    }

    public long getSceneTrainLeaveId() {
        return sceneTrainLeaveId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSceneGetLost(String sceneGetLost) {
        this.sceneGetLost = sceneGetLost;
    }

    public void setSceneGetLostId(long sceneGetLostId) {
        this.sceneGetLostId = sceneGetLostId;
    }

    public void setSceneIll(String sceneIll) {
        this.sceneIll = sceneIll;
    }

    public void setSceneIllId(long sceneIllId) {
        this.sceneIllId = sceneIllId;
    }

    public void setSceneLostPassport(String sceneLostPassport) {
        this.sceneLostPassport = sceneLostPassport;
    }

    public void setSceneLostPassportId(long sceneLostPassportId) {
        this.sceneLostPassportId = sceneLostPassportId;
    }

    public void setScenePlaneTackOff(String scenePlaneTackOff) {
        this.scenePlaneTackOff = scenePlaneTackOff;
    }

    public void setScenePlaneTackOffId(long scenePlaneTackOffId) {
        this.scenePlaneTackOffId = scenePlaneTackOffId;
    }

    public void setSceneRobbed(String sceneRobbed) {
        this.sceneRobbed = sceneRobbed;
    }

    public void setSceneRobbedId(long sceneRobbedId) {
        this.sceneRobbedId = sceneRobbedId;
    }

    public void setSceneSmallChange(String sceneSmallChange) {
        this.sceneSmallChange = sceneSmallChange;
    }

    public void setSceneSmallChangeId(long sceneSmallChangeId) {
        this.sceneSmallChangeId = sceneSmallChangeId;
    }

    public void setSceneTrainLeave(String sceneTrainLeave) {
        this.sceneTrainLeave = sceneTrainLeave;
    }

    public void setSceneTrainLeaveId(long sceneTrainLeaveId) {
        this.sceneTrainLeaveId = sceneTrainLeaveId;
    }

    /**
     * Builds a debug string that quotes every text field and prints every id bare. A null text
     * field appears as 'null' inside quotes, because StringBuilder appends null as those four
     * letters.
     */
    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VoiceFirstAidKit{");
        sb.append("name='").append(name).append('\'');
        sb.append(", sceneIll='").append(sceneIll).append('\'');
        sb.append(", sceneLostPassport='").append(sceneLostPassport).append('\'');
        sb.append(", sceneGetLost='").append(sceneGetLost).append('\'');
        sb.append(", sceneTrainLeave='").append(sceneTrainLeave).append('\'');
        sb.append(", sceneRobbed='").append(sceneRobbed).append('\'');
        sb.append(", sceneSmallChange='").append(sceneSmallChange).append('\'');
        sb.append(", scenePlaneTackOff='").append(scenePlaneTackOff).append('\'');
        // Ids come after all the text fields, following the field declaration order rather than
        // pairing each scene with its id.
        sb.append(", sceneIllId=").append(sceneIllId);
        sb.append(", sceneLostPassportId=").append(sceneLostPassportId);
        sb.append(", sceneGetLostId=").append(sceneGetLostId);
        sb.append(", sceneTrainLeaveId=").append(sceneTrainLeaveId);
        sb.append(", sceneRobbedId=").append(sceneRobbedId);
        sb.append(", sceneSmallChangeId=").append(sceneSmallChangeId);
        sb.append(", scenePlaneTackOffId=").append(scenePlaneTackOffId);
        sb.append('}');
        return sb.toString();
    }
}
