/*
 * Holds one ad slot's settings (network, unit id, weight and type) and gives them value semantics.
 * AdPool groups these items by type, and AdManager hands each one to AdLoaderFactory to build a
 * loader. Equality and hashing cover all four fields, so two entries with identical settings count
 * as duplicates in sets and maps.
 */
package com.android.source;

import com.android.source.ads2.Logger;

import java.util.Objects;

import free.social.video.chat.ParamHelper;

public class AdItem {
    private int network;
    private String unitId;
    private int weight;
    private int type;

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public int getNetwork() {
        return network;
    }

    public int getWeight() {
        return weight;
    }


    public String getUnitId() {
        return unitId;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null and for any other runtime class, subclasses included. Items are
        // equal only when network, type, weight and unit id all match, and two null unit ids count
        // as equal.
        if (this == obj) return true;
        if (null == obj || AdItem.class != obj.getClass()) {
            return false;
        }
        AdItem other = (AdItem) obj;
        return network == other.network
                && type == other.type
                && weight == other.weight
                && Objects.equals(unitId, other.unitId);

    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals, so equal items always land in the same
        // hash bucket.
        return Objects.hash(unitId, network, type, weight);
    }

    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder(ParamHelper.withParams(""));
        // Builds one readable line from the unit id, the network and type as named by Logger, and
        // the weight, closed with a brace.
        sb.append(unitId).append('\'').append(ParamHelper.withParams("")).append(Logger.networkName(network)).append(ParamHelper.withParams("")).append(Logger.typeName(type)).append(ParamHelper.withParams("")).append(weight).append('}');
        return sb.toString();
    }

    public int getType() {
        return type;
    }


    public void setNetwork(int net) {
        this.network = net;
    }


    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setType(int type) {
        this.type = type;
    }
}
