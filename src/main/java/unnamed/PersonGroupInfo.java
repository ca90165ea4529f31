/*
 * Holds a person id and that person's group ids as a request model. Gson maps the fields to the
 * PersonId and GroupIds keys, addToMap writes them into a string parameter map under keys built
 * from a caller-given prefix, and the copy constructor builds an independent copy.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PersonGroupInfo extends RequestModel {

    @SerializedName("PersonId")
    @Expose
    private String personId;

    @SerializedName("GroupIds")
    @Expose
    private String[] groupIds;

    public PersonGroupInfo() {
    }

    public String[] getGroupIds() {
        return this.groupIds;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setGroupIds(String[] groupIds) {
        this.groupIds = groupIds;
    }

    public String getPersonId() {
        return this.personId;
    }

    /**
     * Adds this object's fields to the parameter map under the given key prefix.
     */
    @Override
    public void addToMap(HashMap<String, String> map, String prefix) {
        this.putSimpleParam(map, prefix + StringDecryptor.decrypt(""), this.personId);
        this.putArrayParam(map, prefix + StringDecryptor.decrypt(""), this.groupIds);

    }
    public PersonGroupInfo(PersonGroupInfo source) {
        // Null fields in source stay null here; the array is rebuilt element by element, so later
        // changes to source's array do not show in this copy. source and each array element must
        // be non-null, or a NullPointerException is thrown.
        if (source.personId != null) {
            this.personId = new String(source.personId);
        }
        if (source.groupIds != null) {
            this.groupIds = new String[source.groupIds.length];
            for (int i = 0; i < source.groupIds.length; i++) {
                this.groupIds[i] = new String(source.groupIds[i]);
            }
        }

    }
}
